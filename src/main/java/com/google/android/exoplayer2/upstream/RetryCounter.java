/*
 * Tracks retries with exponential backoff. Each attempt() call returns a randomized delay based on
 * the current unfuzzed delay, then multiplies that delay by backoffFactor and counts the attempt,
 * until maxAttempts is reached. reset() restores the first attempt and the base delay. copy()
 * builds a counter with the same settings but in its starting state.
 */
package com.google.android.exoplayer2.upstream;

import com.google.android.exoplayer2.C;

import java.io.IOException;

public class RetryCounter {
    /**
     * The presets differ only in maxAttempts. Because currentAttempt starts at 1, a maximum of 3
     * allows two delays before hasMoreAttempts turns false, and DEFAULT_NO_RETRIES allows none.
     */
    public static final RetryCounter DEFAULT_VOD = new RetryCounter(3, 1000, 2.0f, 0.5f, 5000);
    public static final RetryCounter DEFAULT_LIVE = new RetryCounter(6, 1000, 2.0f, 0.5f, 5000);
    public static final RetryCounter DEFAULT_NO_RETRIES = new RetryCounter(1, 1000, 2.0f, 0.5f, 5000);
    public static final RetryCounter DEFAULT_CODEC = new RetryCounter(3, 1000, 2.0f, 0.5f, 5000);

    public final float backoffFactor;
    public final long baseDelayMs;
    public int currentAttempt = 1;
    public final float fuzzFactor;
    public final int maxAttempts;
    public final long maxDelayMs;
    public long nextUnfuzzedDelayMs;

    public RetryCounter(int maxAttempts, long baseDelayMs, float backoffFactor, float fuzzFactor, long maxDelayMs) {
        this.maxAttempts = maxAttempts;
        this.baseDelayMs = baseDelayMs;
        this.nextUnfuzzedDelayMs = baseDelayMs;
        this.backoffFactor = backoffFactor;
        this.fuzzFactor = fuzzFactor;
        this.maxDelayMs = maxDelayMs;
    }

    public void reset() {
        this.currentAttempt = 1;
        this.nextUnfuzzedDelayMs = this.baseDelayMs;
    }

    public int getCurrentAttempt() {
        return this.currentAttempt;
    }

    public boolean hasMoreAttempts() {
        return this.currentAttempt < this.maxAttempts;
    }

    /**
     * Only HTTP 404 and 410 responses give a 60000 ms blacklist. Any other exception type or
     * status code yields C.TIME_UNSET.
     */
    public long getBlacklistDurationMsFor(IOException exception) {
        if (!(exception instanceof HttpDataSource.InvalidResponseCodeException)) {
            return C.TIME_UNSET;
        }
        int statusCode = ((HttpDataSource.InvalidResponseCodeException) exception).responseCode;
        if (statusCode != 404 && statusCode != 410) {
            return C.TIME_UNSET;
        }
        return 60000L;
    }

    public long attempt() {
        // -1 means no attempts remain. With the presets, the first call fuzzes 1000 ms and sets
        // the next unfuzzed delay to 2000. The 5000 ms cap is applied after fuzzing, so a 4000 ms
        // delay fuzzed to 5800 returns 5000.
        if (!hasMoreAttempts()) {
            return -1L;
        }
        long delayMs = fuzz(this.nextUnfuzzedDelayMs);
        this.nextUnfuzzedDelayMs = (long) (this.nextUnfuzzedDelayMs * this.backoffFactor);
        this.currentAttempt++;
        return Math.min(delayMs, this.maxDelayMs);
    }

    public final long fuzz(long delayMs) {
        // Math.random() is in [0, 1), so the multiplier is in [1 - fuzzFactor, 1 + fuzzFactor).
        // With 0.5, a 1000 ms delay becomes 500 to 1499 ms after truncation.
        return (long) (delayMs * ((((Math.random() * 2.0d) - 1.0d) * this.fuzzFactor) + 1.0d));
    }

    public static RetryCounter copy(RetryCounter copyFrom) {
        return new RetryCounter(copyFrom.maxAttempts, copyFrom.baseDelayMs, copyFrom.backoffFactor, copyFrom.fuzzFactor, copyFrom.maxDelayMs);
    }
}
