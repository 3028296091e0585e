package com.branovex.android.player.exceptions;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.logutils.Log;
import com.google.android.exoplayer2.source.dash.DashPeriodNotFoundException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * A BranovexPlayerException exists mostly to create common and understandable
 * errors/warnings/infos that the application can use.
 * <p>
 * The BranovexPlayerException class also provides our own error types and
 * severities.
 * <p>
 * Each exception carries a bundle of error data with at least the severity and
 * the error code, plus additional details such as the url where available.
 */
public class BranovexPlayerException extends Exception {

    /**
     * ERROR type errors are the most serious.
     */
    public static final int SEVERITY_ERROR = 2;

    /**
     * WARNING type errors are for issues that
     * might need to be inspected.
     */
    public static final int SEVERITY_WARNING = 1;

    /**
     * INFO type messages are informational only.
     */
    public static final int SEVERITY_INFO = 0;


    /**
     * Each TYPE_ value is the "code" stored in errorData and named by typeString. Values must stay
     * distinct, since a duplicate constant as a case label there would not compile.
     */
    public static final int TYPE_AUDIO_CODEC = 1;
    public static final int TYPE_AUDIO_DECODER_INIT = 2;
    public static final int TYPE_AUDIO_WRITE = 3;
    public static final int TYPE_AUDIO_DECRYPTION_FAILED = 4;

    public static final int TYPE_VIDEO_DECODER_INIT = 5;
    public static final int TYPE_VIDEO_DECRYPTION_FAILED = 6;
    public static final int TYPE_MANIFEST_LOADING_FAILED = 7;

    public static final int TYPE_INIT_ERROR = 8;
    public static final int TYPE_NO_RENDERER = 9;
    public static final int TYPE_NO_PLAYABLE_CONTENT = 10;

    public static final int TYPE_PLAYER_ERROR = 11;
    public static final int TYPE_API_MISMATCH = 12;
    public static final int TYPE_UNSUPPORTED_DRM = 13;
    public static final int TYPE_NOT_INITIALIZED = 14;


    public static final int TYPE_DRMTODAY_ERROR = 15;
    public static final int TYPE_DOWNLOAD_ERROR = 16;
    public static final int TYPE_DISPLAY_ERROR = 17;
    public static final int TYPE_KEY_EXPIRED = 18;
    public static final int TYPE_DRM_KEY_DOWNLOAD_ERROR = 19;
    public static final int TYPE_CONNECTIVITY_LOST = 20;

    public static final int TYPE_CONNECTIVITY_GAINED = 21;
    public static final int TYPE_BEHIND_LIVE_WINDOW = 22;
    public static final int TYPE_INVALID_LICENSE = 23;
    public static final int TYPE_DATA_DOWLOAD_ERROR = 24;

    public static final int TYPE_DRM_ERROR = 25;
    public static final int TYPE_AUDIO_UNSUPPORTED_FORMAT = 26;
    public static final int TYPE_VIDEO_UNSUPPORTED_FORMAT = 27;
    public static final int TYPE_TEXT_UNSUPPORTED_FORMAT = 28;

    public static final int TYPE_NO_USER_ID = 29;
    public static final int TYPE_MANIFEST_PARSING_FAILED = 30;
    public static final int TYPE_AD_REQUEST_UNSUPPORTED = 31;
    public static final int TYPE_DRM_PROVISION_ERROR = 32;

    public static final int TYPE_CSL_LIMIT_REACHED = 33;
    public static final int TYPE_CSL_NETWORK_ERROR = 34;
    public static final int TYPE_HDCP_CONNECTION_WARNING = 35;
    public static final int TYPE_AD_ERROR = 36;
    public static final int TYPE_NETWORK_DNS_ERROR = 37;
    public static final int TYPE_TIME_OUT_ERROR = 38;
    public static final int TYPE_INVALID_MANIFEST = 39;
    public static final int TYPE_TUNNELING_ERROR = 40;
    public static final int TYPE_VIDEO_BLOCKLIST_FAILED = 41;


    /**
     * One of the SEVERITY_ values in practice, but any int is accepted; unknown values print as
     * "UNKNOWN" and log as errors.
     */
    private final int severity;
    private final int type;
    @Nullable
    private final String explicitCauseMessage;
    /**
     * Never null: the constructor substitutes an empty Bundle when none is given.
     */
    @NonNull
    private final Bundle errorData;

    /**
     * Creates an error with no cause.
     *
     * @param severity
     * @param type
     * @param message
     */
    public BranovexPlayerException(int severity, int type, String message) {
        // With no cause and no explicit cause message, getCauseMessage falls back to this
        // exception's own message.
        this(severity, type, message, null, null);
    }

    /**
     * Creates an error with an internal cause or previous
     * exception.
     *
     * @param severity
     * @param type
     * @param message
     * @param cause
     */
    public BranovexPlayerException(int severity, int type, String message, Throwable cause) {
        this(severity, type, message, cause, null);
    }

    /**
     * Creates an error with an internal cause or previous
     * exception.
     *
     * @param severity
     * @param type
     * @param message
     * @param cause
     * @param explicitCauseMessage optional explicit cause message
     */
    public BranovexPlayerException(int severity, int type, String message, Throwable cause, String explicitCauseMessage) {
        this(severity, type, message, cause, explicitCauseMessage, null);
    }

    /**
     * Creates an error with an internal cause or previous
     * exception.
     *
     * @param severity
     * @param type
     * @param message
     * @param cause
     * @param explicitCauseMessage optional explicit cause message
     * @param errorData            the customer error data
     */
    public BranovexPlayerException(int severity, int type, String message, Throwable cause, String explicitCauseMessage, Bundle errorData) {
        super(message, cause);
        this.severity = severity;
        this.type = type;
        this.explicitCauseMessage = explicitCauseMessage;
        // A caller-supplied bundle is kept and written into directly, not copied. Any existing
        // "severity" or "code" entries in it are overwritten below.
        if (errorData == null) {
            errorData = new Bundle();
        }
        // Set always the severity and code
        errorData.putString("severity", severityString(severity));
        errorData.putInt("code", type);

        this.errorData = errorData;
    }

    public int getSeverity() {
        return severity;
    }


    public int getType() {
        return type;
    }

    /**
     * Get a human readable cause message. If the cause message has been explicitly set then that
     * will be returned. If not then the error message of the deepest exception in the cause chain is returned.
     *
     * @return the cause message or null if no further information can be derived
     */
    public String getCauseMessage() {
        // An explicit cause message takes precedence over anything in the cause chain, even when a
        // cause is set.
        if (explicitCauseMessage != null) {
            return explicitCauseMessage;
        }
        // The walk starts at this exception, so with no cause its own message is returned. Only
        // the deepest throwable's message counts. Given outer("A") caused by mid("B") caused by
        // root("C"), this returns "C". If the root's message is null, the loop ends and the result
        // is "A", which may itself be null.
        Throwable throwable = this;
        while (throwable != null) {
            if (throwable.getCause() == null) {
                String message = throwable.getMessage();
                if (message != null) {
                    return message;
                }
            }
            throwable = throwable.getCause();
        }
        return getMessage();
    }

    /**
     * Creates a fatal BranovexPlayerException from a DashPeriodNotFoundException.
     *
     * @param ex
     * @return
     */
    public static BranovexPlayerException createFatal(DashPeriodNotFoundException ex) {
        // The cause is kept, so getCauseMessage reports the period exception's root message
        // instead of "Manifest invalid".
        return new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_INVALID_MANIFEST, "Manifest invalid", ex);
    }

    /**
     * Creates a fatal BranovexPlayerException from a DownloadException.
     *
     * @param ex
     * @return
     */
    public static BranovexPlayerException createFatal(DownloadException ex) {
        // Bundle keys "httpCode", "url", "trackType" and "responseBody". When DownloadException
        // had nothing to report, they hold -1, null, -1 and null.
        Bundle b = new Bundle();
        Uri uri = ex.getUri();
        b.putInt("httpCode", ex.getStatusCode());
        b.putString("url", uri != null ? uri.toString() : null);
        b.putInt("trackType", ex.getTrackType());
        b.putByteArray("responseBody", ex.getResponseBody());
        return new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_DOWNLOAD_ERROR, "Download error", ex, null, b);
    }

    /**
     * Creates a fatal BranovexPlayerException from a HttpDataSourceException.
     *
     * @param ex
     * @param type
     * @return
     */
    public static BranovexPlayerException createFatal(HttpDataSource.HttpDataSourceException ex, int type) {
        // The caller picks the type. The message is the HTTP exception's own, and only "url" is
        // added, with no status code or body.
        Bundle b = new Bundle();
        Uri uri = ex.dataSpec.uri;
        b.putString("url", uri != null ? uri.toString() : null);
        return new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, type, ex.getMessage(), ex, null, b);
    }

    /**
     * Creates a BranovexPlayerException with the given severity from an InvalidResponseCodeException.
     *
     * @param severity
     * @param message
     * @param ex
     * @return
     */
    public static BranovexPlayerException createError(int severity, String message, HttpDataSource.InvalidResponseCodeException ex) {
        // Java picks overloads by static type. An InvalidResponseCodeException held in a variable
        // typed HttpDataSourceException reaches the overload below and loses "httpCode" and
        // "responseBody".
        Bundle b = new Bundle();
        Uri uri = ex.dataSpec.uri;
        b.putInt("httpCode", ex.responseCode);
        b.putString("url", uri != null ? uri.toString() : null);
        b.putByteArray("responseBody", ex.responseBody);
        return new BranovexPlayerException(severity, BranovexPlayerException.TYPE_DATA_DOWLOAD_ERROR, message, ex, null, b);
    }

    /**
     * Creates a BranovexPlayerException with the given severity from a HttpDataSourceException.
     *
     * @param severity
     * @param message
     * @param ex
     * @return
     */
    public static BranovexPlayerException createError(int severity, String message, HttpDataSource.HttpDataSourceException ex) {
        // Same type as the overload above, but only "url" is recorded because this exception type
        // carries no response code.
        Bundle b = new Bundle();
        Uri uri = ex.dataSpec.uri;
        b.putString("url", uri != null ? uri.toString() : null);
        return new BranovexPlayerException(severity, BranovexPlayerException.TYPE_DATA_DOWLOAD_ERROR, message, ex, null, b);
    }

    @Override
    public String toString() {
        String message = getMessage();
        String cause = getCauseMessage();
        // With no cause and no explicit cause message, getCauseMessage returns the message itself.
        // Dropping it here avoids output like "X: X".
        if (message != null && cause != null && message.equals(cause)) {
            cause = null;
        }
        // Produces "[SEVERITY] [TYPE] message: cause" followed by a space and errorData's text. A
        // null message prints the cause without the ": " separator.
        return "[" + severityString(this.severity) + "] [" + typeString(this.type) + "] " + (message != null ? message : "") + ((cause != null) ? ((message != null ? ": " : "") + cause) : "") + " " + errorData;
    }

    public void log() {
        // Errors and unrecognised severities log with the cause throwable attached; warnings and
        // infos log only the text.
        switch (this.severity) {
            case SEVERITY_ERROR:
                Log.e("BranovexPlayerException", this.toString(), this.getCause());
                break;
            case SEVERITY_WARNING:
                Log.w("BranovexPlayerException", this.toString());
                break;
            case SEVERITY_INFO:
                Log.i("BranovexPlayerException", this.toString());
                break;
            default:
                Log.e("BranovexPlayerException", this.toString(), this.getCause());
                break;
        }
    }

    /**
     * Feeds the "severity" bundle key, so every exception carries a readable string even for
     * out-of-range values.
     */
    public static String severityString(int severity) {
        switch (severity) {
            case SEVERITY_ERROR:
                return "ERROR";
            case SEVERITY_WARNING:
                return "WARNING";
            case SEVERITY_INFO:
                return "INFO";
        }
        return "UNKNOWN";
    }

    /**
     * This text is what toString prints. It does not always match the constant name: some results
     * keep the TYPE_ prefix, and TYPE_AUDIO_CODEC gives "AUDIO_TRACK_INIT". Codes with no case,
     * including the 0 that FilterException can produce, give "UNKNOWN".
     */
    public static String typeString(int type) {
        switch (type) {
            case TYPE_AUDIO_CODEC:
                return "AUDIO_TRACK_INIT";
            case TYPE_AUDIO_DECODER_INIT:
                return "AUDIO_DECODER_INIT";
            case TYPE_AUDIO_WRITE:
                return "AUDIO_WRITE";
            case TYPE_AUDIO_DECRYPTION_FAILED:
                return "AUDIO_DECRYPTION";
            case TYPE_VIDEO_DECODER_INIT:
                return "VIDEO_DECODER_INIT";
            case TYPE_VIDEO_DECRYPTION_FAILED:
                return "VIDEO_DECRYPTION";
            case TYPE_MANIFEST_LOADING_FAILED:
                return "MANIFEST_LOADING_FAILED";
            case TYPE_INIT_ERROR:
                return "INIT_ERROR";
            case TYPE_NO_RENDERER:
                return "NO_RENDERER";
            case TYPE_NO_PLAYABLE_CONTENT:
                return "NO_PLAYABLE_CONTENT";
            case TYPE_PLAYER_ERROR:
                return "PLAYER_ERROR";
            case TYPE_API_MISMATCH:
                return "API_MISPATCH";
            case TYPE_UNSUPPORTED_DRM:
                return "UNSUPPORTED_DRM";
            case TYPE_NOT_INITIALIZED:
                return "NOT_INITIALIZED";
            case TYPE_DRMTODAY_ERROR:
                return "DRMTODAY_ERROR";
            case TYPE_DOWNLOAD_ERROR:
                return "DOWNLOAD_ERROR";
            case TYPE_DISPLAY_ERROR:
                return "DISPLAY_ERROR";
            case TYPE_KEY_EXPIRED:
                return "KEY_EXPIRED";
            case TYPE_DRM_KEY_DOWNLOAD_ERROR:
                return "TYPE_DRM_KEY_DOWNLOAD_ERROR";
            case TYPE_CONNECTIVITY_LOST:
                return "CONNECTIVITY_LOST";
            case TYPE_CONNECTIVITY_GAINED:
                return "CONNECTIVITY_GAINED";
            case TYPE_BEHIND_LIVE_WINDOW:
                return "BEHIND_LIVE_WINDOW";
            case TYPE_INVALID_LICENSE:
                return "INVALID_LICENSE";
            case TYPE_DATA_DOWLOAD_ERROR:
                return "TYPE_DATA_DOWLOAD_ERROR";
            case TYPE_DRM_ERROR:
                return "DRM_ERROR";
            case TYPE_AUDIO_UNSUPPORTED_FORMAT:
                return "TYPE_AUDIO_UNSUPPORTED";
            case TYPE_VIDEO_UNSUPPORTED_FORMAT:
                return "TYPE_VIDEO_UNSUPPORTED";
            case TYPE_TEXT_UNSUPPORTED_FORMAT:
                return "TYPE_TEXT_UNSUPPORTED";
            case TYPE_NO_USER_ID:
                return "TYPE_USER_ID_NOT_PROVIDED";
            case TYPE_MANIFEST_PARSING_FAILED:
                return "TYPE_MANIFEST_PARSING_FAILED";
            case TYPE_AD_REQUEST_UNSUPPORTED:
                return "TYPE_AD_REQUEST_UNSUPPORTED";
            case TYPE_DRM_PROVISION_ERROR:
                return "TYPE_DRM_PROVISION_ERROR";
            case TYPE_CSL_LIMIT_REACHED:
                return "TYPE_CSL_LIMIT_REACHED";
            case TYPE_CSL_NETWORK_ERROR:
                return "TYPE_CSL_NETWORK_ERROR";
            case TYPE_HDCP_CONNECTION_WARNING:
                return "TYPE_HDCP_CONNECTION_WARNING";
            case TYPE_AD_ERROR:
                return "TYPE_AD_ERROR";
            case TYPE_NETWORK_DNS_ERROR:
                return "TYPE_DNS_SERVER_ERROR";
            case TYPE_TIME_OUT_ERROR:
                return "TYPE_TIME_OUT_ERROR";
            case TYPE_INVALID_MANIFEST:
                return "TYPE_INVALID_MANIFEST";
            case TYPE_VIDEO_BLOCKLIST_FAILED:
                return "TYPE_VIDEO_BLOCKLIST_FAILED";
            case TYPE_TUNNELING_ERROR:
                return "TYPE_TUNNELING_ERROR";
        }
        return "UNKNOWN";
    }
}
