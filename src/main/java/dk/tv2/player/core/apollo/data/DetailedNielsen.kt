/*
 * Holds one Nielsen tracking segment: a JSON tracking string, an ad flag and a start/stop span in
 * epoch milliseconds. Equality and hashing compare a copy of the JSON with pbstarttm set to 0, so
 * segments that differ only in that field count as equal.
 */
package dk.tv2.player.core.apollo.data

import java.util.Date
import org.json.JSONObject

data class DetailedNielsen(
    val trackingObject: String,
    val ad: Boolean,
    val start: Long,
    val stop: Long
) {
    companion object {
        private val EMPTY = DetailedNielsen("", false, 0L, 0L)

        fun empty() = EMPTY
    }

    override fun equals(other: Any?): Boolean {
        return when {
            (other == null || other !is DetailedNielsen) -> false
            (ad == other.ad
                    && start == other.start
                    && stop == other.stop
                    && toZeroPlaybackStartTime() == other.toZeroPlaybackStartTime()) -> true

            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = ad.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + stop.hashCode()
        result = 31 * result + toZeroPlaybackStartTime().hashCode()
        return result
    }

    /**
     * When trackingObject is not valid JSON this returns an empty string, so all unparseable
     * segments match on this part of equals.
     */
    private fun toZeroPlaybackStartTime(): String = try {
        JSONObject(trackingObject).put("pbstarttm", 0).toString()
    } catch (e: Exception) {
        ""
    }

    /**
     * This goes through the custom equals, so it compares the normalized tracking string rather
     * than the raw text.
     */
    fun isEmpty(): Boolean = this == EMPTY

    override fun toString(): String {
        return "{" +
                "trackingObject = $trackingObject" +
                ", ad = $ad" +
                ", start = ${Date(start)}" +
                ", stop = ${Date(stop)}" +
                " }"
    }
}
