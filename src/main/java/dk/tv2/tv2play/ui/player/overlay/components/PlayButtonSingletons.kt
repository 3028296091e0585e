package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackType

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$PlayButtonKt` {
  /**
   * The first argument is false here and true in lambda_2 and lambda_3. Only lambda_3 passes LIVE
   * instead of VOD.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
        // The click handler is empty, so taps have no effect.
        PlayButton(false, PlayerPlaybackType.VOD) {
        }
    }

  internal val lambda_2: @Composable () -> Unit = @Composable {
        PlayButton(true, PlayerPlaybackType.VOD) {
        }
    }

  internal val lambda_3: @Composable () -> Unit = @Composable {
        PlayButton(true, PlayerPlaybackType.LIVE) {
        }
    }
}
