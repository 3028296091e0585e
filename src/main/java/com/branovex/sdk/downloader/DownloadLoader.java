/*
 * Abstracts the chunk loader that DownloadHandler drives: loadables start on a given looper with
 * their own retry counter, and callers query count, capacity and activity or cancel and release
 * them.
 */
package com.branovex.sdk.downloader;

import android.os.Looper;

import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.RetryCounter;

import java.util.List;

public interface DownloadLoader {
    int count();

    boolean hasCapacity();

    boolean isLoading();

    void cancelLoading();

    void release();

    void startLoading(Looper looper, Loader.Loadable loadable, Loader.Callback callback, RetryCounter retryCounter);

    List getLoadableList();
}
