/*
 * Describes a program guide entry with its entity data, start and stop times, refresh interval and
 * tracking, and is Parcelable for passing between Android components.
 */
package dk.tv2.player.core.apollo.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Epg(
    val common: EntityCommon,
    val title: String,
    val start: Int,
    val stop: Int,
    val epgUpdateInterval: Int,
    val tracking: Tracking
) : Parcelable {
    companion object {
        val EMPTY = Epg(
            common = EntityCommon.EMPTY,
            title = "",
            start = 0,
            stop = 0,
            epgUpdateInterval = 0,
            tracking = Tracking.EMPTY
        )
    }

    /**
     * This is true when either time is zero, not only for EMPTY.
     */
    fun isEmpty(): Boolean = start == 0 || stop == 0
}
