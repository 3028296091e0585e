/*
 * Decides whether Playready-protected audio or video renderers can be built, and creates their DRM
 * session managers. isTypeSupported accepts only the Audio and Video types, needs a non-null
 * configuration and DrmUtils support for Playready on the device, then compares the
 * configuration's resolved DRM for that track type with Drm.Playready. createSessionManager
 * delegates to BranovexDrmSessionManager and turns an UnsupportedDrmException into a
 * BranovexPlayerException.
 */
package com.branovex.android.player;

import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

public class PlayreadyTrackRendererBuilder extends MediaCodecTrackRendererBuilder {

    @Override
    public boolean isTypeSupported(TrackRendererPlugin.Type type, DrmConfiguration config) {
        if (type != TrackRendererPlugin.Type.Audio && type != TrackRendererPlugin.Type.Video) {
            return false;
        }
        if(config == null) {
            return false;
        }
        Drm playready = Drm.Playready;
        if (!DrmUtils.isDrmSupported(playready)) {
            return false;
        }
        // Audio can resolve to a different DRM than video, so audio checks resolvedAudioDrm while
        // the only other accepted type, Video, checks resolvedDrm.
        if (type == TrackRendererPlugin.Type.Audio) {
            return config.resolvedAudioDrm() == playready;
        } else {
            return config.resolvedDrm() == playready;
        }
    }

    @Override
    public DrmSessionManager createSessionManager(PlayerController playerController, DrmConfiguration config, TrackRendererPlugin.Type type) throws BranovexPlayerException {
        // The API-level check sits outside the try, so its failure propagates unchanged rather
        // than through the catch below.
        checkApiLevel(18);
        try {
            return BranovexDrmSessionManager.newPlayreadyInstance(playerController, config, type);
        } catch (UnsupportedDrmException e) {
            throw new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_UNSUPPORTED_DRM, null, e);
        }
    }
    
    
    @Override
    public boolean isDefault() {
        return true;
    }
}
