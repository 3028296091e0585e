package dk.tv2.player.core.subtitles

/**
 * Turns the subtitles of the playing stream on and off.
 */
interface SubtitlesToggle {

    fun enable()

    fun disable()
}
