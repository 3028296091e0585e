package com.branovex.android.drm;

/**
 * Failure of a DRMtoday request: provisioning, license acquisition or parsing of the response.
 * The error code is either one of the SDK's own codes (0 parsing, 3 key not found, 4 license
 * acquisition, 5 provisioning) or, for a failed HTTP request, the HTTP response code, which is
 * what the retry configurations match against. It is unchecked so that the license callbacks can
 * throw it through ExoPlayer's MediaDrmCallback.
 */
public class DrmTodayException extends RuntimeException {

    private final int errorCode;
    private final String customMessage;
    private final int customCode;

    public DrmTodayException(String message, int errorCode) {
        this(message, errorCode, null);
    }

    public DrmTodayException(String message, int errorCode, Throwable cause) {
        this(message, errorCode, null, -1, cause);
    }

    public DrmTodayException(String message, int errorCode, String customMessage, int customCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
        this.customMessage = customMessage;
        this.customCode = customCode;
    }

    /**
     * Maps a failed HTTP request: the error code is the HTTP status, the custom message is the
     * body of the error response and the custom code stays -1.
     */
    public static DrmTodayException create(DrmUtils.HttpExecutorException e) {
        return new DrmTodayException("License request failed with HTTP status " + e.responseCode,
                e.responseCode, e.responseBody, -1, e.cause != null ? e.cause : e);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public int getCustomCode() {
        return customCode;
    }
}
