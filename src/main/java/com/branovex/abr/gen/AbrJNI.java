/*
 * Declares the JNI bridge to the native ABR library as static methods that work on raw long
 * handles. The new_ methods return a handle to a fresh native object. Every other method takes the
 * handle of the object it acts on as its first argument, plus handles of any objects it reads. The
 * wrapper classes keep these handles in their cPtr fields and pass 0 for a null wrapper. Each
 * wrapper's finalize calls the matching delete_ method once and then zeroes its handle.
 */
package com.branovex.abr.gen;

/**
 * Native entry points of the common ABR library ("abr", registered and loaded by
 * {@link com.branovex.android.player.CLLibraryLoader}). Each wrapper class of this package holds a
 * pointer to its native object and forwards its calls here.
 */
public class AbrJNI {

    /**
     * Private, so the class only holds static natives and cannot be instantiated from outside.
     */
    private AbrJNI() {
    }

    public static final native long new_Configuration();

    /**
     * Called from Configuration.finalize, which skips a 0 handle and clears the field afterwards
     * so the object is freed at most once.
     */
    public static final native void delete_Configuration(long configuration);

    public static final native void Configuration_put(long configuration, String key, String value);

    public static final native long new_Format();

    public static final native void delete_Format(long format);

    public static final native void Format_setBitrate(long format, int bitrate);

    public static final native void Format_setWidth(long format, int width);

    public static final native void Format_setHeight(long format, int height);

    public static final native void delete_BitrateInfo(long bitrateInfo);

    public static final native boolean BitrateInfo_getIsDefault(long bitrateInfo);

    /**
     * Takes a Configuration handle rather than an object; DefaultBandwidthMeter passes 0 when it
     * is given a null configuration.
     */
    public static final native long new_DefaultBandwidthMeter(long configuration);

    public static final native void delete_DefaultBandwidthMeter(long bandwidthMeter);

    public static final native void DefaultBandwidthMeter_push(long bandwidthMeter, long byteCount, long elapsedTimeMs, boolean isNetwork);

    public static final native long DefaultBandwidthMeter_getEstimateBps(long bandwidthMeter);

    /**
     * Returns a handle to a separate native BitrateInfo. DefaultBandwidthMeter wraps it in a new
     * BitrateInfo, whose finalize then frees it through delete_BitrateInfo.
     */
    public static final native long DefaultBandwidthMeter_getEstimateBitrateInfo(long bandwidthMeter);

    public static final native long new_State();

    public static final native void delete_State(long state);

    /**
     * Takes the handle of a Format; a null Format reaches here as 0.
     */
    public static final native void State_addFormat(long state, long format);

    public static final native int State_getCurrentBitrateIdx(long state);

    public static final native void State_setCurrentBitrateIdx(long state, int index);

    public static final native void State_setPreviousBitrateIdx(long state, int index);

    public static final native int State_getQualitySwitchCount(long state);

    public static final native void State_setQualitySwitchCount(long state, int count);

    public static final native void State_setEvaluationCounter(long state, int counter);

    public static final native void State_setAbortedDownloadCount(long state, int count);

    public static final native String State_getTriggerReason(long state);

    public static final native void State_setIsSeeking(long state, boolean isSeeking);

    public static final native void State_setIsPlaying(long state, boolean isPlaying);

    public static final native void State_setPlaybackSpeed(long state, float playbackSpeed);

    public static final native void State_setMaxBufferSizeMs(long state, long maxBufferSizeMs);

    public static final native void State_setSeekRangeEndMs(long state, long seekRangeEndMs);

    public static final native void State_setSafeBufferSizeMs(long state, long safeBufferSizeMs);

    public static final native void State_setChunkLengthMs(long state, long chunkLengthMs);

    public static final native void State_setDownloadTimeFactor(long state, float downloadTimeFactor);

    public static final native void State_setNowMs(long state, long nowMs);

    public static final native void State_setPlayheadMs(long state, long playheadMs);

    public static final native long State_getCurrentBufferSizeMs(long state);

    public static final native void State_setCurrentBufferSizeMs(long state, long currentBufferSizeMs);

    public static final native void State_setLastBufferSizeMs(long state, long lastBufferSizeMs);

    public static final native void State_setLastSegmentDownloadMs(long state, long lastSegmentDownloadMs);

    public static final native long new_CommonAbr();

    public static final native void delete_CommonAbr(long commonAbr);

    /**
     * Takes the algorithm name and a Configuration handle; CommonAbr.create returns the boolean
     * result unchanged.
     */
    public static final native boolean CommonAbr_create(long commonAbr, String name, long configuration);

    /**
     * Reads the State and the bandwidth meter through their handles; CommonAbr.evaluate returns
     * the long result as is.
     */
    public static final native long CommonAbr_evaluate(long commonAbr, long state, long bandwidthMeter);

    /**
     * Besides the two handles it takes the elapsed time, the segment size and the bytes loaded so
     * far, all forwarded unchanged from CommonAbr.abortDownload.
     */
    public static final native long CommonAbr_abortDownload(long commonAbr, long state, long bandwidthMeter,
                                                            long elapsedMillis, long segmentSizeBytes, long bytesLoaded);
}
