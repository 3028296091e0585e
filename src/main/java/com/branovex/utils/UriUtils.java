package com.branovex.utils;

import android.net.Uri;

import java.util.List;

/**
 * URI helpers of the downloader.
 */
public final class UriUtils {

    private UriUtils() {}

    /**
     * The URI without its last path segment (the folder of a file); null for a null URI.
     */
    public static Uri parent(Uri uri) {
        if (uri == null) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        Uri.Builder builder = uri.buildUpon().path("/").query(null).fragment(null);
        for (int i = 0; i < segments.size() - 1; i++) {
            builder.appendPath(segments.get(i));
        }
        return builder.build();
    }

    /**
     * The lowest common ancestor of two URIs: the longest shared leading path on the same scheme
     * and host. Null when they don't share scheme and host.
     */
    public static Uri getLca(Uri first, Uri second) {
        if (first == null || second == null) {
            return null;
        }
        if (!equal(first.getScheme(), second.getScheme()) || !equal(first.getAuthority(), second.getAuthority())) {
            return null;
        }
        List<String> a = first.getPathSegments();
        List<String> b = second.getPathSegments();
        Uri.Builder builder = first.buildUpon().path("/").query(null).fragment(null);
        for (int i = 0; i < Math.min(a.size(), b.size()) && a.get(i).equals(b.get(i)); i++) {
            builder.appendPath(a.get(i));
        }
        return builder.build();
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
