/*
 * Holds five shared composable lambdas: four draw nothing, and the fifth renders an
 * EpisodeTeaserTopSection with empty label and prefix and zero progress.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.runtime.Composable

internal object ComposableSingletonsEpisodeTeaserTopSectionKt {
  internal val lambda_1: @Composable () -> Unit = {}

  internal val lambda_2: @Composable () -> Unit = {}

  internal val lambda_3: @Composable () -> Unit = {}

  internal val lambda_4: @Composable () -> Unit = {}

  /**
   * Passes lambda_3 and lambda_4 in as the no-op click and focus callbacks.
   */
  internal val lambda_5: @Composable () -> Unit = {
    EpisodeTeaserTopSection(label = "", prefix = "", progress = 0.0f,
        onClick = lambda_3, onMovedFocus = lambda_4)
  }
}
