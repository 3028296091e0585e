/*
 * Measures download throughput of media loads and feeds it as samples into a
 * DefaultBandwidthMeter, which produces the estimate. The streaming event listener, registered
 * with the PlayerController in keep(), opens a DataSpecWrapper entry for each media load on a
 * default or unknown track and drops it when the load completes, is canceled or fails. The
 * TransferListener callbacks find that entry by uri, position and length, add up its bytes, and
 * push a sample whenever the time or byte threshold since the last sample is reached, plus a final
 * partial sample when the transfer ends. Each sample also goes to the registered EventListeners,
 * together with the estimate read right after the push. Both paths share the transfer map under
 * this meter's own monitor.
 */
package com.branovex.android.player;

import android.net.Uri;
import android.os.Handler;

import com.branovex.abr.gen.BitrateInfo;
import com.branovex.abr.gen.Configuration;
import com.branovex.abr.gen.DefaultBandwidthMeter;
import com.branovex.android.player.exceptions.DownloadException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Clock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BandwidthMeter that feeds the transferred media bytes as samples into the common ABR bandwidth meter.
 */
public final class BranovexBandwidthMeter extends CMSDBandwidthMeter implements BandwidthMeter, TransferListener {
    /**
     * Holds all samples; every estimate getter here delegates to it.
     */
    public final DefaultBandwidthMeter commonABRBandwidthMeter;
    public final DownloadProgressListener downloadProgressListener;
    public final PlayerController playerController;
    /**
     * Keyed and valued by the same wrapper so a lookup with a fresh wrapper built from any
     * DataSpec of the same request returns the stored one with its counters.
     */
    public final Map<DataSpecWrapper, DataSpecWrapper> transferObjects = new HashMap<>();
    public final EventListener.EventDispatcher eventDispatcher;
    public final int bytesThreshold;
    public final int timeThresholdMs;
    public final Clock clock;
    /**
     * Decides which requests are measured: only loads that get an entry here are ever sampled,
     * because the transfer callbacks ignore a DataSpec that has no entry.
     */
    public StreamingEventListener streamingEventListener = new AbstractStreamingEventListener() {
        @Override
        public void onLoadStarted(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason,
                                  Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs,
                                  int currentAttempt, int maxAttempts, Map<String, List<String>> responseHeaders) {

            // Only media data on default or unknown tracks is tracked, so other data types and
            // other track types never reach the bandwidth meter.
            if ((trackType == C.TRACK_TYPE_DEFAULT || trackType == C.TRACK_TYPE_UNKNOWN)
                    && dataType == C.DATA_TYPE_MEDIA) {
                DataSpecWrapper transferObject = new DataSpecWrapper(dataSpec);
                // Times start at load start; onTransferStart moves them again if a network
                // transfer begins later for the same request.
                transferObject.startTimeMs = clock.elapsedRealtime();
                transferObject.lastSubmissionTimeMs = transferObject.startTimeMs;
                // Locks the outer meter, the same monitor the synchronized transfer callbacks
                // hold, because these callbacks may run on another thread.
                synchronized (BranovexBandwidthMeter.this) {
                    transferObjects.put(transferObject, transferObject);
                }
            }
        }

        @Override
        public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason,
                                    Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs,
                                    long elapsedRealtimeMs, long bytesLoaded, long loadDurationMs, int currentAttempt,
                                    int maxAttempts, Map<String, List<String>> responseHeaders) {

            // Removal needs only an equal key, so a new wrapper built from the DataSpec is enough;
            // a request that was never tracked is simply not found.
            synchronized (BranovexBandwidthMeter.this) {
                transferObjects.remove(new DataSpecWrapper(dataSpec));
            }
        }

        @Override
        public void onLoadCanceled(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason,
                                   Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs,
                                   long elapsedRealtimeMs, long bytesLoaded, long loadDurationMs, int currentAttempt,
                                   int maxAttempts, Map<String, List<String>> responseHeaders) {

            synchronized (BranovexBandwidthMeter.this) {
                transferObjects.remove(new DataSpecWrapper(dataSpec));
            }
        }

        @Override
        public void onLoadError(DataSpec dataSpec, int dataType, int trackType, int trackSelectionReason,
                                Format trackFormat, long mediaStartTimeMs, long mediaEndTimeMs,
                                long elapsedRealtimeMs, long bytesLoaded, long loadDurationMs, int currentAttempt,
                                int maxAttempts, Map<String, List<String>> responseHeaders,
                                DownloadException exception) {

            synchronized (BranovexBandwidthMeter.this) {
                transferObjects.remove(new DataSpecWrapper(dataSpec));
            }
        }
    };

    public long lastSegmentDownloadMs;

    /**
     * Private: instances come from Builder.build(), which packs the estimator settings into the
     * Configuration.
     */
    private BranovexBandwidthMeter(final Configuration configuration,
                                   int bytesThreshold, int timeThresholdMs,
                                   DownloadProgressListener downloadProgressListener,
                                   PlayerController playerController, boolean enableCMSD) {
        super(playerController, enableCMSD);
        this.clock = Clock.DEFAULT;
        this.commonABRBandwidthMeter = new DefaultBandwidthMeter(configuration);
        this.downloadProgressListener = downloadProgressListener;
        this.playerController = playerController;

        eventDispatcher = new EventListener.EventDispatcher();

        this.bytesThreshold = bytesThreshold;
        this.timeThresholdMs = timeThresholdMs;
    }

    /**
     * The streaming listener is attached only when a controller was given; without one no entries
     * are ever created and no samples are pushed.
     */
    @Override
    public void keep() {
        super.keep();
        if (playerController != null) {
            playerController.addStreamingEventListener(streamingEventListener);
        }
    }

    /**
     * Clearing the map after removing the listener drops any loads still open, so their later
     * transfer callbacks find no entry.
     */
    @Override
    public void dispose() {
        super.dispose();
        if (playerController != null) {
            playerController.removeStreamingEventListener(streamingEventListener);
            synchronized (this) {
                transferObjects.clear();
            }
        }
    }

    public long getEstimateBps() {
        return commonABRBandwidthMeter.getEstimateBps();
    }

    public BitrateInfo getEstimateBitrateInfo() {
        return commonABRBandwidthMeter.getEstimateBitrateInfo();
    }

    /**
     * @return how long the last segment needed to download
     */
    public long getLastSegmentDownloadMs() {
        return lastSegmentDownloadMs;
    }

    @Override
    public synchronized long getBitrateEstimateInternal() {
        return getEstimateBps();
    }

    public DefaultBandwidthMeter getCommonABRBandwidthMeter() {

        return commonABRBandwidthMeter;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        eventDispatcher.addListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        eventDispatcher.removeListener(eventListener);
    }

    /**
     * Non-network transfers are ignored here and in the other transfer callbacks, so cached or
     * local reads never count as bandwidth.
     */
    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!isNetwork) {
            return;
        }
        DataSpecWrapper transferObject = transferObjects.get(new DataSpecWrapper(dataSpec));
        if (transferObject != null) {
            // Resetting both times here measures from the actual start of network transfer rather
            // than from when the load was requested.
            transferObject.startTimeMs = clock.elapsedRealtime();
            transferObject.lastSubmissionTimeMs = transferObject.startTimeMs;
        }
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {

    }

    /**
     * Worked example with the default 1500 ms and 3 MiB thresholds: if 2 MiB arrive within 1600 ms
     * of the last submission, the time threshold fires, a sample of 2,097,152 bytes over 1600 ms
     * is pushed, and the sample counters restart from that moment.
     */
    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytes) {
        if (!isNetwork) {
            return;
        }
        DataSpecWrapper transferObject = transferObjects.get(new DataSpecWrapper(dataSpec));
        if (transferObject != null) {
            // transferedBytes keeps growing over the whole request for progress reporting, while
            // sampleBytes holds only the bytes since the last pushed sample.
            transferObject.transferedBytes += bytes;
            transferObject.sampleBytes += bytes;
            long now = clock.elapsedRealtime();
            long sampleElapsedTimeMs = now - transferObject.lastSubmissionTimeMs;
            if (sampleElapsedTimeMs >= timeThresholdMs
                    || transferObject.sampleBytes >= bytesThreshold) {
                // Every sample is pushed with isNetwork set to false.
                pushSample(sampleElapsedTimeMs, transferObject.sampleBytes, false);
                // New sample
                transferObject.sampleBytes = 0;
                transferObject.lastSubmissionTimeMs = now;
                // Report progress
                if (downloadProgressListener != null) {
                    // Progress reports the time and bytes of the whole request; totalBytes is the
                    // DataSpec length, which is C.LENGTH_UNSET when the request is unbounded.
                    long totalElapsedTimeMs = now - transferObject.startTimeMs;
                    downloadProgressListener.onDownloadProgress(totalElapsedTimeMs,
                            transferObject.transferedBytes, transferObject.length);
                }
            }
        }
    }

    /**
     * The entry is not removed here; that happens in the load callbacks, so a new transfer for the
     * same request can still be measured.
     */
    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!isNetwork) {
            return;
        }
        DataSpecWrapper transferObject = transferObjects.get(new DataSpecWrapper(dataSpec));
        if (transferObject != null) {
            long now = clock.elapsedRealtime();
            // really short downloads might not be sampled yet
            long sampleElapsedTimeMs = now - transferObject.lastSubmissionTimeMs;
            // Both checks keep out empty or zero-duration samples, e.g. when the last threshold
            // push happened in the same millisecond as the end.
            if (sampleElapsedTimeMs > 0 && transferObject.sampleBytes > 0) {
                pushSample(sampleElapsedTimeMs, transferObject.sampleBytes, false);
            }

            // Measured from startTimeMs, i.e. from the network transfer start if onTransferStart
            // saw one, otherwise from the load start.
            lastSegmentDownloadMs = now - transferObject.startTimeMs;
        }
    }

    /**
     * The sample is pushed first so the estimate given to listeners already includes it.
     */
    public final void pushSample(long elapsedTimeMs, long byteCount, boolean isNetwork) {
        commonABRBandwidthMeter.push(byteCount, elapsedTimeMs, isNetwork);
        notifyEventListeners(elapsedTimeMs, byteCount);
    }

    public final void notifyEventListeners(final long downloadTimeMs, final long downloadedBytes) {
        final long currentEstimate = getEstimateBps();
        // The download time is cast to int for the dispatcher.
        eventDispatcher.bandwidthSample((int) downloadTimeMs, downloadedBytes, currentEstimate);
    }

    @Override
    public TransferListener getTransferListener() {
        return this;
    }

    /**
     * Identifies one request by uri, position and length; the mutable counters are per-request
     * state for the current sample and the running totals.
     */
    public static class DataSpecWrapper {
        public final Uri uri;
        public final long position;
        public final long length;
        public long startTimeMs, lastSubmissionTimeMs, transferedBytes, sampleBytes;

        /**
         * When the DataSpec carries another DataSpec in customData, that one is used, so callbacks
         * that pass a derived DataSpec still map to the same key as the load events.
         */
        public DataSpecWrapper(DataSpec dataSpec) {
            // Use the original DataSpec if one is available
            if (dataSpec.customData instanceof DataSpec) {
                dataSpec = (DataSpec) dataSpec.customData;
            }
            this.uri = dataSpec.uri;
            this.position = dataSpec.position;
            this.length = dataSpec.length;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            DataSpecWrapper that = (DataSpecWrapper) obj;
            return position == that.position && length == that.length && uri.equals(that.uri);
        }

        /**
         * position and length are truncated to int for hashing only; equal wrappers still hash
         * equally, as equals compares the full long values.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + uri.hashCode();
            result = 31 * result + ((int) position);
            result = 31 * result + ((int) length);
            return result;
        }
    }

    public interface DownloadProgressListener {
        void onDownloadProgress(long elapsedTimeMs, long progressBytes, long totalBytes);
    }

    /**
     * Collects thresholds and estimator settings; only build() creates the meter, and each call
     * makes a new one.
     */
    public static final class Builder {
        public DownloadProgressListener downloadProgressListener;
        public PlayerController playerController;
        /**
         * 3 << 20 is 3,145,728 bytes, i.e. 3 MiB per sample at most before a push is forced.
         */
        public int bytesThreshold = 3 << 20;
        public int timeThresholdMs = 1500;
        public int percentileWeight = 2000;
        public float percentile = 0.5f;
        /**
         * No setter exists for alpha; the public field is read as is by build().
         */
        public float alpha = 0.4f;
        /**
         * 256 << 10 is 262,144 bytes.
         */
        public long minSampledBytes = 256 << 10;
        public long defaultBitrateEstimate = 500000L;
        public float estimateFraction = 1f;
        public boolean useCMSD = false;

        public Builder() {

        }

        /**
         * Sets a threshold of bytes (since last sample) for pushing a new sample to the ABR bandwidth meter
         *
         * @param bytesThreshold
         */
        public Builder setBytesThreshold(int bytesThreshold) {
            this.bytesThreshold = bytesThreshold;
            return this;
        }

        /**
         * Sets a threshold of time (since last sample) for pushing a new sample to the ABR bandwidth meter
         *
         * @param timeThresholdMs
         */
        public Builder setTimeThresholdMs(int timeThresholdMs) {
            this.timeThresholdMs = timeThresholdMs;
            return this;
        }

        /**
         * @param percentileWeight the percentile weight of the estimation
         */
        public Builder setPercentileWeight(int percentileWeight) {
            this.percentileWeight = percentileWeight;
            return this;
        }

        /**
         * @param percentile define the percentile to be used as estimation. Defaults to .50
         */
        public Builder setPercentile(float percentile) {
            this.percentile = percentile;
            return this;
        }


        /**
         * @param minSampledBytes minimum number of sampled bytes
         */
        public Builder setMinSampledBytes(long minSampledBytes) {
            this.minSampledBytes = minSampledBytes;
            return this;
        }

        /**
         * @param defaultBitrateEstimate default bitrate estimate
         */
        public Builder setDefaultBitrateEstimate(long defaultBitrateEstimate) {
            this.defaultBitrateEstimate = defaultBitrateEstimate;
            return this;
        }

        public Builder setEstimateFraction(float estimateFraction) {
            this.estimateFraction = estimateFraction;
            return this;
        }

        /**
         * @param playerController player controller used to register the streaming event listener and for CMSD
         */
        public Builder setPlayerController(PlayerController playerController) {
            this.playerController = playerController;
            return this;
        }

        /**
         * @param downloadProgressListener optionally set a progress listener
         */
        public Builder setDownloadProgressListener(DownloadProgressListener downloadProgressListener) {
            this.downloadProgressListener = downloadProgressListener;
            return this;
        }

        /**
         * @param useCMSD optionally enable CMSD, default is false
         */
        public Builder useCMSD(boolean useCMSD) {
            this.useCMSD = useCMSD;
            return this;
        }

        public BranovexBandwidthMeter build() {
            Configuration configuration = new Configuration();
            // Each setting goes into the Configuration as its string form, e.g. the default
            // percentile 0.5f becomes "0.5".
            configuration.put("percentileWeight", String.valueOf(percentileWeight));
            configuration.put("percentile", String.valueOf(percentile));
            configuration.put("alpha", String.valueOf(alpha));
            configuration.put("minSampledBytes", String.valueOf(minSampledBytes));
            configuration.put("defaultBitrateEstimate", String.valueOf(defaultBitrateEstimate));
            configuration.put("estimateFraction", String.valueOf(estimateFraction));
            return new BranovexBandwidthMeter(configuration,
                    bytesThreshold,
                    timeThresholdMs,
                    downloadProgressListener,
                    playerController,
                    useCMSD);
        }
    }
}
