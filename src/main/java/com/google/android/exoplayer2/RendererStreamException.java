package com.google.android.exoplayer2;

import java.io.IOException;

/**
 * A failure of the stream that a renderer reads (a failed or broken load), with the renderer's
 * track type (C.TRACK_TYPE_*), so that the player can tell which kind of track could not be
 * loaded.
 */
public class RendererStreamException extends IOException {
    public final int trackType;

    public RendererStreamException(int trackType, IOException cause) {
        super(cause);
        this.trackType = trackType;
    }
}
