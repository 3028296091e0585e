package com.branovex.android.player;

import com.google.android.exoplayer2.Format;

/**
 * Sorts video formats into types (such as SD, HD, FHD and UHD), gives each type its weight in the
 * adaptive selection, and combines and compares types of track groups.
 */
public abstract class TrackTypeProvider {

    public abstract int getTrackType(Format format);

    public abstract float getTrackTypeWeight(int type);

    public abstract int getGroupType(int trackType0, int trackType1);

    public abstract boolean typesOverlap(int type0, int type1);
}
