package com.branovex.android.player.models;

/**
 * A video track whose qualities are added while the track selector or the timeline builds it.
 */
public class MutableVideoTrack extends VideoTrack {

    public MutableVideoTrack() {
        super();
    }

    public MutableVideoTrack(long durationUs) {
        super(durationUs);
    }

    /**
     * Adds a quality; its track index is its position among the track's qualities.
     */
    public void addQuality(VideoTrackQuality quality) {
        quality.setTrackIndex(qualities.size());
        qualities.add(quality);
    }
}
