package com.branovex.android.player;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class VideoTrackListener implements VideoRendererEventListener {
    public final PlayerListeners playerListeners;

    public VideoTrackListener(PlayerListeners playerListeners) {
        this.playerListeners = playerListeners;
    }

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
        playerListeners.fireVideoEnabled(counters);
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        playerListeners.fireVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
        playerListeners.fireDroppedFrames(count, elapsedMs);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        playerListeners.fireVideoSizeChanged(width, height, pixelWidthHeightRatio);
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
        playerListeners.fireRenderedFirstFrame(surface);
    }


    @Override
    public void onVideoInputFormatChanged(Format format) {
        playerListeners.fireOnVideoInputFormatChanged(format);
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
        playerListeners.fireVideoDisabled(counters);
    }


}
