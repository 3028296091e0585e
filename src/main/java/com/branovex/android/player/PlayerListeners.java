/*
 * Fans out player, streaming, DRM, track, renderer, ad, catch-up and HTTP events to registered
 * listeners, keeping one CopyOnWriteArrayList per listener kind. Registration methods reject null
 * and skip duplicates. Each fire method captures its arguments as finals and loops over the
 * matching list. The delivery thread depends on the method: some call listeners on the caller's
 * thread, some always post to mainHandler, and most run inline when already on the handler's
 * looper thread and post otherwise. connectivityLostReported is shared state that makes
 * connectivity-lost and connectivity-gained reports alternate; reset clears it and clear empties
 * most of the lists.
 */
package com.branovex.android.player;

import android.os.Handler;
import android.view.Surface;

import com.branovex.analytics.Crashlog;
import com.branovex.android.PlayerSDK;
import com.branovex.android.adverts.Ad;
import com.branovex.android.drm.DrmEventListener;
import com.branovex.android.network.HttpListener;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.android.player.exceptions.DownloadException;
import com.branovex.android.player.models.AudioTrack;
import com.branovex.android.player.models.SubtitleTrack;
import com.branovex.android.player.models.VideoTrack;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds no reference to the player. Each fire method gets what it needs as arguments, except
 * fireVideoQualityChanged, which also queries the controller it is given for the quality list and
 * ad state.
 */
public class PlayerListeners {
    private static final String LOG_TAG = "PlayerListeners";

    /**
     * The looper thread of this handler is the delivery thread for posted events. Fire methods
     * compare that looper's thread with Thread.currentThread() to choose between running listeners
     * inline and posting them.
     */
    public final Handler mainHandler;
    /**
     * Public and final: the reference can't change, but callers can add to or remove from the list
     * directly, which skips the null and duplicate checks in addListener.
     */
    public final List<PlayerListener> playerListeners;
    public final List<StreamingEventListener> streamingEventListeners;
    public final List<TimelineListener> timelineListeners;
    public final List<DrmEventListener> drmEventListeners;
    public final List<MetadataListener> metadataListeners;
    public final List<CustomDashEventListener> customDashEventListeners;
    public final List<DashEventStreamListener> dashEventStreamListeners;
    public final List<PlayerControllerListener> playerControllerListeners;
    /**
     * This class has no addListener overload for ads, load control, transfer, audio renderer,
     * catch-up, HTTP, custom DASH, DASH event stream, timeline-changed or period-changed
     * listeners, so those lists can be filled only through their public fields.
     */
    public final List<ADS.AdsListener> adsListeners;
    public final List<TrackSelectionListener> trackSelectionListeners;
    public final List<FormatChangeListener> formatChangeListeners;
    /**
     * Holds LoadControl instances used as listeners; only fireLoadingChanged reads this list.
     */
    public final List<LoadControl> loadControlListeners;
    /**
     * Read only by the three transfer fire methods, which call these listeners on the caller's own
     * thread.
     */
    public final List<TransferListener> transferListeners;
    public final List<VideoRendererListener> videoRendererListeners;
    public final List<AudioRendererListener> audioRendererListeners;
    public final List<CatchupListener> catchupListeners;
    public final List<HttpListener> httpListeners;
    /**
     * Filled for fireTimelineChanged with the player's own models.Timeline. It is separate from
     * timelineListeners, which receive the ExoPlayer Timeline.
     */
    public final List<TimelineChangedListener> timelineChangedListeners;
    public final List<PeriodChangedListener> periodChangedListeners;
    /**
     * True from a reported connectivity loss until the next reported gain or a reset. The report
     * methods read and write it only on the main handler's thread, but reset writes it from
     * whichever thread calls it.
     */
    public boolean connectivityLostReported;

    /**
     * All lists start empty. The handler is stored without a null check. Fire methods dereference
     * it only after their listener-empty check, so it must be non-null once any listener that uses
     * posting is registered.
     */
    public PlayerListeners(Handler handler) {
        this.mainHandler = handler;
        // CopyOnWriteArrayList lets listeners add or remove listeners during dispatch. Each
        // for-each loop walks a snapshot, so a listener removed mid-loop still gets the current
        // event, and one added mid-loop does not.
        playerListeners = new CopyOnWriteArrayList<>();
        streamingEventListeners = new CopyOnWriteArrayList<>();
        timelineListeners = new CopyOnWriteArrayList<>();
        drmEventListeners = new CopyOnWriteArrayList<>();
        metadataListeners = new CopyOnWriteArrayList<>();
        customDashEventListeners = new CopyOnWriteArrayList<>();
        dashEventStreamListeners = new CopyOnWriteArrayList<>();
        playerControllerListeners = new CopyOnWriteArrayList<>();
        adsListeners = new CopyOnWriteArrayList<>();
        trackSelectionListeners = new CopyOnWriteArrayList<>();
        formatChangeListeners = new CopyOnWriteArrayList<>();
        loadControlListeners = new CopyOnWriteArrayList<>();
        transferListeners = new CopyOnWriteArrayList<>();
        videoRendererListeners = new CopyOnWriteArrayList<>();
        audioRendererListeners = new CopyOnWriteArrayList<>();
        catchupListeners = new CopyOnWriteArrayList<>();
        httpListeners = new CopyOnWriteArrayList<>();
        timelineChangedListeners = new CopyOnWriteArrayList<>();
        periodChangedListeners = new CopyOnWriteArrayList<>();
    }




    /**
     * Null is rejected with NullPointerException instead of being stored, because every fire loop
     * calls listeners without a null check. A listener already present, compared by equals, is not
     * added again, so it is notified once per event.
     */
    public void addListener(final DrmEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!this.drmEventListeners.contains(listener)) {
            this.drmEventListeners.add(listener);
        }
    }

    /**
     * Same null and duplicate rules. These listeners get quality changes from
     * fireVideoQualityChanged and track changes from the three fire...TrackChanged methods.
     */
    public void addListener(final TrackSelectionListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!this.trackSelectionListeners.contains(listener)) {
            this.trackSelectionListeners.add(listener);
        }
    }

    /**
     * Format-change listeners receive video, audio and subtitle format changes, and all three are
     * posted to mainHandler.
     */
    public void addListener(final FormatChangeListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!this.formatChangeListeners.contains(listener)) {
            this.formatChangeListeners.add(listener);
        }
    }


    /**
     * PlayerListeners receive errors, state, seek, size, position, duration, speed and
     * connectivity events. Some of these are delivered synchronously and some are posted; see each
     * fire method.
     */
    public void addListener(final PlayerListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!this.playerListeners.contains(listener)) {
            this.playerListeners.add(listener);
        }
    }

    /**
     * These are called by fireDroppedFrames, the video decoder and enable/disable methods,
     * fireRenderedFirstFrame and fireOnVideoInputFormatChanged.
     */
    public void addListener(final VideoRendererListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!this.videoRendererListeners.contains(listener)) {
            this.videoRendererListeners.add(listener);
        }
    }

    /**
     * Removing a listener that isn't registered leaves the list unchanged; null still throws. A
     * posted event that has not yet run skips a listener removed in the meantime, because the
     * Runnable reads the list only when it runs.
     */
    public void removeListener(final VideoRendererListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.videoRendererListeners.remove(listener);
    }

    /**
     * Removal matches by equals and takes out the first match. Because add skips duplicates, there
     * is at most one match.
     */
    public void removeListener(final DrmEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.drmEventListeners.remove(listener);
    }

    /**
     * After removal, PlayerListener events still queued on the handler reach only the listeners
     * that remain when they run.
     */
    public void removeListener(final PlayerListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.playerListeners.remove(listener);
    }

    /**
     * Stops quality and track change callbacks for this listener; other registrations of the same
     * object in other lists are unaffected.
     */
    public void removeListener(final TrackSelectionListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.trackSelectionListeners.remove(listener);
    }

    /**
     * Removes the listener from format-change delivery only; null throws as with the other
     * overloads.
     */
    public void removeListener(final FormatChangeListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.formatChangeListeners.remove(listener);
    }

    /**
     * StreamingEventListeners get load start, completion, cancellation and error events, and
     * upstream-discard events.
     */
    public void addListener(final StreamingEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!this.streamingEventListeners.contains(listener)) {
            this.streamingEventListeners.add(listener);
        }
    }

    /**
     * TimelineListeners receive both the ExoPlayer timeline changes and the ExoPlayer period
     * changes.
     */
    public void addListener(final TimelineListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!this.timelineListeners.contains(listener)) {
            this.timelineListeners.add(listener);
        }
    }

    /**
     * Once removed, this listener no longer receives onDestroy or onRelease callbacks.
     */
    public void removeListener(final PlayerControllerListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.playerControllerListeners.remove(listener);
    }


    /**
     * PlayerControllerListeners are the only listeners told about controller destroy and release
     * through fireOnDestroy and fireOnRelease.
     */
    public void addListener(final PlayerControllerListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!this.playerControllerListeners.contains(listener)) {

            this.playerControllerListeners.add(listener);
        }
    }


    /**
     * A metadata list already posted from another thread still skips this listener if removal
     * happens before the Runnable runs.
     */
    public void removeListener(final MetadataListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.metadataListeners.remove(listener);
    }

    /**
     * MetadataListeners receive the raw metadata lists passed to fireMetadata, unchanged.
     */
    public void addListener(final MetadataListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        if (!this.metadataListeners.contains(listener)) {
            this.metadataListeners.add(listener);
        }
    }

    /**
     * Removal only affects later dispatches; a loop already running on a snapshot still reaches
     * this listener.
     */
    public void removeListener(final StreamingEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.streamingEventListeners.remove(listener);
    }

    /**
     * Removing here stops both ExoPlayer timeline and ExoPlayer period callbacks, since both use
     * this list.
     */
    public void removeListener(final TimelineListener listener) {
        if (listener == null) {
            throw new NullPointerException("NULL listener not permitted");
        }
        this.timelineListeners.remove(listener);
    }



    /**
     * Runs on the caller's thread without going through mainHandler, so listeners see the fatal
     * error before this method returns. Unlike fireError, it neither logs the exception nor
     * reports it to Crashlog. A null error only produces a warning, and only when listeners exist.
     */
    public void fireFatalErrorOccurred(final BranovexPlayerException error) {
        if (playerListeners.isEmpty()) {
            return;
        }
        if (error != null) {
            for (final PlayerListener listener : this.playerListeners) {
                listener.onFatalErrorOccurred(error);
            }
        } else {
            Log.w(LOG_TAG, "Unable to delegate NULL error");
        }
    }

    /**
     * Logging and Crashlog reporting happen before the listener check, so an error is recorded
     * even when no PlayerListener is registered.
     */
    public void fireError(final BranovexPlayerException error) {
        if (error != null) {
            error.log();
            // A negative CRASHLOG_AUTO_REPORT turns automatic reporting off. Otherwise, errors
            // whose severity is at or below it are reported: with a threshold of 2, severities 1
            // and 2 are reported and 3 is not.
            if (PlayerSDK.CRASHLOG_AUTO_REPORT >= 0 && PlayerSDK.CRASHLOG_AUTO_REPORT >= error.getSeverity()) {
                Crashlog.report(error);
            }
        }
        if (playerListeners.isEmpty()) {
            return;
        }
        // Delivered synchronously on the calling thread. The connectivity report methods call this
        // from the main handler's thread, so those errors arrive there.
        if (error != null) {
            for (final PlayerListener listener : this.playerListeners) {
                listener.onError(error);
            }
        } else {
            Log.w(LOG_TAG, "Unable to delegate NULL error");
        }
    }

    /**
     * Always posts, even when already on the handler's thread, so onStateChanged runs on a later
     * looper pass, after work already queued. Successive states keep their order because posts
     * without delay run first in, first out.
     */
    public void fireStateChanged(final PlayerController.State state) {
        if (playerListeners.isEmpty()) {
            return;
        }
        this.mainHandler.post(new Runnable() {
            public void run() {
                // The list is read when the Runnable runs, not when the state was fired, so a
                // listener registered in between also receives this state.
                for (final PlayerListener listener : playerListeners) {
                    listener.onStateChanged(state);
                }
            }
        });
    }

    /**
     * Seek notifications run on the caller's thread with no handler hop. They can therefore reach
     * listeners before a state change that was posted earlier but has not yet run.
     */
    public void fireSeekTo(final long time) {
        if (playerListeners.isEmpty()) {
            return;
        }
        for (final PlayerListener listener : this.playerListeners) {
            listener.onSeekTo(time);
        }
    }

    /**
     * Synchronous like fireSeekTo, so a listener sees onSeekTo and onSeekCompleted in the order
     * the caller issued them.
     */
    public void fireSeekCompleted() {
        if (playerListeners.isEmpty()) {
            return;
        }
        for (final PlayerListener listener : this.playerListeners) {
            listener.onSeekCompleted();
        }
    }

    /**
     * The Crashlog key gets the size as text; for example, 1280 and 720 give "1280x720". It is set
     * even when no listener is registered. pixelRatio is passed through unchanged.
     */
    public void fireVideoSizeChanged(int width, int height, float pixelRatio) {
        Crashlog.set("CL-Playback-Video", width + "x" + height);
        if (playerListeners.isEmpty()) {
            return;
        }
        for (final PlayerListener listener : this.playerListeners) {
            listener.onVideoSizeChanged(width, height, pixelRatio);
        }
    }

    /**
     * Synchronous. start and end are passed through without checking that start is not after end.
     */
    public void fireSeekRangeChanged(final long start, final long end) {
        if (playerListeners.isEmpty()) {
            return;
        }
        for (final PlayerListener listener : this.playerListeners) {
            listener.onSeekRangeChanged(start, end);
        }
    }

    /**
     * Crashlog is updated on every call, before the listener check, so the last position is
     * recorded even without listeners. The listener callbacks are posted.
     */
    public void firePlaybackPositionChanged(final long playbackPositionMs) {
        Crashlog.set("CL-Playback-PositionMS", playbackPositionMs);
        if (playerListeners.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                for (final PlayerListener listener : playerListeners) {
                    listener.onPlaybackPositionChanged(playbackPositionMs);
                }
            }
        });
    }

    /**
     * Posted. canPlay is captured together with displayInfo in one Runnable, so each listener sees
     * the pair from the same call.
     */
    public void fireDisplayChanged(final DisplayInfo displayInfo, final boolean canPlay) {
        if (playerListeners.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                for (final PlayerListener listener : playerListeners) {
                    listener.onDisplayChanged(displayInfo, canPlay);
                }
            }
        });
    }

    /**
     * The value is in microseconds by name and is forwarded unconverted to onDurationChanged.
     */
    public void fireDurationChanged(final long durationUs) {
        if (playerListeners.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                for (final PlayerListener listener : playerListeners) {
                    listener.onDurationChanged(durationUs);
                }
            }
        });
    }

    /**
     * Posted. speed is forwarded as given, with no range check.
     */
    public void fireSpeedChanged(final float speed) {
        if (playerListeners.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                for (final PlayerListener listener : playerListeners) {
                    listener.onSpeedChanged(speed);
                }
            }
        });
    }

    /**
     * Carries no arguments and is posted like the other PlayerListener model events.
     */
    public void firePlayerModelChanged() {
        if (playerListeners.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                for (final PlayerListener listener : playerListeners) {
                    listener.onPlayerModelChanged();
                }
            }
        });
    }


    /**
     * The raw List is handed to onVideoKeyStatusChanged without a copy, so all listeners share the
     * caller's list object.
     */
    public void fireTrackKeyStatusChanged(final List trackKeyStatuses) {
        if (playerListeners.isEmpty()) {
            return;
        }

        mainHandler.post(new Runnable() {
            public void run() {
                for (final PlayerListener listener : playerListeners) {
                    listener.onVideoKeyStatusChanged(trackKeyStatuses);
                }
            }
        });
    }




    // format change listeners


    public void fireVideoFormatChanged(final Format format, final int reason, final long mediaTimeMs, final VideoTrackQuality quality) {
        // format must be non-null: its bitrate is read for Crashlog before the listener check, so
        // a null format throws even when nobody listens. quality is an already resolved
        // VideoTrackQuality and is forwarded with format, reason and mediaTimeMs.
        Crashlog.set("CL-Playback-Video-Bitrate", format.bitrate);

        if (formatChangeListeners.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                for (final FormatChangeListener listener : formatChangeListeners) {
                    listener.onVideoFormatChange(format, reason, mediaTimeMs, quality);

                }
            }
        });
    }

    /**
     * Same as the video variant without quality, and it writes the audio bitrate key. format must
     * be non-null for the same reason, since bitrate is read before the listener check.
     */
    public void fireAudioFormatChanged(final Format format, final int reason, final long mediaTimeMs) {
        Crashlog.set("CL-Playback-Audio-Bitrate", format.bitrate);

        if (formatChangeListeners.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                for (final FormatChangeListener listener : formatChangeListeners) {
                    listener.onAudioFormatChange(format, reason, mediaTimeMs);
                }
            }
        });
    }


    /**
     * Unlike the video and audio variants, this writes nothing to Crashlog, so a null format
     * reaches listeners instead of throwing here.
     */
    public void fireSubtitleFormatChanged(final Format format, final int reason, final long mediaTimeMs) {
        if (formatChangeListeners.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                for (final FormatChangeListener listener : formatChangeListeners) {
                    listener.onSubtitleFormatChange(format, reason, mediaTimeMs);
                }
            }
        });
    }


    /**
     * Forwards six buffer values in one posted call. The three buffered durations are microseconds
     * by name, and aboveTimeMarks and bufferLoad are passed as given with no range check.
     */
    public void fireLoadingChanged(final boolean loading, final long bufferedDurationUs, final long audioBufferedDurationUs, final long videoBufferedDurationUs, final boolean aboveTimeMarks, final float bufferLoad) {
        if (loadControlListeners.isEmpty()) {
            return;
        }
        mainHandler.post(new Runnable() {
            public void run() {
                for (final LoadControl listener : loadControlListeners) {
                    listener.onLoadingChanged(loading, bufferedDurationUs, audioBufferedDurationUs, videoBufferedDurationUs, aboveTimeMarks, bufferLoad);
                }
            }
        });
    }


    // streaming event listeners

    public void fireDownloadCompleted(final DataSpec dataSpec,
                                      final int trackType,
                                      final int dataType,
                                      final long bytesLoaded,
                                      final int reason,
                                      final Format format,
                                      final long mediaStartTimeMs, final long mediaEndTimeMs,
                                      final long elapsedRealtimeMs,
                                      final long loadDurationMs, final int currentAttempt, final int maxAttempts, final Map<String, List<String>> responseHeaders) {
        // Pattern shared by the streaming events: the loop is built once as a Runnable, run inline
        // when already on the handler's looper thread and posted otherwise. Listeners therefore
        // run only on that thread. An inline call can overtake events still queued from other
        // threads.
        if (streamingEventListeners.isEmpty()) {
            return;
        }
        Runnable command = new Runnable() {
            public void run() {
                for (final StreamingEventListener listener : streamingEventListeners ) {
                    // The listener takes dataType before trackType, the reverse of this method's
                    // parameters, and takes bytesLoaded after elapsedRealtimeMs. Keep this mapping
                    // in mind when editing either signature.
                    listener.onLoadCompleted(
                            dataSpec, dataType, trackType, reason, format,
                            mediaStartTimeMs, mediaEndTimeMs,
                            elapsedRealtimeMs, bytesLoaded,
                            loadDurationMs, currentAttempt, maxAttempts, responseHeaders);
                }
            }
        };
        // Comparing threads avoids posting from the looper thread itself, which would push
        // delivery to a later pass.
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(command);
        } else {
            command.run();
        }
    }

    /**
     * Start events carry no byte count, elapsed time or load duration. They carry only the
     * request, format, media window, attempt counters and headers.
     */
    public void fireDownloadStarted(final DataSpec dataSpec,
                                    final int trackType,
                                    final int dataType,
                                    final int reason,
                                    final Format format,
                                    final long mediaStartTimeMs, final long mediaEndTimeMs,
                                    final int currentAttempt, final int maxAttempts, final Map<String, List<String>> responseHeaders) {
        if (streamingEventListeners.isEmpty()) {
            return;
        }
        Runnable command = new Runnable() {
            public void run() {
                for (final StreamingEventListener listener : streamingEventListeners ) {
                    // Here too dataType comes before trackType in the listener call.
                    listener.onLoadStarted(dataSpec, dataType, trackType, reason, format, mediaStartTimeMs, mediaEndTimeMs, currentAttempt, maxAttempts, responseHeaders);
                }
            }
        };
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(command);
        } else {
            command.run();
        }
    }

    /**
     * Same arguments and mapping as fireDownloadCompleted, delivered to onLoadCanceled.
     */
    public void fireDownloadCanceled(final DataSpec dataSpec,
                                     final int trackType,
                                     final int dataType,
                                     final long bytesLoaded,
                                     final int reason,
                                     final Format format,
                                     final long mediaStartTimeMs, final long mediaEndTimeMs,
                                     final long elapsedRealtimeMs,
                                     final long loadDurationMs, final int currentAttempt, final int maxAttempts, final Map<String, List<String>> responseHeaders) {
        if (streamingEventListeners.isEmpty()) {
            return;
        }
        Runnable command = new Runnable() {
            public void run() {
                for (final StreamingEventListener listener : streamingEventListeners ) {
                    listener.onLoadCanceled(dataSpec, dataType, trackType, reason, format, mediaStartTimeMs, mediaEndTimeMs, elapsedRealtimeMs, bytesLoaded, loadDurationMs, currentAttempt, maxAttempts, responseHeaders);
                }
            }
        };
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(command);
        } else {
            command.run();
        }
    }

    /**
     * Like fireDownloadCompleted, with the DownloadException passed last. Unlike fireError, this
     * method does not log the exception or report it to Crashlog.
     */
    public void fireDownloadError( final DataSpec dataSpec,
                                   final int trackType,
                                   final int dataType,
                                   final long bytesLoaded,
                                   final int reason,
                                   final Format format,
                                   final long mediaStartTimeMs, final long mediaEndTimeMs,
                                   final long elapsedRealtimeMs,
                                   final long loadDurationMs, final int currentAttempt, final int maxAttempts, final Map<String, List<String>> responseHeaders, final DownloadException exception) {
        if (streamingEventListeners.isEmpty()) {
            return;
        }
        Runnable command = new Runnable() {
            public void run() {
                for (final StreamingEventListener listener : streamingEventListeners ) {
                    listener.onLoadError(dataSpec, dataType, trackType, reason, format, mediaStartTimeMs, mediaEndTimeMs, elapsedRealtimeMs, bytesLoaded, loadDurationMs, currentAttempt, maxAttempts, responseHeaders, exception);
                }
            }
        };
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(command);
        } else {
            command.run();
        }
    }

    /**
     * Reports the media time range discarded for one track type. Delivery follows the same
     * inline-or-post rule.
     */
    public void fireUpstreamDiscarded(final int trackType, final long mediaStartTimeMs, final long mediaEndTimeMs) {
        if (streamingEventListeners.isEmpty()) {
            return;
        }
        Runnable command = new Runnable() {
            public void run() {
                for (final StreamingEventListener listener : streamingEventListeners ) {
                    listener.onUpstreamDiscarded(trackType, mediaStartTimeMs, mediaEndTimeMs);
                }
            }
        };

        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(command);
        } else {
            command.run();
        }
    }






    /**
     * The ExoPlayer Timeline and an untyped manifest go to timelineListeners. The overload taking
     * a models.Timeline goes to timelineChangedListeners instead, and the two lists are
     * independent.
     */
    public void fireTimelineChanged(final Timeline timeline, final Object manifest) {
        if (this.timelineListeners.isEmpty()) {
            return;
        }
        Runnable command = new Runnable() {
            public void run() {
                for (final TimelineListener listener : timelineListeners) {
                    listener.onTimelineChanged(timeline, manifest);
                }
            }
        };
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(command);
        } else {
            command.run();
        }
    }


    /**
     * A listener must be in timelineChangedListeners to receive these events; registering through
     * addListener(TimelineListener) does not cover this overload.
     */
    public void fireTimelineChanged(final com.branovex.android.player.models.Timeline timeline) {
        if (this.timelineChangedListeners.isEmpty()) {
            return;
        }
        Runnable command = new Runnable() {
            public void run() {
                for (final TimelineChangedListener listener : timelineChangedListeners) {
                    listener.onTimelineChanged(timeline);
                }
            }
        };
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(command);
        } else {
            command.run();
        }
    }


    /**
     * ExoPlayer periods go to timelineListeners through onPeriodChanged, sharing that list with
     * fireTimelineChanged(Timeline, Object).
     */
    public void firePeriodChanged(final Timeline.Period period) {
        if (this.timelineListeners.isEmpty()) {
            return;
        }
        Runnable command = new Runnable() {
            public void run() {
                for (final TimelineListener listener : timelineListeners) {
                    listener.onPeriodChanged(period);
                }
            }
        };
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(command);
        } else {
            command.run();
        }
    }


    /**
     * models.Timeline.Period goes to periodChangedListeners. That list is independent of
     * timelineListeners and has no add method in this class.
     */
    public void firePeriodChanged(final com.branovex.android.player.models.Timeline.Period period) {
        if (this.periodChangedListeners.isEmpty()) {
            return;
        }
        Runnable command = new Runnable() {
            public void run() {
                for (final PeriodChangedListener listener : periodChangedListeners) {
                    listener.onPeriodChanged(period);
                }
            }
        };
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(command);
        } else {
            command.run();
        }
    }




    /**
     * DRM events always post, even from the looper thread, so listeners never run inside the
     * caller's stack.
     */
    public void fireLicenseKeysLoaded() {
        if (drmEventListeners.isEmpty()) {
            return;
        }
        this.mainHandler.post(new Runnable() {
            public void run() {
                for (final DrmEventListener listener : drmEventListeners) {
                    listener.onLicenseKeysLoaded();
                }
            }
        });
    }

    /**
     * Posted like fireLicenseKeysLoaded; it carries no key details, so listeners learn only that a
     * change happened.
     */
    public void fireLicenseKeysChanged() {
        if (drmEventListeners.isEmpty()) {
            return;
        }
        this.mainHandler.post(new Runnable() {
            public void run() {
                for (final DrmEventListener listener : drmEventListeners) {
                    listener.onLicenseKeysChanged();
                }
            }
        });
    }


    /**
     * retryCount and maxRetries are forwarded as given. This method does not compare them or act
     * on the retry state.
     */
    public void fireLicenseLoadError(final int retryCount, final int maxRetries, final DownloadException e) {
        if (drmEventListeners.isEmpty()) {
            return;
        }
        this.mainHandler.post(new Runnable() {
            public void run() {
                for (final DrmEventListener listener : drmEventListeners) {
                    listener.onLicenseLoadError(retryCount, maxRetries, e);
                }
            }
        });    }

    /**
     * Same inline-or-post rule as the streaming events, written as two copies of the loop; a
     * change to one copy has to be repeated in the other.
     */
    public void fireMetadata(final List metadata) {
        if (metadataListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final MetadataListener listener : metadataListeners) {
                        listener.onMetadata(metadata);
                    }
                }
            });
        } else {
            for (final MetadataListener listener : metadataListeners) {
                listener.onMetadata(metadata);
            }
        }
    }

    /**
     * Custom DASH events follow the inline-or-post rule. The list they go to can be filled only
     * through its public field.
     */
    public void fireCustomDashEvent(final CustomDashEventListener.CustomEvent event) {
        if (customDashEventListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final CustomDashEventListener listener : customDashEventListeners) {
                        listener.onCustomDashEvent(event);
                    }
                }
            });
        } else {

            for (final CustomDashEventListener listener : customDashEventListeners) {
                listener.onCustomDashEvent(event);
            }
        }
    }


    /**
     * Cue start and cue end are separate calls. When both come from a thread other than the
     * looper's, they are posted in call order and run in that order.
     */
    public void fireDashCueStartEvent(final EventMessage eventMessage) {
        if (dashEventStreamListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final DashEventStreamListener listener : dashEventStreamListeners) {
                        listener.onDashCueStart(eventMessage);
                    }
                }
            });
        } else {

            for (final DashEventStreamListener listener : dashEventStreamListeners) {
                listener.onDashCueStart(eventMessage);
            }
        }
    }

    /**
     * Mirrors fireDashCueStartEvent with onDashCueEnd. The same EventMessage object reaches every
     * listener.
     */
    public void fireDashCueEndEvent(final EventMessage eventMessage) {
        if (dashEventStreamListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final DashEventStreamListener listener : dashEventStreamListeners) {
                        listener.onDashCueEnd(eventMessage);
                    }
                }
            });
        } else {

            for (final DashEventStreamListener listener : dashEventStreamListeners) {
                listener.onDashCueEnd(eventMessage);
            }
        }
    }

    /**
     * Inline when called on the looper thread, so listeners run before this returns there. From
     * another thread, the callbacks run later, after this method has returned to its caller.
     */
    public void fireOnDestroy(final PlayerController controller) {
        if (playerControllerListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final PlayerControllerListener listener : playerControllerListeners) {
                        listener.onDestroy(controller);
                    }
                }
            });
        } else {
            for (final PlayerControllerListener listener : playerControllerListeners) {
                listener.onDestroy(controller);
            }
        }
    }



    /**
     * Same delivery as fireOnDestroy; the controller reference is captured and handed to each
     * listener unchanged.
     */
    public void fireOnRelease(final PlayerController controller) {
        if (playerControllerListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final PlayerControllerListener listener : playerControllerListeners) {
                        listener.onRelease(controller);
                    }
                }
            });
        } else {
            for (final PlayerControllerListener listener : playerControllerListeners) {
                listener.onRelease(controller);
            }
        }
    }

    /**
     * Three early exits come before any delivery: no listeners, an ad that is currently playing,
     * or an index outside the controller's quality list.
     */
    public void fireVideoQualityChanged(final PlayerController controller, final int index, final int reason, final String description, final long bufferedDurationUs, final long bitrateEstimate) {
        if (trackSelectionListeners.isEmpty()) {
            return;
        }
        // controller must be non-null here. It is first dereferenced only after the listener
        // check, so with no listeners a null controller goes unnoticed.
        if (controller.getAdInterface().isPlaying()) {
            return;
        }
        final List<VideoTrackQuality> videoTrackQualities = controller.getVideoQualities();
        // With three qualities, index 0 to 2 is delivered; -1 or 3 logs an error and delivers
        // nothing.
        if (index < 0 || index >= videoTrackQualities.size()) {
            Log.e(LOG_TAG, "Unable to find the quality by index");
            return;
        }
        // The quality is resolved on the caller's thread before posting, so the posted Runnable
        // delivers this object even if the controller's list changes before it runs.
        final VideoTrackQuality quality = videoTrackQualities.get(index);
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final TrackSelectionListener listener : trackSelectionListeners) {
                        listener.onVideoQualitySelectionChanged(quality, reason, description, bufferedDurationUs, bitrateEstimate);
                    }
                }
            });
        } else {
            for (final TrackSelectionListener listener : trackSelectionListeners) {
                listener.onVideoQualitySelectionChanged(quality, reason, description, bufferedDurationUs, bitrateEstimate);
            }
        }
    }

    /**
     * Track change events skip the ad and index checks of fireVideoQualityChanged and pass the
     * track through as given, including null.
     */
    public void fireVideoTrackChanged(final VideoTrack track) {
        if (trackSelectionListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final TrackSelectionListener listener : trackSelectionListeners) {
                        listener.onVideoTrackChanged(track);
                    }
                }
            });
        } else {
            for (final TrackSelectionListener listener : trackSelectionListeners) {
                listener.onVideoTrackChanged(track);
            }
        }
    }

    /**
     * Same inline-or-post delivery as fireVideoTrackChanged, to onAudioTrackChanged.
     */
    public void fireAudioTrackChanged(final AudioTrack track) {
        if (trackSelectionListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final TrackSelectionListener listener : trackSelectionListeners) {
                        listener.onAudioTrackChanged(track);
                    }
                }
            });
        } else {
            for (final TrackSelectionListener listener : trackSelectionListeners) {
                listener.onAudioTrackChanged(track);
            }
        }
    }

    /**
     * Same shape again, to onSubtitleTrackChanged. A null track is forwarded unchanged.
     */
    public void fireSubtitleTrackChanged(final SubtitleTrack track) {
        if (trackSelectionListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final TrackSelectionListener listener : trackSelectionListeners) {
                        listener.onSubtitleTrackChanged(track);
                    }
                }
            });
        } else {
            for (final TrackSelectionListener listener : trackSelectionListeners) {
                listener.onSubtitleTrackChanged(track);
            }
        }
    }

    /**
     * No empty check is needed because a for-each over an empty list does nothing. Transfer
     * callbacks run on the caller's thread and never go through mainHandler, so listeners must
     * cope with whatever thread reports the transfer.
     */
    public void fireOnTransferStart(final DataSource source, final DataSpec dataSpec, final boolean isNetwork) {
        for (final TransferListener listener : this.transferListeners) {
            listener.onTransferStart(source, dataSpec, isNetwork);
        }
    }

    /**
     * Synchronous like fireOnTransferStart, so start and end reach each listener in the order the
     * caller issues them.
     */
    public void fireOnTransferEnd(final DataSource source, final DataSpec dataSpec, final boolean isNetwork) {
        for (final TransferListener listener : this.transferListeners) {
            listener.onTransferEnd(source, dataSpec, isNetwork);
        }
    }

    /**
     * Synchronous, so time spent in these listeners adds directly to the caller's transfer path on
     * every reported chunk.
     */
    public void fireOnBytesTransferred(final DataSource source, final DataSpec dataSpec, final boolean isNetwork, final int bytesTransferred) {
        for (final TransferListener listener : this.transferListeners) {
            listener.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
        }
    }

    /**
     * Ad errors follow the inline-or-post rule. Unlike fireError, e is neither logged nor reported
     * to Crashlog here.
     */
    public void fireOnAdError(final Ad ad, final BranovexPlayerException e) {
        if (adsListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final ADS.AdsListener listener : adsListeners) {
                        listener.onAdError(ad, e);
                    }

                }
            });
        } else {

            for (final ADS.AdsListener listener : adsListeners) {
                listener.onAdError(ad, e);
            }
        }
    }

    /**
     * Forwards an ad playback position to AdsListeners. It is separate from
     * firePlaybackPositionChanged, which writes Crashlog and posts to PlayerListeners; this method
     * does neither.
     */
    public void fireOnAdSetPlaybackPosition(final long playbackPositionMs) {
        if (adsListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final ADS.AdsListener listener : adsListeners) {
                        listener.onAdSetPlaybackPosition(playbackPositionMs);
                    }

                }
            });
        } else {
            for (final ADS.AdsListener listener : adsListeners) {
                listener.onAdSetPlaybackPosition(playbackPositionMs);
            }
        }
    }

    /**
     * Always posted, like the other PlayerListener model events, even from the looper thread.
     */
    public void fireOnFullyBuffered() {
        if (playerListeners.isEmpty()) {
            return;
        }
        this.mainHandler.post(new Runnable() {
            public void run() {
                for (final PlayerListener listener : playerListeners) {
                    listener.onFullyBuffered();
                }
            }
        });
    }


    /**
     * count and elapsed are forwarded as given. This method keeps no running total of dropped
     * frames.
     */
    public void fireDroppedFrames(final int count, final long elapsed) {
        if (videoRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final VideoRendererListener listener : videoRendererListeners) {
                        listener.onDroppedFrames(count, elapsed);
                    }
                }
            });
        } else {
            for (final VideoRendererListener listener : videoRendererListeners) {
                listener.onDroppedFrames(count, elapsed);
            }
        }
    }

    /**
     * The decoder name and both timing values are forwarded as given, with no conversion between
     * the timestamp and the duration.
     */
    public void fireVideoDecoderInitialized(final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
        if (videoRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final VideoRendererListener listener : videoRendererListeners) {

                        listener.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);

                    }
                }
            });
        } else {
            for (final VideoRendererListener listener : videoRendererListeners) {
                listener.onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
            }
        }
    }

    /**
     * The same DecoderCounters object is handed to every listener. When the event is posted,
     * listeners see the object's state when they read it, not its state at the time of the call.
     */
    public void fireVideoEnabled(final DecoderCounters counters) {
        if (videoRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final VideoRendererListener listener : videoRendererListeners) {

                        listener.onVideoEnabled(counters);
                    }
                }
            });
        } else {
            for (final VideoRendererListener listener : videoRendererListeners) {
                listener.onVideoEnabled(counters);
            }
        }
    }

    /**
     * Same sharing as fireVideoEnabled: the counters object is passed by reference to each
     * listener.
     */
    public void fireVideoDisabled(final DecoderCounters counters) {
        if (videoRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final VideoRendererListener listener : videoRendererListeners) {

                        listener.onVideoDisabled(counters);
                    }
                }
            });
        } else {
            for (final VideoRendererListener listener : videoRendererListeners) {
                listener.onVideoDisabled(counters);
            }
        }
    }

    /**
     * surface is passed through, so listeners receive the same Surface reference the caller gave.
     */
    public void fireRenderedFirstFrame(final Surface surface) {
        if (videoRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final VideoRendererListener listener : videoRendererListeners) {
                        listener.onRenderedFirstFrame(surface);
                    }
                }
            });
        } else {
            for (final VideoRendererListener listener : videoRendererListeners) {
                listener.onRenderedFirstFrame(surface);
            }
        }
    }

    /**
     * Renderer input format, forwarded as given; it writes nothing to Crashlog, unlike
     * fireVideoFormatChanged.
     */
    public void fireOnVideoInputFormatChanged(final Format format) {
        if (videoRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final VideoRendererListener listener : videoRendererListeners) {
                        listener.onVideoInputFormatChanged(format);
                    }
                }
            });
        } else {
            for (final VideoRendererListener listener : videoRendererListeners) {
                listener.onVideoInputFormatChanged(format);
            }
        }
    }

    /**
     * Audio renderer events go to audioRendererListeners, which has no add method in this class
     * and is not emptied by clear.
     */
    public void fireAudioDecoderInitialized(final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
        if (audioRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final AudioRendererListener listener : audioRendererListeners) {
                        listener.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
                    }
                }
            });
        } else {
            for (final AudioRendererListener listener : audioRendererListeners) {
                listener.onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
            }
        }
    }

    /**
     * DecoderCounters is shared by reference with each listener, as in the video variant.
     */
    public void fireAudioDisabled(final DecoderCounters counters) {
        if (audioRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final AudioRendererListener listener : audioRendererListeners) {
                        listener.onAudioDisabled(counters);
                    }
                }
            });
        } else {
            for (final AudioRendererListener listener : audioRendererListeners) {
                listener.onAudioDisabled(counters);

            }
        }
    }

    /**
     * Forwards the audio renderer input format as given; format is not dereferenced here, so null
     * reaches listeners.
     */
    public void fireOnAudioInputFormatChanged(final Format format) {
        if (audioRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final AudioRendererListener listener : audioRendererListeners) {
                        listener.onAudioInputFormatChanged(format);
                    }
                }
            });
        } else {
            for (final AudioRendererListener listener : audioRendererListeners) {
                listener.onAudioInputFormatChanged(format);
            }
        }
    }

    /**
     * The session id is forwarded as a plain int, with no check for any particular value.
     */
    public void fireAudioSessionId(final int sessionId) {
        if (audioRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final AudioRendererListener listener : audioRendererListeners) {
                        listener.onAudioSessionId(sessionId);
                    }
                }
            });
        } else {
            for (final AudioRendererListener listener : audioRendererListeners) {
                listener.onAudioSessionId(sessionId);
            }
        }
    }

    /**
     * Audio enable, same delivery and counters sharing as fireAudioDisabled.
     */
    public void fireAudioEnabled(final DecoderCounters counters) {
        if (audioRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final AudioRendererListener listener : audioRendererListeners) {
                        listener.onAudioEnabled(counters);
                    }
                }
            });
        } else {
            for (final AudioRendererListener listener : audioRendererListeners) {
                listener.onAudioEnabled(counters);
            }
        }
    }

    /**
     * Forwards three values as given: buffer size, its length in milliseconds, and the time since
     * the last feed. No threshold is applied here.
     */
    public void fireAudioSinkUnderrun(final int bufferSize, final long bufferSizeMs, final long elapsedSinceLastFeedMs) {
        if (audioRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final AudioRendererListener listener : audioRendererListeners) {
                        listener.onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
                    }
                }
            });
        } else {
            for (final AudioRendererListener listener : audioRendererListeners) {
                listener.onAudioSinkUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
            }
        }
    }

    /**
     * The four values keep the same order in and out. This method only forwards them; it does not
     * compare them to decide whether there is a mismatch.
     */
    public void firePositionFramesMismatch(final long audioTimestampPositionFrames,
                                           final long audioTimestampSystemTimeUs,
                                           final long systemTimeUs,
                                           final long playbackPositionUs) {
        if (audioRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final AudioRendererListener listener : audioRendererListeners) {
                        listener.onPositionFramesMismatch(audioTimestampPositionFrames,
                                audioTimestampSystemTimeUs,
                                systemTimeUs,
                                playbackPositionUs);
                    }
                }
            });
        } else {
            for (final AudioRendererListener listener : audioRendererListeners) {
                listener.onPositionFramesMismatch(audioTimestampPositionFrames,
                        audioTimestampSystemTimeUs,
                        systemTimeUs,
                        playbackPositionUs);
            }
        }
    }

    /**
     * Same argument list and order as firePositionFramesMismatch, delivered to
     * onSystemTimeUsMismatch instead.
     */
    public void fireSystemTimeUsMismatch(final long audioTimestampPositionFrames,
                                         final long audioTimestampSystemTimeUs,
                                         final long systemTimeUs,
                                         final long playbackPositionUs) {
        if (audioRendererListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {

                public void run() {
                    for (final AudioRendererListener listener : audioRendererListeners) {
                        listener.onSystemTimeUsMismatch(audioTimestampPositionFrames,
                                audioTimestampSystemTimeUs,
                                systemTimeUs,
                                playbackPositionUs);
                    }
                }
            });
        } else {
            for (final AudioRendererListener listener : audioRendererListeners) {
                listener.onSystemTimeUsMismatch(audioTimestampPositionFrames,
                        audioTimestampSystemTimeUs,
                        systemTimeUs,
                        playbackPositionUs);
            }
        }
    }

    /**
     * speed is passed as given, with no range check, to each CatchupListener.
     */
    public void fireCatchupStarted(final float speed) {

        if (catchupListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {

                public void run() {
                    for (final CatchupListener listener : catchupListeners) {
                        listener.onCatchupStarted(speed);
                    }
                }
            });
        } else {
            for (final CatchupListener listener : catchupListeners) {
                listener.onCatchupStarted(speed);
            }
        }

    }

    /**
     * Carries no arguments; start and end reach listeners in call order when both come from the
     * same thread.
     */
    public void fireCatchupEnded() {
        if (catchupListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {

                public void run() {
                    for (final CatchupListener listener : catchupListeners) {
                        listener.onCatchupEnded();
                    }
                }
            });
        } else {
            for (final CatchupListener listener : catchupListeners) {
                listener.onCatchupEnded();
            }
        }
    }

    /**
     * The catch-up type is forwarded as given, with no filtering by value.
     */
    public void fireCatchupSeek(final CatchupConfiguration.Type type) {
        if (catchupListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {

                public void run() {
                    for (final CatchupListener listener : catchupListeners) {
                        listener.onCatchupSeek(type);
                    }
                }
            });
        } else {
            for (final CatchupListener listener : catchupListeners) {
                listener.onCatchupSeek(type);
            }
        }
    }

    /**
     * Redirect reports carry both URLs as given. requestType and statusCode are forwarded without
     * interpretation.
     */
    public void fireOnHttpRedirect(final int requestType,
                                   final int statusCode,
                                   final URL from,
                                   final URL to) {
        if (httpListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    for (final HttpListener listener : httpListeners) {
                        listener.onRedirect(requestType, statusCode, from, to);
                    }
                }
            });
        } else {
            for (final HttpListener listener : httpListeners) {
                listener.onRedirect(requestType, statusCode, from, to);
            }
        }
    }

    /**
     * Re-posts itself when called off the looper thread, so connectivityLostReported is read and
     * set only on that thread, and the posted call repeats the listener check. Only the first loss
     * after a gain or reset reaches listeners: the sequence lost, lost, gained, lost gives two
     * warnings and one info.
     */
    public void reportConnectivityLost() {
        // With no PlayerListener registered, the flag is left unchanged. A loss seen while nobody
        // listens is therefore not remembered, and a later gain reports nothing.
        if (playerListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    reportConnectivityLost();
                }
            });
        } else {
            if (this.connectivityLostReported) {
                return;
            }
            this.connectivityLostReported = true;
            // Goes through fireError, so the warning is logged and may be reported to Crashlog
            // before listeners get onError on this thread.
            fireError(new BranovexPlayerException(BranovexPlayerException.SEVERITY_WARNING, BranovexPlayerException.TYPE_CONNECTIVITY_LOST, "No Internet connectivity available", null));
        }
    }

    /**
     * Mirror of reportConnectivityLost. It reports only when a loss was reported and not yet
     * matched, so a gain with no earlier loss is dropped.
     */
    public void reportConnectivityGained() {
        if (playerListeners.isEmpty()) {
            return;
        }
        if (this.mainHandler.getLooper().getThread() != Thread.currentThread()) {
            this.mainHandler.post(new Runnable() {
                public void run() {
                    reportConnectivityGained();
                }
            });
        } else {
            if (!this.connectivityLostReported) {
                return;
            }
            this.connectivityLostReported = false;
            // Sent through fireError with info severity, so listeners receive it via onError
            // rather than through a dedicated callback.
            fireError(new BranovexPlayerException(BranovexPlayerException.SEVERITY_INFO, BranovexPlayerException.TYPE_CONNECTIVITY_GAINED, "Connectivity gained", null));
        }
    }

    /**
     * Clears the connectivity flag directly on the calling thread, without the handler hop the
     * report methods use. Afterwards the next loss is reported again, and a gain on its own
     * reports nothing.
     */
    public void reset() {
        this.connectivityLostReported = false;
    }


    /**
     * Empties fourteen of the lists. customDashEventListeners, dashEventStreamListeners,
     * audioRendererListeners, timelineChangedListeners and periodChangedListeners keep their
     * entries, and connectivityLostReported is left as it is. Runnables already posted still run
     * but find the emptied lists, so they deliver nothing to them.
     */
    public void clear() {
        this.playerListeners.clear();
        this.streamingEventListeners.clear();
        this.timelineListeners.clear();
        this.drmEventListeners.clear();
        this.metadataListeners.clear();
        this.playerControllerListeners.clear();
        this.adsListeners.clear();
        this.trackSelectionListeners.clear();
        this.formatChangeListeners.clear();
        this.loadControlListeners.clear();
        this.transferListeners.clear();
        this.videoRendererListeners.clear();
        this.catchupListeners.clear();
        this.httpListeners.clear();
    }

    /**
     * Read-only view backed by the live list. It reflects later adds and removes, and attempts to
     * change it throw UnsupportedOperationException, while the public field itself stays writable.
     */
    public List<TimelineListener> getTimelineListeners() {
        return Collections.unmodifiableList(timelineListeners);
    }


    /**
     * Same kind of live read-only view, over the list that receives models.Timeline changes.
     */
    public List<com.branovex.android.player.TimelineChangedListener> getTimelineChangedListeners() {
        return Collections.unmodifiableList(timelineChangedListeners);
    }

    /**
     * Live read-only view over periodChangedListeners; changes made through the public field show
     * up here.
     */
    public List<com.branovex.android.player.PeriodChangedListener> getPeriodChangedListeners() {
        return Collections.unmodifiableList(periodChangedListeners);
    }
}
