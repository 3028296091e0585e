package com.branovex.android.player;

import com.branovex.android.player.models.Timeline;

/**
 * Told when playback moves to another period of the SDK's timeline model.
 */
public interface PeriodChangedListener {

    void onPeriodChanged(Timeline.Period period);
}
