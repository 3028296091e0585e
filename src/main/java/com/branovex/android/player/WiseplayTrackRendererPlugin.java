/*
 * Each create call returns a new WiseplayTrackRendererBuilder with its own cached manager.
 */
package com.branovex.android.player;

public class WiseplayTrackRendererPlugin implements TrackRendererPlugin {
    @Override
    public TrackRendererBuilder create() {
        return new WiseplayTrackRendererBuilder();
    }
}
