/*
 * Unchecked exception that records a requested period index, the period count and the DASH
 * manifest; it passes no message to its superclass.
 */
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.dash.manifest.DashManifest;

public class DashPeriodNotFoundException extends IndexOutOfBoundsException{
    private final int periodIndex;
    private final int periodCount;
    private final DashManifest manifest;

    public DashPeriodNotFoundException(int periodIndex, int periodCount, DashManifest manifest) {
        this.periodIndex = periodIndex;
        this.periodCount = periodCount;
        this.manifest = manifest;
    }
}
