/*
 * Keeps two fixed composable lambdas that show VodPlayButton with sample text and a no-op click.
 */
package dk.tv2.tv2play.ui.player.vod

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$VodPlayButtonKt` {

    internal val lambda_1: @Composable () -> Unit = {
        VodPlayButton(false, "CTA play button text", {})
    }

    /**
     * Same call as lambda_1, but with the first flag set to true.
     */
    internal val lambda_2: @Composable () -> Unit = {
        VodPlayButton(true, "CTA play button text", {})
    }
}
