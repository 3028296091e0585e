package com.branovex.android.player.models;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The tracks of the content being played, as the track selector found them: video tracks (with
 * their qualities), audio, subtitle (embedded and sideloaded) and thumbnail tracks, and the video
 * quality that is playing now.
 */
public class PlayerModel {
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<SubtitleTrack> subtitleTracks = new ArrayList<>();
    public final List<ThumbnailDataTrack> thumbnailDataTracks = new ArrayList<>();
    public VideoTrackQuality currentVideoQuality;

    public void addVideoTrack(VideoTrack track) {
        videoTracks.add(track);
    }

    public void addAudioTrack(AudioTrack track) {
        audioTracks.add(track);
    }

    public void addSubtitleTrack(SubtitleTrack track) {
        subtitleTracks.add(track);
    }

    public void addThumbnailTrack(ThumbnailDataTrack track) {
        thumbnailDataTracks.add(track);
    }

    /**
     * Replaces the thumbnail tracks found in the manifest with the given ones; the sideloaded
     * thumbnail tracks stay.
     */
    public void updateEmbeddedThumbnailTracks(List<ThumbnailDataTrack> tracks) {
        for (int i = thumbnailDataTracks.size() - 1; i >= 0; i--) {
            if (!thumbnailDataTracks.get(i).isSideloaded()) {
                thumbnailDataTracks.remove(i);
            }
        }
        thumbnailDataTracks.addAll(tracks);
    }

    public List<VideoTrack> getVideoTracks() {
        return Collections.unmodifiableList(videoTracks);
    }

    public List<AudioTrack> getAudioTracks() {
        return Collections.unmodifiableList(audioTracks);
    }

    public List<SubtitleTrack> getSubtitleTracks() {
        return Collections.unmodifiableList(subtitleTracks);
    }

    public List<ThumbnailDataTrack> getThumbnailDataTracks() {
        return Collections.unmodifiableList(thumbnailDataTracks);
    }

    /**
     * The subtitle tracks that the app added from outside the manifest.
     */
    public List<SubtitleTrack> getSideloadedSubtitleTracks() {
        List<SubtitleTrack> result = new ArrayList<>();
        for (SubtitleTrack track : subtitleTracks) {
            if (track.getSideloaded()) {
                result.add(track);
            }
        }
        return result;
    }

    /**
     * Records the video format that plays now and returns its quality among the video tracks'
     * qualities; null (for a null format or one no quality matches).
     */
    public VideoTrackQuality setVideoFormat(Format format) {
        VideoTrackQuality match = null;
        if (format != null) {
            for (VideoTrack track : videoTracks) {
                for (VideoTrackQuality quality : track.getQualities()) {
                    if (quality.matchesFormat(format)) {
                        match = quality;
                        break;
                    }
                }
                if (match != null) {
                    break;
                }
            }
        }
        currentVideoQuality = match;
        return match;
    }

    public VideoTrackQuality getCurrentVideoQuality() {
        return currentVideoQuality;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlayerModel that = (PlayerModel) o;
        return videoTracks.equals(that.videoTracks)
                && audioTracks.equals(that.audioTracks)
                && subtitleTracks.equals(that.subtitleTracks)
                && thumbnailDataTracks.equals(that.thumbnailDataTracks);
    }

    @Override
    public int hashCode() {
        int result = videoTracks.hashCode();
        result = 31 * result + audioTracks.hashCode();
        result = 31 * result + subtitleTracks.hashCode();
        result = 31 * result + thumbnailDataTracks.hashCode();
        return result;
    }
}
