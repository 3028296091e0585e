/*
 * Runs loadables concurrently on a fixed pool of named worker threads and reports each outcome
 * back on a caller-supplied Looper. startLoading wraps a loadable in a LoadTask, records it in the
 * shared loaderTasks list and submits it. The task stays listed through retries until its handler
 * calls onFinished after completion, a final error or a cancellation. isLoading, hasCapacity and
 * count all read that list under its own lock, so a task waiting for a retry still occupies a
 * slot. cancelLoading and release quit listed tasks one at a time, and release then shuts the pool
 * down.
 */
package com.branovex.sdk.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.branovex.logutils.Log;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.TraceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs {@link com.google.android.exoplayer2.upstream.Loader.Loadable}s in parallel on a fixed thread pool.
 */

public class MultiThreadedLoader implements DownloadLoader {

    public final ExecutorService downloadExecutorService;
    public final int numberOfThreads;
    /**
     * Raw list of LoadTask entries, guarded by synchronizing on the list itself; every read and
     * write in this class takes that lock.
     */
    public final List loaderTasks;

    public MultiThreadedLoader(final String threadName, int numberOfThreads, final int downloaderThreadsPriority) {
        this.numberOfThreads = numberOfThreads;
        this.loaderTasks = new ArrayList();
        downloadExecutorService = Executors.newFixedThreadPool(numberOfThreads, new ThreadFactory() {
            public int count = 0;

            public Thread newThread(Runnable r) {
                // Threads are numbered from 1 in creation order, so with threadName "dl" the
                // workers are named "dl-1", "dl-2" and so on.
                String name = threadName + "-" + (++count);
                Thread t = new Thread(r, name);
                // The given priority applies to every pool thread.
                t.setPriority(downloaderThreadsPriority);
                return t;
            }
        });
    }

    public void startLoading(Looper looper, Loader.Loadable loadable, Loader.Callback callback, RetryCounter retryCounter) {
        LoadTask task = new LoadTask(looper, loadable, callback, retryCounter);

        // The task is listed before submission, so count and hasCapacity already include it and
        // cancelLoading can find it even if run has not started yet.
        synchronized (loaderTasks) {
            loaderTasks.add(task);
        }

        downloadExecutorService.submit(task);
    }

    public boolean isLoading() {
        synchronized (loaderTasks) {
            return loaderTasks.size() > 0;
        }
    }

    @Override
    public boolean hasCapacity() {
        synchronized (loaderTasks) {
            // Capacity is counted in listed tasks, not busy threads: with 4 threads and 4 listed
            // tasks, one of them waiting for a delayed retry, this returns false.
            return loaderTasks.size() < numberOfThreads;
        }
    }

    @Override
    public int count() {
        synchronized (loaderTasks) {
            return loaderTasks.size();
        }
    }

    public void cancelLoading() {
        // Each pass quits the head task and then removes it, so the loop ends once the list is
        // empty; a task that quit already removed through onFinished is simply not found by
        // remove.
        while (count() > 0) {
            LoadTask task = null;
            synchronized (loaderTasks) {
                if (loaderTasks.size() > 0) {
                    task = (LoadTask) loaderTasks.get(0);
                }
            }
            if (task != null) {
                task.quit();
                synchronized (loaderTasks) {
                    loaderTasks.remove(task);
                }
            }
        }
    }

    public void release() {
        if (isLoading()) {
            cancelLoading();
        }

        // Listed tasks are quit first, while the pool still runs them; shutdown then accepts no
        // new submissions.
        downloadExecutorService.shutdown();
    }

    @Override
    public List<Loader.Loadable> getLoadableList() {
        // Returns a snapshot, so callers can iterate it without holding the lock.
        List<Loader.Loadable> list = new ArrayList<>();
        synchronized (loaderTasks) {
            for (LoadTask task : (List<LoadTask>) loaderTasks) {
                list.add(task.getLoadable());
            }
        }
        return list;
    }

    /**
     * Runs one loadable on a pool thread and, as a Handler on the supplied looper, turns its
     * outcome into callback calls on that looper. run posts what 0 on success, 1 with the
     * IOException on a load failure and 2 with an Error; MSG_START marks a delayed retry.
     */
    public final class LoadTask extends Handler implements Runnable {

        private static final int MSG_START = 3;

        public final Loader.Loadable loadable;
        public final Loader.Callback callback;
        public final RetryCounter retryCounter;

        public volatile boolean isCancellingLoad;
        public volatile Thread executorThread;

        /**
         * Starts with no permits; run drains any leftovers when it starts and releases one in
         * finally, which lets quit block until the current run has exited.
         */
        public Semaphore quitSemaphore = new Semaphore(0);

        public LoadTask(Looper looper, Loader.Loadable loadable, Loader.Callback callback, RetryCounter retryCounter) {
            super(looper);
            this.loadable = loadable;
            this.callback = callback;
            this.retryCounter = retryCounter;
            isCancellingLoad = false;
        }

        public void start(long delayMillis) {
            // A positive delay goes through the looper as MSG_START, which handleMessage turns
            // into a submission; a delay of zero or less submits at once.
            if (delayMillis > 0) {
                sendEmptyMessageDelayed(MSG_START, delayMillis);
            } else {
                downloadExecutorService.submit(this);
            }
        }

        public void quit() {
            // The flag is set before the interrupt, so a run that has not reached load skips it,
            // and any message it posts is reported as a cancellation.
            isCancellingLoad = true;
            loadable.cancelLoad();

            // A null thread means run is not in progress, so there is no wait. Otherwise the running
            // load is interrupted and quit waits up to 30000 ms for run to finish.
            Thread thread;
            // Reading and interrupting under the task's lock pairs with the lock run takes when
            // clearing executorThread, so a thread that has already left run is not interrupted.
            synchronized (this) {
                thread = executorThread;
                if (thread != null) {
                    thread.interrupt();
                }
            }
            if (thread != null) {
                try {
                    // The result of tryAcquire is ignored: after 30000 ms quit continues whether
                    // or not run has finished.
                    quitSemaphore.tryAcquire(30000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    Log.e("LoadTask", "Interrupted when canceling task: " + e.getMessage());
                }
            }

            if (hasMessages(MSG_START)) {
                // loading was still waiting for retry
                // so mark it as canceled
                removeMessages(MSG_START);
                callback.onLoadCanceled(loadable, 0, 0, false);
                onFinished();
            }
        }


        public Loader.Loadable getLoadable() {
            return loadable;
        }

        @Override
        public void run() {
            try {
                // Clears any permit left by an earlier attempt of this same task, so quit waits
                // for this run's release and not a stale one.
                quitSemaphore.drainPermits();
                executorThread = Thread.currentThread();
                if (!isCancellingLoad) {
                    TraceUtil.beginSection(loadable.getClass().getSimpleName() + ".load()");
                    try {
                        loadable.load();
                    } finally {
                        TraceUtil.endSection();
                    }
                }
                // Also posted when the load was skipped because of cancellation; handleMessage
                // then reports a cancel.
                sendEmptyMessage(0);
            } catch (IOException e) {
                obtainMessage(1, e).sendToTarget();
            } catch (Exception e) {
                Log.e("LoadTask", "Unexpected exception loading stream", e);
                obtainMessage(1, new Loader.UnexpectedLoaderException(e)).sendToTarget();
            } catch (Error e) {
                // Rethrown on the handler thread as well
                Log.e("LoadTask", "Unexpected error loading stream", e);
                obtainMessage(2, e).sendToTarget();
                throw e;
            } finally {
                synchronized (this) {
                    executorThread = null;
                }
                quitSemaphore.release();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // An Error from run is rethrown here on the looper thread, whether or not the task was
            // cancelled.
            if (msg.what == 2) {
                throw (Error) msg.obj;
            }

            if (isCancellingLoad) {
                // If loading has been canceled, finish here.
                callback.onLoadCanceled(loadable, 0, 0, false);
                onFinished();
            } else {
                switch (msg.what) {
                    case 0:
                        callback.onLoadCompleted(loadable, 0, 0);
                        onFinished();
                        break;
                    case 1:
                        // The retry counter's current attempt number goes to the callback, whose
                        // returned action decides between retrying and giving up.
                        Loader.LoadErrorAction action = callback.onLoadError(loadable, 0, 0, (IOException) msg.obj, retryCounter.getCurrentAttempt());
                        if (action == Loader.RETRY_RESET_ERROR_COUNT) {
                            retryCounter.reset();
                            // reset puts the counter back to its start, then the value from
                            // attempt() is used as the delay in milliseconds; for example 0
                            // resubmits at once and 2000 posts MSG_START after two seconds.
                            start(retryCounter.attempt());
                        } else if (action == Loader.RETRY) {
                            start(retryCounter.attempt());
                        } else {
                            // Any other action ends the task without a further callback here.
                            onFinished();
                        }
                        break;
                    case MSG_START:
                        // The delayed retry arrives here and runs the same task again on the pool.
                        downloadExecutorService.submit(this);
                        break;
                    default:
                        break;
                }
            }

        }

        public final void onFinished() {
            synchronized (loaderTasks) {
                // Removing the task frees its slot for hasCapacity, and removing the last one ends
                // isLoading; removing an absent task changes nothing.
                loaderTasks.remove(this);
            }
        }
    }
}
