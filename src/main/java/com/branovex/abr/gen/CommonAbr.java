package com.branovex.abr.gen;

/**
 * A native common ABR algorithm. {@link #create} sets it up by name, then {@link #evaluate} and
 * {@link #abortDownload} return a bitrate index of the formats added to the {@link State}.
 */
public class CommonAbr {
    private long cPtr;

    public CommonAbr() {
        this.cPtr = AbrJNI.new_CommonAbr();
    }

    public boolean create(String name, Configuration configuration) {
        return AbrJNI.CommonAbr_create(cPtr, name, Configuration.getCPtr(configuration));
    }

    public long evaluate(State state, DefaultBandwidthMeter bandwidthMeter) {
        return AbrJNI.CommonAbr_evaluate(cPtr, State.getCPtr(state), DefaultBandwidthMeter.getCPtr(bandwidthMeter));
    }

    public long abortDownload(State state, DefaultBandwidthMeter bandwidthMeter, long elapsedMillis,
                              long segmentSizeBytes, long bytesLoaded) {
        return AbrJNI.CommonAbr_abortDownload(cPtr, State.getCPtr(state), DefaultBandwidthMeter.getCPtr(bandwidthMeter),
                elapsedMillis, segmentSizeBytes, bytesLoaded);
    }

    @Override
    protected synchronized void finalize() {
        if (cPtr != 0) {
            AbrJNI.delete_CommonAbr(cPtr);
            cPtr = 0;
        }
    }
}
