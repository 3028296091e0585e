package com.branovex.android.network;

import java.net.URL;

/**
 * Told when a request of the player was redirected: the request type, the HTTP status of the
 * redirect and both URLs.
 */
public interface HttpListener {

    void onRedirect(int type, int statusCode, URL from, URL to);
}
