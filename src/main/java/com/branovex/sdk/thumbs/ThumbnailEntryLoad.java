/*
 * Wraps one fixed entry: resolving returns it whatever the index holds, the requested position is
 * reported as -1, and a finished load triggers nothing.
 */
package com.branovex.sdk.thumbs;

public class ThumbnailEntryLoad extends ThumbnailLoad {

    public final ThumbnailEntry entry;

    public ThumbnailEntryLoad(ThumbnailEntry entry) {
        this.entry = entry;
    }

    @Override
    public long getRequestedPosition() {
        return -1;
    }

    @Override
    public ThumbnailEntry resolveEntryInternal(ThumbnailIndex index) {
        return entry;
    }

    @Override
    public void onEntryLoadFinished(boolean didChangeTarget) {

    }

    @Override
    public String toString() {
        return "ThumbnailEntryLoad{" +
                "entry=" + entry +
                '}';
    }
}
