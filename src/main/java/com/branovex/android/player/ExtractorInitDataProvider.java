/*
 * Reads the DRM init data of fragmented MP4 content by running ExoPlayer's fragmented MP4
 * extractor over the start of the given URL until it reports a track format. The object serves as
 * its own track output provider and track output, so every track the extractor declares reports
 * into the single format field. Sample data and metadata are not kept.
 */
package com.branovex.android.player;

import android.net.Uri;

import com.branovex.android.drm.DrmInitDataContainer;
import com.branovex.android.network.DataSourceFactory;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public class ExtractorInitDataProvider extends PlayerPlugin.DrmInitDataProvider implements ChunkExtractor.TrackOutputProvider, TrackOutput {
    /**
     * Reset at the start of each load; the first format reported stops the read loop.
     */
    public Format format;

    @Override
    public DrmInitDataContainer loadDrmInitData(String manifestUrl, boolean legacy, DataSourceFactory dataSourceFactory, InternalSourceSelector.Factory internalSourceSelectorFactory) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        // Reads from byte 0 of the URL passed as manifestUrl.
        DataSpec dataSpec = new DataSpec(Uri.parse(manifestUrl), 0);
        BundledChunkExtractor extractor = new BundledChunkExtractor(new FragmentedMp4Extractor(), C.TRACK_TYPE_VIDEO, Format.createContainerFormat((String) null, (String) null, "video/mp4", (String) null, (String) null, Format.NO_VALUE, 1, 1, (String) null));
        this.format = null;

        try {
            DefaultExtractorInput input = new DefaultExtractorInput(dataSource, dataSpec.absoluteStreamPosition, dataSource.open(dataSpec));
            // The provider is this object, so all of the extractor's tracks map back here through
            // track().
            extractor.init(this, C.TIME_UNSET, C.TIME_UNSET);
            boolean readMore = true;
            // read until the extractor reports a format or stops
            while (readMore && this.format == null) {
                readMore = extractor.read(input);
            }
        } finally {
            // Closed in every case, including when opening or extraction throws.
            Util.closeQuietly(dataSource);
        }

        DrmInitData drmInitData = this.format != null ? this.format.drmInitData : null;
        return new DrmInitDataContainer(drmInitData, null);
    }

    // ChunkExtractor.TrackOutputProvider

    @Override
    public TrackOutput track(int id, int type) {
        return this;
    }

    // TrackOutput implementation

    @Override
    public void format(Format format) {
        this.format = format;
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
        return length;
    }

    @Override
    public void sampleData(ParsableByteArray data, int size, int sampleDataPart) {
        // ignore
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        // ignore
    }
}
