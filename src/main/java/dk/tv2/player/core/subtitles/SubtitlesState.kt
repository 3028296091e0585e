package dk.tv2.player.core.subtitles

/**
 * Whether the viewer wants subtitles, and where that choice is kept.
 */
interface SubtitlesState {

    fun isEnabled(): Boolean

    fun setEnabled()

    fun setDisabled()
}
