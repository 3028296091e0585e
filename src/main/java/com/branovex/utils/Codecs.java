package com.branovex.utils;

import com.branovex.android.PlayerSDK;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Codec helpers of the SDK: the audio codec strings the player treats as unsupported, and the
 * codec adapter factories that follow PlayerSDK's buffer modes (0 synchronous, any other mode a
 * dedicated asynchronous codec thread).
 */
public final class Codecs {

    /** Audio codec strings whose tracks are treated as unsupported. None by default. */
    public static final Set<String> UNSUPPORTED_AUDIO_CODECS = new HashSet<>();

    private Codecs() {
    }

    public static MediaCodecAdapter.Factory createAudioCodecAdapterFactory() {
        return createFactory(C.TRACK_TYPE_AUDIO, PlayerSDK.AUDIO_CODEC_BUFFER_MODE,
                PlayerSDK.ENABLE_AUDIO_CODEC_SYNC_INTERACTIONS_WITH_QUEUEING);
    }

    public static MediaCodecAdapter.Factory createVideoCodecAdapterFactory() {
        return createFactory(C.TRACK_TYPE_VIDEO, PlayerSDK.VIDEO_CODEC_BUFFER_MODE,
                PlayerSDK.ENABLE_VIDEO_CODEC_SYNC_INTERACTIONS_WITH_QUEUEING);
    }

    private static MediaCodecAdapter.Factory createFactory(int trackType, int bufferMode, boolean syncInteractions) {
        if (bufferMode == 0) {
            return new SynchronousMediaCodecAdapter.Factory();
        }
        return new AsynchronousMediaCodecAdapter.Factory(trackType, false, syncInteractions);
    }
}
