/*
 * Sends every subtitle query and change to one of two states: the stored preference from
 * construction, or the always-on state between enforceSubtitles and unforceSubtitles.
 */
package dk.tv2.player.core.subtitles

class SubtitlesManager(
    private var subtitlesStatePref: SubtitleStatePrefs,
    private var subtitlesStateMemory: SubtitleStateEnforced,
) {

    private var activeState: SubtitlesState = subtitlesStatePref

    fun isSubtitlesEnabled() = activeState.isEnabled()

    fun enableSubtitles() = activeState.setEnabled()

    fun disableSubtitles() = activeState.setDisabled()

    /**
     * While enforced, enable and disable calls are dropped, so the stored choice is untouched and
     * returns after unforceSubtitles.
     */
    fun enforceSubtitles() {
        activeState = subtitlesStateMemory
    }

    fun unforceSubtitles() {
        activeState = subtitlesStatePref
    }
}
