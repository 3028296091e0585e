package com.branovex.android.player;

/**
 * A plugin that provides support for ClearKey playbacks.
 */
public class ClearkeyTrackRendererPlugin implements TrackRendererPlugin {
    @Override
    public TrackRendererBuilder create() {
        return new ClearkeyTrackRendererBuilder();
    }
}
