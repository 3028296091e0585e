/*
 * Picks the SSLSocketFactory for network calls: a factory from the controller wins, and only when
 * there is none does PlayerSDK.SSL_KEY_STORE produce one through CustomX509TrustManager.
 */
package com.branovex.android.utils;

import android.util.Log;

import com.branovex.android.PlayerSDK;
import com.branovex.android.network.CustomX509TrustManager;
import com.branovex.android.player.PlayerController;

import java.security.KeyStore;

import javax.net.ssl.SSLSocketFactory;

public class SslUtils {

    private SslUtils() {

    }

    public static SSLSocketFactory getSslSocketFactory(PlayerController controller) {
        SSLSocketFactory sslSocketFactory = null;
        if (controller != null) {
            sslSocketFactory = controller.getSSLSocketFactory();
        }
        KeyStore trustStore = PlayerSDK.SSL_KEY_STORE;
        if (trustStore != null) {
            if (sslSocketFactory == null) {
                sslSocketFactory = CustomX509TrustManager.createSSLSocketFactory(trustStore);
            } else {
                Log.w("SslUtils", "Ignoring PlayerSDK.SSL_KEY_STORE as custom SSLSocketFactory is installed");
            }
        }
        // Null when neither the controller nor the key store supplies a factory; a null controller
        // is accepted.
        return sslSocketFactory;
    }
}
