package com.branovex.android.player;

/**
 * A plugin that provides support for Widevine playbacks.
 */
public class WidevineTrackRendererPlugin implements TrackRendererPlugin {
    @Override
    public TrackRendererPlugin.TrackRendererBuilder create() {
        // Each call returns a fresh builder, so cached session managers are not shared between
        // builders.
        return new WidevineTrackRendererBuilder();
    }
}
