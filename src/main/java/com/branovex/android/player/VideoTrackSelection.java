/*
 * Chooses one video track at a time from an ExoPlayer track group, handing the choice to an
 * adaptation algorithm picked at construction from the ABR configuration's method, and wrapped by
 * a trick-play adaptation when the player is in trick-play mode. The player calls
 * evaluateQueueSize and updateSelectedTrack. When evaluateQueueSize re-runs the algorithm, it sets
 * updatedInQueueSizeEvaluation so that the next update reuses that result instead of evaluating
 * again. After each choice, a blocklisted or disabled track is swapped for the nearest usable
 * index, and the result is logged and reported to the player's listeners. A selection with reason
 * 2 is frozen, and neither method re-evaluates it. Download progress seen by the common-ABR
 * bandwidth meter may set cancelChunkLoad, which shouldCancelChunkLoad reports once to stop the
 * running chunk load.
 */
package com.branovex.android.player;

import android.os.SystemClock;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.branovex.abr.gen.BitrateInfo;
import com.branovex.abr.gen.CommonAbr;
import com.branovex.abr.gen.Configuration;
import com.branovex.abr.gen.State;
import com.branovex.android.PlayerSDK;
import com.branovex.android.SdkConsts;
import com.branovex.android.player.models.VideoTrackQuality;
import com.branovex.logutils.Log;
import com.branovex.utils.StringUtils;
import com.branovex.utils.TimeUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A {@link TrackSelection} that selects a single video track to be adaptively played.
 */
public class VideoTrackSelection extends BaseTrackSelection {

    private static final String TAG = "VideoTrackSelection";

    /**
     * Shared with the factory that built this selection, so every selection from one factory reads
     * the same live configuration.
     */
    public final ConfigurationWrapper configurationWrapper;
    /**
     * Starts with index -1 (Format.NO_VALUE), reason 0 and no estimate, so the constructor's
     * negative-index check runs the algorithm. It is replaced, never mutated, on each new choice.
     */
    public AbrSelection abrSelection = new AbrSelection(Format.NO_VALUE, 0, "", C.LENGTH_UNSET);
    /**
     * One flag per track, indexed like tracks. A true entry makes the track ineligible in the
     * blocklist fallback and can cut the queue in evaluateQueueSize.
     */
    public final boolean[] disabledTracksIndexArray;
    /**
     * Compared with tracks.length in evaluateQueueSize: only a value between 1 and length-1 counts
     * as having disabled tracks, and the SD discard needs more than one enabled track.
     */
    public int enabledTracksCount;


    /**
     * True while the current selection came from evaluateQueueSize, in which case
     * updateSelectedTrack skips its own evaluation. Only the early returns of evaluateQueueSize
     * set it back to false.
     */
    public boolean updatedInQueueSizeEvaluation = false;
    /**
     * The active adaptation, possibly a TrickPlayAdaptation wrapping the method-selected one. It
     * is fixed for the life of this selection.
     */
    public final AbrAlgorithm algorithm;
    /**
     * Set by blocklistAndTruncate and consumed by evaluateQueueSize, which clears it when it cuts
     * the queue at the first chunk of a still-blocklisted format.
     */
    public boolean needBlocklistedTruncate;
    /**
     * The selection reason given when each track was last blocklisted, by track index.
     */
    public final int[] blacklistReasons;
    /**
     * Set when the algorithm decides to abort the running download; the player cancels the
     * loading chunk when it next asks {@link #shouldCancelChunkLoad}.
     */
    public volatile boolean cancelChunkLoad;


    /**
     * Factory for creating {@link VideoTrackSelection} instances.
     */
    public static final class Factory implements ExoTrackSelection.Factory {
        /**
         * Created once per factory and passed to every selection it makes.
         */
        public final ConfigurationWrapper configurationWrapper;
        /**
         * Remembered across calls, so a selection created without a meter reuses the one the
         * previous selection ended up with.
         */
        public BandwidthMeter bandwidthMeter;

        /**
         * Without a player controller, the wrapper falls back to default load control, ABR and
         * buffer configurations built once.
         */
        public Factory() {
            this(null, null);
        }

        public Factory(PlayerController playerController, final Renderer renderer) {
            this.configurationWrapper = new ConfigurationWrapper(playerController, renderer);
        }

        @Override
        public ExoTrackSelection[] createTrackSelections(Definition[] definitions, BandwidthMeter bandwidthMeter,
                                                         MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
            // Each definition becomes a VideoTrackSelection through the adaptive factory, using
            // the meter ExoPlayer passes in.
            return TrackSelectionUtil.createTrackSelectionsForDefinitions(
                    definitions,
                    new TrackSelectionUtil.AdaptiveTrackSelectionFactory() {
                        @Override
                        public ExoTrackSelection createAdaptiveTrackSelection(Definition definition) {
                            return createTrackSelection(definition.group, bandwidthMeter, definition.tracks);
                        }
                    });
        }


        public VideoTrackSelection createTrackSelection(TrackGroup group, int... tracks) {
            return createTrackSelection(group, null, tracks);
        }

        public final VideoTrackSelection createTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks) {
            // A null meter keeps the stored one, so later calls without a meter share it.
            if (bandwidthMeter != null) {
                this.bandwidthMeter = bandwidthMeter;
            }
            final VideoTrackSelection selection = new VideoTrackSelection(group, tracks, configurationWrapper, this.bandwidthMeter);
            // Stores the meter the algorithm actually uses. This may be a newly built meter, or
            // null when the algorithm has none, as with the iterating and flip adaptations.
            this.bandwidthMeter = selection.getBandwidthMeter();
            return selection;
        }

    }

    /**
     * Order matters: configurationWrapper must be set before an algorithm is built, because the
     * algorithm classes are inner classes that read it from this instance while they are
     * constructed.
     */
    private VideoTrackSelection(TrackGroup group, int[] tracks, ConfigurationWrapper configurationWrapper, BandwidthMeter bandwidthMeter) {
        super(group, tracks);
        this.configurationWrapper = configurationWrapper;

        // No track is disabled initially
        this.disabledTracksIndexArray = new boolean[tracks.length];
        this.enabledTracksCount = tracks.length;
        // Holds 0 for every track until blacklist records a reason.
        this.blacklistReasons = new int[tracks.length];

        final AbrConfiguration abrConfiguration = configurationWrapper.getAbrConfiguration();

        final AbrAlgorithm abrAlgorithm;
        // Method 2 cycles through the tracks, 3 alternates between the two ends, 4 uses the common
        // ABR library, and any other value uses the bandwidth-based adaptation.
        switch (abrConfiguration.method) {
            case 2:
                abrAlgorithm = new IteratingAdaptation(this);
                break;
            case 3:
                abrAlgorithm = new FlipAdaptation(this);
                break;
            case 4:
                abrAlgorithm = new NetworkCommonAdaptation(this, bandwidthMeter);
                break;
            default:
                // We use the native ABR algorithm
                abrAlgorithm = new NetworkBasedAdaptation(this, bandwidthMeter);
                break;
        }

        // In trick-play mode the selected algorithm is wrapped by the trick-play adaptation
        final TrickplayConfiguration trickplayConfiguration = configurationWrapper.getTrickplayConfiguration();
        // The trick-play path returns early, so neither manual selection nor keepInitialSelection
        // is applied to its initial track.
        if (trickplayConfiguration != null) {
            final TrickPlayAdaptation trickPlayAdaptation = new TrickPlayAdaptation(this, trickplayConfiguration, abrAlgorithm);
            this.algorithm = trickPlayAdaptation;
            abrSelection = trickPlayAdaptation.selectInitialTrack();
            return;
        }

        // Normal mode
        this.algorithm = abrAlgorithm;

        if (abrConfiguration.manualSelection != null) {
            // A manual selection gets reason 2. If no format matches, the index is C.INDEX_UNSET
            // and the next check falls back to the algorithm.
            abrSelection = new AbrSelection(findManuallySelectedTrack(abrConfiguration), 2, "", C.LENGTH_UNSET);
        }

        // Called with position and buffer 0, nowMs Long.MIN_VALUE and no chunk iterators. Because
        // the index is still -1, the bandwidth adaptation skips its buffer hysteresis.
        if (abrSelection.index < 0) {
            // Initially we ignore the queue size
            abrSelection = algorithm.updateSelectedTrack(0, 0, Long.MIN_VALUE, null);
        }

        // Relabelling with reason 2 freezes this choice, since both updateSelectedTrack and
        // evaluateQueueSize leave reason-2 selections unchanged.
        if (abrConfiguration.keepInitialSelection) {
            // We keep the initial bandwidth-based or manual selection
            abrSelection = abrSelection.copyWithReason(2, "Keep-Initial");
        }
    }

    /**
     * Nothing to do here; selection state is kept across discontinuities.
     */
    @Override
    public void onDiscontinuity() {

    }


    @Override
    public int getSelectedIndex() {
        return abrSelection.index;
    }

    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public int getSelectionReason() {
        return abrSelection.reason;
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs,
                                    List<? extends MediaChunk> queue, MediaChunkIterator[] mediaChunkIterators) {

        // The next chunk is chosen now, so an abort that came after the last load is dropped
        cancelChunkLoad = false;
        // Fetched on each call, so configuration changes made on the controller apply immediately.
        final AbrConfiguration abrConfiguration = configurationWrapper.getAbrConfiguration();

        // A frozen selection still logs on every call. When a controller exists, it also notifies
        // listeners, always with reason 2 and the controller's current bitrate estimate.
        if (abrSelection.reason == 2 &&
                (abrConfiguration.manualSelection != null || abrConfiguration.keepInitialSelection)) {
            // Wanting to keep the initial or manual selection means we don't modify the track once chosen
            logFormatChange(bufferedDurationUs);
            final PlayerController playerController = configurationWrapper.playerController;
            if (playerController != null) {
                final long bitrateEstimate = this.configurationWrapper.playerController.getBitrateEstimate();
                playerController.getPlayerListeners().fireVideoQualityChanged(playerController,
                        abrSelection.index, 2, "Manual Selection",
                        bufferedDurationUs, bitrateEstimate);
            }
            return;
        }

        // The algorithm and the blocklist checks share this one timestamp, so the whole decision
        // sees a single instant.
        final long nowMs = SystemClock.elapsedRealtime();

        if (!updatedInQueueSizeEvaluation) {
            // If the queue was evaluated before we reuse the bandwidth estimate. Otherwise we assume the user has called the update
            // method and we re-evaluate the required bitrate.
            abrSelection = algorithm.updateSelectedTrack(playbackPositionUs, bufferedDurationUs,
                    nowMs,
                    mediaChunkIterators);
        }

        // The base class keeps each track's blocklist expiry, so a track becomes usable again once
        // nowMs passes that time.
        final boolean currentTrackBlacklisted = isBlacklisted(abrSelection.index, nowMs);
        boolean trackDisabled = isTrackDisabled(abrSelection.index);

        // Fallback search: first from the current index down to 0, which in ExoPlayer's
        // decreasing-bitrate order means equal or higher bitrate, then from the current index up
        // to the end. Example with four tracks, where track 2 is current and blocklisted, track 1
        // is disabled and track 0 is usable: the first loop picks 0.
        if (currentTrackBlacklisted || trackDisabled) {
            // Current selection is blacklisted. So we have to choose another one
            int foundIndex = -1;
            for (int i = abrSelection.index; i >= 0; i--) {
                if (isBlacklisted(i, nowMs) || isTrackDisabled(i)) {
                    continue;
                }

                // We found one below - assume this is the closest
                foundIndex = i;
                break;
            }

            if (foundIndex < 0) {
                for (int i = abrSelection.index; i < length(); i++) {
                    if (isBlacklisted(i, nowMs) || isTrackDisabled(i)) {
                        continue;
                    }

                    // We found one above - assume this is the closest
                    foundIndex = i;
                    break;
                }
            }

            // Nothing changes when no usable track is found. Otherwise the new selection takes the
            // reason recorded when the old track was blocklisted, which stays 0 for a track that
            // was only disabled and never blocklisted.
            if (foundIndex >= 0 && foundIndex < length()) {
                abrSelection = new AbrSelection(foundIndex, blacklistReason(abrSelection.index),
                        "Current selection blocklisted switch from " + abrSelection.index + " to " + foundIndex, abrSelection.bitrateEstimate);
            }
        }


        // Logs the buffered duration as the current media time.
        logFormatChange(bufferedDurationUs);

        final PlayerController playerController = configurationWrapper.playerController;
        if (playerController != null) {
            // A negative estimate, such as the -1 set for initial selections, is reported as the
            // configured maximum initial bitrate.
            playerController.getPlayerListeners().fireVideoQualityChanged(playerController,
                    abrSelection.index, abrSelection.reason, abrSelection.reasonDescription,
                    bufferedDurationUs, abrSelection.bitrateEstimate < 0 ? abrConfiguration.maxInitialBitrate : abrSelection.bitrateEstimate);
        }

    }


    @Override
    public synchronized int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue) {
        // An empty queue or a frozen reason-2 selection keeps every chunk, and clears the reuse
        // flag so that the next update evaluates normally.
        if (queue.isEmpty() || abrSelection.reason == 2) {
            updatedInQueueSizeEvaluation = false;
            return queue.size();
        }

        final AbrConfiguration abrConfiguration = configurationWrapper.getAbrConfiguration();
        final float playbackSpeed = configurationWrapper.getPlaybackSpeed();

        final int queueSize = queue.size();
        // Buffered time runs to the end of the last queued chunk and is converted to playout time
        // at the current speed. Example: the last chunk ends at 20 s and the position is 8 s, so
        // 12 s of media at speed 2 gives 6 s of playout.
        final long bufferedDurationUs = Util.getPlayoutDurationForMediaDuration(
                queue.get(queueSize - 1).endTimeUs - playbackPositionUs, playbackSpeed);
        // Discarding is only considered when at least the retain minimum is buffered.
        final boolean canDiscard = bufferedDurationUs >= abrConfiguration.minDurationToRetainAfterDiscardUs;

        // True only when some, but not all, tracks are disabled.
        final boolean hasDisabledTracks = enabledTracksCount != 0 && enabledTracksCount != tracks.length;

        // No rule could justify a cut, so the algorithm is not run here and updateSelectedTrack
        // will evaluate instead.
        if (!canDiscard && !hasDisabledTracks && !needBlocklistedTruncate) {
            updatedInQueueSizeEvaluation = false;
            return queue.size();
        }

        final long nowMs = SystemClock.elapsedRealtime();

        // Re-evaluates with the queue-based buffer and no chunk iterators, and marks the result
        // for reuse by the next updateSelectedTrack.
        abrSelection = algorithm.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, nowMs, null);
        updatedInQueueSizeEvaluation = true;

        // Looked up before the reason check; it is the reference for the SD discard below.
        final Format selectedFormat = getFormat(abrSelection.index);
        // An algorithm that returns reason 2 also keeps the whole queue.
        if (abrSelection.reason == 2) {
            return queue.size();
        }

        // Returns the index of the first chunk to drop, so every chunk before it stays. A result
        // of queueSize keeps all chunks.
        for (int i = 0; i < queueSize; i++) {
            MediaChunk chunk = queue.get(i);
            Format format = chunk.trackFormat;
            // A chunk that starts at or before the playhead is never dropped.
            if (playbackPositionUs >= chunk.startTimeUs) {
                // Do not drop playing segment
                continue;
            }

            // This is -1 when the chunk's format is not in this group, which skips both the
            // disabled-track cut and the blocklisted cut.
            final int formatIndex = indexOf(format);
            // A chunk of a disabled track is cut only if some enabled track is not currently
            // blocklisted, so there is a track to switch to.
            if (hasDisabledTracks && formatIndex != -1 &&
                    isTrackDisabled(formatIndex)) {
                final long checkNowMs = SystemClock.elapsedRealtime();
                for (int check = 0; check < disabledTracksIndexArray.length; check++) {
                    if (!disabledTracksIndexArray[check]) {

                        if (isBlacklisted(check, checkNowMs)) {
                            continue;
                        }

                        Log.d(TAG, "Disabled track: reduced queue size from " + queueSize + " to " + i);
                        return i;
                    }
                }
            }
            // Cuts at the first chunk of a still-blocklisted format and clears the request, so one
            // blocklistAndTruncate causes at most one cut.
            if (formatIndex != -1 && needBlocklistedTruncate && isBlacklisted(formatIndex, SystemClock.elapsedRealtime())) {
                needBlocklistedTruncate = false;
                return i;
            }
            // The SD discard needs a buffer at or above the retain minimum and at least two
            // enabled tracks.
            if (canDiscard && enabledTracksCount > 1) {
                if (Util.getPlayoutDurationForMediaDuration(chunk.startTimeUs - playbackPositionUs, playbackSpeed) >= abrConfiguration.minDurationToRetainAfterDiscardUs) {
                    // Only if we are going to stay above the min duration
                    if (format.bitrate < selectedFormat.bitrate && format.height != Format.NO_VALUE && format.height < 720 && format.width != Format.NO_VALUE && format.width < 1280 && format.height < selectedFormat.height) {
                        Log.d(TAG, "SD track: reduced queue size from " + queueSize + " to " + i);
                        return i;
                    }
                }
            }
        }

        return queueSize;
    }

    @CallSuper
    @Override
    public void enable() {
        // The superclass runs first; then the algorithm installs its bandwidth meter if it has
        // one.
        super.enable();
        algorithm.enable();
    }

    @CallSuper
    @Override
    public void disable() {
        super.disable();
        // Mirrors enable: the algorithm removes its meter from the player's wrapper.
        algorithm.disable();
    }


    /**
     * @param index track index
     * @return true if the track is disabled
     */
    public boolean isTrackDisabled(int index) {
        // Out-of-range indices, including -1, count as disabled, so the fallback loops in
        // updateSelectedTrack skip them.
        if (index < 0 || index >= disabledTracksIndexArray.length) {
            return true;
        }
        return disabledTracksIndexArray[index];
    }


    /**
     * @param type   - type of the track
     * @param format - can be null
     * @return true if track should be reset
     */
    public boolean resetTrackOnManualSelection(Format format, int type) {
        // Only a reason-2 selection ever asks for a reset.
        if (getSelectionReason() != 2) {
            return false;
        }

        // When an old format is given and type is 2, a reset is needed only if the formats differ;
        // in every other case a reset is needed.
        if (format != null && type == 2) {
            return !Util.areEqual(format, getSelectedFormat());
        }

        return true;
    }

    /**
     * The player treats a new selection that is not equal to the old one as changed and resets
     * the track. A manual selection forces this even when the base comparison finds the two equal,
     * when resetTrackOnManualSelection asks for a reset against the old format and reason.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        // The base comparison checks the class, group and tracks, so the cast below holds whenever
        // it passes.
        if (!super.equals(obj)) {
            return false;
        }
        final VideoTrackSelection oldSelection = (VideoTrackSelection) obj;
        // Passes the old reason as the type argument. Example: a new manual selection compared
        // with an old selection whose reason is 3 asks for a reset, so equals returns false.
        return !resetTrackOnManualSelection(oldSelection.getSelectedFormat(), oldSelection.getSelectionReason());
    }

    @Override
    public int hashCode() {
        // Keeping the base hash stays consistent, because this equals is only ever stricter than
        // the base one.
        return super.hashCode();
    }

    public boolean blocklistAndTruncate(Format format, long exclusionDurationMs, int reason) {
        // Formats outside this group cannot be blocklisted.
        final int index = indexOf(format);
        if (index == -1) {
            return false;
        }

        // An already blocklisted track returns true without extending its exclusion or setting the
        // truncate request.
        if (!isBlacklisted(index, SystemClock.elapsedRealtime())) {
            // The truncate request follows whether the base class actually blocklisted the track.
            this.needBlocklistedTruncate = blacklist(index, exclusionDurationMs, reason);
            return this.needBlocklistedTruncate;
        }
        return true;
    }

    @Override
    public boolean blacklist(int index, long exclusionDurationMs) {
        // Blocklisting without a reason records C.SELECTION_REASON_UNKNOWN.
        return blacklist(index, exclusionDurationMs, C.SELECTION_REASON_UNKNOWN);
    }

    /**
     * Blocklists the track and keeps the reason, which becomes the selection reason when playback
     * switches away from it.
     */
    public boolean blacklist(int index, long exclusionDurationMs, int reason) {
        // The reason is stored only when the base call returns true, so a failed call keeps the
        // earlier reason.
        final boolean blacklisted = super.blacklist(index, exclusionDurationMs);
        if (blacklisted) {
            blacklistReasons[index] = reason;
        }
        return blacklisted;
    }

    /**
     * @param index track index
     * @return the reason the track was last blocklisted with
     */
    public int blacklistReason(int index) {
        // There is no range check, so the index must be a valid track index.
        return blacklistReasons[index];
    }

    @Override
    public boolean shouldCancelChunkLoad(long playbackPositionUs, Chunk loadingChunk, List<? extends MediaChunk> queue) {
        // One-shot: reporting true clears the flag, so one abort decision cancels one chunk load.
        if (cancelChunkLoad) {
            cancelChunkLoad = false;
            return true;
        }
        return false;
    }

    /**
     * @return the bandwidth meter used by the currently active adaptation type or null
     */
    @Nullable
    public final BandwidthMeter getBandwidthMeter() {
        // Delegates to the active algorithm, so this returns null for an algorithm without a
        // meter.
        return algorithm.getBandwidthMeter();
    }

    /**
     * This wrapper is used to ensure that we get the current playerController configs when they change
     */
    public static class ConfigurationWrapper {
        /**
         * Null when built by the no-argument factory; every getter then returns the local
         * defaults.
         */
        public final PlayerController playerController;
        /**
         * Only checked for null, by the common-ABR progress listener, before it requests a cancel.
         */
        public final Renderer renderer;

        /**
         * These three fields are set only when playerController is null. Otherwise the getters
         * read the controller on every call.
         */
        public final BranovexLoadControl loadControl;
        public final AbrConfiguration abrConfiguration;
        public final BufferConfiguration bufferConfiguration;


        private ConfigurationWrapper(PlayerController playerController, final Renderer renderer) {
            this.playerController = playerController;
            this.renderer = renderer;

            if (playerController == null) {
                loadControl = new BranovexLoadControl(new BufferConfiguration());
                abrConfiguration = new AbrConfiguration.Builder().get();
                bufferConfiguration = new BufferConfiguration.Builder().get();
            } else {
                loadControl = null;
                abrConfiguration = null;
                bufferConfiguration = null;
            }
        }


        public BranovexLoadControl getLoadControl() {
            if (playerController != null) {
                return playerController.getLoadControl();
            }
            return loadControl;
        }

        public AbrConfiguration getAbrConfiguration() {
            if (playerController != null) {
                return playerController.getAbrConfiguration();
            }
            return abrConfiguration;
        }

        public BufferConfiguration getBufferConfiguration() {
            if (playerController != null) {
                return playerController.getBufferConfiguration();
            }
            return bufferConfiguration;
        }

        public TrickplayConfiguration getTrickplayConfiguration() {
            // Without a controller there is no trick-play mode.
            if (playerController == null) {
                return null;
            }
            // Also null when the controller is not in trick-play mode, which makes the selection
            // constructor take the normal path.
            return playerController.isTrickplayMode() ? playerController.getTrickplayConfiguration() : null;
        }

        public float getPlaybackSpeed() {
            // Defaults to normal speed without a controller.
            return playerController != null ? playerController.getSpeed() : 1;
        }
    }

    /**
     * Non-static, so subclasses read configurationWrapper, abrSelection, algorithm and
     * cancelChunkLoad of the enclosing selection directly.
     */
    public abstract class AbrAlgorithm {
        public VideoTrackSelection videoTrackSelection;

        public AbrAlgorithm(VideoTrackSelection videoTrackSelection) {
            this.videoTrackSelection = videoTrackSelection;
        }

        /**
         * Null unless a subclass measures bandwidth; the factory then stores null.
         */
        @Nullable
        public BandwidthMeter getBandwidthMeter() {
            return null;
        }

        /**
         * The default enable and disable do nothing.
         */
        public void enable() {

        }

        public void disable() {

        }

        /**
         * Selects a track
         */
        public abstract AbrSelection updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long nowMs, MediaChunkIterator[] mediaChunkIterators);

        /**
         * The download will be aborted once this returns true
         *
         * @param elapsedMillis     time in millis passed since the start of the download
         * @param segmentSizeBytes size of the segment that is downloaded
         * @param bytesLoaded       total bytes loaded in this download
         * @return true to abort the current download
         */
        public abstract boolean abortDownload(long elapsedMillis, long segmentSizeBytes, long bytesLoaded);
    }

    /**
     * Common-ABR based
     */
    public class NetworkCommonAdaptation extends AbrAlgorithm {

        /**
         * Duration of the next chunk, taken from the first iterator that had one. It keeps its old
         * value when no iterators are given.
         */
        public long chunkLengthMs = 0;
        public final BranovexBandwidthMeter bandwidthMeter;
        /**
         * State passed to every common ABR evaluation and abort check. Its bitrate indexes count
         * from the lowest-bitrate track, the reverse of track indexes.
         */
        public State state;
        /**
         * Null when the library instance could not be created; updateSelectedTrack and
         * abortDownload then fall back.
         */
        public CommonAbr commonAbr;
        /**
         * Common-ABR index chosen by an abort decision, or -1 when none is pending. The next
         * updateSelectedTrack consumes it.
         */
        public long abortIndex;

        public NetworkCommonAdaptation(VideoTrackSelection videoTrackSelection, BandwidthMeter bandwidthMeter) {
            super(videoTrackSelection);
            this.abortIndex = -1;
            this.state = new State();
            // Formats are added from the last track to the first, so common index 0 is track
            // length-1. Example with four tracks: common 0 is track 3 and common 3 is track 0.
            for (int i = videoTrackSelection.length - 1; i >= 0; i--) {
                this.state.addFormat(toCommonAbrFormat(videoTrackSelection.getFormat(i)));
            }

            // A meter of the right type is reused; otherwise one is built from the ABR
            // configuration with a download progress listener.
            if (bandwidthMeter instanceof BranovexBandwidthMeter) {
                this.bandwidthMeter = (BranovexBandwidthMeter) bandwidthMeter;
            } else {
                this.bandwidthMeter = new BranovexBandwidthMeter.Builder()
                        .setDefaultBitrateEstimate(configurationWrapper.getAbrConfiguration().maxInitialBitrate)
                        .setEstimateFraction(configurationWrapper.getAbrConfiguration().bandwidthFraction)
                        .setPercentileWeight(configurationWrapper.getAbrConfiguration().percentileWeight)
                        .setPercentile(configurationWrapper.getAbrConfiguration().percentile)
                        .setBytesThreshold(configurationWrapper.getAbrConfiguration().bytesThreshold)
                        .setTimeThresholdMs(configurationWrapper.getAbrConfiguration().timeThresholdMs)
                        .setMinSampledBytes(configurationWrapper.getAbrConfiguration().minSampledBytes)
                        .setPlayerController(configurationWrapper.playerController)
                        .setDownloadProgressListener(new BranovexBandwidthMeter.DownloadProgressListener() {
                            @Override
                            public void onDownloadProgress(long bytesLoaded, long bytesTotal, long elapsedMillis) {
                                // A frozen manual selection never aborts downloads.
                                final AbrConfiguration cfg = configurationWrapper.getAbrConfiguration();
                                if (abrSelection.reason == 2 && cfg != null && cfg.manualSelection != null) {
                                    return;
                                }

                                // Calls the enclosing selection's algorithm, which may be a
                                // trick-play wrapper around this adaptation.
                                final boolean abort = algorithm.abortDownload(elapsedMillis, bytesTotal, bytesLoaded);
                                // Cancelling the renderer's chunk load is what turns an abort
                                // decision into an aborted download. Without a renderer the
                                // decision has no effect.
                                if (abort && configurationWrapper.renderer != null) {
                                    cancelChunkLoad = true;
                                }
                            }
                        })
                        .useCMSD(configurationWrapper.getAbrConfiguration().useCMSD)
                        .build();
            }


            this.commonAbr = new CommonAbr();
            final Configuration commonConfiguration = new Configuration();
            // Durations are converted from microseconds to milliseconds and stored as strings,
            // like every other configuration value here.
            commonConfiguration.put("minDurationQualityIncreaseMs", String.valueOf(TimeUtils.us2ms(configurationWrapper.getAbrConfiguration().minDurationForQualityIncreaseUs)));
            commonConfiguration.put("maxDurationQualityDecreaseMs", String.valueOf(TimeUtils.us2ms(configurationWrapper.getAbrConfiguration().maxDurationForQualityDecreaseUs)));
            commonConfiguration.put("abortedDownloadPenalty", "0.2");
            commonConfiguration.put("abortedDownloadRecovery", "0.05");
            commonConfiguration.put("bufferDegradationPenalty", String.valueOf(configurationWrapper.getAbrConfiguration().degradationPenalty));
            commonConfiguration.put("bufferDegradationRecovery", String.valueOf(configurationWrapper.getAbrConfiguration().degradationRecovery));
            commonConfiguration.put("bufferDegradationSampleSize", String.valueOf(configurationWrapper.getAbrConfiguration().minDegradationSamples));
            commonConfiguration.put("bufferDegregationSlope", "-0.05");
            commonConfiguration.put("bandwidthFractionWhenBelowMinDuration", "1.0");
            commonConfiguration.put("permitMultipleAborts", "false");

            // If creation fails, updates return track 0 and aborts are never requested.
            if (!this.commonAbr.create("NBA", commonConfiguration)) {
                Log.e(TAG, "Can't create common NBA algorithm, the ABR will not work");
                this.commonAbr = null;
            }
        }

        @Nullable
        @Override
        public BandwidthMeter getBandwidthMeter() {
            return this.bandwidthMeter;
        }

        @Override
        public AbrSelection updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long nowMs, MediaChunkIterator[] mediaChunkIterators) {
            if (this.commonAbr == null) {
                // Reason 0 and estimate -1 mark this fallback result.
                return new AbrSelection(0, 0, "No C-ABR library loaded", -1);
            }

            final BitrateInfo bitrateInfo = bandwidthMeter.getEstimateBitrateInfo();

            // The configured initial index is used while the estimate is still the meter's default
            // or keepInitialSelection is set, and the common state is updated to match. Example
            // with five tracks and initialTrackSelection 1: track 1, common index 3. Negative
            // values other than -1000 and -2000 fall through to normal evaluation.
            if (bitrateInfo.getIsDefault() || configurationWrapper.getAbrConfiguration().keepInitialSelection) {
                synchronized (this) {
                    int initialTrackSelection = configurationWrapper.getAbrConfiguration().initialTrackSelection;
                    switch (initialTrackSelection) {
                        case -1000:
                            // Common index 0 is the last track.
                            this.state.setCurrentBitrateIdx(0);
                            return new AbrSelection(videoTrackSelection.length - 1, 1, "Manual initial Lowest Quality", -1);
                        case -2000:
                            this.state.setCurrentBitrateIdx(videoTrackSelection.length - 1);
                            return new AbrSelection(0, 1, "Manual initial Highest Quality", -1);
                        default:
                            if (initialTrackSelection >= 0) {
                                if (initialTrackSelection < videoTrackSelection.length) {
                                    this.state.setCurrentBitrateIdx((videoTrackSelection.length - 1) - initialTrackSelection);
                                } else {
                                    // For an index past the end, the common index is set to 0 and
                                    // the returned track is clamped to length-1, so both point at
                                    // the last track.
                                    Log.w(TAG, "Can not translate initial track selection " + initialTrackSelection + " to valid format. Using index 0 for internal selection");
                                    this.state.setCurrentBitrateIdx(0);
                                }
                                return new AbrSelection(Math.min(initialTrackSelection, videoTrackSelection.length - 1), 1, "Manual initial Index " + initialTrackSelection, C.LENGTH_UNSET);
                            }
                    }
                }
            }

            final long effectiveBitrate = bandwidthMeter.getBitrateEstimate();

            {
                // A pending abort decision wins over evaluation. It is applied once, counted as a
                // switch when it changes the index, and then cleared.
                if (this.abortIndex >= 0) {
                    synchronized (this) {
                        // This index is only set when a download has been aborted
                        final long newIdx = this.abortIndex;
                        if (newIdx != this.state.getCurrentBitrateIdx()) {
                            this.state.setQualitySwitchCount(this.state.getQualitySwitchCount() + 1);
                        }
                        this.state.setPreviousBitrateIdx(this.state.getCurrentBitrateIdx());
                        this.state.setCurrentBitrateIdx((int) newIdx);
                        this.abortIndex = -1;
                        // Reported with reason 10100 and the current estimate.
                        return new AbrSelection(fromCommonAbrIndex(newIdx), 10100, "C-ABR " + this.state.getTriggerReason(), effectiveBitrate);
                    }
                }
            }

            // This is null for calls from evaluateQueueSize and from the constructor, and
            // chunkLengthMs then keeps its previous value.
            if (mediaChunkIterators != null) {
                // We evaluate the next chunk duration and we pass this on
                for (final MediaChunkIterator iterator : mediaChunkIterators) {
                    if (iterator == null) {
                        continue;
                    }

                    if (iterator.next()) {
                        final long chunkStartUs = iterator.getChunkStartTimeUs();
                        final long chunkEndUs = iterator.getChunkEndTimeUs();

                        // Only the first iterator with a known start and end is used. Example: a
                        // chunk from 10,000,000 to 16,000,000 µs gives 6000 ms.
                        if (chunkStartUs >= 0 && chunkEndUs >= 0) {
                            // Duration is in milliseconds
                            chunkLengthMs = (chunkEndUs - chunkStartUs) / 1000;
                            break;
                        }
                    }
                }
            }

            // The lock is this adaptation, which abortDownload also holds, so evaluations and
            // abort decisions never update state at the same time.
            synchronized (this) {
                boolean isSeeking = false;
                boolean isBuffering = false;
                // Without a controller, the state reports playing, not seeking, and a seek range
                // end of 0.
                boolean isPlaying = true;
                long seekRangeEndUs = 0;

                final PlayerController playerController = configurationWrapper.playerController;
                if (playerController != null) {
                    isSeeking = playerController.isSeeking();
                    seekRangeEndUs = playerController.getSeekRangeEndUs();
                    isBuffering = playerController.getPlayerState() == PlayerController.State.Buffering;
                    // Counts as playing in both the Pausing and Playing states.
                    isPlaying = playerController.getPlayerState() == PlayerController.State.Pausing || playerController.getPlayerState() == PlayerController.State.Playing;
                }

                this.state.setIsSeeking(isSeeking);
                this.state.setPlaybackSpeed(configurationWrapper.getPlaybackSpeed());
                this.state.setMaxBufferSizeMs(configurationWrapper.getBufferConfiguration().highMediaTimeMs);
                this.state.setSeekRangeEndMs(seekRangeEndUs / 1000);
                this.state.setSafeBufferSizeMs(TimeUtils.us2ms(configurationWrapper.getAbrConfiguration().safeBufferSizeUs));
                this.state.setChunkLengthMs(this.chunkLengthMs);
                this.state.setDownloadTimeFactor(configurationWrapper.getAbrConfiguration().downloadTimeFactor);
                this.state.setNowMs(nowMs);
                this.state.setPlayheadMs(TimeUtils.us2ms(playbackPositionUs));
                // The previous buffer size is saved before the current one is overwritten, so the
                // library sees both values.
                this.state.setLastBufferSizeMs(this.state.getCurrentBufferSizeMs());
                this.state.setIsPlaying(isPlaying);
                // While buffering, the buffer is reported as empty.
                if (isBuffering) {
                    this.state.setCurrentBufferSizeMs(0L);
                } else {
                    this.state.setCurrentBufferSizeMs(TimeUtils.us2ms(bufferedDurationUs));
                }
                this.state.setLastSegmentDownloadMs(bandwidthMeter.getLastSegmentDownloadMs());


                // Returns a common-ABR index, which is converted to a track index only in the
                // return statement.
                long newIdx = this.commonAbr.evaluate(this.state, bandwidthMeter.getCommonABRBandwidthMeter());
                if (mediaChunkIterators == null) {
                    // Reset the evaluation counter
                    this.state.setEvaluationCounter(0);
                }

                // Reset the aborted download counter
                this.state.setAbortedDownloadCount(0);


                // The switch count grows only when the index changes; the previous and current
                // indexes are then rotated.
                if (newIdx != this.state.getCurrentBitrateIdx()) {
                    this.state.setQualitySwitchCount(this.state.getQualitySwitchCount() + 1);
                }
                this.state.setPreviousBitrateIdx(this.state.getCurrentBitrateIdx());
                this.state.setCurrentBitrateIdx((int) newIdx);
                // Reason 1 with an unset estimate while the meter is still on its default;
                // otherwise reason 3 with the measured estimate.
                return new AbrSelection(fromCommonAbrIndex(newIdx), bitrateInfo.getIsDefault() ? 1 : 3, "C-ABR " + this.state.getTriggerReason(), bitrateInfo.getIsDefault() ? C.LENGTH_UNSET : effectiveBitrate);
            }
        }

        @Override
        public boolean abortDownload(long elapsedMillis, long segmentSizeBytes, long bytesLoaded) {
            // Stays 0 without a controller, in which case the playhead and current buffer in the
            // state are not refreshed.
            long currentBufferUs = 0;
            final PlayerController playerController = configurationWrapper.playerController;
            if (playerController != null) {
                currentBufferUs = configurationWrapper.playerController.getBufferSizeTime();
                if (currentBufferUs < 0) {
                    // When we have no buffer then there is no need to try to abort
                    return false;
                }
            }

            synchronized (this) {
                boolean isBufferingSeek = false;
                long seekRangeEndUs = 0;
                if (configurationWrapper.playerController != null) {
                    isBufferingSeek = configurationWrapper.playerController.isSeeking();
                    seekRangeEndUs = configurationWrapper.playerController.getSeekRangeEndUs();
                }

                this.state.setIsSeeking(isBufferingSeek);
                this.state.setPlaybackSpeed(configurationWrapper.getPlaybackSpeed());
                this.state.setMaxBufferSizeMs(configurationWrapper.getBufferConfiguration().highMediaTimeMs);
                this.state.setSeekRangeEndMs(seekRangeEndUs / 1000);
                this.state.setSafeBufferSizeMs(TimeUtils.us2ms(configurationWrapper.getAbrConfiguration().safeBufferSizeUs));
                this.state.setChunkLengthMs(this.chunkLengthMs);
                this.state.setDownloadTimeFactor(configurationWrapper.getAbrConfiguration().downloadTimeFactor);
                // Reads the clock here, because abort checks come from download progress rather
                // than from updateSelectedTrack.
                final long nowMs = SystemClock.elapsedRealtime();
                this.state.setNowMs(nowMs);
                this.state.setLastBufferSizeMs(this.state.getCurrentBufferSizeMs());
                if (configurationWrapper.playerController != null) {
                    this.state.setPlayheadMs(TimeUtils.us2ms(configurationWrapper.playerController.getPosition()));
                    this.state.setCurrentBufferSizeMs(TimeUtils.us2ms(currentBufferUs));
                }
                this.state.setLastSegmentDownloadMs(bandwidthMeter.getLastSegmentDownloadMs());

                {
                    // Current bitrate index before the abort evaluation
                    final int currentTrackIdx = this.state.getCurrentBitrateIdx();
                    final long newTrackIdx;
                    if (this.commonAbr != null) {
                        // The library returns a common index; a value different from the current
                        // one means it wants to abort.
                        newTrackIdx = this.commonAbr.abortDownload(this.state, bandwidthMeter.getCommonABRBandwidthMeter(), elapsedMillis, segmentSizeBytes, bytesLoaded);
                    } else {
                        newTrackIdx = currentTrackIdx;
                    }

                    final String triggerReason = this.state.getTriggerReason();
                    // An abort needs both a different index and a trigger reason. The index is
                    // stored for the next updateSelectedTrack to apply.
                    if (newTrackIdx != currentTrackIdx && triggerReason != null) {
                        Log.w(TAG, "Abort download with trigger " + triggerReason + " buffer " + this.state.getCurrentBufferSizeMs() + " local " + currentBufferUs + " Estimate: " + StringUtils.stringForBitrate(bandwidthMeter.getEstimateBps()));
                        abortIndex = newTrackIdx;
                        return true;
                    } else if (newTrackIdx != currentTrackIdx) {
                        // The ABR algorithm requested a switch without setting a trigger reason
                        Log.w(TAG, "Ignoring abort request without a trigger reason. The abort wanted to switch from " + currentTrackIdx + " to " + newTrackIdx);
                    }

                    // Declining also drops any abort index still pending from an earlier check.
                    abortIndex = -1;
                    return false;
                }
            }

        }

        /**
         * Maps common index c to track length-1-c. Example with four tracks: common 1 gives track
         * 2. A negative value gives the last track and a value at or above length gives track 0,
         * each with a warning.
         */
        public final int fromCommonAbrIndex(long commonIndex) {
            if (commonIndex < 0) {
                Log.w(TAG, "Can not translate index "
                        + commonIndex + " to format. Using highest quality index "
                        + (videoTrackSelection.length - 1));
                return videoTrackSelection.length - 1;
            } else if (commonIndex >= videoTrackSelection.length) {
                Log.w(TAG, "Can not translate index "
                        + commonIndex + " to format. Using lowest quality index 0");
                return 0;
            }

            return videoTrackSelection.length - 1 - (int) commonIndex;
        }

        /**
         * Only bitrate, height and width are passed to the library.
         */
        public final com.branovex.abr.gen.Format toCommonAbrFormat(com.google.android.exoplayer2.Format format) {
            final com.branovex.abr.gen.Format f = new com.branovex.abr.gen.Format();
            f.setBitrate(format.bitrate);
            f.setHeight(format.height);
            f.setWidth(format.width);
            return f;
        }

        @CallSuper
        @Override
        public void enable() {
            // Installs this adaptation's meter behind the controller's wrapper, so measurements
            // reach it while the selection is enabled.
            if (configurationWrapper.playerController != null) {
                configurationWrapper.playerController.getBandwidthMeterWrapper().setDelegate(bandwidthMeter);
            }
        }

        @CallSuper
        @Override
        public void disable() {
            if (configurationWrapper.playerController != null) {
                configurationWrapper.playerController.getBandwidthMeterWrapper().setDelegate(null);
            }
        }
    }


    /**
     * ExoPlayer based
     */
    public class NetworkBasedAdaptation extends AbrAlgorithm {
        /**
         * Chosen once at construction and never replaced.
         */
        public final BandwidthMeter bandwidthMeter;

        public NetworkBasedAdaptation(VideoTrackSelection videoTrackSelection, BandwidthMeter bandwidthMeter) {
            super(videoTrackSelection);

            // Order of preference: the delegate already installed on the controller's wrapper,
            // then a passed ExoDefaultBandwidthMeter, then a new meter built from the ABR
            // configuration.
            if (configurationWrapper.playerController != null &&
                    configurationWrapper.playerController.getBandwidthMeterWrapper().getDelegate() != null) {
                // The player has already installed a bandwidth meter
                this.bandwidthMeter = configurationWrapper.playerController.getBandwidthMeterWrapper().getDelegate();
            } else if (bandwidthMeter instanceof ExoDefaultBandwidthMeter) {
                this.bandwidthMeter = bandwidthMeter;
            } else {

                this.bandwidthMeter = new ExoDefaultBandwidthMeter(new DefaultBandwidthMeter.Builder(PlayerSDK.getContext()).
                        setSlidingWindowMaxWeight(
                                configurationWrapper.getAbrConfiguration().percentileWeight)
                        .setInitialBitrateEstimate(
                                configurationWrapper.getAbrConfiguration().maxInitialBitrate),
                        configurationWrapper.playerController, configurationWrapper.getAbrConfiguration().useCMSD);
            }
        }


        @Nullable
        @Override
        public BandwidthMeter getBandwidthMeter() {
            return this.bandwidthMeter;
        }

        @CallSuper
        @Override
        public void enable() {
            // A meter that is itself a BandwidthMeterWrapper is not installed into the wrapper.
            if (!(bandwidthMeter instanceof BandwidthMeterWrapper) && configurationWrapper.playerController != null) {
                configurationWrapper.playerController.getBandwidthMeterWrapper().setDelegate(bandwidthMeter);
            }
        }

        @CallSuper
        @Override
        public void disable() {
            if (!(bandwidthMeter instanceof BandwidthMeterWrapper) && configurationWrapper.playerController != null) {
                configurationWrapper.playerController.getBandwidthMeterWrapper().setDelegate(null);
            }
        }

        @Override
        public boolean abortDownload(long elapsedMillis, long segmentSizeBytes, long bytesLoaded) {
            // This adaptation never aborts downloads.
            return false;
        }

        @Override
        public AbrSelection updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long nowMs, MediaChunkIterator[] mediaChunkIterators) {
            // The previous choice, used for the buffer hysteresis; it is -1 on the first call from
            // the constructor.
            int selectedIndex = videoTrackSelection.abrSelection.index;
            final AbrConfiguration abrConfiguration = videoTrackSelection.configurationWrapper.getAbrConfiguration();
            final long effectiveBitrate = bandwidthMeter.getBitrateEstimate();
            // An estimate exactly equal to maxInitialBitrate is treated as the initial estimate
            // and is not scaled.
            final boolean usingInitialBitrate = effectiveBitrate == abrConfiguration.maxInitialBitrate;
            final long adjustedBandwidthEstimateBits;
            if (!usingInitialBitrate) {
                // Example: an estimate of 5,000,000 b/s with fraction 0.7 leaves 3,500,000 b/s for
                // choosing a track.
                adjustedBandwidthEstimateBits = (long) (effectiveBitrate * abrConfiguration.bandwidthFraction);
            } else {
                adjustedBandwidthEstimateBits = effectiveBitrate;
            }
            int candidateIndex = -1;
            final boolean isInitialEstimate = usingInitialBitrate;


            // The configured initial index is returned, and an index past the last track gives the
            // last track. -1000 and -2000 select the last and first track.
            if (isInitialEstimate || abrConfiguration.keepInitialSelection) {
                int initialTrackSelection = abrConfiguration.initialTrackSelection;
                switch (initialTrackSelection) {
                    case -1000:
                        return new AbrSelection(videoTrackSelection.length - 1, 1, "Manual initial Lowest Quality", -1);
                    case -2000:
                        return new AbrSelection(0, 1, "Manual initial Highest Quality", -1);
                    default:
                        if (initialTrackSelection >= 0) {
                            return new AbrSelection(Math.min(initialTrackSelection, videoTrackSelection.length - 1), 1, "Manual initial Index " + abrConfiguration.initialTrackSelection, C.LENGTH_UNSET);
                        }
                }
            }

            float playbackSpeed = configurationWrapper.getPlaybackSpeed();

            int lowest = 0;
            // Scans from index 0, the highest bitrate, and takes the first track whose bitrate
            // times speed fits. Example: with bitrates of 6M, 3M and 1.5M and 3.5M available, this
            // picks index 1 at speed 1, and index 2 at speed 2 because 3M×2 exceeds the budget.
            for (int i = 0; i < videoTrackSelection.length; i++) {
                Format format = videoTrackSelection.getFormat(i);
                if (Math.round(format.bitrate * playbackSpeed) <= adjustedBandwidthEstimateBits) {
                    candidateIndex = i;
                    break;
                }

                // We just keep one in case we need to fall back on it
                lowest = i;
            }

            // If no track fits, lowest holds the last index, so the lowest-bitrate track is used.
            if (candidateIndex == -1) {
                candidateIndex = lowest;
            }


            // Hysteresis keeps the old index with reason 3 in two cases: an up-switch while the
            // buffer is short, or a down-switch while the buffer is long. Example: current 3M,
            // candidate 6M, buffer 5 s and a 10 s minimum for increase keeps the current track.
            if (selectedIndex >= 0) {
                Format selectedFormat = videoTrackSelection.getFormat(selectedIndex);

                if (videoTrackSelection.getFormat(candidateIndex).bitrate > selectedFormat.bitrate
                        && bufferedDurationUs < abrConfiguration.minDurationForQualityIncreaseUs) {
                    // Not enough buffered data to switch up, so we keep the current selection.
                    return new AbrSelection(selectedIndex, 3, "Unchanged because Buffer < Min-Duration-For-Quality-Increase", adjustedBandwidthEstimateBits);
                } else if (videoTrackSelection.getFormat(candidateIndex).bitrate < selectedFormat.bitrate
                        && bufferedDurationUs >= abrConfiguration.maxDurationForQualityDecreaseUs) {
                    // Enough buffered data, so we keep the current selection instead of switching down.
                    return new AbrSelection(selectedIndex, 3, "Unchanged because Buffer >= Max-Duration-For-Quality-Decrease", adjustedBandwidthEstimateBits);
                }
            }

            // we have made the final decision
            AbrSelection selection = new AbrSelection(candidateIndex,
                    isInitialEstimate ? 1 : 3,
                    "Bandwidth Based",
                    isInitialEstimate ? C.LENGTH_UNSET : adjustedBandwidthEstimateBits);
            return selection;
        }

    }

    /**
     * Iterating
     */
    public class IteratingAdaptation extends AbrAlgorithm {
        /**
         * Starts at -1, so the first call wraps to the last track.
         */
        public int last = -1;

        public IteratingAdaptation(VideoTrackSelection videoTrackSelection) {
            super(videoTrackSelection);
        }

        @Override
        public AbrSelection updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long nowMs, MediaChunkIterator[] mediaChunkIterators) {
            // Steps down one index per call and wraps around; with three tracks the sequence is 2,
            // 1, 0, 2, and so on.
            last--;
            if (last < 0) {
                last = videoTrackSelection.tracks.length - 1;
            }
            // Reason 3 with estimate 0.
            return new AbrSelection(last, 3, "Iterating", 0);
        }

        @Override
        public boolean abortDownload(long elapsedMillis, long segmentSizeBytes, long bytesLoaded) {
            return false;
        }
    }


    /**
     * Flip adaptation
     */
    public class FlipAdaptation extends AbrAlgorithm {
        public int last = -1;

        public FlipAdaptation(VideoTrackSelection videoTrackSelection) {
            super(videoTrackSelection);
        }

        @Override
        public AbrSelection updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long nowMs, MediaChunkIterator[] mediaChunkIterators) {
            // Alternates between the last track and track 0, starting with the last. With a single
            // track, both are 0.
            if (last == -1 || last == 0) {
                last = videoTrackSelection.length - 1;
            } else {
                last = 0;
            }
            return new AbrSelection(last, 3, "Flip", 0);
        }

        @Override
        public boolean abortDownload(long elapsedMillis, long segmentSizeBytes, long bytesLoaded) {
            return false;
        }
    }


    /**
     * Trickplay based
     */
    public class TrickPlayAdaptation extends AbrAlgorithm {

        public final TrickplayConfiguration trickplayConfiguration;
        /**
         * Null when trick play uses a fixed track or an end limit; this adaptation then keeps its
         * own selection.
         */
        public AbrAlgorithm delegate;
        /**
         * This adaptation's cached selection, separate from the enclosing selection's field of the
         * same name.
         */
        public AbrSelection abrSelection;
        /**
         * Taken from the passed algorithm even when that algorithm is not kept as the delegate.
         */
        public final BandwidthMeter delegateBandwidthMeter;

        public TrickPlayAdaptation(VideoTrackSelection videoTrackSelection, final TrickplayConfiguration trickplayConfiguration, AbrAlgorithm delegate) {
            super(videoTrackSelection);
            this.trickplayConfiguration = trickplayConfiguration;

            // Without a fixed trick-play track or lowest/highest bitrate limit the delegate adapts
            if (trickplayConfiguration.maxTrackBitrate != 0 && trickplayConfiguration.maxTrackBitrate != Integer.MAX_VALUE && trickplayConfiguration.trickplayTrack == null) {
                // We let the delegate handle this
                this.delegate = delegate;
            } else {
                // Without a delegate, enable and disable do nothing, so no meter is installed on
                // the controller.
                this.delegate = null;
            }

            // Uses the parameter rather than the field, so the meter is known in both cases.
            this.delegateBandwidthMeter = delegate.getBandwidthMeter();
        }

        /**
         * Called by the selection constructor on the trick-play path and lazily by
         * updateSelectedTrack. The result is cached in abrSelection.
         */
        public AbrSelection selectInitialTrack() {
            final int length = length();
            int firstTrackIdx = -1;
            // A fixed track is looked up with matches, which compares size, bitrate, codecs and
            // frame rate.
            if (trickplayConfiguration.trickplayTrack != null) {
                // Try to find the track first
                final VideoTrackQuality trickPlayTrack = trickplayConfiguration.trickplayTrack;
                Format requestedFormat = trickPlayTrack.getFormat();

                for (int i = 0; i < length; i++) {
                    final Format f = VideoTrackSelection.this.getFormat(i);
                    if (VideoTrackSelection.matches(requestedFormat, f)) {
                        firstTrackIdx = i;
                        break;
                    }
                }
            }

            // Without a matched track, limit 0 gives the last index, Integer.MAX_VALUE gives index
            // 0, and any other limit gives the first index whose bitrate is at or below it, or
            // else the last index. Example: bitrates of 6M, 3M and 1M with a 4M limit give index
            // 1.
            if (firstTrackIdx == -1) {
                if (trickplayConfiguration.maxTrackBitrate == 0) {
                    // Lowest quality
                    firstTrackIdx = length - 1;
                } else if (trickplayConfiguration.maxTrackBitrate == Integer.MAX_VALUE) {
                    // Highest quality
                    firstTrackIdx = 0;
                } else {
                    // Take the best match
                    firstTrackIdx = length - 1;
                    for (int i = 0; i < length; i++) {
                        if (VideoTrackSelection.this.getFormat(i).bitrate <= trickplayConfiguration.maxTrackBitrate) {
                            firstTrackIdx = i;
                            break;
                        }
                    }
                }
            }

            // Reason 4 with no estimate.
            abrSelection = new AbrSelection(firstTrackIdx, 4, "Trickplay selection", C.LENGTH_UNSET);
            return abrSelection;
        }

        @Override
        public AbrSelection updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long nowMs, MediaChunkIterator[] mediaChunkIterators) {
            // Without a delegate, the cached selection is returned on every call.
            if (delegate == null) {
                if (abrSelection == null) {
                    abrSelection = selectInitialTrack();
                }
                return abrSelection;
            } else {
                return delegate.updateSelectedTrack(playbackPositionUs, bufferedDurationUs, nowMs, mediaChunkIterators);
            }
        }

        @Override
        public boolean abortDownload(long elapsedMillis, long segmentSizeBytes, long bytesLoaded) {
            // Aborts are only possible through a kept delegate.
            if (delegate != null) {
                return delegate.abortDownload(elapsedMillis, segmentSizeBytes, bytesLoaded);
            } else {
                return false;
            }
        }

        @Override
        public void enable() {
            if (delegate != null) {
                delegate.enable();
            }
        }

        @Override
        public void disable() {
            if (delegate != null) {
                delegate.disable();
            }
        }

        @Nullable
        @Override
        public BandwidthMeter getBandwidthMeter() {
            // Returns the meter captured at construction, whether or not the delegate was kept.
            return delegateBandwidthMeter;
        }
    }


    /**
     * Immutable result of one selection decision: the track index, a reason code, text for logs
     * and listeners, and the estimate in bits per second, with negative values meaning none.
     */
    public static class AbrSelection {
        public final int index;
        public final int reason;
        public final String reasonDescription;
        public final long bitrateEstimate;


        /**
         * Private, yet callable anywhere in the enclosing class because this class is nested in
         * it.
         */
        private AbrSelection(int index, int reason, String reasonDescription, long bitrateEstimate) {
            this.index = index;
            this.reason = reason;
            this.reasonDescription = reasonDescription;
            this.bitrateEstimate = bitrateEstimate;
        }


        /**
         * Keeps the index and the estimate; only the reason and its text change.
         */
        public AbrSelection copyWithReason(int reason, String reasonDescription) {
            return new AbrSelection(index, reason, reasonDescription, bitrateEstimate);
        }
    }

    /**
     * Returns the first track whose format matches the manual format, or C.INDEX_UNSET with a
     * warning when none matches.
     */
    public final int findManuallySelectedTrack(AbrConfiguration abrConfiguration) {
        if (abrConfiguration.manualSelection == null) {
            return C.INDEX_UNSET;
        }

        for (int i = 0; i < length; i++) {
            final Format format = getFormat(i);
            if (matches(abrConfiguration.manualSelection, format)) {
                return i;
            }
        }


        Log.w(TAG, "No format matches manual format selection: " + formatToString(abrConfiguration.manualSelection));
        return C.INDEX_UNSET;
    }

    /**
     * Logs the reason and its text, buffer times, allocator use, the estimate, the quality
     * increase and decrease durations, the selected index out of the track count, and the selected
     * format.
     */
    public final void logFormatChange(long mediaTime) {
        final AbrConfiguration abrConfiguration = configurationWrapper.getAbrConfiguration();
        final BranovexLoadControl loadControl = configurationWrapper.getLoadControl();
        Log.i(TAG, StringUtils.format(Locale.ENGLISH, "Track selection [T: %s (%s)] [BT: %s] [BM: %s] [BE: %s] [SB: %s/%s] [I: %d/%d] [F: %s]",
                SdkConsts.selectionReasonToString(abrSelection.reason),
                abrSelection.reasonDescription,
                bufferTimesToString(mediaTime, loadControl),
                loadControlToString(loadControl),
                bitrateToString(abrSelection.bitrateEstimate, abrConfiguration),
                StringUtils.stringForTime(abrConfiguration.minDurationForQualityIncreaseUs, TimeUnit.MICROSECONDS),
                StringUtils.stringForTime(abrConfiguration.maxDurationForQualityDecreaseUs, TimeUnit.MICROSECONDS),
                abrSelection.index,
                tracks.length,
                formatToString(getSelectedFormat()))
        );
    }

    /**
     * Exact comparison of width, height, bitrate, codecs and frame rate, where two null codecs
     * count as equal; other format fields are ignored.
     */
    public static boolean matches(Format abrFormat, Format format) {
        return abrFormat.width == format.width && abrFormat.height == format.height &&
                abrFormat.bitrate == format.bitrate && Util.areEqual(abrFormat.codecs, format.codecs) &&
                abrFormat.frameRate == format.frameRate;
    }

    /**
     * With a load control, also shows its minimum and maximum buffer; mediaTime is in
     * microseconds.
     */
    public static String bufferTimesToString(long mediaTime, BranovexLoadControl loadControl) {
        if (loadControl != null) {
            return String.format("C:%s|Min:%s|Max:%s",
                    StringUtils.stringForTime(mediaTime, TimeUnit.MICROSECONDS),
                    StringUtils.stringForTime(loadControl.getMinBufferUs(), TimeUnit.MICROSECONDS),
                    StringUtils.stringForTime(loadControl.getMaxBufferUs(), TimeUnit.MICROSECONDS));
        } else {
            return String.format("C:%s", StringUtils.stringForTime(mediaTime, TimeUnit.MICROSECONDS));
        }
    }

    public static String loadControlToString(BranovexLoadControl loadControl) {
        String info = null;
        // Shows the fill level as a percentage of the target size; example: 30 MB allocated of a
        // 60 MB target gives 50.00%. Without a load control or an allocator, the result is an
        // empty string.
        if (loadControl != null && loadControl.getAllocator() != null) {
            final int maxBufferSize = loadControl.getTargetBufferSize();
            info = StringUtils.format(Locale.ENGLISH, "%.2f%% C:%s|T:%s",
                    (double) loadControl.getAllocator().getTotalBytesAllocated() / maxBufferSize * 100,
                    StringUtils.stringForComputerSize(loadControl.getAllocator().getTotalBytesAllocated()),
                    StringUtils.stringForComputerSize(maxBufferSize));
        }
        if (info == null) {
            info = "";
        }
        return info;
    }

    public static String formatToString(Format format) {
        // A null format prints Format{null}; otherwise the size, bitrate, codecs and frame rate
        // are printed.
        if (format == null) {
            return "Format{null}";
        } else {
            final String info = StringUtils.format(Locale.ENGLISH, "%dx%d @ %s %s %.2f fps",
                    format.width,
                    format.height, StringUtils.stringForBitrate(format.bitrate),
                    format.codecs,
                    format.frameRate);

            return info == null ? "" : info;
        }
    }

    public static String bitrateToString(long bitrateEstimate, AbrConfiguration abrConfiguration) {
        String info = null;
        // A negative estimate shows the configured initial bitrate instead.
        if (bitrateEstimate < 0) {
            info = StringUtils.stringForBitrate(abrConfiguration.maxInitialBitrate) + " (Initial)";
        } else {
            // The first value is the estimate times (2 - fraction); example: 4,000,000 b/s with
            // fraction 0.75 shows 5,000,000 b/s. The raw estimate and the fraction follow.
            info = StringUtils.format(Locale.ENGLISH, "%s (Effective: %s Fraction: %.2f)", StringUtils.stringForBitrate((long) (bitrateEstimate * (1.0 - abrConfiguration.bandwidthFraction + 1.0))),
                    StringUtils.stringForBitrate(bitrateEstimate),
                    abrConfiguration.bandwidthFraction);
            if (info == null) {
                info = "UNKNOWN";
            }
        }

        return info;
    }

}
