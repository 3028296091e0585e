package com.branovex.sdk.thumbs;

import com.google.android.exoplayer2.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The image load thread that will process the ThumbnailLoadQueue and take care of loading images to the ImageDataCache.
 */
public class ThumbnailLoadThread extends Thread {

    public final ThumbnailLoadQueue loadQueue;
    public final ImageDataCache imageDataCache;
    public final ThumbnailLoader thumbnailLoader;
    public final ThumbnailIndex thumbnailIndex;
    /**
     * Checked together with interruption at every wait point, so a stop is seen even after an
     * interrupt has been consumed.
     */
    public final AtomicBoolean stopRequested = new AtomicBoolean(false);
    public final AtomicBoolean indexReady;


    public ThumbnailLoadThread(ThumbnailLoadQueue loadQueue, ImageDataCache imageDataCache, ThumbnailLoader.Factory thumbnailLoaderFactory,  ThumbnailIndex thumbnailIndex, AtomicBoolean indexReady) {
        this.loadQueue = loadQueue;
        this.imageDataCache = imageDataCache;
        this.thumbnailLoader = thumbnailLoaderFactory.create();
        this.thumbnailIndex = thumbnailIndex;
        this.indexReady = indexReady;
    }

    @Override
    public void run() {

        // load loop
        while(!isInterrupted() && !stopRequested.get()) {
            // check the index - if it's not ready, then wait
            while(!indexReady.get()) {
                // Whoever sets indexReady must notify on this same object. The outer while
                // re-checks the flag after each wake-up.
                synchronized(indexReady) {
                    // Checked under the lock before waiting, so a stop already requested does not
                    // leave the thread blocked.
                    if(isInterrupted() || stopRequested.get()) {
                        return;
                    }
                    if(indexReady.get()) {
                        break;
                    }
                    try {
                        indexReady.wait();
                    } catch (InterruptedException e) {
                        Log.d("ImageLoadThread", "Thread interrupted while waiting for index ready");
                        return;
                    }
                }
            }
            // get next load-item
            ThumbnailLoad load;
            synchronized(loadQueue) {
                // Waits on the queue monitor; adding to the queue must be followed by notify on
                // it.
                while (loadQueue.isEmpty()) {
                    // loop-interrupted flag
                    if(isInterrupted() || stopRequested.get()) {
                        return;
                    }
                    try {
                        loadQueue.wait();
                    } catch (InterruptedException e) {
                        Log.d("ImageLoadThread", "Thread interrupted while waiting for load queue");
                        return;
                    }
                }
                load = loadQueue.pop();
            }

            if (load != null) {
                // another check, the load-entry must remain valid
                if(load.isDone() || load.isCancelled()) {
                    continue;
                }

                ThumbnailEntry thumbnailEntry;
                // try to pick the correct ThumbnailEntry for the ThumbnailLoad and for this, we have to access the ThumbnailIndex, need a sync
                synchronized (thumbnailIndex) {
                    thumbnailEntry = load.resolveEntry(thumbnailIndex);
                }
                // if the entry cannot be resolved, the load is cancelled and we move to the next task
                if (thumbnailEntry == null) {
                    Log.w("ImageLoadThread", "Couldn't resolve thumbnail entry for " + load);
                    load.cancel(true);
                    continue;
                }
                try {
                    imageDataCache.load(load, thumbnailLoader);
                } catch (Exception e) {
                    Log.w("ImageLoadThread", "Couldn't load thumbnail: " + e.getMessage());
                    e.printStackTrace();
                } finally {
                    // Runs on success and failure alike. The outcome is read from the entry's
                    // loaded state rather than from the exception.
                    load.onEntryLoadFinished(thumbnailEntry.isDataLoaded());
                }
            }
        }
    }

    public void dispose() {
        stopRequested.set(true);
        // interrupt wakes the thread if it is blocked in either wait.
        interrupt();
        thumbnailLoader.dispose();
    }
}
