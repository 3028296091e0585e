/*
 * Tries base URLs in list order, skipping any entry that begins a recorded failed URL, and falls
 * back to the last entry when every entry is skipped. onLoadError records the URL and reports
 * whether another entry remains to try. onLoadSuccess clears the failures only when the factory
 * flag is set, and it always returns true. lastUrlSelected, written by each selectBaseUrl call,
 * links a selection to the next error report.
 */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.util.Assertions;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class SequentialSourceSelector extends InternalSourceSelector {
    public final HashSet<String> failedSourceUrls = new HashSet<>();
    public boolean lastUrlSelected;
    public final boolean resetOnLoadSuccess;

    public static final class Factory implements InternalSourceSelector.Factory {
        public final boolean resetOnLoadSuccess;

        public Factory(boolean resetOnLoadSuccess) {
            this.resetOnLoadSuccess = resetOnLoadSuccess;
        }

        @Override // com.google.android.exoplayer2.upstream.InternalSourceSelector.Factory
        public InternalSourceSelector create() {
            return new SequentialSourceSelector(this.resetOnLoadSuccess);
        }
    }

    private SequentialSourceSelector(boolean resetOnLoadSuccess) {
        this.resetOnLoadSuccess = resetOnLoadSuccess;
    }

    @Override // com.google.android.exoplayer2.upstream.InternalSourceSelector
    public boolean onLoadSuccess(String baseUrl) {
        if (this.resetOnLoadSuccess) {
            this.failedSourceUrls.clear();
        }
        return true;
    }

    @Override // com.google.android.exoplayer2.upstream.InternalSourceSelector
    public String selectBaseUrl(List<String> baseUrls) {
        // A single URL is returned without checking the failure set and counts as the last one.
        if (baseUrls.size() == 1) {
            this.lastUrlSelected = true;
            return baseUrls.get(0);
        }
        Assertions.checkState(!baseUrls.isEmpty());
        for (String url : baseUrls) {
            boolean failed = false;
            Iterator<String> it = this.failedSourceUrls.iterator();
            while (true) {
                if (it.hasNext()) {
                    // Matching is by prefix, so any recorded URL that starts with this entry
                    // excludes it, not only an equal one.
                    if (it.next().startsWith(url)) {
                        failed = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!failed) {
                this.lastUrlSelected = url.equals(baseUrls.get(baseUrls.size() - 1));
                return url;
            }
        }
        this.lastUrlSelected = true;
        return baseUrls.get(baseUrls.size() - 1);
    }

    @Override // com.google.android.exoplayer2.upstream.InternalSourceSelector
    public boolean onLoadError(String baseUrl) {
        // add always runs first, so the URL is stored even when false is returned. The result is
        // true only for a newly recorded URL when the selected entry was not the last.
        return this.failedSourceUrls.add(baseUrl) && !this.lastUrlSelected;
    }
}
