/*
 * Contract for creating the HTTP source. DefaultDataSourceFactory calls the overload with the SSL
 * socket factory when SslUtils supplies one, and the shorter overload otherwise. Both overloads
 * receive the caller's type value unchanged.
 */
package com.branovex.android.network;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public interface HttpDataSourceBuilder {
    HttpDataSource get(String userAgent, Map<String, String> queryParameters,
                       TransferListener transferListener,
                       NetworkConfiguration networkConfiguration, int type);

    HttpDataSource get(String userAgent, Map<String, String> queryParameters,
                       TransferListener transferListener,
                       NetworkConfiguration networkConfiguration, int type,
                       SSLSocketFactory sslSocketFactory);
}
