/*
 * Checked IOException that records which manifest stage failed, as a Type of resolving, parsing or
 * restarting, and the manifest URL when it is known.
 */
package com.google.android.exoplayer2.source;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class ManifestFallbackException extends IOException {

    public enum Type {
        Resolving,
        Parsing,
        Restarting,
    }

    public final Type type;

    /**
     * URL of the manifest involved, or null if none is known.
     */
    @Nullable
    public final String manifestUrl;

    public ManifestFallbackException(
            String message, Throwable cause, Type type) {
        // Leaves manifestUrl null.
        this(message, cause, type, null);
    }

    public ManifestFallbackException(
            String message, Throwable cause, Type type, @Nullable String manifestUrl) {
        super(message, cause);
        this.type = type;
        this.manifestUrl = manifestUrl;
    }

}
