/*
 * Performs blocking HTTP GET requests and hands the result to event listeners. get builds a
 * connection and calls executeGet, which opens an HttpURLConnection, copies the request headers
 * and stored cookies, and starts a watchdog that disconnects after the request timeout. It then
 * wraps the status, headers and stream in an HttpResponse and saves response cookies in the static
 * cookie manager shared by all connections. Redirect statuses are followed by hand: the URL is
 * rewritten and executeGet recurses, with mRedirects used to stop loops. Failures become
 * error-code responses, and any other throwable is rethrown after cleanup.
 */
package com.velnodex.util.net;

import android.text.TextUtils;

import com.velnodex.util.Constant;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSourceImpl;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpConnection
{
    /** Cookie manager. */
    public static CookieManager COOKIE_MANAGER = new CookieManager();

    /**
     * On a redirect, seturl rewrites this request, so after executeGet returns it holds the last
     * URL tried.
     */
    public final HttpRequest mRequest;
    public final EventSourceImpl mHttpResultSource = new EventSourceImpl();
    /**
     * Holds the URLs already requested in the current redirect chain. It is cleared once the chain
     * ends or a loop is detected.
     */
    public ArrayList mRedirects = new ArrayList();

    /**
     * Runs on the calling thread and blocks until the whole redirect chain finishes. A null
     * request is only logged.
     */
    public static void get(final HttpRequest request, final EventListener listener)
    {
        if (request == null) {
            YoLog.e(Constant.getLogTag(), "HTTP Request is null");
            return;
        }

        HttpConnection conn = new HttpConnection(request, listener);
        conn.executeGet(0);
    }

    /**
     * With no listener registered, executeGet closes the response itself.
     */
    public static void getForget(final HttpRequest request)
    {
        HttpConnection.get(request, null);
    }

    public HttpConnection(final HttpRequest request, final EventListener listener)
    {
        mRequest = request;
        if (listener != null) {
            mHttpResultSource.addListener(listener);
        }
    }

    /**
     * Calls itself once per redirect hop. redirectLevel counts the hops, and following stops at
     * 10.
     */
    public final void executeGet(final int redirectLevel) {
        // Thread to monitor the HTTP connection thread
        final ExecutorService threadExecutor = Executors.newSingleThreadExecutor();
        HttpURLConnection httpUrlConnection = null;
        URL url = null;
        HttpResponse response = null;
        int responseCode = 0;
        String responseMessage = "";
        InputStream inputStream;
        Map<String, List<String>> responseHeaders = null;
        Constant.ResponseErrorCode errorCode = null;
        // Progress marker reported in error logs; non-zero once connected
        int stepCount = 0;
        // Holds any unexpected throwable so the watchdog, connection and response are cleaned up
        // before it is rethrown.
        Throwable pendingThrowable = null;

        try {
            // Establish the connection
            url = new URL(mRequest.getUrl());
            httpUrlConnection = (HttpURLConnection) url.openConnection();

            // Unlike the connect and read timeouts, this caps the whole request. Once started, the
            // watchdog disconnects the connection after getRequestTimeout milliseconds.
            final InterruptThread interruptThread = new InterruptThread(httpUrlConnection, mRequest.getRequestTimeout());
            final Boolean followRedirects = false;

            // Set the connect and read timeouts
            httpUrlConnection.setReadTimeout(mRequest.getReadTimeout());
            httpUrlConnection.setConnectTimeout(mRequest.getConnectTimeout());

            // Set the request type and read stream
            httpUrlConnection.setRequestMethod("GET");
            httpUrlConnection.setDoInput(true);
            // Redirects are not followed by the connection itself, so each hop passes through the
            // cookie handling and loop check here.
            httpUrlConnection.setInstanceFollowRedirects(followRedirects);
            httpUrlConnection.setAllowUserInteraction(true);

            // Copy the request headers
            for (Map.Entry<String,String> entry : mRequest.getHeaderMap().entrySet() ) {
                httpUrlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            // add cookie as header
            List<HttpCookie> cookies = (COOKIE_MANAGER).getCookieStore().get(url.toURI());
            // Stored cookies for this URI are sent in a single header, joined with ';'.
            if (cookies != null && cookies.size() > 0)
                httpUrlConnection.setRequestProperty("cookie", TextUtils.join(";", cookies));

            // Started only after setup, so its countdown covers connect and response reading.
            threadExecutor.execute(interruptThread);

            // Run the request
            YoLog.d(2048, Constant.getLogTag(), "Executing HTTP request:" + mRequest.getUrl());
            httpUrlConnection.connect();
            ++stepCount; // 1
            responseCode = httpUrlConnection.getResponseCode();

            // Bodies of statuses below 400 come from the normal stream, while 4xx and 5xx bodies
            // come from the error stream.
            if (responseCode < 400) {
                inputStream = httpUrlConnection.getInputStream();
            }
            else {
                inputStream = httpUrlConnection.getErrorStream();
            }

            ++stepCount; // 2
            responseMessage = httpUrlConnection.getResponseMessage();
            responseHeaders = httpUrlConnection.getHeaderFields();
            YoLog.d(2048, Constant.getLogTag(), "The response is: " + responseCode);
            if(responseCode == 302) {
                YoLog.d(2048, Constant.getLogTag(), "it's a 302");
            }

            ++stepCount; // 3
            response = new HttpResponse(responseHeaders, inputStream, responseCode, responseMessage);
            // Response cookies are saved under this host so later requests through the shared
            // manager send them back.
            response.updateCookieStore(COOKIE_MANAGER.getCookieStore(),url.getHost());

        } catch (MalformedURLException | URISyntaxException exception) {
            YoLog.e(Constant.getLogTag(), "******* Malformed URL exception:" + exception.getMessage());
            errorCode = Constant.ResponseErrorCode.ERR_MALFORMED_URL;
        } catch (java.net.SocketTimeoutException exception) {
            YoLog.e(Constant.getLogTag(), "******* Socket Timeout exception:" + exception.getMessage() + ", FLAG:"+stepCount);
            // A zero stepCount means the timeout hit before connect() returned, so it counts as a
            // connection failure. After that point it counts as a read timeout.
            if(stepCount!=0)
                errorCode = Constant.ResponseErrorCode.ERR_READ_TIMEOUT;
            else
                errorCode = Constant.ResponseErrorCode.ERR_CONNECTION_FAILED;
        } catch (UnknownHostException exception) {
            YoLog.e(Constant.getLogTag(), "******* Unknown host exception:" + exception.getMessage() + ", FLAG:"+stepCount);
            errorCode = Constant.ResponseErrorCode.ERR_UNRESOLVABLE_HOST;
        } catch (IOException exception) {
            YoLog.e(Constant.getLogTag(), "******* Server connection exception:" + exception.getMessage() + ", FLAG:"+stepCount);
            errorCode = Constant.ResponseErrorCode.ERR_CONNECTION_FAILED;
            responseMessage = "";
        } catch (Throwable t) {
            pendingThrowable = t;
        }

        // An error replaces any partial response. responseCode keeps the last value read, which is
        // 0 if the failure came before the status.
        if (errorCode != null) {
            response = new HttpResponse(errorCode, responseCode, responseMessage);
        }

        // Stop the InterruptThread
        threadExecutor.shutdownNow();

        // Handle a redirect
        if (300 <= responseCode && responseCode <= 399 && redirectLevel < 10 && response != null)
        {
            // The current URL is recorded before it is rewritten, so a later hop back to it is
            // detected.
            mRedirects.add(mRequest.getUrl());
            List<String> location = response.getHeader("Location");
            // Only a single Location value is used. With any other count the URL is unchanged, so
            // the check below finds it already requested and stops.
            if (location.size() == 1)
            {
                YoLog.w(Constant.getLogTag(), "Location header:" + location.get(0));
                try
                {
                    // check if location is absolute url or not
                    URI uri = new URI(location.get(0));
                    if (uri.isAbsolute())
                        mRequest.seturl(location.get(0));
                    else {
                        if(url != null) {
                            StringBuilder sb = new StringBuilder(url.getProtocol());
                            if(location.get(0).startsWith("/")) {
                                sb.append(":");
                                if(!location.get(0).startsWith("//")) {
                                    sb.append(new StringBuilder().append("//").append(url.getAuthority()));
                                }
                            } else {
                                // Keeps the path up to and including its last '/'. For "/a/b.html"
                                // that is "/a/". An empty result falls back to "/".
                                String dir = url.getPath().substring(0, url.getPath().lastIndexOf('/') + 1);
                                sb.append(new StringBuilder().append("://").append(url.getAuthority()).append(dir.isEmpty() ? "/" : dir));
                            }
                            mRequest.seturl(sb.append(location.get(0)).toString());
                        } else {
                            // new url may or may not succeed
                            mRequest.seturl(location.get(0));
                            YoLog.w(Constant.getLogTag(), "Redirect request likely to fail:" + mRequest.getUrl());
                        }
                    }


                }catch (Exception e ) {
                    // let it fail if it will have to
                    mRequest.seturl(location.get(0));
                }


            }

            // Each hop's response and connection are released before recursing, so only the final
            // hop's response stays open.
            response.close();
            if (httpUrlConnection != null) {
                httpUrlConnection.disconnect();
            }

            // When the chain revisits a URL it stops here, and no listener is notified of any
            // response.
            if (hasAlreadyRequested(mRequest.getUrl())) {
                YoLog.w(Constant.getLogTag(), "Stopping redirect to avoid infinite loop");
                mRedirects.clear();
            }
            else {
                // At level 10 the condition above fails, and the 3xx response is delivered to
                // listeners instead.
                executeGet(redirectLevel + 1);
            }

            if (pendingThrowable != null) {
                sneakyRethrow(pendingThrowable);
            }

            return;
        }

        // Listeners receive the response, which may be null when a throwable is pending. Without
        // listeners it is closed here.
        if (mHttpResultSource.hasListeners()) {
            if (redirectLevel > 0 && response != null) {
                // If we have followed a redirect report the URL
                YoLog.d(2048, Constant.getLogTag(), "Redirect: " + mRequest.getUrl());
                response.setRedirectUrl(mRequest.getUrl());
            }

            // Let any listeners passthrough response object
            mHttpResultSource.notify(response);
        }
        else {
            // Otherwise cleanup
            if (response != null) {
                response.close();
            }
        }

        // Resets the chain so this instance can be reused for another request.
        mRedirects.clear();

        if (httpUrlConnection != null) {
            httpUrlConnection.disconnect();
        }

        if (pendingThrowable != null) {
            sneakyRethrow(pendingThrowable);
        }
    }

    /**
     * The unchecked cast lets a checked throwable escape without being declared. The method always
     * throws, so its return type is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T)t;
    }

    /**
     * Uses a linear search with exact string comparison, so URLs that differ only in form count as
     * distinct.
     */
    public final boolean hasAlreadyRequested(String url) {
        for (String requestedUrl : (ArrayList<String>) mRedirects) {
            if (requestedUrl.equals(url)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Inner class for interrupt timeout thread of a request
     */
    public class InterruptThread implements Runnable
    {
        public final HttpURLConnection mConnection;
        public final Integer mTimeout;

        /**
         * The timeout is in milliseconds and is unboxed by Thread.sleep. A null value would fail
         * there.
         */
        public InterruptThread(HttpURLConnection connection, Integer timeout)
        {
            mConnection = connection;
            mTimeout = timeout;
        }

        @Override
        public void run()
        {
            try
            {
                // The shutdownNow call in executeGet interrupts this sleep, which ends the thread
                // without disconnecting.
                Thread.sleep(mTimeout);
            }
            catch (InterruptedException e)
            {
                return;
            }

            // Disconnecting makes the blocked call in executeGet fail with an exception, which its
            // catch blocks map to an error response.
            mConnection.disconnect();
            YoLog.e(Constant.getLogTag(), "Timer thread closed HTTP connection, exiting");
        }

    }

    public static String getAbsolute(final String url, final String parentUrl)
    {
        try {
            URL parent = new URL(parentUrl);
            URL absUrl = new URL(parent, url);
            return absUrl.toString();
        }
        catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * Returns null instead of throwing when the string cannot be parsed.
     */
    public static URL getUrl(final String url)
    {
        try {
            return new URL(url);
        }
        catch (Throwable t) {
            return null;
        }
    }

    /**
     * Returns null when the URL cannot be parsed.
     */
    public static String getHost(final String url) {
        String host = null;
        URL parsedUrl = getUrl(url);
        if(parsedUrl != null)
            host = parsedUrl.getHost();

        return host;
    }
}
