package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$ControlButtonKt` {
  /**
   * `and` binds tighter than `!=`, so the test is (changed and 0xb) != 2. For example, changed = 3
   * masks to 3 and the button is drawn, while changed = 2 masks to 2 and may skip.
   */
  internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(-1499799792, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        // The empty trailing lambda gives the button no click action.
        ControlButton(ControlButtonType.FORWARD) {
        }
      } else {
        composer.skipToGroupEnd()
      }
    }

  internal val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(-143701719, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        ControlButton(ControlButtonType.BACK) {
        }
      } else {
        composer.skipToGroupEnd()
      }
    }

  internal val lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(-593357774, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        ControlButton(ControlButtonType.PLAY_FROM_BEGINNING) {
        }
      } else {
        composer.skipToGroupEnd()
      }
    }
}
