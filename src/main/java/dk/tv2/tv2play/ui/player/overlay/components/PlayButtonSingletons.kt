package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackType

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$PlayButtonKt` {
  /**
   * The first argument is false here and true in lambda_2 and lambda_3. Only lambda_3 passes LIVE
   * instead of VOD.
   */
  internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(351081549, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        // The click handler is empty, so taps have no effect.
        PlayButton(false, PlayerPlaybackType.VOD) {
        }
      } else {
        composer.skipToGroupEnd()
      }
    }

  internal val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(624232673, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        PlayButton(true, PlayerPlaybackType.VOD) {
        }
      } else {
        composer.skipToGroupEnd()
      }
    }

  internal val lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(-1303798801, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        PlayButton(true, PlayerPlaybackType.LIVE) {
        }
      } else {
        composer.skipToGroupEnd()
      }
    }
}
