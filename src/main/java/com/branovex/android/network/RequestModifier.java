package com.branovex.android.network;

/**
 * Changes a request (URI, headers, body) before the player sends it. Returning null keeps the
 * request as it was.
 */
public interface RequestModifier {

    Request onRequest(Request request);
}
