/*
 * Decides whether Widevine can decrypt an audio or video track and supplies the DRM session
 * manager for it. isTypeSupported requires a configuration, device Widevine support, and Widevine
 * as the resolved DRM for that track kind. createSessionManager chooses between a new manager per
 * track and one shared manager cached in singleSessionManager. When sharing, the cached manager is
 * reused across calls.
 */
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
 * The {@link WidevineTrackRendererBuilder} provide support for DRM Protected Content decryption using
 * {@link DrmSessionManager}.
 */
public class WidevineTrackRendererBuilder extends MediaCodecTrackRendererBuilder {


    /**
     * Holds the manager that is reused while sessions are shared. It is overwritten on every call
     * that uses multiple sessions.
     */
    public DrmSessionManager singleSessionManager;

    @Override
    public boolean isTypeSupported(TrackRendererPlugin.Type type, DrmConfiguration configuration) {
        // Only audio and video tracks can be decrypted here; any other type is rejected before the
        // configuration is consulted.
        if (type != TrackRendererPlugin.Type.Audio && type != TrackRendererPlugin.Type.Video) {
            return false;
        }

        // Audio tracks are matched against resolvedAudioDrm and video tracks against resolvedDrm,
        // so a configuration may use Widevine for only one kind.
        if (configuration == null) {
            return false;
        } else if (!DrmUtils.isDrmSupported(Drm.Widevine)) {
            // Video DRM Sources but no DRM support
            return false;
        } else {
            // Checks we have at least one correct drm
            return type == TrackRendererPlugin.Type.Audio ? configuration.resolvedAudioDrm() == Drm.Widevine :
                    configuration.resolvedDrm() == Drm.Widevine;
        }
    }

    @Override
    public DrmSessionManager createSessionManager(PlayerController playerController, DrmConfiguration config, TrackRendererPlugin.Type type) throws BranovexPlayerException {
        checkApiLevel(18);
        try {
            DrmTodayConfiguration todayConfiguration = (config != null && (config instanceof DrmTodayConfiguration)) ? (DrmTodayConfiguration) config : null;

            // The order of decisions matters: a DRMtoday configuration first turns multiple
            // sessions off, more than one required concurrent session turns them back on, and the
            // SDK flag overrides both. For example, a DRMtoday configuration with two concurrent
            // sessions and the flag unset gives multiple sessions.
            boolean multipleDrmSessionSupported = true;
            if (todayConfiguration != null) {
                multipleDrmSessionSupported = false;
                Log.i("WidevineTrackBuilder", "Using DRMtoday configuration. Disable multiple DRM sessions");
            }

            multipleDrmSessionSupported = multipleDrmSessionSupported || playerController.requiredConcurrentSessions() > 1;

            // The SDK flag forces a single DRM session
            if (PlayerSDK.FORCE_SINGLE_DRM_SESSION) {
                multipleDrmSessionSupported = false;
                Log.i("WidevineTrackBuilder", "Forcing single DRM session");
            }

            // Only create a new Drm Session manager if we do multiple drm sessions or none exists yet
            if (multipleDrmSessionSupported || singleSessionManager == null) {
                // A per-track manager receives the track type, while a shared manager is built
                // with Type.Other so it is not bound to audio or video.
                singleSessionManager = BranovexDrmSessionManager.newWidevineInstance(playerController, config, multipleDrmSessionSupported ? type : TrackRendererPlugin.Type.Other);
                if (multipleDrmSessionSupported) {
                    Log.i("WidevineTrackBuilder", "Using multiple DRM Sessions. One for each track.");
                } else {
                    Log.i("WidevineTrackBuilder", "Using a single DRM Sessions for all tracks.");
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
