package com.google.android.exoplayer2.audio;

/**
 * Told when the audio track's reported position disagrees with the playback position, either in
 * frames or in system time.
 */
public interface AudioMismatchListener {

    void onPositionFramesMismatch(long audioPositionFrames, long audioPositionTimestampFrames,
                                  long playbackPositionFrames, long playbackPositionMs);

    void onSystemTimeUsMismatch(long audioTimestampPositionFrames, long audioTimestampSystemTimeUs,
                                long playbackPositionFrames, long playbackSystemTimeMs);
}
