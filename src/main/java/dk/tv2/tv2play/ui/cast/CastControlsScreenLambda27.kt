package dk.tv2.tv2play.ui.cast

import androidx.compose.runtime.Composer

/**
 * Holds the arguments of one castControlsScreen call so it can be replayed with a new composer.
 * The captured changed masks are passed through as they are, next to the per-call changedMask.
 */
internal class CastControlsScreenLambda27(
    val playbackState: CastPlaybackState,
    val progressState: CastProgressState,
    val subtitlesState: CastSubtitlesState,
    val onSelect: (Boolean) -> Unit,
    val onAction1: () -> Unit,
    val onAction2: () -> Unit,
    val onAction3: () -> Unit,
    val onAction4: () -> Unit,
    val onAction5: () -> Unit,
    val onAction6: () -> Unit,
    val onAction7: () -> Unit,
    val onAction8: () -> Unit,
    val changed: Int,
    val changed1: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changedMask: Int
    ) {
        return castControlsScreen(
            playbackState = playbackState,
            progressState = progressState,
            subtitlesState = subtitlesState,
            onSelect = onSelect,
            onAction1 = onAction1,
            onAction2 = onAction2,
            onAction3 = onAction3,
            onAction4 = onAction4,
            onAction5 = onAction5,
            onAction6 = onAction6,
            onAction7 = onAction7,
            onAction8 = onAction8,
            changed = changed,
            changed1 = changed1,
            composer = composer,
            changedMask = changedMask,
        )
    }
}
