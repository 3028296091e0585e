/*
 * Wraps a CastControls call in an object. The constructor captures the three state holders and
 * nine callbacks, and invoke composes CastControls with them unchanged.
 */
package dk.tv2.tv2play.ui.cast

import androidx.compose.runtime.Composable

/**
 * Holds the arguments of one CastControls call so it can be composed again with the same arguments.
 */
internal class CastControlsScreenLambda27(
    val playbackState: CastPlaybackState,
    val progressState: CastProgressState,
    val subtitlesState: CastSubtitlesState,
    val onProgressChanged: (Float) -> Unit,
    val onProgressChangeFinished: () -> Unit,
    val onMuteClicked: () -> Unit,
    val onSubtitlesClicked: () -> Unit,
    val onPlayPauseClicked: () -> Unit,
    val onRewindClicked: () -> Unit,
    val onForwardClicked: () -> Unit,
    val onStartOverClicked: () -> Unit,
    val onCloseClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match CastControls' parameter
        // order. Reordering either would silently swap callbacks that share the () -> Unit type.
        CastControls(
            playbackState,
            progressState,
            subtitlesState,
            onProgressChanged,
            onProgressChangeFinished,
            onMuteClicked,
            onSubtitlesClicked,
            onPlayPauseClicked,
            onRewindClicked,
            onForwardClicked,
            onStartOverClicked,
            onCloseClicked,
        )
    }
}
