/*
 * Wraps another ThumbnailLoader with a file cache keyed by a hash of the URI string. loadStream
 * serves an existing cache file directly. Otherwise it wraps the delegate's stream in a
 * CachingInputStream, which copies every byte read into the cache file. That file is deleted on an
 * IO error, and on close unless the delegate stream reached its end. Every cache file handed out
 * is recorded so dispose can delete them when cleanOnDispose is set, and load simply drains
 * loadStream into a byte array.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import com.branovex.android.PlayerSDK;
import com.branovex.logutils.Log;
import com.branovex.utils.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link CachedThumbnailLoader} is a wrapper for a delegate {@link ThumbnailLoader} and will do
 * a cache download of the delegate data and keep the bytes in a file where they might me loaded as
 * a {@link java.io.InputStream} or just fully loaded into a {@code byte[]}
 *
 */
public class CachedThumbnailLoader implements ThumbnailLoader {

    public final ThumbnailLoader delegate;
    public final File cacheDir;
    public final boolean cleanOnDispose;
    /**
     * Raw list of File objects, guarded by synchronizing on the list itself.
     */
    public final List cachedData = new ArrayList<>();


    /**
     * A null delegate is rejected at once; a missing cacheDir is created lazily in getCacheFile.
     */
    public CachedThumbnailLoader(ThumbnailLoader loader, File cacheDir, boolean cleanOnDispose) {
        if (loader == null) {
            throw new NullPointerException("NULL delegate not permitted");
        }
        this.delegate = loader;
        this.cacheDir = cacheDir;
        this.cleanOnDispose = cleanOnDispose;
    }

    public CachedThumbnailLoader(ThumbnailLoader loader, boolean cleanOnDispose) {
        // Uses a "thumbnail-cache" folder under the application cache directory from PlayerSDK's
        // context.
        this(loader, new File(PlayerSDK.getContext().getCacheDir(), "thumbnail-cache"), cleanOnDispose);
    }

    @Override
    public boolean isStreamingSupported() {
        return delegate.isStreamingSupported();
    }

    @Override
    public InputStream loadStream(Uri uri) throws FileNotFoundException {
        File cacheFile = getCacheFile(uri);
        InputStream result;
        // An existing file is treated as a complete copy; otherwise the delegate stream is opened
        // and teed into that file path.
        if (cacheFile.exists()) {
            result = new BufferedInputStream(new FileInputStream(cacheFile));
        } else {
            InputStream source = delegate.loadStream(uri);
            result = new CachingInputStream(source, cacheFile);
        }
        return result;
    }

    @Override
    public byte[] load(Uri uri) throws FileNotFoundException {
        return IOUtils.toByteArray(loadStream(uri));
    }

    /**
     * Returns a hexadecimal string key for the given initial key. This key will be used as cache key to map the
     * provide URL to a {@link File} holding the content.
     *
     * @param uriString The uri that should be used
     * @return The generated cache key
     */
    public String getCacheKey(String uriString) {
        // Hashes the string's default-charset bytes with MD5 and appends each byte's hex value
        // without zero padding, so 0x0A becomes "a". If MD5 is unavailable, the hex of the
        // string's hashCode is used instead.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(uriString.getBytes());
            byte[] digest = md.digest();
            StringBuilder result = new StringBuilder();
            for (byte b : digest) {
                result.append(Integer.toHexString(0xFF & b));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(uriString.hashCode());
        }
    }

    public final File getCacheFile(Uri uri) {
        String key = getCacheKey(uri.toString());
        File result;
        synchronized (cachedData) {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            result = new File(cacheDir, key);
            // File equality compares paths, so each file is recorded only once, however often its
            // URI is requested.
            if (!cachedData.contains(result)) {
                cachedData.add(result);
            }
        }
        return result;
    }

    @Override
    public void dispose() {
        // The delegate is always disposed. Only files handed out by this instance are deleted, and
        // only when cleanOnDispose is set.
        delegate.dispose();
        if (cleanOnDispose) {
            synchronized (cachedData) {
                for (Object o : cachedData) {
                    File file = (File) o;
                    tryToDeleteFile(file);
                }
            }
        }
    }

    /**
     * A missing file is a no-op, and a failed delete is logged rather than thrown.
     */
    public static void tryToDeleteFile(File file) {
        if (!file.exists()) {
            return;
        }
        try {
            boolean deleted = file.delete();
            if (!deleted) {
                Log.w("CachedThumbnailLoader", "Unable to delete cache file " + file.getAbsolutePath());
            }
        } catch (Exception ex) {
            Log.e("CachedThumbnailLoader", "Error while deleting cache file " + file.getAbsolutePath());
        }
    }

    /**
     * Passes reads through from the source and writes each chunk read to the cache file; the
     * buffer is used only by skip.
     */
    public static class CachingInputStream extends InputStream {

        public final byte[] buffer = new byte[1024 * 4];

        public final InputStream input;
        public final File file;

        public OutputStream outputStream;

        public boolean isDelegateEos;

        public CachingInputStream(InputStream source, File file) {
            this.input = source;
            this.file = file;
        }

        /**
         * The file is opened on the first successful read, so a stream that is never read creates
         * no cache file.
         */
        public OutputStream out() throws FileNotFoundException {
            if (outputStream == null) {
                outputStream = new BufferedOutputStream(new FileOutputStream(file));
            }
            return outputStream;
        }

        @Override
        public int read(byte[] buffer) throws IOException {
            try {
                int read = input.read(buffer);
                if (read != -1) {
                    out().write(buffer, 0, read);
                } else {
                    isDelegateEos = true;
                }
                return read;
            } catch (IOException e) {
                throw handleError(e);
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int byteCount) throws IOException {
            try {
                int read = input.read(buffer, offset, byteCount);
                if (read != -1) {
                    out().write(buffer, offset, read);
                } else {
                    isDelegateEos = true;
                }
                return read;
            } catch (IOException e) {
                throw handleError(e);
            }
        }

        @Override
        public int read() throws IOException {
            try {
                int read = input.read();
                if (read != -1) {
                    out().write(read);
                } else {
                    isDelegateEos = true;
                }
                return read;
            } catch (IOException e) {
                throw handleError(e);
            }
        }

        @Override
        public long skip(long count) throws IOException {
            try {
                long totalSkipped = 0;
                int read = input.read(buffer, 0, (int) Math.min(buffer.length, count));
                while (read != -1) {
                    out().write(buffer, 0, read);
                    totalSkipped += read;
                    if (totalSkipped == count) {
                        break;
                    } else if (totalSkipped > count) {
                        throw new IOException("Error while skipping data. Was trying to skip " + count + " but skipped " + totalSkipped);
                    }
                    read = input.read(buffer, 0, (int) Math.min(buffer.length, count - totalSkipped));
                }
                if (read == -1) {
                    isDelegateEos = true;
                }
                return totalSkipped;
            } catch (IOException e) {
                throw handleError(e);
            }
        }

        /**
         * Closes the output and deletes the partial file, then returns the original exception for
         * the caller to throw.
         */
        public final IOException handleError(IOException originalException) {
            //Something went wrong - so we clean up the cache file
            IOUtils.closeQuietly(outputStream);
            if (file.exists()) {
                file.delete();
            }
            return originalException;
        }

        @Override
        public void close() throws IOException {
            super.close();
            input.close();
            IOUtils.closeQuietly(outputStream);
            // Only a stream read to its end leaves a complete copy; a partly read stream's file is
            // removed.
            if (!isDelegateEos && file.exists()) {
                //We ended up not carrying all bytes from the upstream delegate so we can't
                //cache this
                tryToDeleteFile(file);
            }
        }
    }

}
