/*
 * Serves ExoPlayer reads from an entry inside a local ZIP archive, where the URI path names the
 * archive followed by the entry path. open splits the path with ContainerUtils and takes the
 * archive from a static, reference-counted cache shared by all instances. It then skips to the
 * requested position and computes how many bytes may be read. read counts those bytes down, and
 * close releases the stream and one cache reference. Listeners get start, per-read byte counts and
 * end events, and end is sent only if open succeeded.
 */
package com.branovex.android.downloader;

import android.net.Uri;
import android.util.Pair;

import com.branovex.utils.IOUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A {@link DataSource} for reading entries from a local ZIP file.
 */
public class ZipDataSource implements DataSource {

    /**
     * Thrown when IOException is encountered when reading from a local ZIP file.
     */
    public static class ZipDataSourceException extends IOException {

        public ZipDataSourceException(IOException cause) {
            super(cause);
        }
    }

    /**
     * Keyed by archive path, holds OpenZipFile values and is guarded by synchronizing on itself,
     * so sources reading entries of the same archive share one ZipFile.
     */
    public static final Map ZIP_ENTRY_CACHE = new HashMap<>();

    public final boolean isNetwork;
    public final List<TransferListener> listeners;

    public DataSpec dataSpec;
    public Uri uri;
    public String zipFilePath;
    public InputStream fileInputStream;

    public long bytesRemaining;
    /**
     * Set only after open succeeds, so close sends onTransferEnd only for transfers that announced
     * a start.
     */
    public boolean opened;

    /**
     * Create an instance. Listeners are not registered.
     */
    public ZipDataSource() {
        this(null);
    }

    /**
     * @param listener An optional listener.
     */
    public ZipDataSource(TransferListener listener) {
        this.isNetwork = false;
        this.listeners = new ArrayList<TransferListener>();

        if (listener != null) {
            listeners.add(listener);
        }
    }

    public int getResponseCode() {
        return -1;
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        if (transferListener != null) {
            listeners.add(transferListener);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws ZipDataSourceException {
        try {
            this.dataSpec = dataSpec;
            uri = dataSpec.uri;
            Pair<String, String> entrySplit = ContainerUtils.splitEntryPath(uri);
            if (entrySplit == null) {
                throw new FileNotFoundException("Zip file " + uri + " not found!");
            }
            this.zipFilePath = entrySplit.first;
            // Adds one to the archive's reference count; if this call itself throws, no cache
            // entry exists and the later closeZipFile finds nothing to release.
            ZipFile zipFile = openZipFile(zipFilePath);
            ZipEntry targetEntry = zipFile.getEntry(entrySplit.second);
            if (targetEntry == null) {
                throw new FileNotFoundException("Entry " + entrySplit.second + " not found in " + uri.getPath());
            }
            fileInputStream = zipFile.getInputStream(targetEntry);
            seekTo(dataSpec);

            // With an unset length the rest of the entry is used, e.g. size 1000 from position 200
            // gives 800; a position past the end makes this negative, and open fails with
            // EOFException.
            bytesRemaining = dataSpec.length == C.LENGTH_UNSET ? targetEntry.getSize() - dataSpec.position
                    : dataSpec.length;
            if (bytesRemaining < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            // Releases the stream and the cache reference taken above, so a failed open leaves the
            // archive's count unchanged.
            IOUtils.closeQuietly(fileInputStream);
            this.fileInputStream = null;
            closeZipFile(zipFilePath);
            this.zipFilePath = null;
            throw new ZipDataSourceException(e);
        }

        opened = true;
        for (TransferListener listener : listeners) {
            listener.onTransferStart(this, dataSpec, isNetwork);
        }

        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws ZipDataSourceException {
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        } else {
            int bytesRead = 0;
            try {
                // Never asks for more than bytesRemaining, so reads stop at the requested length
                // even when the entry continues.
                bytesRead = fileInputStream.read(buffer, offset, (int) Math.min(bytesRemaining, readLength));
            } catch (IOException e) {
                throw new ZipDataSourceException(e);
            }

            // A -1 from the stream at the entry's end is returned unchanged and leaves the count
            // untouched.
            if (bytesRead > 0) {
                bytesRemaining -= bytesRead;
                for (TransferListener listener : listeners) {
                    listener.onBytesTransferred(this, dataSpec, isNetwork, bytesRead);
                }
            }

            return bytesRead;
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws ZipDataSourceException {
        uri = null;
        try {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            // Drops this source's reference; the archive is closed only when the last user
            // releases it.
            closeZipFile(zipFilePath);
        } catch (IOException e) {
            throw new ZipDataSourceException(e);
        } finally {
            // Fields are cleared and listeners notified in finally, so even a failing stream close
            // leaves the source ready to be opened again.
            zipFilePath = null;
            fileInputStream = null;
            if (opened) {
                opened = false;
                for (TransferListener listener : listeners) {
                    listener.onTransferEnd(this, dataSpec, isNetwork);
                }
            }
        }
        dataSpec = null;
    }

    /**
     * skip may move fewer bytes than asked, so it loops; a call that skips nothing while bytes
     * remain is treated as a failure rather than looping forever.
     */
    public final void seekTo(DataSpec dataSpec) throws IOException {
        long toSkip = dataSpec.position;
        while(toSkip > 0) {
            long skipped = fileInputStream.skip(toSkip);
            toSkip -= skipped;
            if (skipped == 0 && toSkip > 0) {
                throw new IOException("Unable to seek to position in " + uri);
            }
        }
    }

    /**
     * Open a ZIP file and increase the ref counter!
     */
    public static ZipFile openZipFile(String zipFilePath) throws IOException {
        // The first open of a path creates the ZipFile with count 1; later opens of the same path
        // reuse it and add one.
        synchronized (ZIP_ENTRY_CACHE) {
            OpenZipFile cached = (OpenZipFile) ZIP_ENTRY_CACHE.get(zipFilePath);
            if (cached == null) {
                cached = new OpenZipFile(new ZipFile(zipFilePath));
                ZIP_ENTRY_CACHE.put(zipFilePath, cached);
            } else {
                cached.openCount++;
            }
            return cached.file;
        }
    }

    /**
     * Decrease the ZIP file ref counter and close the file once it is no longer used!
     */
    public static void closeZipFile(String zipFilePath) {
        synchronized (ZIP_ENTRY_CACHE) {
            OpenZipFile cached = (OpenZipFile) ZIP_ENTRY_CACHE.get(zipFilePath);
            if (cached != null) {
                // Pre-decrement: a count of 1 drops to 0, closes the file and removes the cache
                // entry; close errors are ignored, so the entry is still removed.
                if (--cached.openCount <= 0) {
                    try {
                        cached.file.close();
                    } catch (IOException e) {
                        // Ignore closing error
                    }
                    ZIP_ENTRY_CACHE.remove(zipFilePath);
                }
            }
        }
    }

    public static class OpenZipFile {
        public ZipFile file;
        public int openCount;

        public OpenZipFile(ZipFile file) {
            this.file = file;
            openCount = 1;
        }
    }

}
