package com.google.android.exoplayer2.upstream;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * A {@link DefaultHttpDataSource} that gives its https connections an SSL socket factory and lets
 * subclasses reach the open connection, the bytes left to read and a redirect listener.
 */
public class ExtendedDefaultHttpDataSource extends DefaultHttpDataSource {

    @Nullable
    private final SSLSocketFactory sslSocketFactory;
    @Nullable
    private HttpURLConnection connection;
    @Nullable
    private HttpRedirectListener redirectListener;
    private long bytesToRead;
    private long bytesRead;

    public ExtendedDefaultHttpDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
                                         boolean allowCrossProtocolRedirects,
                                         @Nullable RequestProperties defaultRequestProperties,
                                         @Nullable SSLSocketFactory sslSocketFactory) {
        super(userAgent, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
        this.sslSocketFactory = sslSocketFactory;
    }

    public void setRedirectListener(@Nullable HttpRedirectListener redirectListener) {
        this.redirectListener = redirectListener;
    }

    @Override
    HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = super.openConnection(url);
        if (sslSocketFactory != null && connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        }
        this.connection = connection;
        return connection;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        bytesRead = 0;
        bytesToRead = super.open(dataSpec);
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        int read = super.read(buffer, offset, readLength);
        if (read != C.RESULT_END_OF_INPUT) {
            bytesRead += read;
        }
        return read;
    }

    @Override
    public void close() throws HttpDataSourceException {
        try {
            super.close();
        } finally {
            connection = null;
            bytesToRead = 0;
            bytesRead = 0;
        }
    }

    /** The connection of the current open, or null. */
    @Nullable
    protected final HttpURLConnection getConnection() {
        return connection;
    }

    /** Bytes of the response still to read, or {@link C#LENGTH_UNSET} when the length is unknown. */
    protected final long bytesRemaining() {
        return bytesToRead == C.LENGTH_UNSET ? bytesToRead : bytesToRead - bytesRead;
    }

    /** Tells the redirect listener, if any, that a redirect was followed. */
    protected void onRedirect(int responseCode, URL originUrl, URL targetUrl) {
        if (redirectListener != null) {
            redirectListener.onRedirect(responseCode, originUrl, targetUrl);
        }
    }
}
