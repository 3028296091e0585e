package com.branovex.android.player.exceptions;

import androidx.annotation.Nullable;

/**
 * Represents a reason why tunneling was disabled.
 */
public class TunnelingException extends Exception {

    /**
     * The reason why tunneling failed.
     */
    @Nullable
    public final TunnelingException.Reason reason;

    /**
     * @param reason  the reason why tunneling failed
     * @param message the detail message for this throwable
     * @return the exception that represents the tunneling failure
     */
    public static TunnelingException create(TunnelingException.Reason reason, String message) {
        // Plain factory; the reason may be null and is stored as given.
        return new TunnelingException(reason, message);
    }

    public enum Reason {
        /**
         * API_MISMATCH - the Android API level does not support tunneling
         */
        API_MISMATCH,

        /**
         * NO_VIDEO_CODEC -- there is no supported video codec that can be tunneled in
         */
        NO_VIDEO_CODEC,

        /**
         * NO_AUDIO_CODEC -- there is no supported audio codec that can be tunneled in
         */
        NO_AUDIO_CODEC,
    }

    /**
     * A null reason is accepted; reasonString then yields "UNKNOWN".
     */
    public TunnelingException(Reason reason, String message) {
        super(message);
        this.reason = reason;
    }

    public String reasonString() {
        return reasonString(this.reason);
    }

    /**
     * Identity comparisons handle a null reason, where a switch on the enum would throw a
     * NullPointerException. A newly added Reason constant also yields "UNKNOWN" until it gets a
     * branch here.
     */
    public static String reasonString(TunnelingException.Reason reason) {
        if (reason == Reason.API_MISMATCH) {
            return "REASON_API_MISMATCH";
        } else if (reason == Reason.NO_VIDEO_CODEC) {
            return "REASON_NO_VIDEO_CODEC";
        } else if (reason == Reason.NO_AUDIO_CODEC) {
            return "REASON_NO_AUDIO_CODEC";
        }
        return "UNKNOWN";
    }
}
