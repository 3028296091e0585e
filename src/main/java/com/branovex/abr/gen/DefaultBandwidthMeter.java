/*
 * Wraps a native bandwidth meter handle. The constructor creates it from a configuration's handle,
 * push and the getters forward to AbrJNI with that handle, and finalize frees it once.
 */
package com.branovex.abr.gen;

/**
 * The native bandwidth meter of the common ABR. Transfer samples are pushed in and the estimate is
 * read back.
 */
public class DefaultBandwidthMeter {
    private long cPtr;

    public DefaultBandwidthMeter(Configuration configuration) {
        this.cPtr = AbrJNI.new_DefaultBandwidthMeter(Configuration.getCPtr(configuration));
    }

    /**
     * A null meter maps to handle 0.
     */
    static long getCPtr(DefaultBandwidthMeter bandwidthMeter) {
        return bandwidthMeter == null ? 0 : bandwidthMeter.cPtr;
    }

    public void push(long byteCount, long elapsedTimeMs, boolean isNetwork) {
        AbrJNI.DefaultBandwidthMeter_push(cPtr, byteCount, elapsedTimeMs, isNetwork);
    }

    public long getEstimateBps() {
        return AbrJNI.DefaultBandwidthMeter_getEstimateBps(cPtr);
    }

    public BitrateInfo getEstimateBitrateInfo() {
        // The returned BitrateInfo owns the new native handle and frees it in its own finalize.
        return new BitrateInfo(AbrJNI.DefaultBandwidthMeter_getEstimateBitrateInfo(cPtr));
    }

    @Override
    protected synchronized void finalize() {
        if (cPtr != 0) {
            AbrJNI.delete_DefaultBandwidthMeter(cPtr);
            // Zeroing the handle makes a repeated finalize skip the delete.
            cPtr = 0;
        }
    }
}
