package com.google.android.exoplayer2.upstream;

import java.net.URL;

/**
 * Told when an HTTP data source follows a redirect: the redirect's status and both URLs.
 */
public interface HttpRedirectListener {

    void onRedirect(int responseCode, URL oldUrl, URL newUrl);
}
