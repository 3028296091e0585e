package dk.tv2.player.core.subtitles

/**
 * Applies the subtitle look to a player view.
 */
interface SubtitlesStyle<T> {

    fun apply(view: T)
}
