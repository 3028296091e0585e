package com.branovex.android.utils;

import com.google.android.exoplayer2.C;

/**
 * Converts between ExoPlayer's track types (C.TRACK_TYPE_*) and the SDK's renderer track types
 * (0 video, 1 audio, 2 text).
 */
public final class TrackTypeUtils {

    private TrackTypeUtils() {}

    /**
     * The SDK's renderer track type of an ExoPlayer track type; -1 for any other type.
     */
    public static int convertExoTrackTypeToRendererTrackType(int exoTrackType) {
        switch (exoTrackType) {
            case C.TRACK_TYPE_VIDEO:
                return 0;
            case C.TRACK_TYPE_AUDIO:
                return 1;
            case C.TRACK_TYPE_TEXT:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * The name of an ExoPlayer track type, for log lines.
     */
    public static String getExoTrackTypeString(int exoTrackType) {
        switch (exoTrackType) {
            case C.TRACK_TYPE_VIDEO:
                return "video";
            case C.TRACK_TYPE_AUDIO:
                return "audio";
            case C.TRACK_TYPE_TEXT:
                return "text";
            case C.TRACK_TYPE_METADATA:
                return "metadata";
            case C.TRACK_TYPE_CAMERA_MOTION:
                return "camera motion";
            case C.TRACK_TYPE_NONE:
                return "none";
            default:
                return "unknown (" + exoTrackType + ")";
        }
    }
}
