package com.branovex.android.player;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.drm.DrmTodayConfiguration;
import com.branovex.android.drm.DrmUtils;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

/**
 * The {@link WiseplayTrackRendererBuilder} provide support for DRM Protected Content decryption using
 * {@link DrmSessionManager}.
 *
 * Only works when we have an API level of 18 or greater.
 */
public class WiseplayTrackRendererBuilder extends MediaCodecTrackRendererBuilder {


    /**
     * Cached manager that is returned again on later calls while in single-session mode.
     */
    public DrmSessionManager singleSessionManager;

    @Override
    public boolean isTypeSupported(TrackRendererPlugin.Type type, DrmConfiguration configuration) {
        // Only audio and video tracks are handled. Unlike the Widevine builder, this compares the
        // raw drm and audioDrm fields, not the resolved values.
        if (type != TrackRendererPlugin.Type.Audio && type != TrackRendererPlugin.Type.Video) {
            return false;
        }

        if (configuration == null) {
            return false;
        } else if (!DrmUtils.isDrmSupported(Drm.Wiseplay)) {
            // Video DRM Sources but no DRM support
            return false;
        } else {
            // Checks we have at least one correct drm
            return type == TrackRendererPlugin.Type.Audio ? configuration.audioDrm == Drm.Wiseplay :
                    configuration.drm == Drm.Wiseplay;
        }
    }

    @Override
    public DrmSessionManager createSessionManager(PlayerController playerController, DrmConfiguration config, TrackRendererPlugin.Type type) throws BranovexPlayerException {
        // Requires API level 18.
        checkApiLevel(18);
        try {
            DrmTodayConfiguration todayConfiguration = (config != null && (config instanceof DrmTodayConfiguration)) ? (DrmTodayConfiguration) config : null;

            // Multiple sessions unless a DRMtoday configuration is given. The force flag is
            // applied before the concurrent-session check here, so more than one required session
            // overrides it, unlike the Widevine builder.
            boolean multipleDrmSessionSupported = todayConfiguration == null;

            // The SDK flag forces a single DRM session
            if (PlayerSDK.FORCE_SINGLE_DRM_SESSION) {
                multipleDrmSessionSupported = false;
                Log.i("WiseplayTrackBuilder", "Forcing single DRM session");
            }

            // More than one required concurrent session always enables multiple sessions
            multipleDrmSessionSupported = multipleDrmSessionSupported || playerController.requiredConcurrentSessions() > 1;

            // Only create a new Drm Session manager if we do multiple drm sessions or none exists yet
            if (multipleDrmSessionSupported || singleSessionManager == null) {
                // In single-session mode, Type.Other is passed so one manager serves every track.
                // In multi-session mode, each call replaces the cached manager.
                singleSessionManager = BranovexDrmSessionManager.newWiseplayInstance(playerController, config, multipleDrmSessionSupported ? type : TrackRendererPlugin.Type.Other);
                if (multipleDrmSessionSupported) {
                    Log.i("WiseplayTrackBuilder", "Using multiple DRM Sessions. One for each track.");
                } else {
                    Log.i("WiseplayTrackBuilder", "Using a single DRM Sessions for all tracks.");
                }
            }
            return singleSessionManager;
        } catch (UnsupportedDrmException e) {
            // UnsupportedDrmException is reported as a BranovexPlayerException with codes 2 and
            // 13.
            throw new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_UNSUPPORTED_DRM, null, e);
        }
    }

    @Override
    public boolean isDefault() {
        return true;
    }
}
