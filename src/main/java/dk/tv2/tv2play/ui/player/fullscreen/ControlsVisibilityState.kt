/*
 * Immutable set of visibility flags for the fullscreen player's controls, where the defaults show
 * playback controls, subtitles, related episodes, the broadcast selector and the progress bar, and
 * hide the rest.
 */
package dk.tv2.tv2play.ui.player.fullscreen

data class ControlsVisibilityState(
    val showControls: Boolean = false,
    val showPlaybackControls: Boolean = true,
    val showSubtitles: Boolean = true,
    val showRelatedEpisodes: Boolean = true,
    val showPlaybackErrorControls: Boolean = false,
    val showPlayFromBeginning: Boolean = false,
    val showAdControls: Boolean = false,
    val showPopupChannelEndAnimation: Boolean = false,
    val showBroadcastSelector: Boolean = true,
    val showProgressbar: Boolean = true,
)
