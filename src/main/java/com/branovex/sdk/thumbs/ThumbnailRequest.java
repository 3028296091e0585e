/*
 * Turns a position request into a ThumbnailLoad that resolves its entry from the index with the
 * requested sticky edge and tolerance. It reports the requested position as its own, and tells its
 * listener whether the entry ended up loaded once the load thread finishes with it.
 */
package com.branovex.sdk.thumbs;

public class ThumbnailRequest extends ThumbnailLoad {

    /**
     * Set by resolveEntryInternal and read by resolvedEntry(); ThumbnailLoad.resolveEntry also
     * stores the same entry in its own field, which getActualPositionUs uses.
     */
    public ThumbnailEntry resolvedEntry;
    // position in microseconds (us = 1/1,000,000 seconds)
    public final long positionUs;
    public final ThumbnailProvider.Callback callback;
    public final int stickyEdge;
    public final Listener loadedListener;
    public final long positionToleranceUs;

    public ThumbnailRequest(long positionUs, ThumbnailProvider.Callback callback, int stickyEdge, Listener loadedListener, long positionToleranceUs) {
        this.positionUs = positionUs;
        this.callback = callback;
        this.stickyEdge = stickyEdge;
        this.loadedListener = loadedListener;
        this.positionToleranceUs = positionToleranceUs;
    }

    @Override
    public ThumbnailEntry resolveEntryInternal(ThumbnailIndex thumbnailIndex) {
        // With tolerance 0 the matched entry is returned even if unloaded. A larger tolerance
        // prefers a loaded neighbour within range.
        this.resolvedEntry = thumbnailIndex.get(positionUs, this.stickyEdge, false, positionToleranceUs);
        return this.resolvedEntry;
    }

    @Override
    public long getRequestedPosition() {
        return this.positionUs;
    }

    @Override
    public void onEntryLoadFinished(boolean entryLoaded) {
        loadedListener.onThumbnailRequestFinished(this, entryLoaded);
    }

    @Override
    public String toString() {
        return "ThumbnailRequest{" +
                "positionUs=" + positionUs +
                ", callback=" + callback +
                ", thumbnailIndex=" + stickyEdge +
                ", loadedListener=" + loadedListener +
                '}';
    }

    public ThumbnailEntry resolvedEntry() {
        return this.resolvedEntry;
    }

    public interface Listener {

        void onThumbnailRequestFinished(ThumbnailRequest request, boolean success);
    }
}
