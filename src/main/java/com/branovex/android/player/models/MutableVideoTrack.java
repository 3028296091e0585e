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

    public void addQuality(VideoTrackQuality quality) {
        qualities.add(quality);
    }
}
