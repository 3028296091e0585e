package com.velnodex.android.hls.analytic;

import com.velnodex.util.Constant;
import com.velnodex.android.hls.analytic.impl.ProxyResponseHandler;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.ProxyServer;
import com.velnodex.util.net.TransferDetails;

/**************************************************************************************************
 * Factory class that provides the functionality to create an analytic session
  **************************************************************************************************/
public class SessionFactory
{
    /**
     * Launch an initialiser in a separate thread
     *
     * @param listener An EventListener
     * @param properties Properties for this factory to use
     * @return Instance of the factory
     */
    public static SessionFactory createForLiveWithThread(final EventListener listener, Session.SessionProperties properties)
    {
        // Without a listener nothing is created and null is returned.
        if (listener == null) {
            return null;
        }

        // Create a new playlist listener
        final ProxyResponseHandler playlistListener = new ProxyResponseHandler();
        // Clear the secondary URL of the properties
        final Session.SessionProperties sessionProps = properties.secondaryUrl(null);
        // Create the server
        final ProxyServer proxyServer = ProxyServer.create(null, playlistListener , properties.getConnectTimeout(), properties.getReadTimeout(), properties.getRequestTimeout());
        // secondaryUrl returns this, so sessionProps is the caller's own properties object with
        // its secondary URL now cleared. A null proxy makes this method return null.
        if (proxyServer != null) {
            // Add listener for initialisation completion
            proxyServer.addListener(new EventListener()
            {
                @Override
                public void handle(Event event)
                {
                    // Make sure we shutdown the server who has done its job
                    if (false == sessionProps.getKeepProxyAlive()) {
                        // The proxy is shut down before the session is created unless keep-alive
                        // is set.
                        proxyServer.shutdown();
                    }

                    // The session is created later, when the proxy raises its event; this method
                    // has already returned the factory.
                    SessionLive.createFromProxy(listener, sessionProps, playlistListener .getPlaylistDetails(), (TransferDetails)event.getPayload());
                }
            });
            return new SessionFactory(proxyServer, properties);
        }

        return null;
    }

    /**
     * Reference to a proxy server
     */
    public final ProxyServer mProxyServer;

    /**
     * Provide access to the primary URL
     */
    public final String mPlayerUrl;

    /**
     * Minimal constructor
     *
     * @param server An instance of a proxy
     * @param properties Properties providing the primary URL
     */
    public SessionFactory(ProxyServer server, Session.SessionProperties properties)
    {
        mProxyServer = server;
        mPlayerUrl = properties.getPrimaryUrl();
        // The constructor reads the port, so the server passed in must be non-null.
        YoLog.d(256, Constant.getLogTag(), "SessionFactory constructed" + " (proxy is listening on port " + mProxyServer.getPort() + ")");
    }

    /**
     * Returns the proxy URL to be used for playback.
     *
     * @return Proxy URL or empty string
     */
    public String getPlayerUrl()
    {
        String proxyUrl = "";
        if (mProxyServer != null) {
            proxyUrl = "http://localhost:" + mProxyServer.getPort() + "/" + mPlayerUrl;
        }

        return proxyUrl;
    }

    /**
     * Request that the factory is shutdown when for any reason this is required. All enabled
     * components should be disabled and any allocated resources released.
     */
    public void shutdown()
    {
        YoLog.d(256, Constant.getLogTag(), "Shutting down SessionFactory");

        // Shutdown sub-components
        if (mProxyServer != null) {
            mProxyServer.shutdown();
        }
    }
}
