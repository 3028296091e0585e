package com.branovex.android.network;

import android.content.Context;

/**
 * The default connectivity check: a socket connection to Google's public DNS server.
 */
public class GoogleDNSConnectivityCheck extends SocketConnectivityCheck {

    public static final String HOST = "8.8.8.8";
    public static final int PORT = 53;
    public static final int TIMEOUT_MS = 1500;

    public GoogleDNSConnectivityCheck(Context context) {
        super(context, HOST, PORT, TIMEOUT_MS);
    }
}
