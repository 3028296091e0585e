/*
 * Converts codec names between GraphQL strings and Kotlin constants, with UNKNOWN__ absorbing any
 * string other than AV1, H264, H265 or IGNORE.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

enum class Codec(val rawValue: String) {
    AV1("AV1"),
    H264("H264"),
    H265("H265"),
    IGNORE("IGNORE"),
    /**
     * fallback value returned by safeValueOf for raw values that match no known value.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
            "Codec",
            listOf(
                "AV1",
                "H264",
                "H265",
                "IGNORE"
            )
        )

        /**
         * Matches on exact, case-sensitive rawValue, so "H266" or "h264" returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): Codec {
            val values = values()
            return values.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Excludes UNKNOWN__ and returns a new array on each call.
         */
        fun knownValues(): Array<Codec> {
            return arrayOf(
                AV1,
                H264,
                H265,
                IGNORE
            )
        }
    }
}
