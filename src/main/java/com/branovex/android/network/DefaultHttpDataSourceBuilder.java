/*
 * Default HttpDataSourceBuilder: each call returns a new CustomHttpDataSource and passes every
 * argument through unchanged. The second overload also hands over an SSL socket factory. Because
 * every call creates a new instance, sources from this builder share no state through it.
 */
package com.branovex.android.network;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public class DefaultHttpDataSourceBuilder implements HttpDataSourceBuilder {
    @Override
    public HttpDataSource get(String userAgent, Map<String, String> queryParameters,
                              TransferListener transferListener,
                              NetworkConfiguration networkConfiguration, int type) {
        return new CustomHttpDataSource(userAgent, queryParameters, transferListener,
                networkConfiguration, type);
    }

    @Override
    public HttpDataSource get(String userAgent, Map<String, String> queryParameters,
                              TransferListener transferListener,
                              NetworkConfiguration networkConfiguration, int type,
                              SSLSocketFactory sslSocketFactory) {
        return new CustomHttpDataSource(userAgent, queryParameters, transferListener,
                networkConfiguration, type, sslSocketFactory);
    }
}
