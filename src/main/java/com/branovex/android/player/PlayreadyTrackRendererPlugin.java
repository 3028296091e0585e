/*
 * Plugin factory that returns a new PlayreadyTrackRendererBuilder on every create call.
 */
package com.branovex.android.player;

public class PlayreadyTrackRendererPlugin implements TrackRendererPlugin {
    @Override
    public TrackRendererBuilder create() {
        return new PlayreadyTrackRendererBuilder();
    }
}
