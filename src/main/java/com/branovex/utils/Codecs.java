package com.branovex.utils;

import com.branovex.android.PlayerSDK;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Codec helpers of the SDK: the audio codec strings the player treats as unsupported, and the
 * codec adapter set-up that follows PlayerSDK's buffer modes (0 synchronous, any other mode a
 * dedicated asynchronous codec thread). The renderers take the synchronous adapter factory; the
 * asynchronous mode is switched on the renderer itself ({@link #applyBufferMode}).
 */
public final class Codecs {

    /** Audio codec strings whose tracks are treated as unsupported. None by default. */
    public static final Set<String> UNSUPPORTED_AUDIO_CODECS = new HashSet<>();

    private Codecs() {
    }

    public static MediaCodecAdapter.Factory createAudioCodecAdapterFactory() {
        return new SynchronousMediaCodecAdapter.Factory();
    }

    public static MediaCodecAdapter.Factory createVideoCodecAdapterFactory() {
        return new SynchronousMediaCodecAdapter.Factory();
    }

    /**
     * Applies PlayerSDK's buffer mode of the renderer's track type: any mode but 0 queues the
     * codec buffers asynchronously, on a dedicated thread.
     */
    public static void applyBufferMode(MediaCodecRenderer renderer) {
        if (renderer.getTrackType() == C.TRACK_TYPE_AUDIO) {
            applyBufferMode(renderer, PlayerSDK.AUDIO_CODEC_BUFFER_MODE,
                    PlayerSDK.ENABLE_AUDIO_CODEC_SYNC_INTERACTIONS_WITH_QUEUEING);
        } else if (renderer.getTrackType() == C.TRACK_TYPE_VIDEO) {
            applyBufferMode(renderer, PlayerSDK.VIDEO_CODEC_BUFFER_MODE,
                    PlayerSDK.ENABLE_VIDEO_CODEC_SYNC_INTERACTIONS_WITH_QUEUEING);
        }
    }

    private static void applyBufferMode(MediaCodecRenderer renderer, int bufferMode, boolean syncInteractions) {
        renderer.experimentalSetAsynchronousBufferQueueingEnabled(bufferMode != 0);
        renderer.experimentalSetSynchronizeCodecInteractionsWithQueueingEnabled(syncInteractions);
    }
}
