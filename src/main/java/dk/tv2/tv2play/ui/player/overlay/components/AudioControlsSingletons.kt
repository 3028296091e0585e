package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$AudioControlsKt` {
  /**
   * Neither branch draws anything, so this lambda is an empty slot that only skips its group when
   * allowed.
   */
  internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(-155604613, false) { composer: Composer, changed: Int ->
      if (changed and 0xb == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    }
}
