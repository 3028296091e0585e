/*
 * Holds pending loads in two FIFO queues, and pop hands out explicit requests before any queued
 * entry loads, returning null when both are empty. The load thread synchronizes on this object and
 * waits on it, while the queue does no locking of its own.
 */
package com.branovex.sdk.thumbs;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Queue;

public class ThumbnailLoadQueue {

    public final Queue<ThumbnailRequest> requestQueue = new LinkedList<>();
    public final Queue<ThumbnailLoad> entryQueue = new LinkedList<>();

    /**
     * Drops all pending entry loads but keeps queued requests.
     */
    public void replaceEntriesQueue(Collection<? extends ThumbnailLoad> thumbnailEntries) {
        entryQueue.clear();
        entryQueue.addAll(thumbnailEntries);
    }

    public void addRequest(ThumbnailRequest request) {
        requestQueue.add(request);
    }

    public void clearAll() {
        requestQueue.clear();
        entryQueue.clear();
    }

    public boolean isEmpty() {
        return entryQueue.isEmpty() && requestQueue.isEmpty();
    }

    public ThumbnailLoad pop() {
        if (!requestQueue.isEmpty()) {
            return requestQueue.poll();
        } else if (!entryQueue.isEmpty()) {
            return entryQueue.poll();
        }
        return null;
    }

}
