/*
 * Picks a RetryCounter template by data type and keeps a per-load copy of it, keyed by load task
 * id, for retry delays. That way one load's attempts never advance another's. A copy is made on a
 * task's first error and dropped when the task concludes. Blacklist durations and minimum retry
 * counts read the template directly. The methods that touch the map are synchronized.
 */
package com.google.android.exoplayer2.upstream;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;

import java.util.HashMap;
import java.util.Map;

/**
 * Retries failed loads as a {@link RetryCounter} says: manifest loads by the manifest counter, all
 * other loads (segments, init data, ...) by the segments counter. Each load counts its attempts
 * on its own copy of the counter. Loads of a kind that has no counter are handled as by
 * {@link DefaultLoadErrorHandlingPolicy}.
 */
public class RetryCounterLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {

    @Nullable
    public final RetryCounter manifestRetryCounter;
    @Nullable
    public final RetryCounter segmentsRetryCounter;
    private final LoadErrorHandlingPolicy defaultPolicy = new DefaultLoadErrorHandlingPolicy();
    private final Map<Long, RetryCounter> loadRetryCounters = new HashMap<>();

    public RetryCounterLoadErrorHandlingPolicy(@Nullable RetryCounter manifestRetryCounter,
                                               @Nullable RetryCounter segmentsRetryCounter) {
        this.manifestRetryCounter = manifestRetryCounter;
        this.segmentsRetryCounter = segmentsRetryCounter;
    }

    @Nullable
    private RetryCounter getRetryCounter(int dataType) {
        // Every data type except manifest, unknown types included, goes to the segments counter;
        // with a null segments counter, all of them fall back to the default policy.
        return dataType == C.DATA_TYPE_MANIFEST ? manifestRetryCounter : segmentsRetryCounter;
    }

    @Nullable
    private synchronized RetryCounter getLoadRetryCounter(LoadErrorInfo loadErrorInfo) {
        RetryCounter retryCounter = getRetryCounter(loadErrorInfo.mediaLoadData.dataType);
        if (retryCounter == null) {
            // Returns before touching the map, so loads handled by the default policy leave no
            // entries.
            return null;
        }
        long loadTaskId = loadErrorInfo.loadEventInfo.loadTaskId;
        RetryCounter loadRetryCounter = loadRetryCounters.get(loadTaskId);
        if (loadRetryCounter == null) {
            // The first error of a task creates its copy from the template; later errors of the
            // same task reuse that copy and continue its count.
            loadRetryCounter = RetryCounter.copy(retryCounter);
            loadRetryCounters.put(loadTaskId, loadRetryCounter);
        }
        return loadRetryCounter;
    }

    @Override
    public long getBlacklistDurationMsFor(LoadErrorInfo loadErrorInfo) {
        RetryCounter retryCounter = getRetryCounter(loadErrorInfo.mediaLoadData.dataType);
        // Uses the template rather than the per-load copy, and makes no attempt() call, so
        // blacklisting does not count against a load's attempts.
        return retryCounter != null
                ? retryCounter.getBlacklistDurationMsFor(loadErrorInfo.exception)
                : defaultPolicy.getBlacklistDurationMsFor(loadErrorInfo);
    }

    @Override
    public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        RetryCounter loadRetryCounter = getLoadRetryCounter(loadErrorInfo);
        if (loadRetryCounter == null) {
            return defaultPolicy.getRetryDelayMsFor(loadErrorInfo);
        }
        // Each call counts one attempt on the load's copy. A negative delay means no attempts
        // remain and is turned into C.TIME_UNSET, which tells the loader not to retry.
        long delayMs = loadRetryCounter.attempt();
        return delayMs < 0 ? C.TIME_UNSET : delayMs;
    }

    @Override
    public synchronized void onLoadTaskConcluded(long loadTaskId) {
        // Without this, the map would keep one copy for each failed load for the policy's
        // lifetime; removing an id that never failed does nothing.
        loadRetryCounters.remove(loadTaskId);
    }

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        RetryCounter retryCounter = getRetryCounter(dataType);
        // maxAttempts includes the first try, so retries are one fewer: maxAttempts 3 gives 2, and
        // 0 or less gives 0.
        return retryCounter != null
                ? Math.max(0, retryCounter.maxAttempts - 1)
                : defaultPolicy.getMinimumLoadableRetryCount(dataType);
    }
}
