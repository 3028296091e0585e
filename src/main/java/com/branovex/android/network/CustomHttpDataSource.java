package com.branovex.android.network;

import android.net.TrafficStats;
import android.net.Uri;

import com.branovex.android.PlayerSDK;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ExtendedDefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * DefaultHttpDataSource that appends configured query parameters to each request, follows 307 and
 * 308 redirects itself, and may drain unread response bodies on close.
 */
public class CustomHttpDataSource extends ExtendedDefaultHttpDataSource {

    private static final String TAG = "CustomHttpDataSource";
    private static final int MAX_REDIRECTS = 20;
    public final Map queryParameters;
    public final NetworkConfiguration networkConfiguration;

    public CustomHttpDataSource(String userAgent, Map queryParameters, TransferListener listener, NetworkConfiguration networkCfg, int type) {
        super(userAgent, networkCfg.connectionTimeoutMs(type), networkCfg.readTimeoutMs(type), false, null, null);
        if (listener != null) {
            addTransferListener(listener);
        }
        this.queryParameters = queryParameters;
        this.networkConfiguration = networkCfg;
    }

    public CustomHttpDataSource(String userAgent, Map queryParameters, TransferListener listener, NetworkConfiguration networkCfg, int type, SSLSocketFactory sslSocketFactory) {
        super(userAgent, networkCfg.connectionTimeoutMs(type), networkCfg.readTimeoutMs(type), false, null, sslSocketFactory);
        if (listener != null) {
            addTransferListener(listener);
        }
        this.queryParameters = queryParameters;
        this.networkConfiguration = networkCfg;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {

        DataSpec spec = dataSpec;
        // Parameters are appended, not replaced, so a key already present in the URI ends up
        // twice.
        if (queryParameters != null && queryParameters.size() > 0) {
            Uri uri = dataSpec.uri;
            Uri.Builder builder = uri.buildUpon();
            Iterator iterator = queryParameters.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }

            // Only the URI changes; every other DataSpec field is copied over.
            spec = new DataSpec(builder.build(), dataSpec.httpBody, dataSpec.absoluteStreamPosition, dataSpec.position, dataSpec.length, dataSpec.key, dataSpec.flags);
        }

        // Tag the socket before opening the connection to allow the platform to tag it.
        int tag = TrafficStats.getThreadStatsTag();
        // Only an unset (negative) tag is replaced. A thread id that does not fit in an int leaves
        // the tag unset.
        if (tag < 0) {
            long id = Thread.currentThread().getId();
            if (id < Integer.MAX_VALUE) {
                // noinspection CastCanBeRemovedNarrowingVariableType
                tag = (int) id ;
                TrafficStats.setThreadStatsTag(tag);
            }
        }

        long result;

        // Only a bad response code is caught here, so it can be inspected for a redirect. Other
        // failures propagate from super.open. The exception carries the error response body.
        HttpDataSource.InvalidResponseCodeException exception = null;
        try {
            result = super.open(spec);
        } catch (HttpDataSource.InvalidResponseCodeException e) {
            exception = e;
            result = -1;
        }

        if (exception != null) {
            // At most MAX_REDIRECTS attempts are made. When a redirect target answers with another
            // bad code, that exception replaces the current one and the loop tries again.
            int attempts = 0;
            while (true) {
                if(attempts++ >= MAX_REDIRECTS){
                    throw exception;
                }
                try {
                    result = maybeTryRedirect(exception, spec);
                    break;
                } catch (HttpDataSource.InvalidResponseCodeException e) {

                    // maybeTryRedirect rethrows the very instance it was given when it cannot
                    // redirect, so identity marks the end of the chain.
                    if(exception == e){
                        //Nothing changed, re-throw
                        throw exception;
                    }

                    exception = e;
                }
            }
        }

        return result;
    }

    /**
     * Try to redirect if the exception was a 307 or 308
     * @param exception The original ResponseCodeException
     * @param dataSpec The data spec that caused a redirect
     * @return the result of opening the redirect target
     * @throws InvalidResponseCodeException If it was not able to redirect because of a different response code
     */
    public final long maybeTryRedirect(HttpDataSource.InvalidResponseCodeException exception, DataSpec dataSpec)
            throws HttpDataSource.HttpDataSourceException {

        // Any code other than 307 or 308 is rethrown unchanged.
        switch (exception.responseCode) {
            case 307:
            case 308:
                break;
            default:
                throw exception;
        }

        // Look for Location Header
        List<String> redirects = exception.headerFields.get("Location");
        // A missing Location header, or more than one, is treated as not redirectable.
        if (redirects == null || redirects.size() != 1) {
            throw exception;
        }

        // Do Redirect
        URL originUrl;
        try {
            originUrl = new URL(dataSpec.uri.toString());
        } catch (MalformedURLException e) {
            Log.e(TAG, "Unable to parse URL from from data-spec uri: " + dataSpec.uri);
            throw exception;
        }
        URL targetUrl;
        try {
            targetUrl = handleRedirect(originUrl, redirects.get(0));
        } catch (IOException e) {
            throw new HttpDataSourceException("Unable to connect to " + dataSpec.uri.toString(), e, dataSpec, 1);
        }

        onRedirect(exception.responseCode, originUrl, targetUrl);

        Uri newUri = Uri.parse(targetUrl.toString());

        // Add query parameters again
        Uri.Builder builder = newUri.buildUpon();
        // Parameters are appended again to the target, so a target that already carries them gets
        // them twice.
        if (queryParameters != null && queryParameters.size() > 0) {

            Iterator iterator = queryParameters.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }
        }

        // Retry with new Target URL
        return super.open(new DataSpec(builder.build(), dataSpec.httpBody, dataSpec.absoluteStreamPosition, dataSpec.position, dataSpec.length, dataSpec.key, dataSpec.flags));
    }

    /**
     * Resolves the redirect location against the original URL; only http and https targets are allowed.
     */
    public static URL handleRedirect(URL originalUrl, String location) throws MalformedURLException, ProtocolException {
        // A relative location, such as a bare path, is resolved against the scheme and host of
        // originalUrl. A null location throws ProtocolException.
        if (location == null) {
            throw new ProtocolException("Null location redirect");
        } else {
            URL url = new URL(originalUrl, location);
            String protocol = url.getProtocol();
            // Any scheme other than http or https, including an unknown one, is rejected with
            // ProtocolException.
            if (!"https".equals(protocol) && !"http".equals(protocol)) {
                throw new ProtocolException("Unsupported protocol redirect: " + protocol);
            } else {
                return url;
            }
        }
    }

    @Override
    public void close() throws HttpDataSourceException {

        URLConnection connection = getConnection();
        long bytesRemaining = bytesRemaining();
        // Drains only when body bytes remain unread, a connection exists and a positive drain
        // timeout is set. A timeout of 0 turns draining off.
        if(bytesRemaining > 0 && connection != null && networkConfiguration.drainConnectionTimeoutMs > 0) {
            // We try to finish (read) the connection before handing it back to the pool.

            if(Thread.interrupted()){
                Log.d(TAG, "Trying to drain connection on interrupted thread!");

            }
            long timeMillis = System.currentTimeMillis();
            try {
                byte[] buffer = new byte[8 * 1024]; // use a buffer
                InputStream inputStream = connection.getInputStream();
                while(true) {
                    if(inputStream.read(buffer) == -1){
                        Log.d(TAG, "Successfully drained the open connection in " + (System.currentTimeMillis() - timeMillis) + "ms");
                        break;
                    }
                    // The timeout is checked only between reads, so a single blocking read can run
                    // past it.
                    if(System.currentTimeMillis() - timeMillis > networkConfiguration.drainConnectionTimeoutMs){
                        Log.i(TAG, "Unable to drain the connection in time. The connection will likely not be reused! Time: " + (System.currentTimeMillis() - timeMillis) + "ms");
                        break;
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Error while draining closed connection.", e);
            }
        }

        // Always reached, including after a failed or timed-out drain.
        super.close();
    }
}
