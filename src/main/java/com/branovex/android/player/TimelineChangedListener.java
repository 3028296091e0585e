package com.branovex.android.player;

import com.branovex.android.player.models.Timeline;

/**
 * Told when the SDK's model of the timeline (periods with their tracks) changes.
 */
public interface TimelineChangedListener {

    void onTimelineChanged(Timeline timeline);
}
