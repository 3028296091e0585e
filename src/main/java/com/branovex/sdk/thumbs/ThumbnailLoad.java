/*
 * Wraps one thumbnail fetch as a Future. resolveEntry has the subclass pick a ThumbnailEntry from
 * an index, then load runs the inner FutureTask on the calling thread, where the callable fetches
 * bytes only if the cache lacks the entry and hands them to the listener. resolveEntry must run
 * before load, and load before get, since the callable and get read resolvedEntry and
 * imageDataCache. The get methods wait on the task and build their result from the cache rather
 * than from the returned bytes.
 */
package com.branovex.sdk.thumbs;

import java.io.FileNotFoundException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ThumbnailLoad implements Future<ThumbnailProvider.ThumbnailResult> {

    public final ThumbnailCallable loadCallable = new ThumbnailCallable();
    public final FutureTask<byte[]> task = new FutureTask<>(loadCallable);

    public ThumbnailEntry resolvedEntry;
    public ImageDataCache imageDataCache;

    public abstract ThumbnailEntry resolveEntryInternal(ThumbnailIndex thumbnailIndex);

    public ThumbnailEntry resolveEntry(ThumbnailIndex thumbnailIndex) {
        this.resolvedEntry = resolveEntryInternal(thumbnailIndex);
        return this.resolvedEntry;
    }

    public abstract void onEntryLoadFinished(boolean entryLoaded);

    /**
     * Returns -1 until an entry has been resolved.
     */
    public final long getActualPositionUs() {
        ThumbnailEntry entry = resolvedEntry;
        return entry == null ? -1 : entry.timestampUs;
    }

    public byte[] load(ThumbnailLoader thumbnailLoader, ImageDataCache imageDataCache, DataLoadedListener dataLoadedListener) throws InterruptedException, ExecutionException {
        this.imageDataCache = imageDataCache;
        this.loadCallable.setDataLoadedListener(dataLoadedListener);
        this.loadCallable.setLoader(thumbnailLoader);
        // run executes the callable synchronously on this thread. A cancelled task does not run,
        // and get then throws CancellationException, while an exception from the loader comes back
        // wrapped in ExecutionException.
        task.run();

        return task.get();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return task.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return task.isCancelled();
    }

    @Override
    public boolean isDone() {

        return task.isDone();
    }

    @Override
    public ThumbnailProvider.ThumbnailResult get() throws InterruptedException, ExecutionException {
        task.get();
        // The thumbnail is looked up in imageDataCache by the resolved entry, not taken from the
        // task's bytes.
        return new ThumbnailProvider.ThumbnailResult(getRequestedPosition(), getActualPositionUs(), imageDataCache.get(resolvedEntry));
    }

    @Override
    public ThumbnailProvider.ThumbnailResult get(long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        task.get(l, timeUnit);
        return new ThumbnailProvider.ThumbnailResult(getRequestedPosition(), getActualPositionUs(), imageDataCache.get(resolvedEntry));
    }

    public class ThumbnailCallable implements Callable<byte[]> {

        public ThumbnailLoader thumbnailLoader;
        public DataLoadedListener dataLoadedListener;

        private ThumbnailCallable() {
        }

        @Override
        public byte[] call() throws FileNotFoundException {
            byte[] data = null;
            // When the entry is already cached, no fetch happens and the listener receives null
            // data.
            if (!imageDataCache.contains(resolvedEntry)) {
                data = thumbnailLoader.load(resolvedEntry.imageUri);
            }
            dataLoadedListener.onData(data, resolvedEntry);
            return data;
        }

        public void setLoader(ThumbnailLoader loader) {
            this.thumbnailLoader = loader;
        }

        public void setDataLoadedListener(DataLoadedListener dataLoadedListener) {
            this.dataLoadedListener = dataLoadedListener;
        }
    }

    public interface DataLoadedListener {

        void onData(byte[] data, ThumbnailEntry entry);
    }

    public abstract long getRequestedPosition();
}
