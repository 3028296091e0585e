/*
 * Receives ExoPlayer media source load and format events and forwards them to the player
 * controller's listeners, converting ExoPlayer track types to renderer track types on the way.
 * Each load event carries the attempt it belongs to, taken from loadErrorCounts, and the attempt
 * limit from the network configuration's manifest or segment retry settings. A load's error count
 * grows on each non-canceled error and is removed when the load completes, is canceled or errors
 * as canceled, so entries live only while a load is retrying. Format changes go by track type to
 * the controller's audio, video or subtitle handlers.
 */
package com.branovex.android.player;

import com.branovex.android.network.ConnectivityRegainedException;
import com.branovex.android.network.NetworkConfiguration;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.utils.TrackTypeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This is an implementation of {@link MediaSourceEventListener} that translates calls from ExoPlayer to BranoVex Player.
 */
public class ChunkSampleSourceListener implements MediaSourceEventListener {
    public final PlayerController playerController;
    /**
     * Errors so far of each load that is still running, by load task id; a retried load keeps its id.
     */
    public final Map<Long, Integer> loadErrorCounts = new HashMap<>();

    public ChunkSampleSourceListener(final PlayerController playerController) {
        this.playerController = playerController;
    }

    /**
     * The attempt a load is at: one more than the errors it had so far.
     */
    public final int currentAttempt(final LoadEventInfo loadEventInfo) {
        // No entry means no errors so far, so a fresh load is at attempt 1; two recorded errors
        // give attempt 3.
        final Integer errors = loadErrorCounts.get(loadEventInfo.loadTaskId);
        return errors == null ? 1 : errors + 1;
    }

    /**
     * The attempts the network configuration allows for a load of the given data type: the
     * manifest retries for manifests, the segment retries for everything else.
     */
    public final int maxAttempts(final int dataType) {
        final NetworkConfiguration networkConfiguration = playerController.getNetworkConfiguration();
        // Only manifest loads use the manifest retry limit; every other data type uses the segment
        // limit.
        return dataType == C.DATA_TYPE_MANIFEST
                ? networkConfiguration.manifestRetryConfiguration.maxAttempts
                : networkConfiguration.segmentsRetryConfiguration.maxAttempts;
    }

    public final Format deriveVideoFormat(final Format format) {
        String videoCodecs = null;
        if (format.codecs != null) {
            // Splits on commas with any surrounding whitespace, or on trailing whitespace, so
            // "avc1.4d401f, mp4a.40.2" yields the two codec strings without spaces.
            final String[] splitCodecs = format.codecs.split("(\\s*,\\s*)|(\\s*$)");
            final StringBuilder manifestCodecsBuilder = new StringBuilder();
            // Keeps only the codecs that ExoPlayer classifies as video, joined back with commas;
            // the example above gives just "avc1.4d401f".
            for (final String codec : splitCodecs) {
                final int trackType = MimeTypes.getTrackTypeOfCodec(codec);
                if (trackType == C.TRACK_TYPE_VIDEO) {
                    if (manifestCodecsBuilder.length() > 0) {
                        manifestCodecsBuilder.append(",");
                    }
                    manifestCodecsBuilder.append(codec);
                }
            }
            videoCodecs = manifestCodecsBuilder.toString();
        }
        // Null codecs, or codecs with no video entry, return the original format unchanged;
        // otherwise a video sample format is built whose MIME type follows from the kept codecs,
        // taking id, bitrate, sizes, frame rate and DRM data from the original.
        if (videoCodecs != null && !videoCodecs.isEmpty()) {
            return Format.createVideoSampleFormat(format.id, MimeTypes.getMediaMimeType(videoCodecs), videoCodecs, format.bitrate, format.maxInputSize, format.width,
                    format.height, format.frameRate, format.initializationData, format.drmInitData);
        } else {
            return format;
        }
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        // A load with no errors yet reports attempt 1; a retry after errors reports the next
        // number.
        playerController.getPlayerListeners().fireDownloadStarted(loadEventInfo.dataSpec,
                TrackTypeUtils.convertExoTrackTypeToRendererTrackType(mediaLoadData.trackType), mediaLoadData.dataType, mediaLoadData.trackSelectionReason,
                mediaLoadData.trackFormat, mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs, currentAttempt(loadEventInfo), maxAttempts(mediaLoadData.dataType),
                loadEventInfo.responseHeaders);
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        playerController.getPlayerListeners().fireDownloadCompleted(loadEventInfo.dataSpec,
                TrackTypeUtils.convertExoTrackTypeToRendererTrackType(mediaLoadData.trackType), mediaLoadData.dataType, loadEventInfo.bytesLoaded,
                mediaLoadData.trackSelectionReason, mediaLoadData.trackFormat, mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs, loadEventInfo.elapsedRealtimeMs,
                loadEventInfo.loadDurationMs, currentAttempt(loadEventInfo), maxAttempts(mediaLoadData.dataType), loadEventInfo.responseHeaders);
        // The entry is dropped after firing, so the event still reports the attempt that succeeded
        // and finished loads do not stay in the map.
        loadErrorCounts.remove(loadEventInfo.loadTaskId);
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        playerController.getPlayerListeners().fireDownloadCanceled(loadEventInfo.dataSpec,
                TrackTypeUtils.convertExoTrackTypeToRendererTrackType(mediaLoadData.trackType), mediaLoadData.dataType, loadEventInfo.bytesLoaded,
                mediaLoadData.trackSelectionReason, mediaLoadData.trackFormat, mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs, loadEventInfo.elapsedRealtimeMs,
                loadEventInfo.loadDurationMs, currentAttempt(loadEventInfo), maxAttempts(mediaLoadData.dataType), loadEventInfo.responseHeaders);
        // Same order as on completion: report the attempt, then forget the load.
        loadErrorCounts.remove(loadEventInfo.loadTaskId);
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error,
                            boolean wasCanceled) {
        // Errors caused by regained connectivity are not reported
        if (error instanceof ConnectivityRegainedException) {
            // Returning here also leaves the error count unchanged, so the retry keeps its attempt
            // number.
            return;
        }
        final int exoTrackType = mediaLoadData.trackType;
        final int trackType = TrackTypeUtils.convertExoTrackTypeToRendererTrackType(exoTrackType);

        // The reported attempt is the one that just failed; the count is raised only after firing.
        playerController.getPlayerListeners().fireDownloadError(loadEventInfo.dataSpec, trackType, mediaLoadData.dataType, loadEventInfo.bytesLoaded,
                mediaLoadData.trackSelectionReason, mediaLoadData.trackFormat, mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs, loadEventInfo.elapsedRealtimeMs,
                loadEventInfo.loadDurationMs, currentAttempt(loadEventInfo), maxAttempts(mediaLoadData.dataType), loadEventInfo.responseHeaders, DownloadException.create(trackType, error));
        // A canceled load is not retried; any other is, as its next attempt.
        if (wasCanceled) {
            loadErrorCounts.remove(loadEventInfo.loadTaskId);
        } else {
            // Storing currentAttempt records one more error: a first error reports attempt 1 and
            // stores 1, so the retry's start reports attempt 2.
            loadErrorCounts.put(loadEventInfo.loadTaskId, currentAttempt(loadEventInfo));
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        playerController.getPlayerListeners().fireUpstreamDiscarded(
                TrackTypeUtils.convertExoTrackTypeToRendererTrackType(mediaLoadData.trackType),
                mediaLoadData.mediaStartTimeMs, mediaLoadData.mediaEndTimeMs
        );
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        // Track types other than the four listed are ignored.
        switch (mediaLoadData.trackType) {
            case C.TRACK_TYPE_AUDIO:
                playerController.audioFormatChange(mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.mediaStartTimeMs);
                break;
            case C.TRACK_TYPE_VIDEO:
                playerController.videoFormatChange(mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.mediaStartTimeMs);
                break;
            case C.TRACK_TYPE_TEXT:
                playerController.subtitleFormatChange(mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.mediaStartTimeMs);
                break;
            case C.TRACK_TYPE_DEFAULT:
                // A default-type event with no format is skipped; otherwise its codecs are reduced
                // to video ones and it is reported as a video change.
                if (mediaLoadData.trackFormat != null) {
                    playerController.videoFormatChange(deriveVideoFormat(mediaLoadData.trackFormat), mediaLoadData.trackSelectionReason, mediaLoadData.mediaStartTimeMs);
                }
                break;
        }
    }

    /**
     * These callbacks take no action and do not touch the attempt counts.
     */
    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // NO-OP
    }

    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // NO-OP
    }

    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        // NO-OP
    }
}
