/*
 * Builds a download model for a Smooth Streaming manifest. The constructor reads the URL, download
 * id, folder, DRM and network settings from a Bundle. createModel stores the context, data source
 * factory and callback, then asks a ChunkProviderHandler, which is given this object as its
 * callbacks, to load the manifest. parseManifest parses the stream, resolves the track groups and
 * fills the model with video qualities, audio and subtitle tracks with size estimates, plus one
 * chunk for the manifest itself. onManifestLoaded adds sideloaded tracks and hands the model to
 * the callback, and onError forwards failures to it.
 */
package com.branovex.sdk.downloader;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.ExtendedTrackSelector;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.upstream.RetryCounterLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

import java.io.File;
import java.io.IOException;

/**
 * Creates a model from Smooth Streaming
 */

public class SmoothStreamingDownloader extends Downloader implements ChunkProviderHandler.Callbacks {
    public final String downloadId;
    public final String baseFolder;
    public DrmConfiguration drmConfiguration;
    public NetworkConfiguration networkConfiguration;
    public final Looper downloadLooper;
    public final boolean removeHdContent;
    public final int videoCodecFilter;
    public final Point videoSizeFilter;

    public ModelReadyCallback modelReadyCallback;
    public Context context;
    public DataSourceFactory dataSourceFactory;
    public ChunkProviderHandler handler;
    public String manifestUrl;
    /**
     * Bytes read from the manifest stream in parseManifest; it must be set before readChunks
     * builds the manifest chunk.
     */
    public long manifestSizeBytes;
    /**
     * Stays 0 in this class and is passed to getTrackGroups as the period to build.
     */
    public int periodIndex;

    public SmoothStreamingDownloader(Bundle b, boolean removeHdContent, int videoCodecFilter, Point videoSizeFilter) {
        // Without a looper argument, the handler is given null.
        this(b, removeHdContent, videoCodecFilter, videoSizeFilter, null);
    }

    public SmoothStreamingDownloader(Bundle b, boolean removeHdContent, int videoCodecFilter, Point videoSizeFilter, Looper downloadLooper) {
        super(b);

        manifestUrl = b.getString("INTENT_URL");
        downloadId = b.getString("INTENT_DOWNLOAD_ID");
        baseFolder = b.getString("INTENT_DOWNLOAD_FOLDER");
        drmConfiguration = b.getParcelable("INTENT_DRM_CONFIGURATION");
        networkConfiguration = b.getParcelable("INTENT_NETWORK_CONFIGURATION");
        // A missing network configuration falls back to the SDK default, so getTrackGroups can
        // read its segment retry settings without a null check.
        if (networkConfiguration == null) {
            networkConfiguration = PlayerSDK.DEFAULT_DOWNLOADER_NETWORK_CONFIGURATION;
        }
        this.removeHdContent = removeHdContent;
        this.videoCodecFilter = videoCodecFilter;
        this.videoSizeFilter = videoSizeFilter;
        this.downloadLooper = downloadLooper;
        this.periodIndex = 0;
    }


    @Override
    public void createModel(Context context, DataSourceFactory dataSourceFactory, ModelReadyCallback callback) {
        setDataSourceFactoryParams(dataSourceFactory);
        // Context, factory and callback are stored before loadManifest, because parseManifest and
        // onManifestLoaded read them.
        this.context = context;
        this.dataSourceFactory = dataSourceFactory;
        this.modelReadyCallback = callback;
        handler = new ChunkProviderHandler(context, dataSourceFactory, this, bundle, downloadLooper);
        handler.loadManifest(manifestUrl);
    }

    @Override
    public void onError(Exception e) {
        // Errors and finished models are dropped while no callback is set, that is before
        // createModel.
        if (modelReadyCallback != null) {
            modelReadyCallback.onError(e);
        }
    }

    @Override
    public void onManifestLoaded(Download download) {
        if (modelReadyCallback != null) {
            // Sideloaded tracks are added before the model is handed out, so the callback sees the
            // complete track set.
            addSideloadedTracks(download);
            modelReadyCallback.onModelAvailable(download);
        }
    }

    @Override
    public Download parseManifest(String url, DataSourceInputStream inputStream) throws IOException {
        SsManifestParser parser = new SsManifestParser();
        SsManifest manifest = parser.parse(Uri.parse(url), inputStream);
        // The stream position after parsing is the number of bytes consumed, for example 14,200
        // for a 14,200-byte manifest read to its end; it becomes the size of the manifest chunk.
        this.manifestSizeBytes = inputStream.getPosition();
        Download model = new Download(downloadId, url, new File(baseFolder), false);
        model.setDrmConfiguration(drmConfiguration);
        model.setContentType(2);

        DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
        TrackGroupArray trackGroupArray = getTrackGroups(manifest, periodIndex, chunkSourceFactory);
        // When no renderer capabilities are returned, the model gets no tracks and carries only
        // the manifest chunk.
        RendererCapabilities[] rendererCapabilities = ChunkUtils.getRendererCapabilities(context, 2, drmConfiguration);

        if (rendererCapabilities != null) {
            // create basic model
            ExtendedTrackSelector.ModelSelection trackSelection = ChunkUtils.createModel(context, rendererCapabilities, trackGroupArray, videoCodecFilter, videoSizeFilter, !removeHdContent);
            if (trackSelection != null) {
                // add all qualities of the selected video track
                VideoTrack videoTrack = trackSelection.selectedVideoTrack;
                if (videoTrack != null) {
                    TrackDownload[] videoTrackDownloads = new TrackDownload[videoTrack.getQualities().size()];
                    for (int i = 0; i < videoTrackDownloads.length; i++) {
                        VideoTrackQuality quality = videoTrack.getQualities().get(i);
                        videoTrackDownloads[i] = new TrackDownload(videoTrack, quality, 2);
                        videoTrackDownloads[i].smoothManifest = manifest;
                        videoTrackDownloads[i].removeHdContent = removeHdContent;
                        // Size from ranges is tried first with the duration in milliseconds, for
                        // example durationUs 5,400,000,000 gives 5,400,000 ms; if that fails, the
                        // size is estimated from the quality's bitrate.
                        if (!videoTrackDownloads[i].estimateSizeFromRanges(dataSourceFactory, manifest.durationUs / 1000)) {
                            // estimate from bitrate
                            videoTrackDownloads[i].estimateSize(manifest.durationUs / 1000, quality.getBitrate());
                        }
                    }
                    model.setVideoTrackQualities(videoTrack.getQualities());
                    model.setVideoTrackDownloads(videoTrackDownloads);
                }
                // add all audio tracks
                PlayerModel playerModel = trackSelection.playerModel;
                // Every audio track of the player model is added, not just a selected one.
                TrackDownload[] audioTrackDownloads = new TrackDownload[playerModel.getAudioTracks().size()];
                for (int i = 0; i < audioTrackDownloads.length; i++) {
                    AudioTrack audioTrack = playerModel.getAudioTracks().get(i);
                    audioTrackDownloads[i] = new TrackDownload(audioTrack, 2);
                    audioTrackDownloads[i].smoothManifest = manifest;
                    if (!audioTrackDownloads[i].estimateSizeFromRanges(dataSourceFactory, manifest.durationUs / 1000)) {
                        // estimate from bitrate
                        audioTrackDownloads[i].estimateSize(manifest.durationUs / 1000, audioTrack.getBitrate());
                    }
                }
                model.setAudioTracks(playerModel.getAudioTracks());
                model.setAudioTrackDownloads(audioTrackDownloads);

                // add all subtitle tracks
                TrackDownload[] subtitleTrackDownloads = new TrackDownload[playerModel.getSubtitleTracks().size()];
                for (int i = 0; i < subtitleTrackDownloads.length; i++) {
                    SubtitleTrack subtitleTrack = playerModel.getSubtitleTracks().get(i);
                    subtitleTrackDownloads[i] = new TrackDownload(subtitleTrack, 2);
                    subtitleTrackDownloads[i].smoothManifest = manifest;
                    // Subtitle tracks take no bitrate from the model, so the fallback estimate
                    // uses a fixed bitrate of 1000.
                    if (!subtitleTrackDownloads[i].estimateSizeFromRanges(dataSourceFactory, manifest.durationUs / 1000)) {
                        // estimate from bitrate
                        subtitleTrackDownloads[i].estimateSize(manifest.durationUs / 1000, 1000);
                    }
                }
                model.setSubtitleTracks(playerModel.getSubtitleTracks());
                model.setSubtitleTrackDownloads(subtitleTrackDownloads);
            }
        }

        // Runs last, after manifestSizeBytes has been set, so the manifest chunk carries the
        // measured size.
        readChunks(model);
        return model;
    }

    private void readChunks(Download model) {
        // The model gets a single chunk, the manifest; its index comes from the model and its file
        // path from the model's local base folder.
        DownloadChunk[] chunks = new DownloadChunk[1];
        chunks[0] = createManifestChunk();
        chunks[0].index = model.generateChunkIndex();
        chunks[0].file = DownloadChunk.getFile(chunks[0], model.getLocalBaseFolder().getAbsolutePath(), null).getAbsolutePath();
        // When the chunk's mediaType is 3, its local file path is recorded as the model's local
        // manifest URL.
        if (chunks[0].mediaType == 3) {
            model.setLocalManifestUrl(chunks[0].file);
        }
        model.setChunks(chunks);
    }

    public final TrackGroupArray getTrackGroups(SsManifest manifest, int periodIndex, SsChunkSource.Factory chunkSourceFactory) {
        // The manifest is already parsed, so the media source is built from it directly, with a
        // load error policy whose counter comes from the network configuration's segment retry
        // settings.
        SsMediaSource.Factory factory = new SsMediaSource.Factory(chunkSourceFactory, null);
        factory = factory.setLoadErrorHandlingPolicy(new RetryCounterLoadErrorHandlingPolicy(null,
                networkConfiguration.segmentsRetryConfiguration.toCounter()));
        MediaSource mediaSource = factory.createMediaSource(manifest);
        // The source is prepared with a caller that ignores timeline updates, and only then is a
        // period created from it.
        mediaSource.prepareSource(new MediaSource.MediaSourceCaller() {
            @Override
            public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {

            }
        }, null);


        // A period at the given index, with a 64 KiB (65,536-byte) allocator and start position 0,
        // exposes the manifest's track groups.
        return mediaSource.createPeriod(new MediaSource.MediaPeriodId(periodIndex), new DefaultAllocator(true, 64 * 1024), 0).getTrackGroups();
    }

    private DownloadChunk createManifestChunk() {
        // The size is the byte count measured in parseManifest, so called before parsing it would
        // be 0.
        return DownloadChunk.create(manifestUrl, 3, 4, manifestSizeBytes);
    }

}
