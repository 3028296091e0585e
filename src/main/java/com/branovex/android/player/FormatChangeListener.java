package com.branovex.android.player;

import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.Format;

/**
 * Told when the format being played changes: the new format, the selection reason and the media
 * time of the change.
 */
public interface FormatChangeListener {

    void onVideoFormatChange(Format format, int reason, long mediaTimeMs, VideoTrackQuality quality);

    void onAudioFormatChange(Format format, int reason, long mediaTimeMs);

    void onSubtitleFormatChange(Format format, int reason, long mediaTimeMs);
}
