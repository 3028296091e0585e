/*
 * Base type for strategies that choose one base URL from a list and are then told how loads from
 * it went. onLoadResult sends Success to onLoadSuccess and Error to onLoadError, and both return
 * false unless a subclass overrides them. Factory gives callers a way to create fresh selectors.
 */
package com.google.android.exoplayer2.upstream;

import java.util.List;

public abstract class InternalSourceSelector {

    public enum LoadResult {
        Success,
        Error
    }

    public interface Factory {
        InternalSourceSelector create();
    }

    public abstract String selectBaseUrl(List<String> baseUrls);

    public boolean onLoadError(String baseUrl) {
        return false;
    }

    public boolean onLoadSuccess(String baseUrl) {
        return false;
    }

    public boolean onLoadResult(String baseUrl, LoadResult loadResult) {
        switch (loadResult) {
            case Success:
                return onLoadSuccess(baseUrl);
            case Error:
                return onLoadError(baseUrl);
            default:
                return false;
        }
    }
}
