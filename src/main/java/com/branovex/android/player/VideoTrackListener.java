/*
 * Passes video renderer events on to the shared PlayerListeners by calling the matching fire
 * method for each callback. Most arguments pass through unchanged; only the size and first-frame
 * callbacks reshape their data first.
 */
package com.branovex.android.player;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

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
    public void onVideoSizeChanged(VideoSize videoSize) {
        // The VideoSize object is split into width, height and pixel aspect ratio, so listeners
        // get three plain values instead of the renderer's object.
        playerListeners.fireVideoSizeChanged(videoSize.width, videoSize.height, videoSize.pixelWidthHeightRatio);
    }

    @Override
    public void onRenderedFirstFrame(Object output, long renderTimeMs) {
        // The render output can be any object; only a Surface is passed on, and any other output
        // is reported as null.
        playerListeners.fireRenderedFirstFrame(output instanceof Surface ? (Surface) output : null);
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
