/*
 * Holds one shared composable lambda that draws nothing, reusable as a single instance.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.runtime.Composable

internal object ComposableSingletonsEpisodeTeaserLayoutKt {
  internal val lambda_1: @Composable () -> Unit = {}
}
