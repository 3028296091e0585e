/*
 * Loads, caches and hands out thumbnails for a media source. The subclass's loadIndex fills a
 * shared ThumbnailIndex. LoadingScheduler runs refreshes on the single "Thumbnail-Loader"
 * executor: it reloads the index, evicts cached images that dropped off its front, and turns the
 * strategy's waves into an ordered entry queue. ThumbnailLoadThreads drain that queue and pending
 * requests, waiting on loadQueue and indexReady. Finished requests come back through
 * onThumbnailRequestFinished. There the bitmap is read from the cache on the "Thumbnail-Provider"
 * executor and the callback is posted to the main thread. destroy() stops listeners, threads and
 * executors.
 */
package com.branovex.sdk.thumbs;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.branovex.android.downloader.DownloadableResource;
import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.models.ThumbnailDataTrack;
import com.branovex.logutils.Log;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides the basic logic to handle Thumbnail loading
 */
public abstract class AbstractThumbnailProvider implements ThumbnailProvider, ThumbnailRequest.Listener {
    public final PlayerController playerController;
    public final ImageDataCache imageDataCache;
    public final ThumbnailIndex index;
    public final ThumbnailLoadQueue loadQueue;
    /**
     * Bound to the main looper, so every Callback.onThumbnailLoaded call runs on the UI thread.
     */
    public final Handler mainHandler;
    public final AbstractPlayerListener playerListener;

    /**
     * Runs index refreshes. Each submit and shutdown locks on the executor itself, so a task is
     * never submitted after shutdownNow, which would throw RejectedExecutionException.
     */
    public final ExecutorService backgroundLoader;
    /**
     * Resolves cached bitmaps for finished requests, under the same lock-on-itself rule as
     * backgroundLoader.
     */
    public final ExecutorService backgroundProvider;
    public final List<ThumbnailLoadThread> thumbnailLoadThreads;

    public final ThumbnailLoader.Factory loaderFactory;
    /**
     * Set by destroy() and polled by the refresh loops, so a refresh that is still running stops
     * without replacing the queue.
     */
    public final AtomicBoolean loaderInterrupted;
    public final Uri sourceUri;
    public final LoadingScheduler loadingScheduler;
    /**
     * Shared with every load thread. It is set and notified after each successful loadIndex.
     */
    public final AtomicBoolean indexReady;
    public LoadingStrategy loadingStrategy;
    /**
     * Provides necessary information to extract information about provided thumbnails and player state in order to
     * provide the Thumbnail provider with the main actual implementation.
     */
    public ThumbnailInfoSource thumbnailInfoSource;
    /**
     * Only the first getThumbnailInternal call schedules a refresh; later refreshes come from
     * player events.
     */
    public boolean initialized;

    /**
     * The load threads start right away, their count taken from ThumbsPlugin. They block until
     * requests or entries are queued.
     */
    public AbstractThumbnailProvider(ThumbnailLoader.Factory loaderFactory, PlayerController playerController, LoadingStrategy loadingStrategy, Uri sourceUri) {
        this.thumbnailLoadThreads = new ArrayList<>();
        this.loadQueue = new ThumbnailLoadQueue();
        this.loaderFactory = loaderFactory;
        this.sourceUri = sourceUri;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.playerController = playerController;
        this.backgroundLoader = Util.newSingleThreadExecutor("Thumbnail-Loader");
        this.backgroundProvider = Util.newSingleThreadExecutor("Thumbnail-Provider");
        this.imageDataCache = new ImageDataCache();
        this.index = new ThumbnailIndex();
        this.loadingStrategy = loadingStrategy;
        this.loaderInterrupted = new AtomicBoolean(false);
        this.loadingScheduler = new LoadingScheduler();
        this.indexReady = new AtomicBoolean(false);
        
        // Watch the player events in order to properly update our state.
        if (playerController != null) {
            // A seek-range change, or a switch to Playing, resubmits a refresh rooted at the
            // current player position.
            playerListener = new AbstractPlayerListener() {
                @Override
                public void onSeekRangeChanged(long seekRangeStartUs, long seekRangeEndUs) {
                    // Reschedule the updates
                    loadingScheduler.submitThumbnailRefresh(getPlayerPosition());
                }

                @Override
                public void onStateChanged(PlayerController.State state) {
                    if (state == PlayerController.State.Playing) {
                        loadingScheduler.submitThumbnailRefresh(getPlayerPosition());
                    }
                }
            };
            playerController.addPlayerListener(playerListener);
            // Without a controller no info source is set, so the getters below return TIME_UNSET
            // or an empty set until setThumbnailInfoSource is called.
            setThumbnailInfoSource(new ControllerInfoSource(playerController));
        } else {
            playerListener = null;
        }

        // Populate the initial threads
        for (int i = 0; i < ThumbsPlugin.getThumbnailLoadThreads(); ++i) {
            ThumbnailLoadThread thread = new ThumbnailLoadThread(loadQueue, imageDataCache, loaderFactory, index, indexReady);
            thumbnailLoadThreads.add(thread);
            thread.start();
        }

    }

    public void setThumbnailInfoSource(ThumbnailInfoSource thumbnailInfoSource) {
        this.thumbnailInfoSource = thumbnailInfoSource;
    }

    @Override
    public void onThumbnailRequestFinished(final ThumbnailRequest request, final boolean wasSubmitted) {
        synchronized (backgroundProvider) {
            if (!backgroundProvider.isShutdown()) {
                // Submit to background thread
                backgroundProvider.submit(new Runnable() {
                    @Override
                    public void run() {
                        // If the request was not submitted, the callback still fires, with a null
                        // bitmap and actual position -1.
                        if (wasSubmitted) {
                            ThumbnailEntry entry = request.resolvedEntry();
                            Bitmap bitmap = null;
                            try {
                                if (entry != null) {
                                    bitmap = imageDataCache.get(entry);
                                }
                            } catch (Exception e) {
                                Log.e("ThumbnailProvider", "Error while loading thumbnail data: " + e.getMessage(), e);
                            } finally {
                                // Runs in finally, so a cache read that throws still reaches the
                                // callback, with a null bitmap.
                                maybeTriggerCallback(bitmap, request.positionUs, entry != null ? entry.timestampUs : -1, request.callback);
                            }
                        } else {
                            maybeTriggerCallback(null, request.positionUs, -1, request.callback);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void destroy() {
        // Removing the listener first stops player events from scheduling new refreshes while
        // teardown runs.
        if (playerController != null && playerListener != null) {
            playerController.removePlayerListener(playerListener);
        }
        loadQueue.clearAll();
        for (ThumbnailLoadThread item : thumbnailLoadThreads) {
            item.dispose();
        }
        thumbnailLoadThreads.clear();
        synchronized (backgroundLoader) {
            // shutdownNow interrupts a running refresh. A refresh blocked in tryAcquire ends
            // through the caught InterruptedException.
            backgroundLoader.shutdownNow();
        }
        synchronized (backgroundProvider) {
            backgroundProvider.shutdownNow();
        }
        loaderInterrupted.set(true);
    }


    public Collection<ThumbnailDataTrack> getThumbnailTracks() {
        if (thumbnailInfoSource != null) {
            return thumbnailInfoSource.getThumbnailTracks();
        }
        return Collections.emptySet();
    }

    public long getTimeFirstThumbnailMs() {
        return thumbnailInfoSource != null ? thumbnailInfoSource.getTimeFirstThumbnailMs() : C.TIME_UNSET;
    }

    public long getContentDuration() {
        return thumbnailInfoSource != null ? thumbnailInfoSource.getContentDurationUs() : C.TIME_UNSET;
    }

    public long getPlayerPosition() {
        return thumbnailInfoSource != null ? thumbnailInfoSource.getPlayerPositionUs() : C.TIME_UNSET;
    }

    @Override
    public DownloadableResource[] getDownloadableResources(String resourceName, File fileBase, Bundle parameters) {
        try {
            // A missing track parcelable leaves usePrefix false.
            ThumbnailDataTrack track = parameters.getParcelable("com.branovex.thumbnail.data");
            // A TreeSet removes image URIs shared by several entries and keeps them sorted.
            Set<Uri> uris = new TreeSet<>();
            // Holding the index lock makes this loadIndex and a background refresh run one after
            // the other.
            synchronized (index) {
                loadIndex();
                for (int i = 0; i < index.size(); ++i) {
                    ThumbnailEntry entry = index.getByIndex(i);
                    if (entry != null) {
                        uris.add(entry.imageUri);
                    }
                }
            }

            boolean usePrefix = track != null && track.isRelativeUrl();

            // The array has one slot per distinct image plus one for the source. Three images and
            // a source give length 4: the source at 0 and the images at 1 to 3.
            DownloadableResource[] resources = new DownloadableResource[uris.size() + (sourceUri != null ? 1 : 0)];
            if (sourceUri != null) {
                resources[0] = new DownloadableResource();
                resources[0].uri = sourceUri;
                resources[0].length = -1;
                resources[0].type = 4;
                resources[0].target = DownloadableResource.createTarget(sourceUri, fileBase, resourceName, usePrefix).toString();
            }
            int offset = sourceUri != null ? 1 : 0;
            for (Uri uri : uris) {
                int resIndex = offset++;
                resources[resIndex] = new DownloadableResource();
                resources[resIndex].length = -1;
                resources[resIndex].type = 4;
                resources[resIndex].uri = uri;
                resources[resIndex].target = DownloadableResource.createTarget(uri, fileBase, resourceName, usePrefix).toString();
            }
            return resources;
        } catch (Exception e) {
            Log.e("ThumbnailProvider", "Error while loading index to generate downloadable resources", e);
            return null;
        }
    }

    @Override
    public void getThumbnail(long positionUs, Callback callback, int stickyEdge, long positionToleranceUs) {
        getThumbnailInternal(positionUs, callback, stickyEdge, positionToleranceUs);
    }

    public abstract void loadIndex() throws IOException;

    public final Future getThumbnailInternal(final long positionUs, Callback callback, int stickyEdge, long positionToleranceUs) {
        // Called before queuing, so an explicit request can release the first-load wait in
        // refreshThumbnails.
        loadingScheduler.onGetThumbnail();
        ThumbnailRequest result;
        // notifyAll needs the loadQueue monitor; it wakes load threads waiting on the queue.
        synchronized (loadQueue) {
            // Add and notify to notify the load threads
            result = new ThumbnailRequest(positionUs, callback, stickyEdge, this, positionToleranceUs);
            loadQueue.addRequest(result);
            loadQueue.notifyAll();
        }

        // Wake up the thumbnail scheduler
        if (!initialized) {
            initialized = true;
            synchronized (backgroundLoader) {
                if (!backgroundLoader.isShutdown()) {
                    // The requested position becomes the root time of the first refresh. This task
                    // submits the refresh itself to the same single-thread executor, where it runs
                    // next.
                    backgroundLoader.submit(new Runnable() {
                        @Override
                        public void run() {
                            loadingScheduler.submitThumbnailRefresh(positionUs);
                        }
                    });
                }
            }
        }

        return result;
    }

    public final void maybeTriggerCallback(final Bitmap data, final long requestedPositionUs, final long actualPositionUs, final Callback callback) {
        // Thread.interrupted() also clears the flag. A provider task interrupted by shutdownNow
        // therefore posts no callback.
        if (!Thread.interrupted() && callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onThumbnailLoaded(requestedPositionUs, actualPositionUs, data);
                }
            });
        }
    }

    public static final class ControllerInfoSource implements ThumbnailInfoSource {
        public final PlayerController playerController;

        public ControllerInfoSource(PlayerController playerController) {
            this.playerController = playerController;
        }

        @Override
        public Collection<ThumbnailDataTrack> getThumbnailTracks() {
            return playerController.getThumbnailTracks();
        }

        @Override
        public long getTimeFirstThumbnailMs() {
            // The offset of the period start, in ms. A period position of 125,000,000 us and a
            // position of 5,000,000 us give 120,000 ms.
            return TimeUtils.us2ms(playerController.getPositionInPeriod() - playerController.getPosition());
        }

        @Override
        public long getContentDurationUs() {
            return playerController.getDuration();
        }

        @Override
        public long getPlayerPositionUs() {
            return playerController.getPosition();
        }
    }

    public interface ThumbnailInfoSource {
        /**
         * @return All the thumbnail tracks available for the current player
         */
        Collection<ThumbnailDataTrack> getThumbnailTracks();

        long getTimeFirstThumbnailMs();

        /**
         * @return the current content duration
         */
        long getContentDurationUs();

        long getPlayerPositionUs();
    }

    /**
     * Schedules the thumbnail refresh efficiently handling the first load timeout and making sure that all refreshes
     * are always running on the scheduler thread.
     */
    public final class LoadingScheduler {
        /**
         * A future that can be used to check that his specific async task has been accomplished.
         */
        public Future loadFuture;
        /**
         * Check for the first index load using volatile to have cheap concurrency.
         */
        public volatile boolean firstIndexLoad = true;
        /**
         * True if an explicit thumbnail request has been made. This allows to avoid the timeout on the first load.
         * This is also using a volatile boolean for fast concurrency.
         */
        public volatile boolean explicitThumbnailRequested = false;
        /**
         * A semaphore used to block the first load until the timeout is met of an thumbnail is explicitly requested,
         * whichever happens first.
         */
        public final Semaphore firstLoadSemaphore;

        /**
         * With zero permits, tryAcquire waits until onGetThumbnail releases one or the timeout
         * passes.
         */
        private LoadingScheduler() {
            this.firstLoadSemaphore = new Semaphore(0);
        }

        /**
         * A request is dropped, not queued, while the earlier refresh is still pending or running,
         * and so is its position.
         */
        public final void submitThumbnailRefresh(final long positionUs) {
            // If we have no load future set, or it has finished, create a new one.
            if (loadFuture == null || loadFuture.isDone()) {
                synchronized (backgroundLoader) {
                    if (!backgroundLoader.isShutdown()) {
                        loadFuture = backgroundLoader.submit(new Runnable() {
                            @Override
                            public void run() {
                                refreshThumbnails(positionUs);
                            }
                        });
                    }
                }
            }
        }

        /**
         * Runs on the background loader thread
         */
        public final void refreshThumbnails(long positionUs) {
            try {
                synchronized (index) {
                    // Fetch a copy of the loading strategy in order to always extract the latest values.
                    LoadingStrategy lastLoadingStrategy = new LoadingStrategy.Builder(loadingStrategy).get();
                    // This runs only before the first load. A positive delay waits up to that many
                    // ms and ends early on an explicit request. Zero proceeds at once. A negative
                    // delay proceeds only after an explicit request; otherwise it returns with
                    // firstIndexLoad still true, so the next refresh checks again.
                    if (firstIndexLoad) {
                        long loadTimeout = lastLoadingStrategy.getLoadStartDelayMs();
                        if (loadTimeout > 0) {
                            Log.d("ThumbnailProvider", "Waiting " + loadTimeout + "ms for Thumbnail load");
                            // True means onGetThumbnail released a permit before the timeout;
                            // false means the full delay passed.
                            boolean interrupted = firstLoadSemaphore.tryAcquire(loadTimeout, TimeUnit.MILLISECONDS);
                            if (interrupted) {
                                Log.d("ThumbnailProvider", "Wait interrupted");
                            } else {
                                Log.d("ThumbnailProvider", "Wait completed");
                            }
                        } else if (loadTimeout == 0 || explicitThumbnailRequested) {
                            // In case of 0 or explicit load we can just proceed so no-op here
                        } else {
                            // In case we don't have a timeout set and no explicit thumbnail load has been requested
                            // we won't do anything, yet.
                            return;
                        }
                        firstIndexLoad = false;
                        // destroy() may have run during the wait.
                        if (loaderInterrupted.get()) {
                            return;
                        }
                    }

                    Log.d("ThumbnailProvider", "Refreshing thumbnails");
                    // The old index is copied before loadIndex so cached images can be compared
                    // with the new one.
                    ThumbnailIndex previousIndex = index.copy();
                    loadIndex();
                    synchronized (indexReady) {
                        indexReady.set(true);
                        indexReady.notifyAll();
                    }

                    // Delete images that are not part of the updated index
                    ThumbnailEntry start = index.size() > 0 ? index.getByIndex(0) : null;
                    for (int i = 0; i < previousIndex.size(); ++i) {
                        ThumbnailEntry previousEntry = previousIndex.getByIndex(i);
                        if (start != null && previousEntry.imageUri.equals(start.imageUri)) {
                            // Start according to index
                            break;
                        }
                        imageDataCache.delete(previousEntry);
                    }

                    // Start loading waves
                    if (positionUs < 0) {
                        positionUs = getPlayerPosition();
                        if (positionUs < 0) {
                            positionUs = 0;
                        }
                    }
                    // Loads from all waves go into this one list in wave order, so earlier waves
                    // are queued first.
                    List<ThumbnailEntryLoad> loads = new LinkedList<>();
                    // The closest distance to the root time is tracked per wave
                    long indexTimeDelta = Long.MAX_VALUE;
                    Iterator<LoadingStrategy.Wave> waves = lastLoadingStrategy.iterator();
                    while (waves.hasNext()) {
                        LoadingStrategy.Wave wave = waves.next();
                        List<ThumbnailEntry> items = new ArrayList<>();
                        // This local shadows the index field, which is why the field is reached as
                        // AbstractThumbnailProvider.this.index.
                        int index = -1;
                        indexTimeDelta = Long.MAX_VALUE;
                        Iterator<ThumbnailEntry> entries = wave.iterator(AbstractThumbnailProvider.this.index);
                        while (entries.hasNext()) {
                            // Returning here leaves the previous entry queue in place.
                            if (Thread.interrupted() || loaderInterrupted.get()) {
                                return;
                            }

                            ThumbnailEntry entry = entries.next();
                            long delta = Math.abs(entry.timestampUs - positionUs);
                            // Strict < keeps the first of equally close entries. At root 30 s,
                            // entries at 20, 28 and 36 s give deltas 10, 2 and 6 s, so index is 1.
                            if (delta < indexTimeDelta) {
                                indexTimeDelta = delta;
                                index = items.size();
                            }
                            items.add(entry);
                        }
                        if (!items.isEmpty()) {
                            Log.d("ThumbnailProvider", "Iterating thumbnails with root time = " + positionUs);
                            // The iterator receives the wave's items and the position of the entry
                            // closest to the root.
                            Iterator<ThumbnailEntry> iterator = new LoadingStrategy.EntriesIterator(items, index);
                            while (iterator.hasNext()) {
                                if (Thread.interrupted() || loaderInterrupted.get()) {
                                    return;
                                }

                                ThumbnailEntry item = iterator.next();
                                loads.add(new ThumbnailEntryLoad(item));
                            }
                        }


                    }

                    // Wake up the thumbnail loaders
                    synchronized (loadQueue) {
                        // The whole entry queue is replaced, so entries from the previous refresh
                        // that are still waiting are dropped.
                        loadQueue.replaceEntriesQueue(loads);
                        loadQueue.notifyAll();
                    }
                }
            } catch (InterruptedException e) {
                // Nothing to do
            } catch (Exception e) {
                // Report error
                e.printStackTrace();
                BranovexPlayerException branovexError;
                // HTTP data-source failures go through createError. Any other exception is wrapped
                // directly. Either way it reaches the player's listeners when a controller exists.
                if (e instanceof HttpDataSource.InvalidResponseCodeException) {
                    branovexError = BranovexPlayerException.createError(1, "Error while downloading thumbnail data.", (HttpDataSource.InvalidResponseCodeException) e);
                } else if (e instanceof HttpDataSource.HttpDataSourceException) {
                    branovexError = BranovexPlayerException.createError(1, "Error while downloading thumbnail data.", (HttpDataSource.HttpDataSourceException) e);
                } else {
                    branovexError = new BranovexPlayerException(1, 24, "Error while downloading thumbnail data.", e);
                }
                Log.e("ThumbnailProvider", branovexError.getMessage(), branovexError);

                if (playerController != null) {
                    playerController.getPlayerListeners().fireError(branovexError);
                }
            }
        }

        public void onGetThumbnail() {
            this.explicitThumbnailRequested = true;
            // If the first refresh is already waiting, the permit wakes it. If it has not reached
            // the check yet, clearing the flag makes it skip the wait entirely.
            if (firstIndexLoad) {
                firstIndexLoad = false;
                this.firstLoadSemaphore.release();
            }
        }
    }
}
