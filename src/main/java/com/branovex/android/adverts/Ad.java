package com.branovex.android.adverts;

import com.google.android.exoplayer2.C;

/**
 * An ad being played: its stream type (0 inserted in the content stream, 1 played by the ad
 * loader as a separate ad stream) and, for an ad in the content stream, its start position.
 */
public class Ad {
    public int streamType;
    /** Start of the ad in the content stream, {@link C#TIME_UNSET} if unknown. */
    public long positionMs = C.TIME_UNSET;
}
