package com.branovex.android.player.exceptions;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.Format;

/**
 * Represents a reason why a Format was blocked.
 */
public class BlocklistException extends Exception {

    /**
     * Milliseconds the format stays blocked, exactly as passed in; no range check is made.
     */
    public final long durationMs;

    public final int reason;

    @NonNull
    public final Format format;

    /**
     * @param reason   the reason why the Format was blocked
     * @param message  an error message with details
     * @param format   the Format object that has been blocked
     * @param duration the blocklist duration in milliseconds
     * @return the Exception that represents the blocklist of a Format
     */
    public static BlocklistException create(int reason, String message, Format format, long duration) {
        // Plain factory that behaves exactly like the constructor; no argument is checked or
        // changed.
        return new BlocklistException(reason, message, format, duration);
    }

    public BlocklistException(int reason, String message, Format format, long durationMs) {
        super(message);
        this.reason = reason;
        this.format = format;
        this.durationMs = durationMs;
    }
}
