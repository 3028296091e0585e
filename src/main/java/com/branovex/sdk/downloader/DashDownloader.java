/*
 * Turns a DASH manifest URL taken from a Bundle into a Download model for offline storage.
 * createModel starts a ChunkProviderHandler, which fetches the manifest on its handler's looper
 * and calls back into parseManifest. parseManifest parses the MPD, lets the track selector choose
 * video, trick-play, audio and subtitle tracks, estimates the size of each track and adds a chunk
 * for the manifest file itself. The finished model, or any error, comes back on the main thread
 * through onManifestLoaded or onError and is passed to the ModelReadyCallback.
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
import com.branovex.android.player.MPDParser;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.PlayerModel;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.android.exoplayer2.upstream.RetryCounterLoadErrorHandlingPolicy;

import java.io.File;
import java.io.IOException;

@SuppressWarnings("WeakerAccess")
public class DashDownloader extends Downloader implements ChunkProviderHandler.Callbacks {
    /**
     * Source of the manifest; it is also the remote URI of the manifest chunk built in
     * createManifestChunk.
     */
    public String manifestUrl;

    public final String downloadId;
    public final String baseFolder;
    public final boolean removeHdContent;

    public final int videoCodecFilter;
    public final Point videoSizeFilter;
    public final boolean mergeVideoTracks;

    public ChunkProviderHandler handler;
    /**
     * Number of bytes the parser consumed from the manifest stream; it is set in parseManifest and
     * used as the manifest chunk's length, so it must be set before readChunks runs.
     */
    public long manifestSizeBytes;
    public final Looper downloadLooper;

    public Context context;
    public DataSourceFactory dataSourceFactory;
    public ModelReadyCallback modelReadyCallback;
    public DrmConfiguration drmConfiguration;
    public NetworkConfiguration networkConfiguration;

    /**
     * Index of the DASH period whose track groups are offered; the constructor sets it to 0, so
     * the first period is scanned unless the field is changed.
     */
    public int periodIndex;

    /**
     * @param videoCodecFilter Codec filter applied to the video tracks during model creation.
     * @param videoSizeFilter  Maximum video size. If set to {@link com.branovex.android.SdkConsts#VIDEO_SIZE_FILTER_AUTO} the video
     *                         streams will be filtered against the viewport size during model creation time.
     */
    public DashDownloader(Bundle parameters, boolean removeHdContent, int videoCodecFilter, Point videoSizeFilter) {
        // Without a looper, ChunkProviderHandler starts its own thread for the manifest load.
        this(parameters, removeHdContent, videoCodecFilter, videoSizeFilter, null);
    }

    /**
     * @param videoCodecFilter Codec filter applied to the video tracks during model creation.
     * @param videoSizeFilter  Maximum video size. If set to {@link com.branovex.android.SdkConsts#VIDEO_SIZE_FILTER_AUTO} the video
     *                         streams will be filtered against the viewport size during model creation time.
     * @param downloadLooper   Looper used for loading the manifest. If null, a new thread is started.
     */
    public DashDownloader(Bundle parameters, boolean removeHdContent, int videoCodecFilter, Point videoSizeFilter, Looper downloadLooper) {
        super(parameters);
        // A missing string key leaves the matching field null, and a missing merge flag falls back
        // to the SDK default.
        this.manifestUrl = parameters.getString("INTENT_URL");
        this.downloadId = parameters.getString("INTENT_DOWNLOAD_ID");
        this.baseFolder = parameters.getString("INTENT_DOWNLOAD_FOLDER");
        this.drmConfiguration = parameters.getParcelable("INTENT_DRM_CONFIGURATION");
        this.mergeVideoTracks = parameters.getBoolean("INTENT_MERGE_VIDEO_TRACKS", PlayerSDK.MERGE_VIDEO_TRACKS);
        this.networkConfiguration = parameters.getParcelable("INTENT_NETWORK_CONFIGURATION");
        // A download without its own network configuration uses the SDK default, which
        // getTrackGroups reads for the segment retry policy.
        if(this.networkConfiguration == null) {
            this.networkConfiguration = PlayerSDK.DEFAULT_DOWNLOADER_NETWORK_CONFIGURATION;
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
        this.context = context;
        this.dataSourceFactory = dataSourceFactory;
        modelReadyCallback = callback;
        // context and dataSourceFactory are assigned first because parseManifest reads them on the
        // handler's looper once loadManifest queues the work. A new handler is made for each call,
        // and it quits its own thread after posting a result.
        handler = new ChunkProviderHandler(context, dataSourceFactory, this, bundle, downloadLooper);
        handler.loadManifest(manifestUrl);
    }

    @Override
    public void onError(Exception e) {
        // Reads the field once into a local; if no callback is set, the error is dropped.
        ModelReadyCallback callback = modelReadyCallback;
        if (callback != null) {
            callback.onError(e);
        }
    }

    @Override
    public void onManifestLoaded(Download download) {
        ModelReadyCallback callback = modelReadyCallback;
        if (callback != null) {
            // Runs on the main thread; sideloaded tracks are added just before the model is handed
            // out, and only when a callback is set.
            addSideloadedTracks(download);
            callback.onModelAvailable(download);
        }
    }

    @Override
    public Download parseManifest(String manifestUrl, DataSourceInputStream dis) throws IOException {
        // Parse manifest
        MPDParser p = new MPDParser(PlayerSDK.PRESCAN_DASH_MANIFESTS, mergeVideoTracks);
        DashManifest dashManifest = p.parse(Uri.parse(manifestUrl), dis);
        // The stream position after parsing is the number of manifest bytes read, e.g. 4096 if the
        // parser reads a 4096-byte MPD to its end; this becomes the manifest chunk's size.
        manifestSizeBytes = dis.getPosition();

        // Make a model
        Download download = new Download(downloadId, manifestUrl, new File(baseFolder), mergeVideoTracks);

        //Configure and add all the required global parameters to the download object.
        download.setHeaderParams(dataSourceFactory.getHeaderParameter());
        download.setQueryParams(dataSourceFactory.getQueryParameter());
        download.setDrmConfiguration(drmConfiguration);
        download.setContentType(C.TYPE_DASH);

        // Scan and add tracks
        DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
        // Track groups come from a media source built on the already parsed manifest, for the
        // period in periodIndex.
        TrackGroupArray trackGroups = getTrackGroups(dashManifest, periodIndex, chunkSourceFactory);

        // If no player plugin supports DASH with this DRM setup, no tracks are selected and the
        // model gets only the chunks from readChunks and the resource plugins.
        RendererCapabilities[] rendererCapabilities = ChunkUtils.getRendererCapabilities(context, C.TYPE_DASH, drmConfiguration);

        if (rendererCapabilities != null) {
            // The HD flag passed to the selector is the inverse of removeHdContent.
            ExtendedTrackSelector.ModelSelection res = ChunkUtils.createModel(context, rendererCapabilities, trackGroups, videoCodecFilter, videoSizeFilter, !removeHdContent);
            if (res != null) {
                if (res.selectedVideoTrack != null) {
                    // One TrackDownload is made for each quality of the selected video track, so a
                    // track with 3 qualities yields 3 entries in the same order as its qualities
                    // list.
                    TrackDownload[] videoTrackDownloads = new TrackDownload[res.selectedVideoTrack.getQualities().size()];
                    for (int i = 0; i < videoTrackDownloads.length; i++) {
                        VideoTrackQuality quality = res.selectedVideoTrack.getQualities().get(i);
                        videoTrackDownloads[i] = new TrackDownload(res.selectedVideoTrack, quality, C.TYPE_DASH);
                        videoTrackDownloads[i].dashManifest = dashManifest;
                        videoTrackDownloads[i].removeHdContent = removeHdContent;
                        // Size is taken from the segment byte ranges when that succeeds; otherwise
                        // it is estimated from the manifest duration and the quality's bitrate.
                        if (!videoTrackDownloads[i].estimateSizeFromRanges(dataSourceFactory, dashManifest.durationMs)) {
                            videoTrackDownloads[i].estimateSize(dashManifest.durationMs, quality.getBitrate());
                        }
                    }
                    download.setVideoTrackQualities(res.selectedVideoTrack.getQualities());
                    download.setVideoTrackDownloads(videoTrackDownloads);
                }
                // Trick-play tracks are handled like video: one TrackDownload per quality, with
                // the same size fallback.
                if (res.selectedTrickPlayTrack != null) {
                    TrackDownload[] trickplayTracks = new TrackDownload[res.selectedTrickPlayTrack.getQualities().size()];
                    for (int i = 0; i < trickplayTracks.length; i++) {
                        VideoTrackQuality quality = res.selectedTrickPlayTrack.getQualities().get(i);
                        trickplayTracks[i] = new TrackDownload(res.selectedTrickPlayTrack, quality, C.TYPE_DASH);
                        trickplayTracks[i].dashManifest = dashManifest;
                        trickplayTracks[i].removeHdContent = removeHdContent;
                        if (!trickplayTracks[i].estimateSizeFromRanges(dataSourceFactory, dashManifest.durationMs)) {
                            trickplayTracks[i].estimateSize(dashManifest.durationMs, quality.getBitrate());
                        }
                    }
                    download.setTrickPlayTrackQualities(res.selectedTrickPlayTrack.getQualities());
                    download.setTrickPlayTrackDownloads(trickplayTracks);
                }
                // The audio and subtitle arrays are built whenever a selection exists and may be
                // empty; unlike video, they carry no removeHdContent flag.
                TrackDownload[] audioTrackDownloads = new TrackDownload[res.playerModel.getAudioTracks().size()];
                for (int i = 0; i < audioTrackDownloads.length; i++) {
                    AudioTrack track = res.playerModel.getAudioTracks().get(i);
                    audioTrackDownloads[i] = new TrackDownload(track, C.TYPE_DASH);
                    audioTrackDownloads[i].dashManifest = dashManifest;
                    if (!audioTrackDownloads[i].estimateSizeFromRanges(dataSourceFactory, dashManifest.durationMs)) {
                        audioTrackDownloads[i].estimateSize(dashManifest.durationMs, track.getBitrate());
                    }
                }
                download.setAudioTracks(res.playerModel.getAudioTracks());
                download.setAudioTrackDownloads(audioTrackDownloads);
                TrackDownload[] subtitleTrackDownloads = new TrackDownload[res.playerModel.getSubtitleTracks().size()];
                for (int i = 0; i < subtitleTrackDownloads.length; i++) {
                    SubtitleTrack track = res.playerModel.getSubtitleTracks().get(i);
                    subtitleTrackDownloads[i] = new TrackDownload(track, C.TYPE_DASH);
                    subtitleTrackDownloads[i].dashManifest = dashManifest;
                    // Embedded subtitles have no separate size
                    if (!track.isEmbedded() && !subtitleTrackDownloads[i].estimateSizeFromRanges(dataSourceFactory, dashManifest.durationMs)) {
                        // Without ranges, non-embedded subtitles are sized from the duration with
                        // a fixed bitrate value of 1000.
                        subtitleTrackDownloads[i].estimateSize(dashManifest.durationMs, 1000L);
                    }
                }
                download.setSubtitleTracks(res.playerModel.getSubtitleTracks());
                download.setSubtitleTrackDownloads(subtitleTrackDownloads);
            }
        }
        // Runs after all track work so that manifestSizeBytes is final; ChunkProviderHandler then
        // appends plugin resource chunks after this manifest chunk.
        readChunks(download);
        return download;
    }

    public final void readChunks(Download download) {
        // Create chunks
        DownloadChunk[] chunks = new DownloadChunk[]{createManifestChunk()};
        for (DownloadChunk chunk : chunks) {
            // Indices come from the download's counter, so the manifest chunk gets its index
            // before any plugin chunks added later.
            chunk.index = download.generateChunkIndex();
            File file = DownloadChunk.getFile(chunk, download.getLocalBaseFolder().getAbsolutePath(), null);
            chunk.file = file.getAbsolutePath();
            // Media type 3 marks the manifest chunk
            if (chunk.mediaType == 3) {
                // Records the path of the local manifest copy on the download.
                download.setLocalManifestUrl(file.getAbsolutePath());
            }
        }
        download.setChunks(chunks);
    }

    public final DownloadChunk createManifestChunk() {
        // Media type 3 is the value readChunks checks for, and the size is the byte count recorded
        // by parseManifest.
        return DownloadChunk.create(manifestUrl, 3, 4, manifestSizeBytes);
    }

    public final TrackGroupArray getTrackGroups(DashManifest dashManifest, int periodIndex, DefaultDashChunkSource.Factory factory) {
        // ExoPlayer 2.14.2 has no setting for trick-play grouping; the manifest is passed in, so
        // no manifest load is made or retried.
        DashMediaSource dashMediaSource = new DashMediaSource.Factory(factory, null)
                .setLoadErrorHandlingPolicy(new RetryCounterLoadErrorHandlingPolicy(null,
                        networkConfiguration.segmentsRetryConfiguration.toCounter()))
                .createMediaSource(dashManifest);

        // Preparing the source with a no-op caller and a null transfer listener only sets it up so
        // a period can be created; timeline updates are ignored.
        dashMediaSource.prepareSource(new MediaSource.MediaSourceCaller() {
            @Override
            public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
                // Ignored
            }
        }, null);

        // Creates a period for the chosen index, using a fresh allocator and a start position of
        // 0, and returns its track groups.
        return dashMediaSource.createPeriod(new MediaSource.MediaPeriodId(periodIndex), new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE), 0).getTrackGroups();
    }

}
