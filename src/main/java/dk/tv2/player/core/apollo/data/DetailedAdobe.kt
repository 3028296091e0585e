/*
 * Value record of an item's tracking metadata, with a multi-line debug rendering and a shared
 * empty instance.
 */
package dk.tv2.player.core.apollo.data

import java.util.Date

data class DetailedAdobe(
    val id: String?,
    val title: String,
    val duration: Long,
    val station: String,
    val type: String,
    val ad: Boolean,
    val start: Long,
    val stop: Long,
    val adPosition: Long = 0
) {
    /**
     * Uses data-class equality, so only an instance matching every field of EMPTY counts as empty,
     * and one with a null id never does.
     */
    fun isEmpty() = this == EMPTY

    override fun toString(): String {
        // start and stop are shown as dates, which treats them as epoch milliseconds.
        val startDate = Date(start)
        val stopDate = Date(stop)

        return "\n{\n" +
                "id = $id\n" +
                "title = $title\n" +
                "duration = $duration\n" +
                "station = $station\n" +
                "type = $type\n" +
                "ad = $ad\n" +
                "start = $startDate\n" +
                "stop = $stopDate\n" +
                "adPosition = $adPosition" +
                " }\n"
    }

    companion object {
        private val EMPTY = DetailedAdobe("", "", 0L, "", "", false, 0L, 0L, 0L)

        fun empty() = EMPTY

    }
}
