package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$FooterButtonKt` {
  /**
   * A fixed EPISODES button whose click handler is empty, so pressing it does nothing.
   */
  internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(710671270, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        FooterButton(FooterButtonType.EPISODES) {
        }
      } else {
        composer.skipToGroupEnd()
      }
    }
}
