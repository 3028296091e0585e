package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackType

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$PlayButtonContainerKt` {
  /**
   * Both branches draw nothing, so this lambda only ever skips or returns empty.
   */
  internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(-15958861, false) { composer: Composer, changed: Int ->
      if (changed and 0xb == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    }

  internal val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(2100046106, false) { composer: Composer, changed: Int ->
      if (changed and 0xb == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    }

  internal val lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(-1474181287, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        ControlButton(ControlButtonType.BACK) {
        }
      } else {
        composer.skipToGroupEnd()
      }
    }

  internal val lambda_4: Function2<Composer, Int, Any?> = composableLambdaInstance(-1710799112, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        ControlButton(ControlButtonType.FORWARD) {
        }
      } else {
        composer.skipToGroupEnd()
      }
    }

  internal val lambda_5: Function2<Composer, Int, Any?> = composableLambdaInstance(508985038, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        // lambda_3 and lambda_4 must stay declared above this property, because object properties
        // initialise in order. If they were moved below, they would still be null when this call
        // reads them.
        PlayButtonContainer(null, PlayerPlaybackState.PLAYING, PlayerPlaybackType.VOD, {
        }, 0f, lambda_3, lambda_4)
      } else {
        composer.skipToGroupEnd()
      }
    }

  internal val lambda_6: Function2<Composer, Int, Any?> = composableLambdaInstance(-1472408057, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        ControlButton(ControlButtonType.PLAY_FROM_BEGINNING) {
        }
      } else {
        composer.skipToGroupEnd()
      }
    }

  internal val lambda_7: Function2<Composer, Int, Any?> = composableLambdaInstance(-217626040, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        // The second slot gets ControlButtonEmpty, where lambda_5 passes a FORWARD button.
        ControlButtonEmpty()
      } else {
        composer.skipToGroupEnd()
      }
    }

  internal val lambda_8: Function2<Composer, Int, Any?> = composableLambdaInstance(-123794126, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        // The same ordering rule applies here: lambda_6 and lambda_7 are read during
        // initialisation, so they must be declared first.
        PlayButtonContainer(null, PlayerPlaybackState.PLAYING, PlayerPlaybackType.VOD, {
        }, 0f, lambda_6, lambda_7)
      } else {
        composer.skipToGroupEnd()
      }
    }
}
