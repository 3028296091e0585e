package com.branovex.sdk.thumbs;

import android.graphics.Point;
import android.net.Uri;

/**
 * A thumbnail index entry.
 */
public class ThumbnailEntry implements Comparable<ThumbnailEntry> {

    /**
     * ImageDataCache uses this as the cache key, so entries that share an image also share its
     * bytes.
     */
    public Uri imageUri;

    /** The timestamp of this index entry. */
    public long timestampUs;

    /** The position x, as grid column or in pixels if there is no grid */
    public int x = -1;
    /** The position y, as grid row or in pixels if there is no grid */
    public int y = -1;

    /** The grid size X. */
    public int w = -1;
    /** The grid size Y. */
    public int h = -1;

    /** Nullable grid dimensions of the image the thumbnail is located in. */
    public Point gridSize;

    /** True if the data was loaded */
    public boolean dataLoaded;

    /**
     * Synchronized because the load callback sets the flag on a different path than the one that
     * reads it.
     */
    public synchronized boolean isDataLoaded() {
        return dataLoaded;
    }

    public synchronized void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    @Override
    public int compareTo(ThumbnailEntry o) {
        // Orders by timestamp only, so entries at the same time compare equal even when their
        // images differ.
        return Long.compare(this.timestampUs, o.timestampUs);
    }
}
