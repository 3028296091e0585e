/*
 * Extends DataSource.Factory with header and query parameters kept as raw maps, plus a
 * createDataSource variant taking an int timeoutTag.
 */
package com.branovex.android.network;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Map;

public interface DataSourceFactory extends DataSource.Factory {

    void addHeaderParameter(String key, String value);
    void addQueryParameter(String key, String value);

    DataSource createDataSource(int timeoutTag);

    Map getHeaderParameter();
    Map getQueryParameter();
}
