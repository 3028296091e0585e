/*
 * Adapts an already opened ExoPlayer DataSource to an InputStream so that parsers can read it. It
 * also counts the bytes it hands out, so callers can learn how much was read, and closing the
 * stream closes the source.
 */
package com.branovex.sdk.downloader;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that is backed by a {@link DataSource}.
 */
public class DataSourceInputStream extends InputStream {

    public final DataSource dataSource;
    public final long estimatedSize;
    public byte[] buffer;
    /**
     * Total bytes returned so far by both read methods.
     */
    public long position;

    public DataSourceInputStream(DataSource dataSource) {
        this(dataSource, -1);
    }

    public DataSourceInputStream(DataSource dataSource, long estimatedSize) {
        this.dataSource = dataSource;
        this.estimatedSize = estimatedSize;
    }

    @Override
    public int read() throws IOException {
        // A one-byte buffer is allocated on first use and then reused.
        if (buffer == null) {
            buffer = new byte[1];
        }
        int res = dataSource.read(buffer, 0, 1);
        // Any result of 0 or less, including the source's end-of-input value, is reported as -1.
        if (res <= 0) {
            return -1;
        } else {
            position++;
            // Masks the signed byte to the range 0..255, e.g. byte -1 becomes 255.
            return 0xff & buffer[0];
        }
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        int res = dataSource.read(bytes, offset, length);
        if (res <= 0) {
            return -1;
        } else {
            position += res;
            return res;
        }
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
        super.close();
    }

    public long getPosition() {
        return position;
    }

    public long getEstimatedSize() {
        return estimatedSize;
    }
}
