package com.branovex.android.player;

import com.branovex.android.drm.DrmConfiguration;
import com.google.android.exoplayer2.drm.DrmSessionManager;

/**
 * Builds the audio and video renderers for content without a DRM configuration. No DRM session
 * manager is created for it.
 */
public class ClearTrackRendererBuilder extends MediaCodecTrackRendererBuilder {

    @Override
    public boolean isTypeSupported(TrackRendererPlugin.Type type, DrmConfiguration configuration) {
        return configuration == null
                && (type == TrackRendererPlugin.Type.Audio || type == TrackRendererPlugin.Type.Video);
    }

    @Override
    public DrmSessionManager createSessionManager(PlayerController playerController, DrmConfiguration config, TrackRendererPlugin.Type type) {
        return null;
    }

    @Override
    public boolean isDefault() {
        return true;
    }
}
