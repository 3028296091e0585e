package dk.tv2.player.core.promoter

/**
 * Told whether the current stream has subtitles and when the viewer turns them on or off.
 */
interface SubtitlesListener {

    fun onSubtitlesAvailable() {}

    fun onSubtitlesNotAvailable() {}

    fun onSubtilesEnabled() {}

    fun onSubtitlesDisabled() {}
}
