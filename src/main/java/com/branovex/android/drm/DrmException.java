/*
 * Wraps DrmTodayException as this package's DRM exception. create converts an HTTP executor
 * failure via DrmTodayException.create, then copies the message, error code, custom message,
 * custom code and cause into a new instance.
 */
package com.branovex.android.drm;

/**
 * Exception thrown by DRM license acquisition or management.
 */
public class DrmException extends DrmTodayException {

    public DrmException(final String message, final int httpCode, final Throwable cause) {
        super(message, httpCode, cause);
    }

    public DrmException(final DrmTodayException exception) {
        super(exception.getMessage(), exception.getErrorCode(), exception.getCustomMessage(), exception.getCustomCode(), exception.getCause());
    }

    public static DrmException create(final DrmUtils.HttpExecutorException httpExecutorException) {
        final DrmTodayException e = DrmTodayException.create(httpExecutorException);
        return new DrmException(e);
    }
}
