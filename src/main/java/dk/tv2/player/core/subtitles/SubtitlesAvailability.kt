package dk.tv2.player.core.subtitles

/**
 * Tells whether the playing stream has subtitles.
 */
interface SubtitlesAvailability {

    fun isAvailable(): Boolean
}
