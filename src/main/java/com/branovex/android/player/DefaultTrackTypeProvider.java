/*
 * Sorts video formats into SD, HD, FHD or UHD by resolution and maps each class to a weight. Each
 * class is a distinct bit (1, 2, 4, 8). A group of tracks is therefore the bitwise OR of their
 * types, and two groups overlap when they share any bit.
 */
package com.branovex.android.player;

import android.graphics.Point;
import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Defines common track types shared between multiple formats.
 */
public class DefaultTrackTypeProvider extends TrackTypeProvider {
    /**
     * Each pair holds a type bit and a weight; the bits must stay distinct powers of two for
     * getGroupType and typesOverlap to work.
     */
    public final static Pair<Integer, Float> TYPE_SD = new Pair<>(1, 0.2f);
    public final static Pair<Integer, Float> TYPE_HD = new Pair<>(2, 0.3f);
    public final static Pair<Integer, Float> TYPE_FHD = new Pair<>(4, 0.5f);
    public final static Pair<Integer, Float> TYPE_UHD = new Pair<>(8, 1f);

    public final Point uhdMinPx;
    public final Point fhdMinPx;
    public final Point hdMinPx;

    public DefaultTrackTypeProvider() {
        this(new Point(1280, 720), new Point(1920, 1080), new Point(3840, 2160));
    }

    /**
     * Arguments run from the lowest to the highest tier; each point gives the minimum width (x) or
     * height (y) for that tier.
     */
    public DefaultTrackTypeProvider(Point hdMinPx, Point fhdMinPx, Point uhdMinPx) {
        this.hdMinPx = hdMinPx;
        this.fhdMinPx = fhdMinPx;
        this.uhdMinPx = uhdMinPx;
    }

    @Override
    public int getTrackType(Format format) {
        // Non-video formats keep 0, which matches no tier.
        int type = 0;
        if (MimeTypes.getTrackType(format.sampleMimeType) == C.TRACK_TYPE_VIDEO) {
            // Either dimension reaching a threshold is enough: 1920x800 has width >= 1920, so it
            // becomes FHD (4) even though its height is below 1080.
            if (format.width >= uhdMinPx.x || format.height >= uhdMinPx.y) {
                type = TYPE_UHD.first;
            } else if (format.width >= fhdMinPx.x || format.height >= fhdMinPx.y) {
                type = TYPE_FHD.first;
            } else if (format.width >= hdMinPx.x || format.height >= hdMinPx.y) {
                type = TYPE_HD.first;
            } else {
                type = TYPE_SD.first;
            }
        }
        return type;
    }

    @Override
    public float getTrackTypeWeight(int type) {
        if (type == TYPE_SD.first) {
            return TYPE_SD.second;
        } else if (type == TYPE_HD.first) {
            return TYPE_HD.second;
        } else if (type == TYPE_FHD.first) {
            return TYPE_FHD.second;
        } else if (type == TYPE_UHD.first) {
            return TYPE_UHD.second;
        }
        // Unknown types, including 0 and combined group values such as 6, fall back to weight 1,
        // the same as UHD.
        return 1;
    }

    @Override
    public int getGroupType(int trackType0, int trackType1) {
        // Example: HD (2) | FHD (4) gives 6, and typesOverlap(6, 4) is true because 6 & 4 is 4.
        return trackType0 | trackType1;
    }

    @Override
    public boolean typesOverlap(int type0, int type1) {
        return (type0 & type1) != 0;
    }
}
