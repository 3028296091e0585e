/*
 * Decides when the player loads more media and when playback may start, from buffered media time
 * and bytes allocated against limits set by a BufferConfiguration. shouldContinueLoading keeps an
 * isBuffering flag with hysteresis: loading starts when the buffer falls below the low mark and
 * keeps going through the optimal range until the high mark, or until the byte target, depending
 * on which threshold is prioritized. While the device is charging, the optimal range keeps loading
 * unless draining is requested. Each change of that flag adds or removes playback priority on a
 * PriorityTaskManager, is logged and is reported to the player listeners; reset clears the flag
 * and releases priority so the adds and removes stay paired.
 */
package com.branovex.android.player;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.branovex.android.PlayerSDK;
import com.branovex.logutils.Log;
import com.branovex.utils.StringUtils;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.util.concurrent.TimeUnit;

/**
 * Custom LoadControl implementation which can keep buffering in the optimal range while the device is charging.
 */
public class BranovexLoadControl implements LoadControl {

    /**
     * Its segment size is fixed at construction; updateBufferConfiguration does not change it.
     */
    public final DefaultAllocator allocator;
    public final PlayerListeners playerListeners;

    /**
     * Applied to the allocator only in onTracksSelected, so a new value takes effect on the next
     * track selection.
     */
    public int targetBufferSize;
    public long minBufferUs;
    public long maxBufferUs;
    public long bufferForPlaybackUs;
    public long bufferForPlaybackAfterRebufferUs;
    public long backBufferDuration;
    public boolean prioritizeTimeOverSizeThresholds;
    public boolean prioritizeInstreamOverManifestDuration;
    public boolean drainWhileCharging;

    /**
     * The loading decision of the last shouldContinueLoading call; while in the optimal range it
     * is carried over, which gives the hysteresis.
     */
    public boolean isBuffering;
    /**
     * The player's playback state, kept up to date by the PlayerController for the loading log.
     */
    public volatile int playbackState = Player.STATE_IDLE;

    public final PriorityTaskManager priorityTaskManager;
    /**
     * Created lazily on the first isCharging call and reused afterwards.
     */
    public IntentFilter batteryChangedIntentFilter;

    /**
     * @param bufferConfiguration
     */
    public BranovexLoadControl(BufferConfiguration bufferConfiguration) {
        this(bufferConfiguration, null);
    }

    public BranovexLoadControl(BufferConfiguration bufferConfiguration, PlayerListeners playerListeners) {
        allocator = new DefaultAllocator(true, bufferConfiguration.bufferSegmentSize);
        this.playerListeners = playerListeners;
        priorityTaskManager = new PriorityTaskManager();
        updateBufferConfiguration(bufferConfiguration);
    }

    /**
     * Converts the millisecond settings to microseconds as long values, e.g. lowMediaTimeMs 15000
     * becomes 15,000,000 µs.
     */
    public void updateBufferConfiguration(BufferConfiguration bufferConfiguration) {
        this.targetBufferSize = bufferConfiguration.bufferSizeBytes;
        this.minBufferUs = bufferConfiguration.lowMediaTimeMs * 1000L;
        this.maxBufferUs = bufferConfiguration.highMediaTimeMs * 1000L;
        this.bufferForPlaybackUs = bufferConfiguration.minPlaybackStartMs * 1000L;
        this.bufferForPlaybackAfterRebufferUs = bufferConfiguration.minRebufferStartMs * 1000L;
        this.prioritizeTimeOverSizeThresholds = bufferConfiguration.prioritizeTimeOverSizeThresholds;
        this.prioritizeInstreamOverManifestDuration = bufferConfiguration.prioritizeInstreamOverManifestDuration;
        this.drainWhileCharging = bufferConfiguration.drainWhileCharging;
        this.backBufferDuration = bufferConfiguration.backBufferDurationMs * 1000L;
    }

    @Override
    public void onPrepared() {
        // Keeps allocated memory but drops the loading flag and its priority.
        reset(false);
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroups,
                                 ExoTrackSelection[] trackSelections) {
        allocator.setTargetBufferSize(targetBufferSize);
    }

    @Override
    public void onStopped() {
        // Stopping and releasing also reset the allocator.
        reset(true);
    }

    @Override
    public void onReleased() {
        reset(true);
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public long getBackBufferDurationUs() {
        return backBufferDuration;
    }

    @Override
    public boolean retainBackBufferFromKeyframe() {
        return false;
    }

    /**
     * A duration exactly on either bound counts as optimal; above the max is checked first.
     */
    public final int getBufferTimeState(long bufferedDurationUs) {
        boolean isBufferTimeOver = bufferedDurationUs > maxBufferUs;
        boolean isBufferTimeLow = bufferedDurationUs < minBufferUs;
        return isBufferTimeOver ? BUFFER_TIME_STATE_OVER :
                isBufferTimeLow ? BUFFER_TIME_STATE_LOW :
                        BUFFER_TIME_STATE_OPTIMAL;
    }


    @Override
    public boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
        // The local shadows the field: it picks the start threshold, using the separate rebuffer
        // threshold after a stall.
        long minBufferUs = rebuffering ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs;
        // Playback starts at once when the threshold is zero or negative; otherwise it needs
        // enough buffered time or, unless time is prioritized, the byte target already allocated.
        return minBufferUs <= 0 || bufferedDurationUs >= minBufferUs
                || (!prioritizeTimeOverSizeThresholds && allocator.getTotalBytesAllocated() >= targetBufferSize);
    }

    private static final int BUFFER_TIME_STATE_OVER = 0;
    private static final int BUFFER_TIME_STATE_OPTIMAL = 1;
    private static final int BUFFER_TIME_STATE_LOW = 2;

    public int getTargetBufferSize() {
        return targetBufferSize;
    }

    public long getMinBufferUs() {
        return minBufferUs;
    }

    public long getMaxBufferUs() {
        return maxBufferUs;
    }

    /**
     * Counts as charging when no battery is present or the status is charging or full; no battery
     * intent at all counts as not charging.
     */
    public boolean isCharging() {
        if (batteryChangedIntentFilter == null) {
            batteryChangedIntentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        }
        // With a null receiver this only reads the sticky battery broadcast and registers nothing.
        Intent batteryStatus = PlayerSDK.getContext().registerReceiver(null, batteryChangedIntentFilter);
        if (batteryStatus != null) {

            boolean present = batteryStatus.getBooleanExtra(BatteryManager.EXTRA_PRESENT, true);
            if (!present) {
                return true;
            }

            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                case BatteryManager.BATTERY_STATUS_FULL:
                    return true;

                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Returns the buffered duration capped by the in-stream durations when they are prioritized.
     * Example: buffered 10 s, uact 8 s, ssai unset gives 8 s; both set to 8 s and 6 s gives 6 s;
     * both unset, or prioritization off, gives the buffered duration.
     */
    public long selectDurationUs(long bufferedDurationUs, long uactMediaDurationUs, long ssaiDurationUs) {
        // Select media duration
        long mediaDurationUs;
        if (prioritizeInstreamOverManifestDuration) {
            if (uactMediaDurationUs != C.TIME_UNSET && ssaiDurationUs != C.TIME_UNSET) {
                mediaDurationUs = Math.min(uactMediaDurationUs, ssaiDurationUs);
            } else if (uactMediaDurationUs == C.TIME_UNSET) {
                if (ssaiDurationUs != C.TIME_UNSET) {
                    mediaDurationUs = ssaiDurationUs;
                } else {
                    mediaDurationUs = Long.MAX_VALUE;
                }
            } else {
                mediaDurationUs = uactMediaDurationUs;
            }
        } else {
            mediaDurationUs = Long.MAX_VALUE;
        }
        mediaDurationUs = Math.min(bufferedDurationUs, mediaDurationUs);

        return mediaDurationUs;
    }

    /**
     * The player gives no in-stream durations, so the buffered duration alone decides.
     */
    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        // The player's own call carries no explicit playback state, so the one last stored in the
        // field is used for logging.
        return shouldContinueLoading(bufferedDurationUs, C.TIME_UNSET, C.TIME_UNSET, playbackState, playbackSpeed);
    }

    public boolean shouldContinueLoading(long bufferedDurationUs, long uactMediaDurationUs, long ssaiDurationUs, int playbackState, float playbackSpeed) {
        long mediaDurationUs = selectDurationUs(bufferedDurationUs, uactMediaDurationUs, ssaiDurationUs);
        int bufferTimeState = getBufferTimeState(mediaDurationUs);
        boolean targetBufferSizeReached = allocator.getTotalBytesAllocated() >= targetBufferSize;
        // The previous decision is kept to detect a change for priority handling, logging and
        // listeners.
        boolean wasBuffering = isBuffering;
        // A State machine that checks when to buffer more or to drain before marking it a buffering complete.

        if (bufferTimeState == BUFFER_TIME_STATE_OPTIMAL && !drainWhileCharging) {
            // Keep buffering in the optimal range while charging unless draining is requested
            if (isCharging()) {
                // The next step still caps this: reaching the byte target can clear it when time
                // is prioritized, and otherwise it stands only until the byte target is reached.
                isBuffering = true;
            }
        }
        // Determine if the buffer time is over the max and if we should stop fetching further data.
        if (prioritizeTimeOverSizeThresholds) {
            // Time first: load when low, keep the previous decision in the optimal range while the
            // byte target is not reached, stop above the high mark.
            isBuffering = bufferTimeState == BUFFER_TIME_STATE_LOW ||
                    (bufferTimeState == BUFFER_TIME_STATE_OPTIMAL && isBuffering && !targetBufferSizeReached);
        } else {
            // Bytes first: reaching the byte target stops loading unless the media duration is
            // below the playback start threshold, which forces loading in any state.
            isBuffering = (!targetBufferSizeReached &&
                    (bufferTimeState == BUFFER_TIME_STATE_LOW ||
                            (bufferTimeState == BUFFER_TIME_STATE_OPTIMAL && isBuffering)))
                    || mediaDurationUs < bufferForPlaybackUs;
        }

        // Priority is added only on the switch to loading and removed only on the switch away, so
        // one add is matched by one remove.
        if (isBuffering != wasBuffering) {

            if (isBuffering) {

                priorityTaskManager.add(C.PRIORITY_PLAYBACK);
            } else {

                priorityTaskManager.remove(C.PRIORITY_PLAYBACK);
            }
        }

        // Log only if the state changed
        if (isBuffering != wasBuffering) {
            // Share of the byte target in use, e.g. 6 MB allocated of a 12 MB target gives 0.5; a
            // zero target logs 0.
            float load = targetBufferSize != 0 ? allocator.getTotalBytesAllocated() / (float) targetBufferSize : 0;
            String loadingState = (isBuffering ? "fill" : "drain");
            String bufferedDuration = StringUtils.stringForTimeMs(TimeUtils.us2ms(bufferedDurationUs), false, true);
            // Unset in-stream durations are logged as zero.
            String uactMediaDuration = StringUtils.stringForTimeMs(uactMediaDurationUs != C.TIME_UNSET ? TimeUtils.us2ms(uactMediaDurationUs) : 0, false, true);
            String ssaiDuration = StringUtils.stringForTimeMs(ssaiDurationUs != C.TIME_UNSET ? TimeUtils.us2ms(ssaiDurationUs) : 0, false, true);
            String lowBuffer = StringUtils.stringForTime(minBufferUs, TimeUnit.MICROSECONDS);
            String highBuffer = StringUtils.stringForTime(maxBufferUs, TimeUnit.MICROSECONDS);
            String playbackStateString = getStateString(playbackState);

            Log.d("LoadControl", String.format("Loading state changed to '%s'. C:%s A:%s V:%s Low:%s High:%s Playback:%s Speed:%s Load:%s",
                    loadingState, bufferedDuration, uactMediaDuration, ssaiDuration, lowBuffer, highBuffer, playbackStateString, playbackSpeed, load));

            if (playerListeners != null) {
                // The low flag tells listeners whether this change happened with the buffer under
                // the low mark.
                playerListeners.fireLoadingChanged(isBuffering, bufferedDurationUs, uactMediaDurationUs, ssaiDurationUs, bufferTimeState == BUFFER_TIME_STATE_LOW, load);
            }
        }

        return isBuffering;
    }


    /**
     * Any state outside the four known ones maps to "?".
     */
    public static String getStateString(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                return "BUFFERING";
            case Player.STATE_ENDED:
                return "ENDED";
            case Player.STATE_IDLE:
                return "IDLE";
            case Player.STATE_READY:
                return "READY";
            default:
                return "?";
        }
    }

    /**
     * Releases playback priority only if it is held, matching the single add made when loading
     * started.
     */
    public final void reset(boolean resetAllocator) {
        if (isBuffering) {
            priorityTaskManager.remove(C.PRIORITY_PLAYBACK);
        }
        isBuffering = false;
        if (resetAllocator) {
            allocator.reset();
        }
    }
}
