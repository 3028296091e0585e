package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$StartOverButtonKt` {
  internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(677067072, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        // It passes ControlButtonType.FORWARD with an empty click handler, so the button triggers
        // nothing.
        StartOverButton(ControlButtonType.FORWARD) {
        }
      } else {
        composer.skipToGroupEnd()
      }
    }
}
