package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$PlayerLiveHeaderKt` {
  internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(1680566470, false) { composer: Composer, changed: Int ->
      if (changed and 0xb != 2 || !composer.skipping) {
        // All three arguments are fixed literals. The first is an empty string and the second a
        // time range.
        PlayerLiveHeader("", "21.30-22.00", "Nyhederne")
      } else {
        composer.skipToGroupEnd()
      }
    }
}
