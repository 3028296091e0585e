/*
 * Lets callers set or clear request headers on a data source.
 */
package com.branovex.android.network;

public interface HeaderModifier {
    void setHeader(String key, String value);
    void clearAllHeaders();

}
