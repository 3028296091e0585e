/*
 * The result handed to response modifiers: a type, a non-null URI, its own copy of the header map,
 * a status code and optional body bytes; only the body can be reassigned after construction.
 */
package com.branovex.android.network;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Response {
    public byte[] data;
    public final Uri uri;
    public final Map<String, List<String>> headers;
    public final int type;

    public final int responseCode;

    public Response(int type, Uri uri, Map<String, List<String>> headers, int responseCode, byte[] data) {
        this.type = type;
        this.data = data;
        if (uri == null)
            throw new NullPointerException("Null Uri not permitted");

        if (headers == null) {
            headers = new HashMap<String, List<String>>();
        }
        // A null header map becomes an empty one. The copy keeps later changes to the source map
        // out of this object, but the header lists inside are shared rather than copied.
        this.headers = new HashMap<>(headers);
        this.uri = uri;
        this.responseCode = responseCode;
    }

    public byte[] getData() {
        return data;
    }
}
