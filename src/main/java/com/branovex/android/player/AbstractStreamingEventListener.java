/*
 * Gives StreamingEventListener no-op callbacks for load start, error, cancellation, completion and
 * upstream discard, so subclasses override only the download events they need. No state is kept,
 * and every argument is ignored, including attempt counters and response headers.
 */
package com.branovex.android.player;

import com.branovex.android.player.exceptions.DownloadException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.List;
import java.util.Map;

/**
 * A Streaming Event Listener with default empty implementation, allowing you to overwrite only the events
 * you are interested in.
 */
public abstract class AbstractStreamingEventListener implements StreamingEventListener {
  /**
   * Receives the current and maximum attempt counts with the response headers; nothing here tracks
   * attempts.
   */
  @Override
  public void onLoadStarted(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs, int currentAttempt, int maxAttempts, Map<String, List<String>> responseHeaders) {
  }

  /**
   * The loadDurationMs and maxAttempts parameters are passed through unused by this default
   * implementation.
   */
  @Override
  public void onLoadError(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long bytesLoaded, long loadDurationMs, int currentAttempt, int maxAttempts, Map<String, List<String>> responseHeaders, DownloadException exception) {
  }

  /**
   * Receives the discarded media range per track type; nothing is released here.
   */
  @Override
  public void onUpstreamDiscarded(int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {
  }

  /**
   * Cancellation reports bytes loaded and load duration, which the default discards.
   */
  @Override
  public void onLoadCanceled(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long bytesLoaded, long loadDurationMs, int currentAttempt, int maxAttempts, Map<String, List<String>> responseHeaders) {
  }

  /**
   * Completion also carries bytes loaded and load duration, which are dropped unless overridden.
   */
  @Override
  public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason, Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long bytesLoaded, long loadDurationMs, int currentAttempt, int maxAttempts, Map<String, List<String>> responseHeaders) {
  }

}
