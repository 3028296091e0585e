/*
 * Builds playback data sources. Each call asks the SDK's shared HTTP builder for an HTTP source.
 * That source gets the user agent, a copy of the current query parameters, the transfer listener,
 * the network configuration and, when one exists, an SSL socket factory. The stored header pairs
 * are then applied, a redirect listener is attached if an HttpListener is set, and the result is
 * wrapped in an ExtendedDataSource. Header and query pairs live in maps that are created lazily
 * and filled through the add methods before createDataSource. Later changes to them reach only
 * sources created after the change.
 */
package com.branovex.android.network;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.player.PlayerController;
import com.branovex.android.utils.SslUtils;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.ExtendedDefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.HttpRedirectListener;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public class DefaultDataSourceFactory implements DataSourceFactory {
    public Context context;
    public TransferListener transferListener;
    public HttpListener httpListener;
    /**
     * Header name/value pairs copied onto every new HTTP source. The field is null until the first
     * pair is added.
     */
    public SimpleArrayMap requestParameters;

    /**
     * Query pairs. A fresh HashMap copy of them is handed to the builder on each createDataSource
     * call.
     */
    public SimpleArrayMap queryParameters;
    public String userAgent;
    /**
     * Read once in the constructor, either from the controller or from the SDK default when there
     * is no controller.
     */
    public NetworkConfiguration networkConfiguration;
    public PlayerController playerController;

    public DefaultDataSourceFactory(Context context) {
        // With no controller, the SDK default network configuration is used, and redirects are
        // never reported because httpListener is null.
        this(context, null, null, null);
    }

    public DefaultDataSourceFactory(Context context, TransferListener listener,
                                    HttpListener httpListener, PlayerController playerController) {
        this.context = context;
        this.transferListener = listener;
        this.httpListener = httpListener;
        this.playerController = playerController;

        this.networkConfiguration = playerController == null ? SdkConsts.DEFAULT_PLAYER_NETWORK_CONFIGURATION :
                playerController.getNetworkConfiguration();
    }

    @Override
    public DataSource createDataSource() {
        // The value 2 is passed through unchanged, both to the builder and to the redirect
        // listener.
        return createDataSource(2);
    }

    @Override
    public DataSource createDataSource(int type) {
        SSLSocketFactory sslSocketFactory = SslUtils.getSslSocketFactory(this.playerController);
        HttpDataSource httpDataSource;
        // A null socket factory selects the builder overload without one, leaving socket creation
        // to that source.
        if (sslSocketFactory != null) {
            httpDataSource = PlayerSDK.HTTP_DATASOURCE_BUILDER.get(getUserAgent(),
                    (Map) this.getQueryParameter(), this.transferListener, this.networkConfiguration,
                    type, sslSocketFactory);
        } else {
            httpDataSource = PlayerSDK.HTTP_DATASOURCE_BUILDER.get(
                    this.getUserAgent(), (Map) this.getQueryParameter(), this.transferListener,
                    this.networkConfiguration, type);
        }
        // Headers are set after the source is built, one call per stored key. Keys are unique, so
        // a header is set at most once here.
        if (requestParameters != null) {
            for (int i = 0; i< this.requestParameters.size(); i++) {
                httpDataSource.setRequestProperty(
                        (String) this.requestParameters.keyAt(i),
                        (String) this.requestParameters.valueAt(i));
            }
        }
        // Redirects are reported only when a listener exists and the builder returned the extended
        // type. Otherwise they pass silently.
        if (httpListener != null && httpDataSource instanceof ExtendedDefaultHttpDataSource) {
            ((ExtendedDefaultHttpDataSource) httpDataSource).setRedirectListener(
                    new TypedRedirectListener(type, httpListener));
        }
        // The wrapper uses this HTTP source only for URIs it does not route to a file, asset,
        // content or zip source.
        return new ExtendedDataSource(context, transferListener, httpDataSource, playerController);
    }

    @Override
    public void addHeaderParameter(String key, String value) {
        if (key == null) {
            // Nothing to do
            return;
        }

        // When the map exists, a null value deletes the key instead of storing it. Deleting an
        // absent key does nothing.
        if (value == null && requestParameters != null) {
            // Try to remove in case it is null
            int index = requestParameters.indexOfKey(key);
            if (index >= 0) {
                requestParameters.removeAt(index);
            }
            return;
        }

        if (requestParameters == null) {
            requestParameters = new SimpleArrayMap();
        }
        // put replaces any earlier value stored for the same key.
        requestParameters.put(key, value);
    }

    public void clearHeaderParameters() {
        if (requestParameters != null) {
            // Clearing keeps the map instance, so later adds reuse it.
            requestParameters.clear();
        }
    }

    @Override
    public void addQueryParameter(String key, String value) {
        if (key == null) {
            // Nothing to do
            return;
        }

        if (value == null && queryParameters != null) {
            // Try to remove in case it is null
            int index = queryParameters.indexOfKey(key);
            if (index >= 0) {
                queryParameters.removeAt(index);
            }
            return;
        }

        if (queryParameters == null) {
            queryParameters = new SimpleArrayMap();
        }
        queryParameters.put(key, value);
    }

    public void clearQueryParameters() {
        if (queryParameters != null) {
            queryParameters.clear();
        }
    }

    @Override
    public Map<String, String> getHeaderParameter() {
        if (this.requestParameters == null) {
            // Returns an immutable empty map when no header was ever added. Otherwise it returns a
            // new HashMap that callers may change without touching the stored pairs.
            return Collections.emptyMap();
        } else {
            HashMap<String, String> result = new HashMap<>();
            for (int i = 0; i < requestParameters.size(); i++) {
                result.put(
                        (String) requestParameters.keyAt(i),
                        (String) requestParameters.valueAt(i));
            }
            return result;
        }
    }

    @Override
    public Map<String, String> getQueryParameter() {
        if (queryParameters == null) {
            // Same contract as getHeaderParameter: an immutable empty map, or a fresh copy.
            return Collections.emptyMap();
        } else {
            HashMap<String, String> result = new HashMap<>();
            for (int i = 0; i < queryParameters.size(); i++) {
                result.put(
                        (String) queryParameters.keyAt(i),
                        (String) queryParameters.valueAt(i));
            }
            return result;
        }
    }


    public String getUserAgent() {
        // Built on the first call and cached, so every later source gets the same string.
        if (this.userAgent == null) {
            this.userAgent = (new UserAgent()).toString();
        }

        return this.userAgent;
    }

    /**
     * Adapts the source's three-argument redirect callback to HttpListener by adding the type the
     * source was created with, so one listener can tell sources apart.
     */
    public static final class TypedRedirectListener implements HttpRedirectListener {

        public final int type;
        public final HttpListener delegate;

        private TypedRedirectListener(int type, HttpListener delegate) {
            this.type = type;
            this.delegate = delegate;
        }

        @Override
        public void onRedirect(int responseCode, URL oldUrl, URL newUrl) {
            delegate.onRedirect(type, responseCode, oldUrl, newUrl);
        }
    }
}
