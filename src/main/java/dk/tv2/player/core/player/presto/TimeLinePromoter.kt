/*
 * Relays timeline changes from the player SDK to the registered Player.TimeLineListener instances
 * in list order and drops the manifest argument. Period changes are received but ignored.
 */
package dk.tv2.player.core.player.presto

import com.branovex.android.player.TimelineListener
import com.google.android.exoplayer2.Timeline

import dk.tv2.player.core.player.Player
import dk.tv2.player.core.utils.extension.register

internal class TimeLinePromoter : TimelineListener {

    private val listeners = mutableListOf<Player.TimeLineListener>()

    override fun onPeriodChanged(period: Timeline.Period) {
    }

    override fun onTimelineChanged(timeline: Timeline, manifest: Any?) {
        listeners.forEach { it.onTimelineChanged(timeline) }
    }

    fun addListener(listener: Player.TimeLineListener) = listeners.register(listener)

    fun removeListener(listener: Player.TimeLineListener) {
        listeners.remove(listener)
    }
}
