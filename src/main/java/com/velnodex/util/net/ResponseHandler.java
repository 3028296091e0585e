package com.velnodex.util.net;

import java.io.OutputStream;

/**
 * Lets the owner of a {@link ProxyServer} classify the URLs it relays and process their responses.
 */
public interface ResponseHandler
{
	TransferDetails.Type getUrlType(String url);

	/**
	 * Writes the (possibly changed) response to the client. Null when nothing was written, so that
	 * the proxy relays the response unchanged.
	 */
	ProxyServer.Result handleResponse(HttpRequest request, HttpResponse response, OutputStream os);
}
