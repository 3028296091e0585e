/*
 * Builds a one-chunk Download model for a plain file URL. createModel applies the bundle's header
 * and query parameters, then has a ChunkProviderHandler load the URL. The handler reports back
 * through parseManifest, onManifestLoaded and onError. parseManifest wraps the whole file as a
 * single chunk, and onManifestLoaded adds sideloaded subtitle tracks before passing the model to
 * the stored callback.
 */
package com.branovex.sdk.downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;

import java.io.File;

public class FileDownloader extends Downloader implements ChunkProviderHandler.Callbacks {
    public final DrmConfiguration drmConfiguration;
    public final boolean removeHdContent;
    public final String downloadId;
    public final String baseFolder;
    /**
     * Null when built through the two-argument constructor; it is passed unchanged to
     * ChunkProviderHandler.
     */
    public final Looper downloadLooper;

    public String manifestUrl;
    public DataSourceFactory dataSourceFactory;
    public Context context;
    public ChunkProviderHandler handler;
    public ModelReadyCallback modelReadyCallback;

    public FileDownloader(Bundle bundle, boolean removeHdContent)
    {
        this(bundle, removeHdContent, null);
    }

    public FileDownloader(Bundle bundle, boolean removeHdContent, Looper downloadLooper)
    {
        super(bundle);
        // Missing bundle keys leave these fields null.
        this.manifestUrl = bundle.getString("INTENT_URL");
        this.downloadId = bundle.getString("INTENT_DOWNLOAD_ID");
        this.baseFolder = bundle.getString("INTENT_DOWNLOAD_FOLDER");
        this.drmConfiguration = bundle.getParcelable("INTENT_DRM_CONFIGURATION");
        this.removeHdContent = removeHdContent;
        this.downloadLooper = downloadLooper;
    }

    @Override
    public void createModel(Context context, DataSourceFactory dataSourceFactory, ModelReadyCallback callback)
    {
        // Fields are set before the handler is created so callbacks fired during loadManifest find
        // modelReadyCallback set.
        setDataSourceFactoryParams(dataSourceFactory);
        this.context = context;
        this.dataSourceFactory = dataSourceFactory;
        this.modelReadyCallback = callback;

        // Setup
        this.handler = new ChunkProviderHandler(context, this.dataSourceFactory, this, bundle, this.downloadLooper);
        this.handler.loadManifest(manifestUrl);
    }

    @Override
    public void onError(Exception e) {
        if (this.modelReadyCallback !=null) {
            this.modelReadyCallback.onError(e);
        }
    }

    @Override
    public void onManifestLoaded(Download download) {
        // Without a callback the model is dropped and no sideloaded tracks are added.
        if (this.modelReadyCallback !=null) {
            addSideloadedTracks(download);
            this.modelReadyCallback.onModelAvailable(download);
        }
    }

    @Override
    public Download parseManifest(String manifestUrl, DataSourceInputStream inputStream) {
        Download download = new Download(this.downloadId, manifestUrl, new File(this.baseFolder), false);
        download.setDrmConfiguration(this.drmConfiguration);

        Uri manifestUri = Uri.parse(manifestUrl);
        // Content type 3 matches the File case in Downloader.build, and the stream's estimated
        // size is the chunk length.
        DownloadChunk chunk = new DownloadChunk(manifestUri, 3, -1, -1L, -1L, 0L, inputStream.getEstimatedSize());

        chunk.index = download.generateChunkIndex();
        chunk.trackIndex = 0;
        // A URL ending in /v/movie.mp4 with folder /data/dl gives /data/dl/movie.mp4, which also
        // becomes the local manifest URL.
        chunk.file = this.baseFolder + "/" + manifestUri.getLastPathSegment();
        // Range requests are used only for a positive estimate; a size of 0 or -1 means the file
        // is fetched as a whole.
        chunk.rangeRequest = inputStream.getEstimatedSize() > 0;
        download.setChunks(new DownloadChunk[] { chunk });
        download.setLocalManifestUrl(chunk.file);
        download.setContentType(3);
        return download;
    }
}
