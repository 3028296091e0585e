/*
 * A mutable outgoing request that request modifiers receive and return. It holds a type, a URI
 * that can never be null, optional body bytes and its own copy of the header map.
 */
package com.branovex.android.network;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class Request {
    public final int type;
    public final Map<String, String> headers;
    public byte[] data;
    public Uri uri;

    public Request(int type, Uri uri, Map<String, String> headers) {
        this(type, uri, headers, null);
    }

    public Request(int type, Uri uri, Map<String, String> headers, byte[] data) {
        this.type = type;
        this.data = data;
        if (uri == null)
            throw new NullPointerException("Null Uri not permitted");

        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        // Because the map is copied, later changes to the caller's map, such as the factory's
        // header parameters, do not reach this request, and changes here do not reach the caller.
        this.headers = new HashMap<String, String>(headers);
        this.uri = uri;

    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Applies the same non-null rule as the constructor, so getUri never returns null.
     */
    public void setUri(Uri uri) {
        if (uri == null) {
            throw new NullPointerException("Null URI is not permitted");
        }
        this.uri = uri;
    }

    public byte[] getData() {
        return data;
    }

}
