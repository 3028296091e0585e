/*
 * Adapts a rendering interval in milliseconds to how much media is buffered. Each processed output
 * buffer reports the buffered duration. With at least 5000 ms buffered, the interval grows by 1 ms
 * at most once every 30 s, up to the maximum. With less, it is halved at once and the 30 s timer
 * restarts. The idle interval is only stored and returned.
 */
package com.google.android.exoplayer2;

import android.os.SystemClock;

public class RenderingIntervalManager {
    public int renderingIntervalMs;
    public final int maxRenderingIntervalMs;
    public int idleIntervalMs;
    /**
     * Realtime of the last increase or halving; it starts at 0, so the first well-buffered call
     * can increase the interval once elapsedRealtime passes 30000.
     */
    public long lastRenderPeriodAdjustedRealtimeMs;

    public RenderingIntervalManager(final int minRenderInterval, final int maxRenderInterval, final int idleInterval) {
        this.renderingIntervalMs = minRenderInterval;
        this.maxRenderingIntervalMs = maxRenderInterval;
        this.idleIntervalMs = idleInterval;
        this.lastRenderPeriodAdjustedRealtimeMs = 0L;
    }

    public void onOutputBufferProcessed(final long bufferedDurationMs) {
        final long currentRealTimeMs = SystemClock.elapsedRealtime();
        if (bufferedDurationMs >= 5000L) {
            final long timeSinceLastIntervalChangeMs = currentRealTimeMs - this.lastRenderPeriodAdjustedRealtimeMs;
            if (timeSinceLastIntervalChangeMs > 30000L) {
                this.renderingIntervalMs = Math.min(this.renderingIntervalMs + 1, this.maxRenderingIntervalMs);
                this.lastRenderPeriodAdjustedRealtimeMs = currentRealTimeMs;
            }
        } else {
            this.lastRenderPeriodAdjustedRealtimeMs = currentRealTimeMs;
            // Example: an interval of 9 halves to 4, then 2, 1 and 0 on successive low-buffer
            // calls.
            this.renderingIntervalMs = Math.max(this.renderingIntervalMs / 2, 0);
        }
    }

    public long getRenderInterval() {
        return this.renderingIntervalMs;
    }

    public int getIdleRenderInterval() {
        return this.idleIntervalMs;
    }

    public void setIdleRenderingInterval(int idleIntervalMs) {
        this.idleIntervalMs = idleIntervalMs;
    }
}
