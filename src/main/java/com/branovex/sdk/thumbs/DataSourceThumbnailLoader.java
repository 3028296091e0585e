/*
 * Loads thumbnail data through an ExoPlayer DataSource, either as a DataSourceInputStream over a
 * DataSpec for the URI or drained into a byte array; it always reports streaming support and has
 * nothing to release on dispose.
 */
package com.branovex.sdk.thumbs;

import android.net.Uri;

import com.branovex.utils.IOUtils;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.InputStream;

public class DataSourceThumbnailLoader implements ThumbnailLoader {

    public final DataSource dataSource;

    /**
     * Constructor
     * @param dataSource Data source to read from.
     */
    public DataSourceThumbnailLoader(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public byte[] load(Uri uri) {
        return IOUtils.toByteArray(loadStream(uri));
    }

    @Override
    public InputStream loadStream(Uri uri) {
        return new DataSourceInputStream(dataSource, new DataSpec(uri));
    }

    @Override
    public void dispose() {
        // No op
    }

    @Override
    public boolean isStreamingSupported() {
        // Returning true makes BifThumbnailProvider parse the stream as it arrives rather than
        // after a full download.
        return true;
    }
}
