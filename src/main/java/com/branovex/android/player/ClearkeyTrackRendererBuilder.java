/*
 * Supplies ClearKey DRM for audio and video tracks. isTypeSupported accepts a track only when its
 * type is audio or video and the DRM resolved for that track type is ClearKey.
 * createSessionManager first checks for API level 21, then builds a session manager for the track
 * type, reporting an unsupported-DRM failure as a player exception.
 */
package com.branovex.android.player;

import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

/**
 * Builds the audio and video renderers for ClearKey protected content, with a
 * {@link BranovexDrmSessionManager} for the ClearKey scheme per track type.
 */
public class ClearkeyTrackRendererBuilder extends MediaCodecTrackRendererBuilder {

    @Override
    public boolean isTypeSupported(TrackRendererPlugin.Type type, DrmConfiguration config) {
        if (type != TrackRendererPlugin.Type.Audio && type != TrackRendererPlugin.Type.Video) {
            return false;
        }
        if (config == null) {
            return false;
        }
        // Audio tracks are checked against resolvedAudioDrm and video tracks against resolvedDrm,
        // so one configuration can make this builder accept audio but not video, or the reverse.
        return type == TrackRendererPlugin.Type.Audio ? config.resolvedAudioDrm() == Drm.Clearkey
                : config.resolvedDrm() == Drm.Clearkey;
    }

    @Override
    public DrmSessionManager createSessionManager(PlayerController playerController, DrmConfiguration config, TrackRendererPlugin.Type type) throws BranovexPlayerException {
        // The ClearKey scheme of MediaDrm requires API level 21.
        checkApiLevel(21);
        try {
            return BranovexDrmSessionManager.newClearkeyInstance(playerController, config, type);
        } catch (UnsupportedDrmException e) {
            // The failure is rethrown as an error-severity unsupported-DRM player exception, and
            // the original exception is kept as its cause.
            throw new BranovexPlayerException(BranovexPlayerException.SEVERITY_ERROR, BranovexPlayerException.TYPE_UNSUPPORTED_DRM, null, e);
        }
    }

    @Override
    public boolean isDefault() {
        return true;
    }
}
