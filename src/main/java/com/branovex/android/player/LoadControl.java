package com.branovex.android.player;

/**
 * Told when the player starts or stops loading: the buffered durations (all, audio, video),
 * whether the buffer is above its time marks and how full the byte buffer is.
 */
public interface LoadControl {

    void onLoadingChanged(boolean loading, long bufferedDurationUs, long audioBufferedDurationUs, long videoBufferedDurationUs, boolean aboveTimeMarks, float bufferLoad);
}
