/*
 * Builds TLS trust that accepts a peer when the platform's default trust managers accept it, and
 * for servers also when managers built from a given KeyStore do. The constructor fills two lists
 * from TrustManagerFactory; initialising it with a null KeyStore yields the system defaults. Each
 * check tries managers in order, returns on the first that accepts and otherwise throws the first
 * rejection seen. The static helpers wrap one instance in a TLS SSLContext and return its socket
 * factory.
 */
package com.branovex.android.network;

import com.branovex.logutils.Log;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that accepts the system's default trusted certificates and, for servers,
 * additionally the certificates of a given KeyStore.
 */
public final class CustomX509TrustManager implements X509TrustManager {

    /**
     * Managers for the platform's default trust store, always consulted first.
     */
    public final ArrayList<X509TrustManager> defaultX509TrustManagers;
    /**
     * Managers for the supplied KeyStore, used only by checkServerTrusted and getAcceptedIssuers.
     */
    public final ArrayList<X509TrustManager> customX509TrustManagers;

    /**
     * Returns null when the TLS context cannot be created, so callers must check the result.
     */
    public static SSLSocketFactory createSSLSocketFactory(KeyStore keyStore) {
        X509TrustManager trustManager = createTrustManager(keyStore);
        return createSSLSocketFactory(new TrustManager[]{trustManager});
    }

    public static SSLSocketFactory createSSLSocketFactory(TrustManager[] trustManagers) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is offered; a null SecureRandom
            // selects the default source.
            sslContext.init(null, trustManagers, null);
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            Log.e("CustomX509TrustManager", "Error creating SSL socket factory: " + e.getMessage());
            return null;
        }
    }

    /**
     * Use the provided generic KeyStore to create a trust manager
     * @param keyStore out of a CertificateFactory: https://developer.android.com/training/articles/security-ssl#java
     * @return Trust manager for the given KeyStore
     */
    public static X509TrustManager createTrustManager(KeyStore keyStore) {

        return new CustomX509TrustManager(keyStore);
    }

    public CustomX509TrustManager(KeyStore keyStore) {
        // TrustManagerFactory.init(null) loads the platform's default trusted certificates.
        defaultX509TrustManagers = getX509TrustManagers(null);
        customX509TrustManagers = getX509TrustManagers(keyStore);
    }

    /**
     * On failure the error is logged and an empty list returned, so that source accepts nothing
     * and checks fall through to the other list or fail.
     */
    public final ArrayList<X509TrustManager> getX509TrustManagers(KeyStore keyStore) {
        ArrayList<X509TrustManager> ret = new ArrayList<>();

        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    ret.add((X509TrustManager) trustManager);
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            Log.w("CustomX509TrustManager", "Error getting trust managers: " + e.getMessage());
        }

        return ret;
    }

    public void checkClientTrusted(X509Certificate[] chain,
                                   String authType)  throws CertificateException {
        // Client chains are checked only against the default managers.
        CertificateException exception = null;

        for (X509TrustManager trustManager : defaultX509TrustManagers) {
            try {
                trustManager.checkClientTrusted(chain, authType);
                return;
            } catch (CertificateException certificateException) {
                if (exception == null) {
                    exception = certificateException;
                }
            }
        }

        // With no default managers at all, nothing was tried and a bare CertificateException is
        // thrown.
        throw exception != null ? exception : new CertificateException();
    }

    public void checkServerTrusted(X509Certificate[] chain,
                                   String authType) throws CertificateException {
        CertificateException exception = null;

        for (X509TrustManager trustManager : defaultX509TrustManagers) {
            try {
                trustManager.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException certificateException) {
                if (exception == null) {
                    exception = certificateException;
                }
            }
        }

        // Reached only after every default manager rejected the chain. exception already holds the
        // first default rejection, so a custom rejection is reported only when the default list is
        // empty.
        for (X509TrustManager trustManager : customX509TrustManagers) {
            try {
                trustManager.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException certificateException) {
                if (exception == null) {
                    exception = certificateException;
                }
            }
        }

        throw exception != null ? exception : new CertificateException();
    }

    /**
     * Concatenates issuers from both lists without removing duplicates.
     */
    public X509Certificate[] getAcceptedIssuers() {
        List<X509Certificate> certificates = new ArrayList<>();

        for (X509TrustManager trustManager : defaultX509TrustManagers) {
            certificates.addAll(Arrays.asList(trustManager.getAcceptedIssuers()));
        }

        for (X509TrustManager trustManager : customX509TrustManagers) {
            certificates.addAll(Arrays.asList(trustManager.getAcceptedIssuers()));
        }

        return certificates.toArray(new X509Certificate[certificates.size()]);
    }
}
