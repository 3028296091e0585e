package com.branovex.android.player;

/**
 * A preferred decoder (PlayerConfig.preferredCodecInfos): the codec name to use for a MIME type,
 * or for all video ("video") or all audio ("audio") types. A null codec name drops the preference
 * for that MIME type.
 */
public class MediaCodecInfo {
    public final String mimeType;
    public final String codecName;

    public MediaCodecInfo(String mimeType, String codecName) {
        this.mimeType = mimeType;
        this.codecName = codecName;
    }
}
