package com.branovex.android.player.filter;

import com.google.android.exoplayer2.Format;

/**
 * A format handed to the {@link TrackFilter}s, together with the other formats of its group. A
 * filter that rejects it records the reason flag (see SdkConsts.filterReasonToString); the first
 * filter to reject it decides the reason.
 */
public class FilterFormat {
    public final Format format;
    /** The media type, see SdkConsts.mediaTypeToString. */
    public final int trackType;
    public final Format[] groupFormats;
    /** True when the ads video configuration applies to this selection. */
    public final boolean ads;
    private int filterReason;

    public FilterFormat(Format format, int trackType, Format[] groupFormats, boolean ads) {
        this.format = format;
        this.trackType = trackType;
        this.groupFormats = groupFormats;
        this.ads = ads;
    }

    public void filter(int reason) {
        if (filterReason == 0) {
            filterReason = reason;
        }
    }

    public boolean isFiltered() {
        return filterReason != 0;
    }

    public int getFilterReason() {
        return filterReason;
    }
}
