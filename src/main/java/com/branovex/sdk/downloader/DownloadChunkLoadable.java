/*
 * Implements an ExoPlayer Loader.Loadable that downloads one DownloadChunk to the file named by
 * chunk.file. load() treats an existing file as already cached; otherwise loadFromSocket streams
 * the data into a ".tmp" sibling, and the result is renamed into place unless the load was
 * canceled. cancelLoad can run on another thread; it sets a flag and closes the shared stream and
 * file under this object's monitor, the same monitor that guards each read and the rename. For
 * range requests, progress is reported to the DownloadHandler in 512KB steps plus a final flush on
 * every exit path, and free disk space is checked every 5MB. Subtitle chunks (media type 3) also
 * write the download's selected tracks through DownloadInfo.write.
 */
package com.branovex.sdk.downloader;

import com.branovex.android.downloader.DownloadInfo;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.Track;
import com.branovex.logutils.Log;
import com.branovex.utils.IOUtils;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.util.LinkedList;
import java.util.List;

public class DownloadChunkLoadable implements Loader.Loadable {
    private final static String TAG = "ChunkLoadable";

    public final Download download;
    public final DataSource dataSource;
    public final DownloadChunk chunk;
    public final File target;
    public final String downloadId;

    /**
     * Kept in fields so cancelLoad can close them from another thread; they are closed only while
     * holding this object's monitor.
     */
    public RandomAccessFile raf;
    public DataSourceInputStream input;
    public volatile boolean isCanceled;

    /**
     * Static so folder creation is serialized across all loadables, not just within one.
     */
    public static final Object FILE_LOCK = new Object();
    public final DownloadHandler downloadHandler;

    public DownloadChunkLoadable(DataSource dataSource, Download download, DownloadChunk chunk, DownloadHandler downloadHandler) {
        this.dataSource = dataSource;
        this.downloadId = download.getId();
        this.download = download;
        this.chunk = chunk;
        target = new File(chunk.file);
        this.downloadHandler = downloadHandler;
    }

    public DownloadChunk getChunk() {
        return chunk;
    }

    public String getDownloadId() {
        return downloadId;
    }

    @Override
    public void cancelLoad() {
        // Waits for any in-progress read, which holds the same monitor, so the stream is never
        // closed mid-read and the next read fails instead.
        synchronized (this) {
            isCanceled = true;
            IOUtils.closeQuietly(input);
            IOUtils.closeQuietly(raf);
        }
        // Only the final file is deleted here; a canceled load skips the rename, so its data stays
        // in the temp file.
        if (target.exists()) {
            if (!target.delete()) {
                Log.e(TAG, "Cannot delete the chunk upon cancel: " + target.toString());
            }
        }
    }

    @Override
    public void load() throws IOException {
        // An existing final file counts as a completed, cached chunk and no request is made.
        if (target.exists()) {
            chunk.bytesRead = target.length();
            chunk.started = false;
            chunk.finished = true;
            chunk.cached = true;
        } else {
            // Writing to a temp file keeps a partial download from passing the exists() check
            // above on a later load.
            File tempTarget = new File(chunk.file + ".tmp");
            long created = System.currentTimeMillis();
            try {
                loadFromSocket(tempTarget);
            } catch (IOException | InterruptedException loadException) {
                try {
                    dataSource.close();
                } catch (IOException e) {
                    Log.e(TAG, "Error while trying to safely close data source: " + e.getMessage());
                }
                // An interrupted load is reported as ExoPlayer 2.14.2's loadables do, as an
                // InterruptedIOException.
                if (loadException instanceof InterruptedException) {
                    throw new InterruptedIOException(loadException.getMessage());
                }
                // The cast holds because the multi-catch admits only IOException and
                // InterruptedException.
                throw (IOException) loadException;
            }
            // Same monitor as cancelLoad, so a cancel and the rename cannot interleave.
            synchronized (this) {
                if (!isCanceled) {
                    if (!tempTarget.renameTo(target)) {

                        // Collects both files' state and the chunk's progress so a failed rename
                        // can be diagnosed from the exception message.
                        String debug = "Cannot rename %1$s to %2$s, source: exists = %3$s canonical path = %4$s length = " +
                                "%5$s modified = %6$s, target: exists = %7$s canonical path = %8$s length = %9$s modified ms = %10$s, " +
                                "now ms = %11$s chunk: started = %12$s, bytes read = %13$s, finished = %14$s, cached = %15$s, " +
                                "created ms = %16$s, length = %17$s";
                        String message = String.format(
                                debug,
                                tempTarget.getAbsolutePath(), target.getAbsolutePath(),
                                tempTarget.exists(), tempTarget.getCanonicalPath(), tempTarget.length(), tempTarget.lastModified(),
                                target.exists(), target.getCanonicalPath(), target.length(), target.lastModified(),
                                System.currentTimeMillis(),
                                chunk.started, chunk.bytesRead, chunk.finished, chunk.cached, created, chunk.length);
                        throw new IOException(message);
                    }
                } else {
                    Log.d(TAG, "Chunk download is canceled, dropping tmp file");
                }
            }
        }
    }

    public final void loadFromSocket(File target) throws IOException, InterruptedException {
        raf = null;
        input = null;
        // Both counters are ints: totalWritten holds bytes not yet reported as progress, and
        // totalDisk holds bytes since the last disk-space check.
        int totalWritten = 0;
        int totalDisk = 0;
        try {
            maybeCreateParent();

            DataSpec dataSpec = this.chunk.dataSpec();
            try {
                dataSource.open(dataSpec);
            } catch (IOException e) {
                Log.e(TAG, "Error while opening " + dataSpec + ": " + e.getMessage());
                throw e;
            }
            input = new DataSourceInputStream(dataSource);

            int bytesRead = 0;
            byte[] buffer = new byte[4096];
            final int minDataWriteBeforeProgressReport = 512 * 1024;// 512KB
            final int minDataWriteBeforeDiskCheck = 5 * 1024 * 1024;// 5MB

            // The file offset matches the requested offset, e.g. a resume after 4096 bytes seeks
            // to 4096 so new bytes follow the ones already written.
            long seek = dataSpec.position;
            raf = new RandomAccessFile(target, "rw");
            raf.seek(seek);

            do {
                try {
                    synchronized (this) {
                        // Reading under the monitor keeps cancelLoad from closing the stream
                        // during a read.
                        bytesRead = input.read(buffer);
                    }
                    // A count of zero or less writes nothing and ends the loop after the checks
                    // below.
                    if (bytesRead > 0) {
                        raf.write(buffer, 0, bytesRead);
                        totalWritten += bytesRead;
                        totalDisk += bytesRead;
                        this.chunk.bytesRead += bytesRead;
                        if (chunk.rangeRequest) {
                            TrackDownload track = chunk.track;
                            if (track != null) {
                                track.bytesRead += bytesRead;
                            }
                        }
                    }
                } catch (IOException e) {
                    // Unreported bytes are flushed as final progress before the error propagates.
                    if (chunk.rangeRequest) {
                        if (totalWritten > 0) {
                            downloadHandler.reportProgress(downloadId, totalWritten, true);
                        }
                    }
                    throw e;
                }
                // Report progress in increments
                if (chunk.rangeRequest) {
                    // With the 4096-byte buffer, a report is due after 128 full reads (512KB).
                    if (totalWritten >= minDataWriteBeforeProgressReport) {
                        downloadHandler.reportProgress(downloadId, totalWritten, false);
                        totalWritten = 0;
                    }
                }
                // Checked after every read, so a cancel stops the loop within one buffer; load
                // turns this exception into an InterruptedIOException.
                if (isCanceled) {
                    if (chunk.rangeRequest) {
                        if (totalWritten > 0) {
                            downloadHandler.reportProgress(downloadId, totalWritten, true);
                        }
                    }
                    throw new InterruptedException();
                }
                try {
                    // Thread.interrupted() also clears the thread's interrupt flag.
                    maybeStopDueToInterruption();
                } catch (InterruptedException e) {
                    if (chunk.rangeRequest) {
                        if (totalWritten > 0) {
                            downloadHandler.reportProgress(downloadId, totalWritten, true);
                        }
                    }
                    throw e;
                }
                // Free space is rechecked each time about 5MB have been written to the target's
                // folder.
                if (totalDisk >= minDataWriteBeforeDiskCheck) {
                    totalDisk = 0;
                    if (!DiskSpaceUtils.isEnoughDiskSpaceAvailable(target.getParentFile())) {
                        if (chunk.rangeRequest) {
                            if (totalWritten > 0) {
                                downloadHandler.reportProgress(downloadId, totalWritten, true);
                            }
                        }
                        throw new IOException(DiskSpaceUtils.NOT_ENOUGH_DISK_SPACE_MESSAGE);
                    }
                }

            } while (bytesRead > 0);
            // Reached only when the stream returns no more data.
            this.chunk.finished = true;
            if (chunk.rangeRequest) {
                if (totalWritten > 0) {
                    downloadHandler.reportProgress(downloadId, totalWritten, true);
                }
            }

            // Subtitle chunk
            if (chunk.mediaType == 3) {

                // Splits the selected subtitle tracks into embedded and sideloaded arrays; items
                // that are not SubtitleTrack are dropped from both.
                Track[] tracks = download.getSelectedSubtitleTracksOriginal();
                Track[] sideloadedSubtitles = null;
                if (tracks != null && tracks.length > 0) {
                    // Here we separate the embedded from the sideloaded.
                    // What we create is two lists which only have the sideloaded and the embedded
                    // respectively.
                    List<Track> embedded = new LinkedList<>();
                    List<Track> sideloaded = new LinkedList<>();

                    for (Track trackItem : tracks) {
                        if (trackItem instanceof SubtitleTrack) {
                            SubtitleTrack subtitle = (SubtitleTrack) trackItem;
                            if (!subtitle.getSideloaded()) {
                                embedded.add(trackItem);
                            } else {
                                sideloaded.add(trackItem);
                            }
                        }
                    }

                    tracks = embedded.toArray(new Track[embedded.size()]);

                    sideloadedSubtitles = sideloaded.toArray(new Track[sideloaded.size()]);
                }

                int videoQuality = download.getSelectedVideoTrackQualityOriginal();

                // A quality of -1 passes null instead of a one-element array.
                int[] videoQualities = null;
                if (videoQuality != -1) {
                    videoQualities = new int[]{videoQuality};
                }

                // target here is the method parameter, the temp file when called from load, not
                // the field.
                DownloadInfo.write(
                        target.getAbsolutePath(),
                        videoQualities,
                        download.getSelectedAudioTracksOriginal(),
                        tracks,
                        sideloadedSubtitles);
            }
        } finally {
            // Runs on every exit, so started is cleared and both streams are closed under the
            // monitor that cancelLoad also uses.
            chunk.started = false;
            synchronized (this) {
                IOUtils.closeQuietly(raf);
                IOUtils.closeQuietly(input);
            }
        }
    }

    /**
     * Clears the interrupt status and the chunk's started flag before throwing.
     */
    public final void maybeStopDueToInterruption() throws InterruptedException {
        if (Thread.interrupted()) {
            DownloadChunk chunk = this.chunk;
            if (chunk != null) {
                chunk.started = false;
            }
            throw new InterruptedException();
        }
    }

    public final void maybeCreateParent() throws IOException {
        File folder = this.target.getParentFile();
        // Holding the lock across the exists and mkdirs calls keeps two loadables from both trying
        // to create the same folder.
        synchronized (FILE_LOCK) {
            if (!folder.exists()) {
                if (!folder.mkdirs()) {
                    throw new IOException("Unable to create folder: " + folder.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public String toString() {
        return "" + downloadId + "::" + chunk.uri;
    }
}
