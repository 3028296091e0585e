/*
 * Declares callbacks for the life of one load, each describing the request by its DataSpec, data
 * and track type, the selection reason and format of the track, the media time range it covers,
 * the attempt number out of the maximum and the response headers. The callbacks that end a load
 * also report the elapsed real time, bytes loaded and load duration.
 */
package com.branovex.android.player;

import com.branovex.android.player.exceptions.DownloadException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.List;
import java.util.Map;

/**
 * Told about the player's segment and manifest loads: start, completion, cancellation, error (with
 * the resulting DownloadException) and discarded upstream media.
 */
public interface StreamingEventListener {

    /**
     * Called before data arrives, so unlike the completed, canceled and error callbacks it gets no
     * elapsed time, byte count or load duration.
     */
    void onLoadStarted(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs, int currentAttempt, int maxAttempts, Map<String, List<String>> responseHeaders);

    /**
     * Takes the same arguments as onLoadCompleted, plus the DownloadException built for the
     * failure.
     */
    void onLoadError(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long bytesLoaded, long loadDurationMs, int currentAttempt, int maxAttempts, Map<String, List<String>> responseHeaders, DownloadException exception);

    /**
     * Gets no DataSpec or format: only the track type and the media time range of the media
     * dropped from the buffer.
     */
    void onUpstreamDiscarded(int trackType, long mediaStartTimeMs, long mediaEndTimeMs);

    void onLoadCanceled(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long bytesLoaded, long loadDurationMs, int currentAttempt, int maxAttempts, Map<String, List<String>> responseHeaders);

    void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long bytesLoaded, long loadDurationMs, int currentAttempt, int maxAttempts, Map<String, List<String>> responseHeaders);
}
