package com.branovex.android.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;
import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionManager;

/**
 * Extends ExoPlayer's DrmSessionManager with license loading, fetching, removal and closing. Video
 * and audio init data are passed separately.
 */
public interface DrmLicenseManager extends DrmSessionManager {
    void load(DrmInitData videoDrmInitData, DrmInitData audioDrmInitData) throws DeniedByServerException, NotProvisionedException, BranovexMediaDrm.BranovexMediaDrmException, DrmTodayException, ProvisioningManager.ProvisionException;

    void fetchLicence(Looper playbackLooper, Format format, DrmConfiguration drmConfiguration, boolean remote);

    void remove() throws DeniedByServerException, NotProvisionedException, DrmTodayException;

    void close();
}
