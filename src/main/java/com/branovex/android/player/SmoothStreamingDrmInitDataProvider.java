/*
 * Reads a Smooth Streaming manifest to get DRM initialization data before playback.
 * loadDrmInitData opens a fresh DataSource and parses the manifest through loadManifest. It then
 * lets the inherited onManifest hook replace the parsed manifest, and turns the manifest's
 * protection element, if there is one, into matching video and audio DrmInitData.
 */
package com.branovex.android.player;

import android.net.Uri;

import com.branovex.android.drm.DrmInitDataContainer;
import com.branovex.android.network.DataSourceFactory;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;

public class SmoothStreamingDrmInitDataProvider extends PlayerPlugin.DrmInitDataProvider {

    public SmoothStreamingDrmInitDataProvider(ManifestModifier manifestModifier) {
        super(manifestModifier);
    }

    @Override
    public DrmInitDataContainer loadDrmInitData(String url, boolean isClear, DataSourceFactory dataSourceFactory, InternalSourceSelector.Factory sourceSelectorFactory) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        SsManifest manifest = loadManifest(url, dataSource);
        // The hook's result is cast back to SsManifest, so onManifest must return a Smooth
        // Streaming manifest.
        manifest = (SsManifest) onManifest(manifest);

        DrmInitData videoInitData = null;
        DrmInitData audioInitData = null;
        // Without a protection element both entries stay null, and the container is built with two
        // nulls.
        if (manifest.protectionElement != null) {
            // The manifest's protection element applies to both video and audio
            videoInitData = new DrmInitData(new DrmInitData.SchemeData(manifest.protectionElement.uuid, MimeTypes.VIDEO_MP4, manifest.protectionElement.data));
            audioInitData = new DrmInitData(new DrmInitData.SchemeData(manifest.protectionElement.uuid, MimeTypes.AUDIO_MP4, manifest.protectionElement.data));
        }
        return new DrmInitDataContainer(videoInitData, audioInitData);
    }

    public final SsManifest loadManifest(String url, DataSource dataSource) throws IOException {
        // The stream is opened explicitly and closed in the finally block, even when opening or
        // parsing throws.
        DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, new DataSpec(Uri.parse(url)));
        try {
            inputStream.open();
            SsManifestParser manifestParser = new SsManifestParser();
            // The parser receives the URI the data source reports after opening, not the url
            // string passed in.
            return manifestParser.parse(dataSource.getUri(), inputStream);
        } finally {
            inputStream.close();
        }
    }
}
