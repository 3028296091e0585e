package com.branovex.android.network;

/**
 * Sees (and may replace) a response after the player received it. Returning null keeps the
 * response as it was.
 */
public interface ResponseModifier {

    Response onResponse(Response response);
}
