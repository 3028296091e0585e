package com.branovex.android.player;

import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;

/**
 * Told when the player selects another track or video quality. A null track means none is
 * selected.
 */
public interface TrackSelectionListener {

    void onVideoTrackChanged(VideoTrack videoTrack);

    void onAudioTrackChanged(AudioTrack audioTrack);

    void onSubtitleTrackChanged(SubtitleTrack subtitleTrack);

    /**
     * The adaptive selection switched to another quality: the selection reason and its
     * description, the buffered duration and the bandwidth estimate at that moment.
     */
    void onVideoQualitySelectionChanged(VideoTrackQuality quality, int reason, String description, long bufferedDurationUs, long bitrateEstimate);
}
