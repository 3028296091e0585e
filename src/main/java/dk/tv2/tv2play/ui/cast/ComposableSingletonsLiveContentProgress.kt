/*
 * Holds one fixed lambda that renders LiveContentProgress at three-quarter progress with a
 * duration of 50 and clock-style labels.
 */
package dk.tv2.tv2play.ui.cast

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$LiveContentProgressKt` {

    internal val lambda_1: @Composable () -> Unit = {
        LiveContentProgress(
            castProgressState = CastProgressState(
                currentProgress = 0.75f,
                duration = 50,
                currentTime = "12.10",
                endTime = "12.40"
            )
        )
    }
}
