/*
 * Watches a live stream and pulls playback back toward a reference point, either by seeking or by
 * switching the controller into a sped-up trickplay mode. It also reacts to segment download
 * errors by seeking near the end of the media. Once the first manifest update of a live stream
 * arrives, catchupRunnable is posted on the handler and re-posts itself every 500 ms while started
 * is true, each run re-reading the catchup configuration from the controller. The started and
 * speeding flags are shared between this polling loop and the public methods, and release stops
 * the loop and unregisters the error listener.
 */
package com.branovex.android.player;

import android.os.Handler;

import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;

public class CatchupManager {
    public final PlayerController controller;
    public final Handler handler;
    /**
     * True from the first live manifest update until release; it gates both the first post and
     * every re-post of catchupRunnable.
     */
    public boolean started;
    /**
     * True while the controller runs the speed-up trickplay started by startSpeedingOrSeek, so
     * enableCatchup and disableCatchup are each called once per catch-up episode.
     */
    public boolean speeding;

    public CatchupManager(final PlayerController controller, final Handler handler) {
        this.controller = controller;
        this.handler = handler;
        this.started = false;
        this.speeding = false;
        // Field initializers run before this body, so streamingEventListener is already built when
        // it is registered here.
        this.controller.addStreamingEventListener(this.streamingEventListener);
    }

    public synchronized void manifestUpdated() {
        // The started check means only the first update of a live stream starts the loop; later
        // updates do not post a second copy of the runnable.
        if (this.controller.isLive() && !this.started) {
            Log.i("CatchupManager", "Start watching for catchup");
            this.started = true;
            this.handler.postDelayed(this.catchupRunnable, 500);
        }
    }

    /**
     * Returns true only when the error is non-null, has a message, reports status code -1 and is
     * caused by an HttpDataSourceException; any other combination gives false.
     */
    public final boolean downloadErrorNeedsHandling(final DownloadException downloadException) {
        if (downloadException == null) {
            return false;
        } else if (downloadException.getMessage() == null) {
            return false;
        } else if (downloadException.getStatusCode() != -1) {
            return false;
        } else if (downloadException.getCause() instanceof HttpDataSource.HttpDataSourceException) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wall-clock start of the current error window, or C.TIME_UNSET when no window is open.
     */
    public long downloadErrorStartTime = C.TIME_UNSET;
    /**
     * Wall-clock end of the current error window; while it is C.TIME_UNSET, a large negative
     * value, every current time compares as past it.
     */
    public long timeToStopRetries = C.TIME_UNSET;
    /**
     * Errors counted inside the current window; reset to zero whenever a new window opens.
     */
    public int seekAttempts = 0;
    public StreamingEventListener streamingEventListener = new AbstractStreamingEventListener() {

        @Override
        public void onLoadError(final DataSpec dataSpec, final int dataType, final int trackType, final int trackSelectionReason, final Format format,
                                final long mediaStartTimeMs, final long mediaEndTimeMs, final long elapsedRealtimeMs, final long bytesLoaded, final long loadDurationMs,
                                final int currentSegmentFailCount, final int maxFailCount, final Map responseHeaders,
                                final DownloadException error) {
            if (CatchupManager.this.controller != null) {
                final CatchupConfiguration config = CatchupManager.this.controller.getLiveConfiguration().catchupConfiguration;
                // If no catchup or seekOnDownloadError is disabled
                if (config == null || !config.seekOnDownloadError) {
                    return;
                }
                // Only handle connection errors without an HTTP status code
                // Return if the duration is not known yet
                // Returns if lowerTime Threshold is non-positive
                // Only handle errors of data type 1 and track type 0
                if (!CatchupManager.this.downloadErrorNeedsHandling(error) || CatchupManager.this.controller.getPlayer().getDuration() <= 0 ||
                        !(config.lowerTimeThresholdMs > 0) || !(dataType == C.DATA_TYPE_MEDIA) || !(trackType == 0)) {
                    return;
                }

                // Holds wall-clock time in ms, not a playback position; it is compared with the
                // window bounds below.
                final long positionWhenError = System.currentTimeMillis();
                ++CatchupManager.this.seekAttempts;
                // Inside an open window each further error seeks again until seekAttempts reaches
                // maxFailCount, then the player is released. With maxFailCount 3, the second and
                // third errors of a window bring the count to 1 and 2 and seek, and the fourth
                // brings it to 3 and releases.
                if (positionWhenError < CatchupManager.this.timeToStopRetries) {
                    if (CatchupManager.this.seekAttempts < maxFailCount) {
                        CatchupManager.this.controller
                                .performSeekCatchup(CatchupManager.this.controller.getPlayer().getDuration() - config.lowerTimeThresholdMs, CatchupConfiguration.Type.SEEK);
                    } else {
                        final BranovexPlayerException e = new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_DATA_DOWLOAD_ERROR,
                                "Exceeded Maximum Segment Retry Attempts while Seek Catchup");
                        CatchupManager.this.controller.releaseWithException(e);
                    }
                } else {

                    // The first error, or the first after the window has expired, lands here and
                    // clears the state so that a new window opens below.
                    CatchupManager.this.downloadErrorStartTime = CatchupManager.this.timeToStopRetries = C.TIME_UNSET;
                    CatchupManager.this.seekAttempts = 0;
                }
                // Opening a window seeks once; later errors in the same window skip this block
                // because the start time is already set.
                if (C.TIME_UNSET == CatchupManager.this.downloadErrorStartTime) {

                    CatchupManager.this.downloadErrorStartTime = positionWhenError;
                    // Window length is the largest of the three segment timeouts times
                    // maxFailCount, plus 15000 ms: timeouts 8000, 10000 and 5000 with maxFailCount
                    // 3 give 10000 * 3 + 15000 = 45000 ms.
                    CatchupManager.this.timeToStopRetries = CatchupManager.this.downloadErrorStartTime +
                            (long) Math.max(Math.max(CatchupManager.this.controller.getNetworkConfiguration().segmentsCallTimeoutMs,
                                    CatchupManager.this.controller.getNetworkConfiguration().segmentsReadTimeoutMs),
                                    CatchupManager.this.controller.getNetworkConfiguration().segmentsConnectionTimeoutMs) * maxFailCount + 15000;

                    // The target is lowerTimeThresholdMs before the media end: duration 60000 and
                    // threshold 10000 give 50000.
                    CatchupManager.this.controller
                            .performSeekCatchup(CatchupManager.this.controller.getPlayer().getDuration() - config.lowerTimeThresholdMs, CatchupConfiguration.Type.SEEK);

                }
            }
        }
    };

    /**
     * Clearing started first means a run already in progress does not re-post itself in
     * scheduleNextCatchup.
     */
    public synchronized void release() {
        this.started = false;
        this.handler.removeCallbacks(this.catchupRunnable);
        this.controller.removeStreamingEventListener(this.streamingEventListener);
    }

    public final Runnable catchupRunnable = new Runnable() {

        @Override
        public void run() {
            CatchupManager.this.maybeDoLiveCatchup();
        }
    };

    public final void maybeDoLiveCatchup() {
        final Player player = this.controller.getPlayer();
        // With no player yet the loop keeps polling instead of stopping.
        if (player == null) {
            this.scheduleNextCatchup();
            return;
        }

        // Work out the distance from the end of the stream.
        final CatchupConfiguration catchupConfiguration = this.controller.getLiveConfiguration().catchupConfiguration;
        // Turning catchup off in the configuration also ends any speed-up still active.
        if (catchupConfiguration == null || catchupConfiguration.type == CatchupConfiguration.Type.NONE) {
            this.stopSpeeding();
            this.scheduleNextCatchup();
            return;
        }

        final PlayerController.State playerState = this.controller.getPlayerState();
        // In some cases it is too early to work out manifest details such as the media end position.
        if (playerState == PlayerController.State.Playing || playerState == PlayerController.State.Buffering || playerState == PlayerController.State.Pausing) {

            final long referencePositionMs;
            // A null timeReference matches neither branch and leaves the reference at 0, which the
            // check below then skips.
            if (catchupConfiguration.timeReference == CatchupConfiguration.TimeReference.BUFFER_AHEAD) {
                referencePositionMs = player.getBufferedPosition();
            } else if (catchupConfiguration.timeReference == CatchupConfiguration.TimeReference.MEDIA_END) {
                referencePositionMs = player.getDuration();
            } else {
                referencePositionMs = 0;
            }
            final long positionMs = player.getCurrentPosition();

            // Both values must be above zero; the warning is also reached when either one is
            // exactly zero.
            if (positionMs > 0 && referencePositionMs > 0) {
                final long positionDiff = referencePositionMs - positionMs;

                if (positionDiff > 0) {
                    // A gap above upperTimeThresholdMs starts catchup, and a speed-up then stays
                    // on until the gap falls to lowerTimeThresholdMs or less. With reference 60000
                    // and position 40000 the gap is 20000, so an upper threshold of 15000 starts
                    // catchup.
                    if (positionDiff > catchupConfiguration.upperTimeThresholdMs) {
                        this.startSpeedingOrSeek(catchupConfiguration, referencePositionMs, positionMs);
                    } else if (positionDiff <= catchupConfiguration.lowerTimeThresholdMs && this.isSpeeding()) {
                        this.stopSpeeding();
                    }
                    // The fallback check uses the media duration, not the reference chosen above,
                    // and runs on every poll while the gap is positive.
                    this.maybeFallbackSeek(catchupConfiguration, player.getDuration(), positionMs);
                } else {
                    this.stopSpeeding();
                }
            } else {
                Log.w("CatchupManager", "Position is Negative in Catchup Manager -- Avoiding doing anything!! ");
            }
        } else {
            this.stopSpeeding();
        }
        this.scheduleNextCatchup();
    }

    private void scheduleNextCatchup() {
        if (this.started) {
            this.handler.postDelayed(this.catchupRunnable, 500);
        }
    }

    public boolean isSpeeding() {
        return this.speeding;
    }

    public final void startSpeedingOrSeek(final CatchupConfiguration catchupConfiguration, final long referencePosition, final long position) {
        if (this.controller.isTrickplayMode()) {
            // Do not perform anything while in trickplay mode
            return;
        }

        if (referencePosition < position + catchupConfiguration.lowerTimeThresholdMs) {
            // Does not need catchup
            return;
        }

        // delta is how far to move so that lowerTimeThresholdMs stays between position and
        // reference: reference 60000, threshold 10000 and position 40000 give delta 10000 and a
        // seek to 50000.
        final long delta = referencePosition - catchupConfiguration.lowerTimeThresholdMs - position;
        if (catchupConfiguration.type == CatchupConfiguration.Type.SEEK && delta > 0) {
            Log.i("CatchupManager", "Performing live edge catchup: Seeking");
            this.controller.performSeekCatchup(position + delta, CatchupConfiguration.Type.SEEK);
        } else if (catchupConfiguration.type == CatchupConfiguration.Type.SPEED && !this.isSpeeding()) {
            final TrickplayConfiguration trickplayConfiguration = new TrickplayConfiguration.Builder()
                    .keepAudioEnabled(true).speed(catchupConfiguration.speedCoefficient).speedupMode(TrickplayConfiguration.SpeedupMode.DECODER).preferTrickPlayTracks(false).get();
            Log.i("CatchupManager", "Performing live edge catchup: Speedup");
            this.speeding = true;
            this.controller.enableCatchup(trickplayConfiguration);
        }
    }

    public final void maybeFallbackSeek(final CatchupConfiguration catchupConfiguration, final long mediaDuration, final long position) {
        // Only the SPEED type uses this check, and a fallback threshold of 0 turns it off.
        if (catchupConfiguration.type == CatchupConfiguration.Type.SPEED && catchupConfiguration.fallbackTimeThresholdMs != 0) {
            // Duration 60000 and fallback threshold 30000 give a fallback position of 30000, so a
            // position of 25000 seeks there while 35000 does nothing.
            final long fallbackPosition = mediaDuration - catchupConfiguration.fallbackTimeThresholdMs;

            if (position < fallbackPosition) {
                Log.i("CatchupManager", "Performing live edge catchup: Speedup (fallback seek)");
                this.controller.performSeekCatchup(fallbackPosition, CatchupConfiguration.Type.SPEED);
            }
        }
    }

    public void stopSpeeding() {
        // Does nothing when not speeding, so callers may call it on every poll without extra
        // disableCatchup calls.
        if (this.isSpeeding()) {
            Log.i("CatchupManager", "Speedup completed. Disabling Trickplay");
            this.speeding = false;
            this.controller.disableCatchup();
        }
    }
}
