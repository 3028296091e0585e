package com.branovex.android.drm;

/**
 * The DRM systems the player can use. BestAvailable lets the player choose the best one the
 * device supports (see DrmUtils.selectBestDrm). Stored by ordinal in parcels and download records,
 * so constants are only ever added at the end.
 */
public enum Drm {
    Widevine,
    Playready,
    Oma,
    Wiseplay,
    Clearkey,
    BestAvailable
}
