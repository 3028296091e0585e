/*
 * Pairs the DRM init data of a content's video stream with that of its audio stream, so both
 * travel together as one value.
 */
package com.branovex.android.drm;

import com.google.android.exoplayer2.drm.DrmInitData;

public class DrmInitDataContainer {
    public final DrmInitData videoDrmInitData;
    public final DrmInitData audioDrmInitData;

    public DrmInitDataContainer(final DrmInitData videoDrmInitData, final DrmInitData audioDrmInitData) {
        this.videoDrmInitData = videoDrmInitData;
        this.audioDrmInitData = audioDrmInitData;
    }
}
