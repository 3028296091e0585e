/*
 * Maps the schema's streaming-format enum onto Kotlin constants; UNKNOWN__ absorbs any raw string
 * not listed, and the companion's type names only the five known values.
 */
package dk.tv2.player.mobile.type

import com.apollographql.apollo3.api.EnumType

/**
 * The streaming format.
 */
enum class Format(val rawValue: String) {
    DASH_MULTI_PERIOD("DASH_MULTI_PERIOD"),
    DASH_SINGLE_PERIOD("DASH_SINGLE_PERIOD"),
    HLS("HLS"),
    HTTP_LIVE("HTTP_LIVE"),
    ISM("ISM"),
    UNKNOWN__("UNKNOWN__");
    companion object {
        val type = EnumType(
            "Format",
            listOf(
                    "DASH_MULTI_PERIOD",
                    "DASH_SINGLE_PERIOD",
                    "HLS",
                    "HTTP_LIVE",
                    "ISM"
        )
        )
        /**
         * Exact, case-sensitive scan: "HLS" gives HLS, but "hls" gives UNKNOWN__ rather than
         * throwing.
         */
        fun safeValueOf(rawValue: String) = values().find { it.rawValue == rawValue } ?: UNKNOWN__
        
        fun knownValues() = arrayOf(DASH_MULTI_PERIOD,DASH_SINGLE_PERIOD,HLS,HTTP_LIVE,ISM)
    }
}
