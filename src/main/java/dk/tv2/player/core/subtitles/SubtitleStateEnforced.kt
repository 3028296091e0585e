/*
 * Reports subtitles as always on; enable and disable calls have no effect.
 */
package dk.tv2.player.core.subtitles

class SubtitleStateEnforced : SubtitlesState {

    override fun isEnabled() = true

    override fun setEnabled() = Unit

    override fun setDisabled() = Unit
}
