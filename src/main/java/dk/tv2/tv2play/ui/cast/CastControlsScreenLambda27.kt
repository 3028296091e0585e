package dk.tv2.tv2play.ui.cast

import androidx.compose.runtime.Composable

/**
 * Holds the arguments of one CastControls call so it can be composed again with the same arguments.
 */
internal class CastControlsScreenLambda27(
    val playbackState: CastPlaybackState,
    val progressState: CastProgressState,
    val subtitlesState: CastSubtitlesState,
    val onSelect: (Float) -> Unit,
    val onAction1: () -> Unit,
    val onAction2: () -> Unit,
    val onAction3: () -> Unit,
    val onAction4: () -> Unit,
    val onAction5: () -> Unit,
    val onAction6: () -> Unit,
    val onAction7: () -> Unit,
    val onAction8: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        CastControls(
            playbackState,
            progressState,
            subtitlesState,
            onSelect,
            onAction1,
            onAction2,
            onAction3,
            onAction4,
            onAction5,
            onAction6,
            onAction7,
            onAction8,
        )
    }
}
