package com.branovex.android.player.exceptions;

import android.net.Uri;

import com.branovex.android.utils.TrackTypeUtils;
import com.branovex.utils.Validate;
import com.google.android.exoplayer2.RendererStreamException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;

/**
 * Represents an exception thrown by a download.
 */
public class DownloadException extends IOException {


    /**
     * The renderer track type of the download, or -1 when no track type can be assigned
     */
    private final int trackType;
    private final String customMessage;
    private final Uri uri;
    private final int statusCode;
    private final byte[] responseBody;


    /**
     * A track type is recoverable only when the cause is a RendererStreamException. Its ExoPlayer
     * track type is converted to the renderer track type; every other cause gets -1.
     */
    public static DownloadException create(Throwable cause) {
        RendererStreamException rendererStreamException = Validate.instanceOf(cause, RendererStreamException.class);
        if (rendererStreamException != null) {
            // We have a renderer exception
            return create(TrackTypeUtils.convertExoTrackTypeToRendererTrackType(rendererStreamException.trackType), cause);
        } else {
            // In all other cases there is no way to know the stream or track type
            return create(-1, cause);
        }
    }

    /**
     * Create a new download exception for an HttpDataSource.HttpDataSourceException or a RendererStreamException.
     * If the cause is an HttpDataSource.InvalidResponseCodeException and a uri is available,
     * a custom message is generated using the status code and uri from the cause exception. Otherwise
     * the standard message of the cause exception is used.
     *
     * @param trackType the track type of the download
     * @param cause     the original cause that should be derived from.
     * @return the created exception.
     */
    public static DownloadException create(int trackType, Throwable cause) {
        // The uri comes from any HttpDataSourceException. The status code and body come only from
        // InvalidResponseCodeException, so other HTTP failures keep -1 and null.
        HttpDataSource.HttpDataSourceException http = Validate.instanceOf(cause, HttpDataSource.HttpDataSourceException.class);
        Uri uri = null;
        if (http != null) {
            uri = http.dataSpec.uri;
        }
        HttpDataSource.InvalidResponseCodeException invalid = Validate.instanceOf(cause, HttpDataSource.InvalidResponseCodeException.class);
        int statusCode = -1;
        byte[] bytes = null;
        if (invalid != null) {
            statusCode = invalid.responseCode;
            bytes = invalid.responseBody;
        }

        String customMessage = null;
        // Both the uri and the status code are required. For example, 404 gives "Response code 404
        // for uri " followed by the uri. Otherwise getMessage falls back to the cause's message.
        if (uri != null && statusCode != -1) {
            customMessage = "Response code " + statusCode + " for uri " + uri;
        }
        return new DownloadException(trackType, customMessage, uri, statusCode, bytes, cause);
    }

    public DownloadException(int trackType, String customMessage, Uri uri, int statusCode, byte[] responseBody, Throwable cause) {
        // The cause must be non-null, because its message and stack trace are read here. Copying
        // the stack trace makes logs point at the original failure rather than at this wrapper.
        super(cause.getMessage(), cause);
        setStackTrace(cause.getStackTrace());
        this.trackType = trackType;
        this.customMessage = customMessage;
        this.uri = uri;
        this.statusCode = statusCode;
        this.responseBody = responseBody;
    }

    /**
     * @return the uri that caused the failure or null if not available.
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * @return http status code or -1 if not available
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * @return http error response body or null if not available
     */
    public byte[] getResponseBody() {
        return responseBody;
    }

    /**
     * @return the renderer track type of the download, or -1 when no track type can be assigned
     */
    public int getTrackType() {
        return trackType;
    }

    /**
     * @return The detail message for this Throwable,
     */
    @Override
    public String getMessage() {
        // Replaces the inherited message, which is the cause's message passed to super.
        if (customMessage != null) {
            return customMessage;
        }
        return super.getMessage();
    }
}
