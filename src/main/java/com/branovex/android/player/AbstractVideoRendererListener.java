/*
 * Gives every video renderer callback an empty body, so a listener can extend this class and
 * override only the events it needs, such as dropped frames or the first rendered frame, while the
 * rest stay no-ops.
 */
package com.branovex.android.player;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;

/**
 * A {@link VideoRendererListener} that ignores every event; subclasses override the ones they need.
 */
public abstract class AbstractVideoRendererListener implements VideoRendererListener {

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
    }
}
