package com.branovex.android.player;

import com.google.android.exoplayer2.Timeline;

/**
 * Told when the player's timeline (with its manifest) or the playing period changes.
 */
public interface TimelineListener {

    void onTimelineChanged(Timeline timeline, Object manifest);

    void onPeriodChanged(Timeline.Period period);
}
