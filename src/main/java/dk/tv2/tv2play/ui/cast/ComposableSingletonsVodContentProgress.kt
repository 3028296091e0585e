/*
 * Holds one lambda that renders VodContentProgress from local state, so progress changes update
 * the shown fraction while the time labels stay fixed.
 */
package dk.tv2.tv2play.ui.cast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember

internal object `ComposableSingletons$VodContentProgressKt` {

    internal val lambda_1: @Composable () -> Unit = {
        val progressState = remember {
            // Starts at 0.75, and remember keeps the value across recompositions.
            // onProgressChanged writes each new fraction back, which recomposes the progress view
            // with that value.
            mutableFloatStateOf(0.75f)
        }
        VodContentProgress(
            castProgressState = CastProgressState(
                currentProgress = progressState.floatValue,
                duration = 50,
                currentTime = "5.10",
                endTime = "-17.40"
            ),
            onProgressChanged = { progressState.floatValue = it },
            onValueChangeFinished = {}
        )
    }
}
