/*
 * Runs the offline download queue on one handler thread: the public methods only post message
 * codes, and handleMessage dispatches them to the on* methods. maybeStartNextDownload picks the
 * next download from storage, fetches its DRM license first when needed, then fills the loader's
 * free slots with chunk loadables. Loader callbacks update byte counts, chunk records and states
 * in DownloadStorage, then post a start-next message so the queue keeps moving. currentDownloadId
 * and the waitingForTasks pair, shared by these paths, track which download owns the loader and
 * how many chunks must finish before it completes.
 */
package com.branovex.sdk.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.branovex.android.PlayerSDK;
import com.branovex.android.network.DefaultDataSourceFactory;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.DrmLicenseLoader;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.logutils.Log;
import com.branovex.utils.FileHelper;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.android.exoplayer2.util.Assertions;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class DownloadHandler implements Handler.Callback {

    private static final String TAG = "DownloadHandler";

    public final NetworkConfiguration networkConfiguration;
    public final HandlerThread handlerThread;
    public final Handler handler;
    public final DownloadStorage downloadStorage;
    public final MessageHandler messageHandler;
    public final DownloadLoader loader;
    /**
     * Id of the download whose chunks the loader is running, set by startLoadingChunk and cleared
     * by cancelLoad or on completion; volatile so a read from another thread sees the latest
     * write.
     */
    public volatile String currentDownloadId;
    /**
     * Set true once a queued download is found, so fireDownloadCompletedAll fires only once when
     * the queue first runs empty, after which it is cleared again.
     */
    public boolean isRunning;
    /**
     * Set when a download has no chunks left to start but the loader still holds some;
     * waitingForTasksCount is the number of those chunks, decremented by each completion until it
     * reaches zero and the download is marked complete with state 3. Every cancel and error path
     * resets both.
     */
    public boolean waitingForTasks;
    public int waitingForTasksCount;

    /**
     * Wall-clock times of the last metadata save and the last progress event, used by
     * onChunkProgress to throttle both.
     */
    public long lastMetadataPersistedTimestampMs;
    public long lastProgressReportTimestampMs;

    /**
     * One shared callback instance receives the results of every chunk loadable.
     */
    public final Loader.Callback downloadHandlerCallback = new LoaderCallback();

    /**
     * Reused for every download: maybeStartNextDownload clears its headers and query parameters
     * and applies the next download's before creating chunk data sources.
     */
    public DefaultDataSourceFactory dataSourceFactory;

    /**
     * The handler thread is started before the handler is built, because getLooper only yields a
     * looper for a started thread; the loader is given DownloaderPlugin.NUM_PARALLEL_DOWNLOADS as
     * its parallel load count.
     */
    public DownloadHandler(@NonNull Context context, @NonNull DownloadStorage downloadStorage, @NonNull NetworkConfiguration networkConfiguration, @NonNull MessageHandler messageHandler) {

        Log.d(TAG, "Created");
        this.downloadStorage = downloadStorage;
        this.messageHandler = messageHandler;
        dataSourceFactory = new DefaultDataSourceFactory(context);
        handlerThread = new HandlerThread("Download-Handler", 4);
        handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper(), this);
        this.loader = new MultiThreadedLoader("Offline-Downloader", DownloaderPlugin.NUM_PARALLEL_DOWNLOADS, DownloaderPlugin.DOWNLOADER_THREADS_PRIORITY);
        this.networkConfiguration = networkConfiguration;
    }

    /**
     * Posts message code 1; like the other posting methods it returns at once and the work runs
     * later on the handler thread, in the order the messages were posted.
     */
    public void startDownload(@NonNull String downloadId) {
        final Message msg = this.handler.obtainMessage(1);
        msg.obj = downloadId;
        msg.sendToTarget();
    }

    public void startNextDownload() {
        this.handler.obtainMessage(5).sendToTarget();
    }

    public void deleteDownload(@NonNull String downloadId) {
        final Message msg = this.handler.obtainMessage(2);
        msg.obj = downloadId;
        msg.sendToTarget();
    }

    /**
     * Posts code 3, which handleMessage routes to the same onStartDownload path as a start.
     */
    public void resumeDownload(@NonNull String downloadId) {
        final Message msg = this.handler.obtainMessage(3);
        msg.obj = downloadId;
        msg.sendToTarget();
    }

    /**
     * automatic travels in arg1 as 1 or 0 and newState in arg2; onPauseDownload stores newState as
     * the download's state.
     */
    public void pauseDownload(@NonNull String downloadId, boolean automatic, int newState) {
        final Message msg = this.handler.obtainMessage(4);
        msg.obj = downloadId;
        msg.arg1 = automatic ? 1 : 0;
        msg.arg2 = newState;
        msg.sendToTarget();
    }

    /**
     * Code 7 releases the loader and quits the handler thread, after which posted messages are no
     * longer handled.
     */
    public void stop() {
        this.handler.obtainMessage(7).sendToTarget();
    }

    /**
     * force goes in arg1 and the byte count in arg2, so the count is limited to int range.
     */
    public void reportProgress(@NonNull String downloadId, int downloadedBytes, boolean force) {
        final Message msg = handler.obtainMessage(0);
        msg.obj = downloadId;
        msg.arg1 = force ? 1 : 0;
        msg.arg2 = downloadedBytes;
        msg.sendToTarget();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {

        // Code 3 shares the start path with code 1, and code 8 expects a Pair of download id and
        // new folder path in obj; unknown codes are ignored but still reported as handled.
        switch (msg.what) {
            case 1:
                onStartDownload((String) msg.obj);
                break;
            case 5:
                onStartNext();
                break;
            case 2:
                onDeleteDownload((String) msg.obj);
                break;
            case 3:
                onStartDownload((String) msg.obj);
                break;
            case 4:
                onPauseDownload((String) msg.obj, msg.arg1 == 1, msg.arg2);
                break;
            case 0:
                onChunkProgress((String) msg.obj, msg.arg1 > 0, msg.arg2);
                break;
            case 8: {
                final Pair<String, String> pair = (Pair<String, String>) msg.obj;
                onUpdatePath(pair.first, pair.second);
                break;
            }
            case 7:
                onShutdown();
                break;
            default:
                break;
        }

        return true;
    }

    public final void onShutdown() {
        this.loader.release();
        this.handlerThread.quit();
    }

    /**
     * Only a download in state 4 (logged as paused) or 2 (set on errors) can be started; it moves
     * to state 0, which findNextDownload treats as queued. maybeStartNextDownload then runs, so it
     * begins loading only if the loader has capacity and no download ahead of it is active. Any
     * failure is reported through fireDownloadError rather than thrown.
     */
    public final void onStartDownload(String downloadId) {
        try {
            final Download download = downloadStorage.getDownload(downloadId);
            if (download == null) {
                Log.w(TAG, "Download with ID " + downloadId + " not found! Can not start download");
                return;
            }
            if (download.getState() == 4 || download.getState() == 2) {
                downloadStorage.setDownloadState(downloadId, 0);
                if (DownloaderPlugin.DEBUG) {
                    Log.i(TAG, "Queued download " + download.getId());
                }
                messageHandler.fireDownloadStarted(downloadId);
                maybeStartNextDownload();
            } else {
                Log.w(TAG, "Download " + downloadId + " is in state " + download.getState() + " and can not be started!");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error starting download: " + downloadId + ", " + e.toString());
            messageHandler.fireDownloadError(downloadId, e);
        }

    }

    public final void onDeleteDownload(@NonNull String downloadId) {
        try {
            final Download download = downloadStorage.getDownload(downloadId);
            if (download == null) {
                Log.w(TAG, "Download with ID " + downloadId + " not found! Can not delete download");
                return;
            }
            // Read before cancelLoad clears the loader, so the queue is advanced afterwards only
            // if chunks were loading when the delete arrived.
            final boolean wasLoading = this.isLoading();
            // Only the download owning the loader is cancelled; deleting a queued or paused one
            // leaves running chunks alone.
            if (this.isCurrentDownload(download)) {
                waitingForTasks = false;
                waitingForTasksCount = 0;
                cancelLoad();
            }
            // Files are removed before the storage record; if either step throws, the catch
            // reports the error through fireDownloadError.
            FileHelper.deleteRecursive(download.getLocalBaseFolder());
            downloadStorage.delete(downloadId);
            messageHandler.fireDownloadDeleted(downloadId);
            Log.i(TAG, "Deleted download " + downloadId);
            // Handle case if the current task has finished
            if (wasLoading) {
                maybeStartNextDownload();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error deleting download: " + downloadId + ", " + e.toString());
            messageHandler.fireDownloadError(downloadId, e);
        }

    }

    /**
     * Acts only on a download in state 0 or 1, that is queued or loading; other states are ignored
     * without any event. A manual pause does not start another download: it only checks whether
     * anything is still queued and fires fireDownloadCompletedAll when nothing is, whereas an
     * automatic pause advances the queue.
     */
    public final void onPauseDownload(@NonNull String downloadId, final boolean automatic, int newState) {
        try {
            final Download download = downloadStorage.getDownload(downloadId);
            if (download == null) {
                Log.w(TAG, "Download with ID " + downloadId + " not found! Can not pause download");
                return;
            }
            if (download.getState() == 0 || download.getState() == 1) {
                if (this.isCurrentDownload(download)) {
                    waitingForTasks = false;
                    waitingForTasksCount = 0;
                    cancelLoad();
                }
                downloadStorage.setDownloadState(downloadId, newState);
                messageHandler.fireDownloadStopped(downloadId);
                Log.i(TAG, (newState == 4 ? "Paused" : "Queued") + " download " + downloadId);
                // Handle case if the current task has finished
                if (automatic) {
                    maybeStartNextDownload();
                } else {
                    final Download nextDownload = findNextDownload(false);
                    if (nextDownload == null) {
                        messageHandler.fireDownloadCompletedAll();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error pausing download: " + downloadId + ", " + e.toString());
            messageHandler.fireDownloadError(downloadId, e);
        }
    }

    /**
     * Reports through fireDownloadPathUpdate with a flag: 1 on success, -1 when the id is unknown,
     * -2 when the download is queued or loading (state 0 or 1), and 0 with the IOException when
     * storage or the folder change fails. The folder is changed only for downloads that are
     * neither queued nor loading.
     */
    public final void onUpdatePath(@NonNull String downloadId, @NonNull String newFolderPath) {
        try {
            Exception saveException = null;
            int progressFlag = 1;
            Download download = downloadStorage.getDownload(downloadId);
            if (download == null) {
                saveException = new IllegalArgumentException("Error while updating download path: " +
                        "Download with id " + downloadId + " not found!");
                progressFlag = -1;
            } else if (download.getState() == 1 || download.getState() == 0) {
                progressFlag = -2;
                saveException = new IllegalStateException("Error while updating download path: " +
                        "Download with id " + downloadId + " is in invalid state: " + download.getState());
            }

            if (saveException != null) {
                Log.e(TAG, saveException.getMessage(), saveException);
                messageHandler.fireDownloadPathUpdate(downloadId, progressFlag, saveException);
                return;
            }

            final File folder = new File(newFolderPath);
            // The new folder is set on the in-memory download and then persisted by save; an
            // IOException from either step lands in the catch below.
            download.setLocalBaseFolder(folder, true);
            downloadStorage.save(download);
            Log.i(TAG, "Download path for downloadId=" + downloadId + " set to " + folder);
            messageHandler.fireDownloadPathUpdate(downloadId, progressFlag, saveException);

        } catch (IOException ioe) {
            ioe.printStackTrace();
            messageHandler.fireDownloadPathUpdate(downloadId, 0, ioe);
        }
    }

    /**
     * Handles code 5; an IOException from storage or the disk-space check is only logged.
     */
    public final void onStartNext() {
        try {
            maybeStartNextDownload();
        } catch (IOException e) {
            Log.e(TAG, "Error starting next download: " + e.toString());
        }

    }

    /**
     * Adds downloadedBytes to the stored count on every call but throttles the rest: metadata is
     * persisted only when force is set or the persist interval has passed, and progress events
     * fire at most once per second and never for a download in state 4 or 2. Example: with a 5000
     * ms interval, last save at 10000 and now 13000, a non-forced call adds the bytes without
     * persisting.
     */
    public final void onChunkProgress(String downloadId, boolean force, int downloadedBytes) {

        boolean saveMetadata = true;
        boolean notifyProgress = true;
        final long now = System.currentTimeMillis();

        final long metaDataPersistIntervalMs = DownloaderPlugin.METADATA_PERSIST_INTERVAL_MS;
        // An interval of 0 disables throttling, so saveMetadata stays true and every call
        // persists.
        if (metaDataPersistIntervalMs != 0) {
            saveMetadata = force || now - lastMetadataPersistedTimestampMs >= metaDataPersistIntervalMs;
            if (saveMetadata) {
                lastMetadataPersistedTimestampMs = now;
            }
        }

        // Progress is reported at most once per second
        notifyProgress = now - lastProgressReportTimestampMs >= 1000L;
        if (notifyProgress) {
            lastProgressReportTimestampMs = now;
        }

        // Runs even when no save is due, so each call's bytes are counted whether or not
        // saveMetadata is true.
        try {
            this.downloadStorage.incrementDownloadedBytes(downloadId, saveMetadata, downloadedBytes);
        } catch (IOException e) {
            Log.e(TAG, "Error while storing download state after progress: " + e.getMessage(), e);
        }

        // A paused or failed download gets no progress event; if the lookup throws, the event is
        // still sent.
        try {
            final Download download = downloadStorage.getDownload(downloadId);
            if (download != null && (download.getState() == 4 || download.getState() == 2)) {
                return;
            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to access download while checking progress: " + e.getMessage(), e);
        }

        if (notifyProgress) {
            messageHandler.fireProgress(downloadId);
        }
    }

    /**
     * Handles chunk loader results; each path ends by posting a start-next message so free loader
     * slots are refilled, except when a chunk is retried.
     */
    public class LoaderCallback implements Loader.Callback {
        private LoaderCallback() {
        }

        /**
         * Marks the chunk failed on its track, releases the loader only if this chunk's download
         * owns it, and posts start-next even when storage access throws.
         */
        @Override
        public void onLoadCanceled(Loader.Loadable loadable, long elapsed, long loadDurationMs, boolean released) {
            final DownloadChunkLoadable chunkLoadable = (DownloadChunkLoadable) loadable;
            if (DownloaderPlugin.DEBUG) {
                Log.i(TAG, "Chunk download canceled: " + chunkLoadable);
            }
            if (chunkLoadable.getChunk().track != null) {
                chunkLoadable.getChunk().track.chunkDownloadFailed(chunkLoadable.getChunk());
            }
            try {
                final Download download = downloadStorage.getDownload(chunkLoadable.getDownloadId());
                // Only a download still in state 1 is set to 4; other states are kept.
                if (download != null && download.getState() == 1) {
                    downloadStorage.setDownloadState(chunkLoadable.getDownloadId(), 4);
                }
                if (download != null && isCurrentDownload(download)) {
                    waitingForTasks = false;
                    waitingForTasksCount = 0;
                    cancelLoad();
                }
            } catch (IOException e) {
                Log.e(TAG, "Error while saving download state: " + e.getMessage(), e);
            }
            startNextDownload();
        }

        @Override
        public void onLoadCompleted(Loader.Loadable loadable, long elapsed, long loadDurationMs) {
            final DownloadChunkLoadable chunkLoadable = (DownloadChunkLoadable) loadable;
            if (DownloaderPlugin.DEBUG) {
                Log.i(TAG, "Chunk download complete: " + chunkLoadable);
            }
            if (chunkLoadable.getChunk().track != null) {
                // Finds the earliest-starting chunk of the same type among the loader's loadables
                // and passes it to the track with the completed chunk. Example: this chunk starts
                // at 6000000 us and loads of the same type at 2000000 and 4000000 are listed, so
                // processedUpTo becomes the 2000000 one; with none earlier it stays this chunk.
                DownloadChunk processedUpTo = chunkLoadable.getChunk();
                final List<Loader.Loadable> loadableList = loader.getLoadableList();
                for (Loader.Loadable otherLoadable : loadableList) {
                    final DownloadChunk downloadChunk = ((DownloadChunkLoadable) otherLoadable).getChunk();
                    // If we processed a later block...
                    if (processedUpTo.chunkType == downloadChunk.chunkType) {
                        if (processedUpTo.mediaStartUs > downloadChunk.mediaStartUs) {
                            processedUpTo = downloadChunk;
                        }
                    }
                }
                chunkLoadable.getChunk().track.chunkDownloadCompleted(chunkLoadable.getChunk(), processedUpTo);
            }
            // A completed chunk always persists the metadata
            if (!chunkLoadable.getChunk().rangeRequest && !chunkLoadable.getChunk().cached) {
                onChunkProgress(chunkLoadable.getDownloadId(), true, (int) chunkLoadable.getChunk().bytesRead);
            }
            try {
                downloadStorage.finishedChunkDownload(chunkLoadable.getDownloadId(), chunkLoadable.getChunk().index);
            } catch (IOException e) {
                Log.e(TAG, "Error while saving download state: " + e.getMessage(), e);
            }
            try {
                Download download = downloadStorage.getDownload(chunkLoadable.getDownloadId());
                //Check if this was the last chunk and set finished to true in that case
                if (download != null && waitingForTasks) {
                    // Each completion while waiting counts down; when the count reaches zero the
                    // download moves to state 3, fires fireDownloadCompleted and frees
                    // currentDownloadId. Example: three chunks outstanding need three completions.
                    waitingForTasksCount--;
                    if (waitingForTasksCount == 0) {
                        waitingForTasks = false;
                        downloadStorage.setDownloadState(download.getId(), 3);
                        messageHandler.fireDownloadCompleted(download.getId());
                        currentDownloadId = null;
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Unable to get download from storage!", e);
            }
            startNextDownload();
        }

        /**
         * Low disk space aborts without retry and without changing the state: the chunk is failed
         * on its track, the download saved, and the loader cancelled if this download owns it.
         * Other errors retry until currentAttempt reaches the configured maximum; then the
         * download goes to state 2, the loader is cancelled and fireDownloadError is sent.
         */
        @Override
        public Loader.LoadErrorAction onLoadError(Loader.Loadable loadable, long elapsed, long loadDurationMs, IOException error, int currentAttempt) {
            final DownloadChunkLoadable chunkLoadable = (DownloadChunkLoadable) loadable;
            try {
                final Download download = downloadStorage.getDownload(chunkLoadable.getDownloadId());
                boolean diskSpaceError = DiskSpaceUtils.isCausedByNoDiskSpace(error);
                if (diskSpaceError) {
                    if (chunkLoadable.getChunk().track != null) {
                        chunkLoadable.getChunk().track.chunkDownloadFailed(chunkLoadable.getChunk());
                    }
                    Log.e(TAG, "Chunk download aborted due to low disk space!");
                    if (download != null) {
                        downloadStorage.save(download);
                    }
                    if (download != null && isCurrentDownload(download)) {
                        waitingForTasks = false;
                        waitingForTasksCount = 0;
                        cancelLoad();
                    }
                } else {
                    Log.e(TAG, "Chunk download error: " + chunkLoadable + ": " + error.getMessage(), error);

                    // Returning RETRY skips the start-next message below; the loader retries the
                    // same chunk.
                    // The loader passes the attempt its segments retry counter is at.
                    final int maxAttempts = networkConfiguration.segmentsRetryConfiguration.maxAttempts;
                    // Example: with maxAttempts 3, an attempt of 2 returns RETRY and an attempt of
                    // 3 gives up.
                    if (currentAttempt < maxAttempts) {
                        Log.d(TAG, "Current attempt: " + currentAttempt + ", max attempts: " + maxAttempts);
                        return Loader.RETRY;
                    } else {
                        if (chunkLoadable.getChunk().track != null) {
                            chunkLoadable.getChunk().track.chunkDownloadFailed(chunkLoadable.getChunk());
                        }
                        downloadStorage.setDownloadState(chunkLoadable.getDownloadId(), 2);
                        if (download != null && isCurrentDownload(download)) {
                            waitingForTasks = false;
                            waitingForTasksCount = 0;
                        }
                        // cancelLoad runs here whichever download owns the loader, while the
                        // waiting counters are reset only for the owner.
                        cancelLoad();
                        messageHandler.fireDownloadError(chunkLoadable.getDownloadId(), error);
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Error while saving download state: " + e.getMessage(), e);
            }
            // Reached by every path except RETRY, including when storage throws.
            startNextDownload();
            return Loader.DONT_RETRY;
        }
    }

    /**
     * Cancels all running loads first if the loader is full, though maybeStartNextDownload calls
     * this only while capacity remains. Each loadable gets a fresh retry counter from the segment
     * retry configuration and the handler thread's looper.
     */
    public final void startLoadingChunk(@NonNull DownloadChunkLoadable loadable, Loader.Callback callback) {
        if (!this.loader.hasCapacity()) {
            this.loader.cancelLoading();
        }
        this.currentDownloadId = loadable.getDownloadId();
        this.loader.startLoading(handlerThread.getLooper(), loadable, callback, networkConfiguration.segmentsRetryConfiguration.toCounter());
    }

    public final boolean isLoading() {
        return this.loader != null && this.loader.isLoading();
    }

    public final boolean hasCapacity() {
        return this.loader != null && this.loader.hasCapacity();
    }

    /**
     * Matches by id, so a download object reloaded from storage still counts as current.
     */
    public final boolean isCurrentDownload(@NonNull Download download) {
        return this.currentDownloadId != null && this.currentDownloadId.equals(download.getId());
    }

    /**
     * Clears the owner even when nothing is loading, so isCurrentDownload returns false
     * afterwards.
     */
    public final void cancelLoad() {
        this.currentDownloadId = null;
        if (this.loader != null && this.loader.isLoading()) {
            this.loader.cancelLoading();
        }
    }

    /**
     * Steps run in a fixed order: return if the loader is full; find the next download; stop with
     * fireStorageLow if its folder lacks space; otherwise handle an empty queue, wait out
     * unfinished chunks, mark the download state 1 and reset the data source parameters before any
     * chunk is created.
     */
    public final void maybeStartNextDownload() throws IOException {

        if (!hasCapacity()) {
            return;
        }

        final Download download = findNextDownload(false);

        if (download != null) {
            final File targetFolder = download.getLocalBaseFolder();
            if (!DiskSpaceUtils.isEnoughDiskSpaceAvailable(targetFolder)) {
                messageHandler.fireStorageLow(true);
                return;
            }
        }

        // fireDownloadCompletedAll fires only on the change from running to idle, so repeated
        // empty checks stay silent.
        if (download == null) {
            if (isRunning) {
                messageHandler.fireDownloadCompletedAll();
                Log.i(TAG, "No more downloads found in queue, stopping service");
                isRunning = false;
            }
            return;
        } else {
            isRunning = true;
        }

        // If we are still waiting for chunks to finish download we shouldn't kick off something else
        if (waitingForTasksCount > 0) {
            return;
        }

        // Set before the license branch too, so during a license fetch findNextDownload keeps
        // choosing this download.
        downloadStorage.setDownloadState(download.getId(), 1);

        // Clearing first keeps one download's headers and query parameters out of the next
        // download's requests.
        this.dataSourceFactory.clearHeaderParameters();
        this.dataSourceFactory.clearQueryParameters();
        Downloader.setDataSourceFactoryParams(dataSourceFactory, download.getHeaderParams(), download.getQueryParams());

        // Chunks start only when no license is needed or it is already loaded; otherwise the
        // license loader runs and its callback posts start-next, which re-enters this method.
        if (download.getDrmConfiguration() == null || download.drmLicenseLoaded()) {

            // Fills every free loader slot with the download's next chunks, one loadable each, all
            // built from the same data source factory.
            while (this.hasCapacity()) {
                try {
                    final DownloadChunk downloadChunk = download.getNextDownloadChunk(this.dataSourceFactory);
                    if (downloadChunk != null) {
                        downloadChunk.started = true;
                        final DownloadChunkLoadable loadable = new DownloadChunkLoadable(this.dataSourceFactory.createDataSource(), download, downloadChunk, this);
                        if (DownloaderPlugin.DEBUG) {
                            Log.d(TAG, "Chunk download queued: " + loadable);
                        }
                        startLoadingChunk(loadable, downloadHandlerCallback);
                    } else {
                        // No chunk left to start: if loads are still running, the download
                        // completes later through the waiting counter; if none are, it completes
                        // now and a start-next message is posted for the following download.
                        final int waitCount = this.loader.count();
                        if (waitCount > 0) {
                            this.waitingForTasks = true;
                            this.waitingForTasksCount = waitCount;
                        } else {
                            downloadStorage.setDownloadState(download.getId(), 3);
                            messageHandler.fireDownloadCompleted(download.getId());
                            currentDownloadId = null;
                            startNextDownload();
                        }
                        break;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error while searching for next dynamic chunk: " + e.getMessage(), e);
                    waitingForTasks = false;
                    waitingForTasksCount = 0;
                    downloadStorage.setDownloadState(download.getId(), 2);
                    cancelLoad();
                    messageHandler.fireDownloadError(download.getId(), e);
                    startNextDownload();
                    break;
                }
            }
        } else {
            // The builder gets the shared factory, which already carries this download's headers
            // and query parameters.
            Log.d(TAG, "Fetching license, download id: " + download.getId());
            new DrmLicenseLoader.Builder(PlayerSDK.getContext(), download.getRemoteUrl(), download.getDrmConfiguration(), new DrmLicenseLoaderCallback(download.getId()))
                    .contentType(download.getContentType())
                    .mergeVideoTracks(download.getMergeVideoTracks())
                    .dataSourceFactory(this.dataSourceFactory)
                    .get()
                    .load();
        }
    }

    /**
     * Priority: the current download if it is queued or loading (state 0 or 1), else any download
     * in state 1, else any in state 0, else, with includePaused, any in state 4; null when none
     * match. Which of several downloads in the same state is returned depends on
     * getDownloadByState.
     */
    public Download findNextDownload(boolean includePaused) throws IOException {

        Download download = null;

        if (this.currentDownloadId != null) {
            download = downloadStorage.getDownload(this.currentDownloadId);
            Assertions.checkNotNull(download);
            if (download != null && download.getState() != 0 && download.getState() != 1) {
                download = null;
            }
        }

        if (download == null) {
            download = downloadStorage.getDownloadByState(1);
        }

        if (download == null) {
            download = downloadStorage.getDownloadByState(0);
        }

        // Also return paused ones? only for report...
        if (download == null && includePaused) {
            download = downloadStorage.getDownloadByState(4);
        }
        return download;

    }

    /**
     * Receives the license loader result for one download id.
     */
    public class DrmLicenseLoaderCallback implements DrmLicenseLoader.Callback {
        public String downloadId;

        public DrmLicenseLoaderCallback(String downloadId) {
            this.downloadId = downloadId;
        }

        /**
         * Posts start-next so maybeStartNextDownload runs again and can begin the chunk loads.
         */
        @Override
        public void onLicenseLoaded() {
            Log.d(TAG, "License loaded");
            startNextDownload();
        }

        @Override
        public void onLicenseRemoved() {
            Log.d(TAG, "License removed");
        }

        /**
         * A license failure ends the download like a chunk error: state 2, loader cancelled, error
         * reported, then the queue moves on.
         */
        @Override
        public void onError(@NonNull BranovexPlayerException error) {
            Log.e(TAG, "Error while fetching license: " + error.getMessage(), error);
            try {
                DownloadHandler.this.waitingForTasks = false;
                DownloadHandler.this.waitingForTasksCount = 0;
                downloadStorage.setDownloadState(this.downloadId, 2);
                cancelLoad();
                messageHandler.fireDownloadError(this.downloadId, error);
            } catch (IOException e) {
                Log.e(TAG, "Error while retrieving download by state: " + e.getMessage(), e);
            }
            startNextDownload();
        }

    }

}
