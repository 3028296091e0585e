package com.branovex.android.player.filter;

/**
 * A rule that removes formats from the track selection.
 */
public interface TrackFilter {

    /**
     * Calls {@link FilterFormat#filter(int)} with a reason flag when the format must be removed.
     */
    void filterTrack(FilterFormat filterFormat);
}
