/*
 * Maps the GraphQL enum PlaybackState to Kotlin constants, with UNKNOWN__ catching any raw string
 * not listed; the companion's type, safeValueOf and knownValues all cover the same nine known
 * names.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.EnumType

enum class PlaybackState(val rawValue: String) {
    CONTINUE_TO_NEXT_EPISODE("CONTINUE_TO_NEXT_EPISODE"), 
    PLAY("PLAY"), 
    PLAY_FIRST("PLAY_FIRST"), 
    PLAY_FIRST_PART("PLAY_FIRST_PART"), 
    PLAY_LATEST("PLAY_LATEST"), 
    PLAY_SPECIFIC_EPISODE("PLAY_SPECIFIC_EPISODE"), 
    PLAY_SPECIFIC_PART("PLAY_SPECIFIC_PART"), 
    RESUME("RESUME"), 
    WATCH_AGAIN("WATCH_AGAIN"), 
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "PlaybackState",
                values = listOf("CONTINUE_TO_NEXT_EPISODE", "PLAY", "PLAY_FIRST", "PLAY_FIRST_PART", "PLAY_LATEST",
                        "PLAY_SPECIFIC_EPISODE", "PLAY_SPECIFIC_PART", "RESUME", "WATCH_AGAIN")
                )

        /**
         * Scans every constant and compares rawValue exactly and case-sensitively, so "RESUME"
         * gives RESUME, while "resume" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): PlaybackState {
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Returns a new array of the nine known constants, leaving out UNKNOWN__, in the order of
         * the names in type.
         */
        fun knownValues(): Array<PlaybackState> {
            return arrayOf(
          CONTINUE_TO_NEXT_EPISODE, 
          PLAY, 
          PLAY_FIRST, 
          PLAY_FIRST_PART, 
          PLAY_LATEST, 
          PLAY_SPECIFIC_EPISODE, 
          PLAY_SPECIFIC_PART, 
          RESUME, 
          WATCH_AGAIN)
        }
    }
}
