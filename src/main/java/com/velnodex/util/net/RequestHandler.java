package com.velnodex.util.net;

/**
 * Serves requests that a {@link ProxyServer} takes in place of relaying them upstream.
 */
public interface RequestHandler
{
}
