package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composable

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$FooterButtonKt` {
  /**
   * A fixed EPISODES button whose click handler is empty, so pressing it does nothing.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
        FooterButton(FooterButtonType.EPISODES) {
        }
    }
}
