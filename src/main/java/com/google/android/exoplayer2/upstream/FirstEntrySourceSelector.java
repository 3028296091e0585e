/*
 * Picks a base URL by always returning the first list entry. It keeps no state, and its
 * load-result callbacks are the inherited ones, which return false. Instances come only from the
 * nested Factory because the constructor is private.
 */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.util.Assertions;

import java.util.List;

public final class FirstEntrySourceSelector extends InternalSourceSelector {

    public static final class Factory implements InternalSourceSelector.Factory {
        @Override // com.google.android.exoplayer2.upstream.InternalSourceSelector.Factory
        public InternalSourceSelector create() {
            return new FirstEntrySourceSelector();
        }
    }

    @Override // com.google.android.exoplayer2.upstream.InternalSourceSelector
    public String selectBaseUrl(List<String> baseUrls) {
        // An empty list fails this state check instead of reaching get(0).
        Assertions.checkState(!baseUrls.isEmpty());
        return baseUrls.get(0);
    }

    private FirstEntrySourceSelector() {
    }
}
