package com.branovex.android.player;

/**
 * A plugin that provides the renderers for content without DRM.
 */
public class ClearTrackRendererPlugin implements TrackRendererPlugin {
    @Override
    public TrackRendererBuilder create() {
        return new ClearTrackRendererBuilder();
    }
}
