/*
 * Tracks the download progress of one video, audio or subtitle track of a DASH or SmoothStreaming
 * stream and hands out the next chunk to fetch. On first use, getNextChunk loads the manifest (the
 * local copy first, then the remote one), builds the track groups from a throwaway media period,
 * and then has readChunk drive a library chunk source to produce DownloadChunk objects with output
 * paths. Worker callbacks (chunkDownloadCompleted, chunkDownloadFailed) update the shared
 * position, pending-task and completion fields under the object's lock. estimateSize and
 * estimateSizeFromRanges fill in size, the second by asking for the chunk at the end of the stream
 * and then resetting the read state.
 */
package com.branovex.sdk.downloader;

import android.net.Uri;

import com.branovex.android.PlayerSDK;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.player.MPDParser;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.logutils.Log;
import com.branovex.utils.IOUtils;
import com.branovex.utils.UriUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunk;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.ChunkHolder;
import com.google.android.exoplayer2.source.chunk.ChunkSource;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.FirstEntrySourceSelector;
import com.google.android.exoplayer2.upstream.InternalSourceSelector;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.android.exoplayer2.upstream.RetryCounterLoadErrorHandlingPolicy;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Models downloading of a track
 */
public class TrackDownload {
    /**
     * Log tag used for every message written by this class.
     */
    private static final String TAG = "TrackDownload";
    /**
     * The index of the selected track within its group
     */
    public int originalTrackIndex;
    /**
     * The index of the selected group
     */
    public int originalTrackGroupIndex;

    /**
     * 0 video, 1 audio, 2 subtitle
     */
    public int type;
    /**
     * Current position in stream time
     */
    public volatile long positionUs;


    /**
     * The next position to read from in stream time
     */
    public volatile long nextPositionUs;
    /**
     * True, if download is complete
     */
    public boolean completed = false;

    /**
     * Number of chunk writer jobs that are currently waiting to finish processing
     */
    public int waitingForTasksCount;
    /**
     * Identifies a target track
     */
    public int trackIndex;
    /**
     * Copied in from the persisted-state constructor and included in equals and hashCode; no other
     * code here reads it.
     */
    public boolean removeHdContent;
    /**
     * The number of bytes read from the start of the file
     */
    public long bytesRead;
    /**
     * Track groups of the manifest period, built lazily by getNextChunk or estimateSizeFromRanges;
     * readChunk takes the group at originalTrackGroupIndex from it.
     */
    public TrackGroupArray trackGroups;
    /**
     * Cached parsed DASH manifest; once set, getDashManifest returns it without reading or
     * downloading again.
     */
    public DashManifest dashManifest;
    /**
     * Cached parsed SmoothStreaming manifest, the counterpart of dashManifest for contentType 2.
     */
    public SsManifest smoothManifest;
    /**
     * Chunk source created once by readChunk and reused, so it keeps its position across calls;
     * estimateSizeFromRanges nulls it so the next readChunk builds a fresh one.
     */
    public ChunkSource chunkSource;
    /**
     * Created lazily by getSourceSelector; nothing else in this class assigns it.
     */
    public InternalSourceSelector internalSourceSelector;
    /**
     * Queue handed to the chunk source so it can work out the segment after the previous one;
     * readChunk trims it to at most the last chunk before each request.
     */
    @SuppressWarnings("unchecked")
    public LinkedList mediaChunks;
    /**
     * Expected byte size of the track, set by the constructor, estimateSize or
     * estimateSizeFromRanges.
     */
    public long size;
    public int contentType; // 0 DASH, 2 SmoothStreaming

    // Period of the manifest that is downloaded
    public int periodIndex;
    /**
     * URI of the last chunk returned while walking forward; readChunk uses it to stop when a
     * ranged request points at the same URI again.
     */
    public Uri lastChunkUri;

    /**
     * Restores a track from saved state; nextPositionUs starts at positionUs, so reading resumes
     * from the last confirmed position and not from any later chunk that had only been handed out.
     */
    public TrackDownload(long positionUs, int type, int originalTrackGroupIndex, int originalTrackIndex, int trackIndex, boolean removeHdContent, long bytesRead, boolean completed, int contentType, long size) {
        this.positionUs = positionUs;
        this.nextPositionUs = positionUs;
        this.type = type;
        this.originalTrackGroupIndex = originalTrackGroupIndex;
        this.originalTrackIndex = originalTrackIndex;
        this.trackIndex = trackIndex;
        this.removeHdContent = removeHdContent;
        this.bytesRead = bytesRead;
        this.completed = completed;
        this.contentType = contentType;
        this.size = size;
        this.periodIndex = 0;
    }

    /**
     * Starts a fresh audio track download; positions of -1 mean nothing has been read yet, and
     * readChunk treats that as position 0.
     */
    public TrackDownload(AudioTrack selectedTrack, int contentType) {
        positionUs = -1;
        nextPositionUs = -1;
        completed = false;
        this.type = 1; // audio
        originalTrackGroupIndex = selectedTrack.getOriginalGroupIndex();
        originalTrackIndex = selectedTrack.getOriginalTrackIndex();
        trackIndex = selectedTrack.getTrackIndex();
        this.contentType = contentType;
        this.periodIndex = 0;
    }

    /**
     * Starts a fresh subtitle track download with positions at -1, read as 0 by readChunk.
     */
    public TrackDownload(SubtitleTrack track, int contentType) {
        positionUs = -1;
        nextPositionUs = -1;
        completed = false;
        this.type = 2; // subtitle
        originalTrackGroupIndex = track.getOriginalGroupIndex();
        originalTrackIndex = track.getOriginalTrackIndex();
        trackIndex = track.getTrackIndex();
        this.contentType = contentType;
        this.periodIndex = 0;
    }

    /**
     * Starts a fresh video download; the group and track indices come from the chosen quality,
     * while trackIndex comes from the video track itself.
     */
    public TrackDownload(VideoTrack selectedTrack, VideoTrackQuality trackQuality, int contentType) {
        positionUs = -1;
        nextPositionUs = -1;
        completed = false;
        this.type = 0; // video
        originalTrackGroupIndex = trackQuality.getOriginalGroupIndex();
        originalTrackIndex = trackQuality.getOriginalTrackIndex();
        trackIndex = selectedTrack.getTrackIndex();
        this.contentType = contentType;
        this.periodIndex = 0;
    }

    /**
     * @return The source selector used by the internal chunk source (if any)
     */
    public InternalSourceSelector getSourceSelector() {
        // Creates a first-entry selector on the first call and caches it, so later calls return
        // the same instance.
        if (this.internalSourceSelector != null) {
            return internalSourceSelector;
        } else {
            this.internalSourceSelector = new FirstEntrySourceSelector.Factory().create();
            return internalSourceSelector;
        }
    }

    /**
     * Returns the next chunk to download, or null when the track is complete, its track groups
     * cannot be built, or a v3 download is still waiting to be converted. Any null from readChunk,
     * including a missing chunk source, sets completed, so later calls return null at once until
     * chunkDownloadFailed clears it. For a returned chunk, nextPositionUs moves to its media end
     * time. A negative end time leaves it unchanged. The pending-task count is raised under the
     * lock, and chunkDownloadCompleted lowers it again.
     */
    @SuppressWarnings("unchecked")
    public DownloadChunk getNextChunk(Download download, DataSourceFactory dataSourceFactory) throws IOException, InterruptedException {
        // Nothing left to read once the download is complete
        if (completed) {
            return null;
        }
        if (trackGroups == null) {
            if (this.contentType == 0) {
                // The DASH path may download the manifest here, so the first call can block on the
                // network and throw IOException.
                trackGroups = getTrackGroups(getDashManifest(download, dataSourceFactory), periodIndex, dataSourceFactory);
                // A v3 track download holds adaptation set ids from the manifest,
                // which can be resolved as soon as the manifest is available
                if (V3Helper.isV3TrackDownload(this) && dashManifest != null) {
                    V3Helper.convertTrackDownload(dashManifest, this);
                }
            } else if (this.contentType == 2) {
                // SmoothStreaming needs a chunk-source factory for its media source, not the raw
                // data source factory.
                DefaultSsChunkSource.Factory ssFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                trackGroups = getTrackGroups(getSmoothManifest(download, dataSourceFactory), periodIndex, ssFactory);
                if (V3Helper.isV3TrackDownload(this) && smoothManifest != null) {
                    V3Helper.convertTrackDownload(this.smoothManifest, this);
                }
            }
        }
        // Neither content type matched or no group array was produced, so there is nothing to read
        // yet.
        if (trackGroups == null) {
            // Cannot find track groups, return
            return null;
        }

        // If this is a v3 object we have to wait until we have a manifest
        if (V3Helper.isV3TrackDownload(this)) {
            return null;
        }

        // Negative query time means continue from nextPositionUs instead of seeking to a fixed
        // time.
        DownloadChunk downloadChunk = readChunk(dataSourceFactory, trackGroups.get(originalTrackGroupIndex), -1);
        this.completed = downloadChunk == null;
        if (downloadChunk != null) {
            downloadChunk.file = createOutputPath(downloadChunk, download);
            downloadChunk.index = -1;
            downloadChunk.track = this;
            final long mediaEndUs = downloadChunk.mediaEndUs;
            // Example: a chunk covering 8,000,000 to 12,000,000 µs moves nextPositionUs to
            // 12,000,000.
            this.nextPositionUs = mediaEndUs < 0 ? this.nextPositionUs : mediaEndUs;
            // The count is changed under the lock because chunkDownloadCompleted and
            // chunkDownloadFailed change it from worker callbacks.
            synchronized (this) {
                this.waitingForTasksCount++;
            }
        }
        return downloadChunk;
    }

    /**
     * Builds a DASH media source around the given manifest, prepares it with a no-op caller, and
     * creates a period with index periodIndex just to read its track groups. The period and source
     * are not kept.
     */
    public final TrackGroupArray getTrackGroups(DashManifest dashManifest, int periodIndex, DataSourceFactory dataSourceFactory) {
        final DashMediaSource.Factory factory = new DashMediaSource.Factory(dataSourceFactory);
        factory.setLoadErrorHandlingPolicy(new RetryCounterLoadErrorHandlingPolicy(RetryCounter.DEFAULT_VOD, RetryCounter.DEFAULT_VOD));
        // ExoPlayer 2.14.2 has no settings for stale manifest retries or trick-play grouping
        // (without the latter the adaptation set order may be changed).
        // factory.setStaleRetryCounter(RetryCounter.DEFAULT_LIVE);
        // factory.setGroupTrickPlayAdaptations(false);
        final DashMediaSource dashMediaSource = factory.createMediaSource(dashManifest);
        dashMediaSource.prepareSource(new MediaSource.MediaSourceCaller() {
            @Override
            public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
                // NOP
            }
        }, null);
        // A 64 KiB allocator and start position 0 are enough because the period is only asked for
        // its track groups.
        final MediaPeriod mediaPeriod = dashMediaSource.createPeriod(new MediaSource.MediaPeriodId(periodIndex),
                new DefaultAllocator(true, 65536),
                0);
        return mediaPeriod.getTrackGroups();
    }

    /**
     * SmoothStreaming counterpart of the DASH overload; the manifest is passed in, so no manifest
     * data source factory is given (null).
     */
    public final TrackGroupArray getTrackGroups(SsManifest manifest, int periodIndex, SsChunkSource.Factory factory) {
        final SsMediaSource ssMediaSource = new SsMediaSource.Factory(factory, null)
                .setLoadErrorHandlingPolicy(new RetryCounterLoadErrorHandlingPolicy(null, RetryCounter.DEFAULT_VOD))
                .createMediaSource(manifest);
        ssMediaSource.prepareSource(new MediaSource.MediaSourceCaller() {
            @Override
            public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
                // NOP
            }
        }, null);
        final MediaPeriod mediaPeriod = ssMediaSource.createPeriod(new MediaSource.MediaPeriodId(periodIndex),
                new DefaultAllocator(true, 65536),
                0);
        return mediaPeriod.getTrackGroups();
    }


    /**
     * Builds the local file path for a chunk from the lowest common ancestor of the manifest's
     * parent URI and the chunk's parent URI. If that ancestor has a host, the base folder becomes
     * "/" plus the host plus its path. If there is no common ancestor and the two hosts differ,
     * the base folder is empty. Otherwise it stays null. DownloadChunk.getFile then combines it
     * with the download's local base folder.
     */
    public final String createOutputPath(DownloadChunk chunk, Download download) {
        String baseFolderPath = null;
        final Uri manifestUri = Uri.parse(download.getRemoteUrl());
        final Uri manifestParent = UriUtils.parent(manifestUri);
        final Uri chunkUri = chunk.uri;
        final Uri chunkUriParent = UriUtils.parent(chunkUri);
        final Uri lca = UriUtils.getLca(manifestParent, chunkUriParent);
        if (lca != null) {
            baseFolderPath = lca.getPath();
            //another reference implementation could provide host name along with absolute path
            if (lca.getHost() != null) {
                baseFolderPath = "/" + lca.getHost() + lca.getPath();
            }
        } else if (manifestUri.getHost() != null && chunkUriParent.getHost() != null && !manifestUri.getHost().equals(chunkUriParent.getHost())) {
            // Chunks served from a different host than the manifest are stored without a common base path
            baseFolderPath = "";
        }
        return DownloadChunk.getFile(chunk, download.getLocalBaseFolder().getAbsolutePath(), baseFolderPath).getAbsolutePath();
    }


    /**
     * Reads the chunks for a track
     *
     * @param queryTime position in microseconds to read a chunk at, or negative to continue from the next position
     * @return null if we cannot continue
     */
    public final DownloadChunk readChunk(DataSourceFactory dataSourceFactory, TrackGroup trackGroupForFormat, long queryTime) throws IOException, InterruptedException {
        // The chunk source cannot be built before the manifest is set, so calls made before
        // getNextChunk or estimateSizeFromRanges have loaded it return null.
        if (chunkSource == null) {
            // Check which manifest we are handling
            if (contentType == 0 && dashManifest != null) {

                // Converts a v3 download against the manifest now available; if it is still v3
                // afterwards, no source is built and the method returns null below.
                if (V3Helper.isV3TrackDownload(this)) {
                    V3Helper.convertTrackDownload(this.dashManifest, this);
                }

                // DASH chunk source needs adaptation set indices,
                // which a v3 download only has after conversion
                if (!V3Helper.isV3TrackDownload(this)) {
                    DefaultDashChunkSource.Factory dashChunkFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                    int type = -1;
                    // Maps the class's own type codes to library track types: 0 to video, 1 to
                    // audio, 2 to text; any other code leaves -1.
                    switch (this.type) {
                        case 0:
                            type = C.TRACK_TYPE_VIDEO;
                            break;
                        case 1:
                            type = C.TRACK_TYPE_AUDIO;
                            break;
                        case 2:
                            type = C.TRACK_TYPE_TEXT;
                            break;
                    }

                    // Audio and text use only the group's own adaptation set; video is replaced by
                    // every video adaptation set in the period.
                    int[] adaptationSetIndices = new int[]{originalTrackGroupIndex};
                    if (type == C.TRACK_TYPE_VIDEO) {
                        adaptationSetIndices = getVideoAdaptationSetIndices(dashManifest);
                    }
                    // ExoPlayer 2.14.2's chunk source takes neither the sync frame workaround nor a
                    // source selector.
                    chunkSource = dashChunkFactory.createDashChunkSource(
                            new LoaderErrorThrower.Dummy(), dashManifest, periodIndex,
                            adaptationSetIndices, new FixedTrackSelection(trackGroupForFormat, originalTrackIndex),
                            type, 0, false,
                            new ArrayList<>(), null, null);
                }
            } else if (contentType == 2 && smoothManifest != null) {

                if (V3Helper.isV3TrackDownload(this)) {
                    V3Helper.convertTrackDownload(smoothManifest, this);
                }

                if (!V3Helper.isV3TrackDownload(this)) {
                    DefaultSsChunkSource.Factory ssChunkFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                    // SmoothStreaming sources take the stream element index directly, so
                    // originalTrackGroupIndex is passed as is.
                    chunkSource = ssChunkFactory.createChunkSource(
                            new LoaderErrorThrower.Dummy(), smoothManifest, originalTrackGroupIndex,
                            new FixedTrackSelection(trackGroupForFormat, originalTrackIndex), null);
                }
            }
        }
        if (chunkSource == null) {
            Log.e(TAG, "Cannot create chunk source of type: " + contentType);
            return null;
        }
        if (mediaChunks == null) {
            mediaChunks = new LinkedList();
        } else {
            // Keeps only the newest chunk; the chunk source needs just the last one to find what
            // follows, and older entries would only grow the list.
            while (mediaChunks.size() > 1) {
                mediaChunks.remove(0);
            }
        }

        ChunkHolder holder = new ChunkHolder();
        MediaChunk last = mediaChunks.isEmpty() ? null : (MediaChunk) mediaChunks.getLast();
        long defaultStartUs;
        // A queryTime of exactly 0 falls to the else branch, but the later queryTime >= 0 branches
        // still treat it as a query.
        if (queryTime > 0) {
            defaultStartUs = queryTime;
        } else {
            // Example: a fresh track with nextPositionUs -1 starts at 0; one that stopped at
            // 12,000,000 µs starts there.
            defaultStartUs = nextPositionUs < 0 ? 0 : nextPositionUs;
        }
        // When a chunk is queued, the next request continues from its end time, not from the
        // default position.
        long startUs = last == null ? defaultStartUs : last.endTimeUs;
        // The chunk source fills the holder with an initialization chunk, a media chunk, or
        // nothing once the stream has ended.
        chunkSource.getNextChunk(defaultStartUs, startUs, mediaChunks, holder);
        Chunk chunk = holder.chunk;
        if (chunk == null) {
            return null;
        } else if (chunk.type == 2) {
            // Initialization chunk: load it right away and get a media chunk. We must add the media chunk
            // or we cannot calculate the end time for the next media chunk
            // We have to download the init file before we can request the next file
            chunk.load();
            // Reporting the loaded init chunk lets the chunk source use its data for later media
            // chunk requests.
            chunkSource.onChunkLoadCompleted(chunk);
            // Only query calls fetch the media chunk right after the init chunk. A normal walk
            // returns the init chunk itself, and the media chunk follows on the next call.
            if (queryTime >= 0) {
                holder.clear();
                MediaChunk lastMediaChunk = mediaChunks.isEmpty() ? null : (MediaChunk) mediaChunks.getLast();
                // With no queued chunk the query time is used for both positions, e.g. queryTime
                // 120,000,000 µs asks for the chunk at 120 s.
                long queryEnd = lastMediaChunk == null ? queryTime : lastMediaChunk.endTimeUs;
                chunkSource.getNextChunk(queryTime, queryEnd, mediaChunks, holder);
                chunk = holder.chunk;
                mediaChunks.add((BaseMediaChunk) chunk);
            }
        } else if (chunk.type == 1) {
            // Media chunk
            mediaChunks.add((BaseMediaChunk) chunk);
        }
        // Re-read because the query branch may have replaced the holder's chunk with a media
        // chunk.
        chunk = holder.chunk;
        if (chunk == null) {
            return null;
        }
        // Only forward walks apply this check. A query call may return the same URI without ending
        // the download.
        if (queryTime < 0 && chunk.dataSpec.length > 0 && lastChunkUri != null && lastChunkUri.equals(chunk.dataSpec.uri)) {
            // We have already read chunk at least once and it is not in a specified query range.
            return null;
        }
        if (queryTime < 0) {
            // Query calls do not record the URI, so a size estimate does not affect the stop check
            // of the normal walk.
            lastChunkUri = chunk.dataSpec.uri;
        }
        DownloadChunk dlChunk = DownloadChunk.create(this.type, chunk);
        //bind chunk to the current track
        dlChunk.trackIndex = originalTrackIndex;
        // A positive dataSpec length marks a byte-range request; such chunks also carry the
        // track's bytesRead.
        dlChunk.rangeRequest = chunk.dataSpec.length > 0;
        if (dlChunk.rangeRequest) {
            dlChunk.bytesRead = bytesRead;
        }
        // The copy keeps uri, types and times but takes the exact byte position and length of the
        // request; estimateSizeFromRanges adds these two to get the size.
        if (queryTime >= 0) {
            // for a query time we want to download a chunk, fully
            dlChunk = new DownloadChunk(dlChunk.uri,
                    dlChunk.mediaType, dlChunk.chunkType,
                    dlChunk.mediaStartUs, dlChunk.mediaEndUs,
                    chunk.dataSpec.position, chunk.dataSpec.length);
        }
        // Clearing the holder drops its reference to the library chunk; the returned DownloadChunk
        // is separate.
        holder.clear();
        return dlChunk;
    }

    /**
     * Returns the cached DASH manifest, or parses it from the local manifest file and, if that
     * fails, from the remote URL. A local IOException is only logged. A remote IOException
     * propagates to the caller, and the data source is closed in every case.
     */
    public final DashManifest getDashManifest(Download download, DataSourceFactory dataSourceFactory) throws IOException {
        if (dashManifest == null) {
            FileInputStream localManifestFile = null;
            // Local first
            try {
                localManifestFile = new FileInputStream(new File(Uri.parse(download.getLocalManifestUrl()).getPath()));
                // Parsed against the remote URL so relative segment URLs resolve to the server and
                // not to the local file path.
                MPDParser manifestParser = new MPDParser(PlayerSDK.PRESCAN_DASH_MANIFESTS, download.getMergeVideoTracks());
                dashManifest = manifestParser.parse(Uri.parse(download.getRemoteUrl()), new BufferedInputStream(localManifestFile));
            } catch (IOException e1) {
                Log.e(TAG, "Error reading local manifest");
            } finally {
                IOUtils.closeQuietly(localManifestFile);
            }

            if (dashManifest == null) {
                final DataSource dataSource = dataSourceFactory.createDataSource();
                DataSpec dataSpec = new DataSpec(Uri.parse(download.getRemoteUrl()));
                try {
                    long length = dataSource.open(dataSpec);
                    // The stream reads the opened data source up to the length returned by open.
                    final DataSourceInputStream remoteInputStream = new DataSourceInputStream(dataSource, length);
                    final MPDParser manifestParser = new MPDParser(PlayerSDK.PRESCAN_DASH_MANIFESTS, download.getMergeVideoTracks());
                    dashManifest = manifestParser.parse(Uri.parse(download.getRemoteUrl()), remoteInputStream);
                } finally {
                    dataSource.close();
                }
            }
        }
        return dashManifest;
    }

    /**
     * SmoothStreaming version of getDashManifest: cached result first, then the local file, then
     * the remote URL, with the same error handling.
     */
    public final SsManifest getSmoothManifest(Download download, DataSourceFactory dataSourceFactory) throws IOException {
        if (smoothManifest == null) {
            FileInputStream localManifestFile = null;
            // Local first
            try {
                localManifestFile = new FileInputStream(new File(Uri.parse(download.getLocalManifestUrl()).getPath()));
                SsManifestParser manifestParser = new SsManifestParser();
                // The remote URL is the base, so relative fragment URLs resolve against the
                // server.
                smoothManifest = manifestParser.parse(Uri.parse(download.getRemoteUrl()), new BufferedInputStream(localManifestFile));
            } catch (IOException e1) {
                Log.e(TAG, "Error reading local manifest");
            } finally {
                IOUtils.closeQuietly(localManifestFile);
            }

            if (smoothManifest == null) {
                final DataSource dataSource = dataSourceFactory.createDataSource();
                DataSpec dataSpec = new DataSpec(Uri.parse(download.getRemoteUrl()));
                try {
                    long length = dataSource.open(dataSpec);
                    final DataSourceInputStream remoteInputStream = new DataSourceInputStream(dataSource, length);
                    final SsManifestParser manifestParser = new SsManifestParser();
                    smoothManifest = manifestParser.parse(Uri.parse(download.getRemoteUrl()), remoteInputStream);
                } finally {
                    dataSource.close();
                }
            }
        }
        return smoothManifest;
    }

    /**
     * Called when a chunk download has failed
     *
     * @param inputChunk The chunk that failed
     */
    public void chunkDownloadFailed(DownloadChunk inputChunk) {
        // Rewinds the track so the failed chunk is fetched again. nextPositionUs drops to the
        // chunk's start if that is earlier (e.g. 40 s next, failed chunk at 30 s gives 30 s).
        // lastChunkUri is cleared so the repeat check does not end the track, and completed is
        // reset. Clearing the queue makes readChunk restart from nextPositionUs instead of the
        // last queued end time.
        synchronized (this) {
            nextPositionUs = Math.min(nextPositionUs, inputChunk.mediaStartUs);
            lastChunkUri = null;
            completed = false;
            waitingForTasksCount = 0;
            if (mediaChunks != null) {
                mediaChunks.clear();
            }
        }
    }

    /**
     * Called when a chunk download has completed
     *
     * @param task      The task that succeeded
     * @param nextChunk The other chunk whose start time is taken into account
     */
    public void chunkDownloadCompleted(DownloadChunk task, DownloadChunk nextChunk) {
        // Records progress after a chunk is written; nextChunk must be non-null because its start
        // time is read.
        synchronized (this) {
            // We select which media start time is lower, so we don't lose any chunks
            // The positionUs value does only change, after we have completely finished the download to disk
            final long positionUs = Math.min(task.mediaStartUs, nextChunk.mediaStartUs);
            this.positionUs = positionUs;
            // The count never drops below zero, even after chunkDownloadFailed has reset it.
            if (waitingForTasksCount > 0) {
                waitingForTasksCount--;
            }
        }
    }


    /**
     * Estimates bytes as bitrate / 8 × duration / 1000, e.g. bitrate 2,000,000 and duration 60,000
     * give 250,000 × 60 = 15,000,000. A zero or negative bitrate gives 0.
     */
    public void estimateSize(long duration, long bitrate) {
        if (bitrate <= 0) {
            this.size = 0;
        } else {
            this.size = (long) (bitrate / 8.0 * (duration / 1000.0));
        }
    }

    /**
     * Estimates size from the byte range of the chunk at the end of the stream and returns true
     * only if a ranged chunk was found. It needs a manifest already loaded by getDashManifest or
     * getSmoothManifest, and it never downloads one itself. Any exception is logged and gives
     * false.
     */
    public boolean estimateSizeFromRanges(DataSourceFactory dataSourceFactory, long duration) {
        try {
            if (trackGroups == null) {
                if (this.contentType == 0 && dashManifest != null) {
                    trackGroups = getTrackGroups(dashManifest, periodIndex, dataSourceFactory);
                    if (V3Helper.isV3TrackDownload(this) && dashManifest != null) {
                        V3Helper.convertTrackDownload(this.dashManifest, this);
                    }
                } else if (this.contentType == 2 && smoothManifest != null) {
                    DefaultSsChunkSource.Factory ssFactory = new DefaultSsChunkSource.Factory(dataSourceFactory);
                    trackGroups = getTrackGroups(smoothManifest, periodIndex, ssFactory);
                    if (V3Helper.isV3TrackDownload(this) && smoothManifest != null) {
                        V3Helper.convertTrackDownload(smoothManifest, this);
                    }
                }
            }
            if (trackGroups == null || V3Helper.isV3TrackDownload(this)) {
                // Cannot find track groups, return
                return false;
            }

            // duration × 1000 turns milliseconds into microseconds, e.g. 120,000 ms queries
            // 120,000,000 µs.
            final DownloadChunk downloadChunk = readChunk(dataSourceFactory, trackGroups.get(originalTrackGroupIndex), duration * 1000);
            // Resets the chunk source, positions, repeat URI and queue moved by the query, so the
            // real download starts again from 0.
            chunkSource = null;
            positionUs = 0;
            nextPositionUs = 0;
            lastChunkUri = null;
            if (mediaChunks != null) {
                mediaChunks.clear();
            }
            if (downloadChunk != null && downloadChunk.length > 0) {
                // Example: a final chunk at byte 9,000,000 with length 500,000 gives a size of
                // 9,500,000 bytes.
                this.size = downloadChunk.position + downloadChunk.length;
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while fetching last chunk: " + e.getMessage(), e);
        }
        return false;
    }

    /**
     * Returns, in manifest order, the indices of every video adaptation set in the current period,
     * e.g. types video, audio, video give {0, 2}; a period without video gives an empty array.
     */
    public final int[] getVideoAdaptationSetIndices(DashManifest dashManifest) {
        final List adaptationSets = dashManifest.getPeriod(periodIndex).adaptationSets;
        final ArrayList<Integer> videoAdaptationSetIndices = new ArrayList<>();
        for (int i = 0; i < adaptationSets.size(); i++) {
            AdaptationSet adaptationSet = (AdaptationSet) adaptationSets.get(i);
            if (adaptationSet.type == C.TRACK_TYPE_VIDEO) {
                videoAdaptationSetIndices.add(i);
            }
        }
        final int[] videoAdaptationSetIndicesArray = new int[videoAdaptationSetIndices.size()];
        for (int i = 0; i < videoAdaptationSetIndices.size(); i++) {
            videoAdaptationSetIndicesArray[i] = videoAdaptationSetIndices.get(i);
        }
        return videoAdaptationSetIndicesArray;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        // Compares every field, including progress, manifests, chunk source and queue, so two
        // objects for the same track stop being equal once either one moves on.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrackDownload that = (TrackDownload) o;

        if (positionUs != that.positionUs) return false;
        if (nextPositionUs != that.nextPositionUs) return false;
        if (completed != that.completed) return false;
        if (waitingForTasksCount != that.waitingForTasksCount) return false;
        if (type != that.type) return false;
        if (originalTrackGroupIndex != that.originalTrackGroupIndex) return false;
        if (originalTrackIndex != that.originalTrackIndex) return false;
        if (trackIndex != that.trackIndex) return false;
        if (removeHdContent != that.removeHdContent) return false;
        if (bytesRead != that.bytesRead) return false;
        if (size != that.size) return false;
        if (contentType != that.contentType) return false;
        if (periodIndex != that.periodIndex) return false;
        if (dashManifest != null ? !dashManifest.equals(that.dashManifest) : that.dashManifest != null)
            return false;
        if (smoothManifest != null ? !smoothManifest.equals(that.smoothManifest) : that.smoothManifest != null)
            return false;
        if (chunkSource != null ? !chunkSource.equals(that.chunkSource) : that.chunkSource != null)
            return false;
        if (internalSourceSelector != null ? !internalSourceSelector.equals(that.internalSourceSelector) : that.internalSourceSelector != null)
            return false;
        if (mediaChunks != null ? !mediaChunks.equals(that.mediaChunks) : that.mediaChunks != null)
            return false;
        if (lastChunkUri != null ? !lastChunkUri.equals(that.lastChunkUri) : that.lastChunkUri != null)
            return false;
        return trackGroups != null ? trackGroups.equals(that.trackGroups) : that.trackGroups == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals, so the hash changes as the download progresses; an
        // instance must not be changed while it is a key in a hashed collection.
        int result = (int) (positionUs ^ (positionUs >>> 32));
        result = 31 * result + (int) (nextPositionUs ^ (nextPositionUs >>> 32));
        result = 31 * result + (completed ? 1 : 0);
        result = 31 * result + waitingForTasksCount;
        result = 31 * result + type;
        result = 31 * result + originalTrackGroupIndex;
        result = 31 * result + originalTrackIndex;
        result = 31 * result + trackIndex;
        result = 31 * result + (removeHdContent ? 1 : 0);
        result = 31 * result + (int) (bytesRead ^ (bytesRead >>> 32));
        result = 31 * result + (int) (size ^ (size >>> 32));
        result = 31 * result + contentType;
        result = 31 * result + periodIndex;
        // Manifest and chunk source hashes use those classes' own hashCode, which may be
        // identity-based.
        result = 31 * result + (dashManifest != null ? dashManifest.hashCode() : 0);
        result = 31 * result + (smoothManifest != null ? smoothManifest.hashCode() : 0);
        result = 31 * result + (chunkSource != null ? chunkSource.hashCode() : 0);
        result = 31 * result + (internalSourceSelector != null ? internalSourceSelector.hashCode() : 0);
        result = 31 * result + (mediaChunks != null ? mediaChunks.hashCode() : 0);
        result = 31 * result + (lastChunkUri != null ? lastChunkUri.hashCode() : 0);
        result = 31 * result + (trackGroups != null ? trackGroups.hashCode() : 0);
        return result;
    }
}
