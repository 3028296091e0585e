/*
 * Adapts the audio renderer's callback interface onto PlayerListeners. Each audio event it
 * receives is passed unchanged to the matching fire method, so the renderer needs only this one
 * listener object and every registered player listener still gets the event.
 */
package com.branovex.android.player;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public class AudioTrackListener implements AudioRendererEventListener{
    /**
     * Single fan-out target fixed at construction, so every callback reaches the same set of
     * player listeners.
     */
    public final PlayerListeners playerListeners;

    public AudioTrackListener(PlayerListeners playerListeners) {
        this.playerListeners = playerListeners;
    }

    @Override
    public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        // The three values pass through exactly as the renderer reported them, with no conversion
        // of units.
        playerListeners.fireAudioSinkUnderrun(bufferSize,  bufferSizeMs,  elapsedSinceLastFeedMs);
    }

    @Override
    public void onAudioEnabled(DecoderCounters counters) {
        playerListeners.fireAudioEnabled(counters);
    }

    /**
     * The player, not the renderer, reports the audio session id; PlayerController fires it from its
     * player listener.
     */
    public void onAudioSessionId(int audioSessionId) {
        playerListeners.fireAudioSessionId(audioSessionId);
    }

    @Override
    public void onAudioInputFormatChanged(Format format) {
        playerListeners.fireOnAudioInputFormatChanged(format);
    }

    @Override
    public void onAudioDisabled(DecoderCounters counters) {
        playerListeners.fireAudioDisabled(counters);
    }

    @Override
    public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        playerListeners.fireAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }
}
