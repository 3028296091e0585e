package com.branovex.sdk.base.subtitles.buffer;

import java.nio.ByteBuffer;

/**
 * A sample handed to the subtitle parser: its data, time, flags (C.BUFFER_FLAG_*) and encryption
 * information. The SDK's own copy, so the parser side does not depend on the player's buffers.
 */
public class DecoderInputBuffer {
    public ByteBuffer data;
    public ByteBuffer supplementalData;
    public CryptoInfo cryptoInfo;
    public long timeUs;
    public boolean waitingForKeys;
    public int flags;

    public void addFlag(int flag) {
        flags |= flag;
    }

    public boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public boolean isDecodeOnly() {
        return hasFlag(com.google.android.exoplayer2.C.BUFFER_FLAG_DECODE_ONLY);
    }

    public boolean isEndOfStream() {
        return hasFlag(com.google.android.exoplayer2.C.BUFFER_FLAG_END_OF_STREAM);
    }

    /**
     * Makes the written data readable from its start.
     */
    public void flip() {
        if (data != null) {
            data.flip();
        }
        if (supplementalData != null) {
            supplementalData.flip();
        }
    }

    /**
     * Empties the buffer for the next sample.
     */
    public void clear() {
        flags = 0;
        timeUs = 0;
        waitingForKeys = false;
        if (data != null) {
            data.clear();
        }
        if (supplementalData != null) {
            supplementalData.clear();
        }
    }
}
