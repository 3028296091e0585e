package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composable

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$PopupChannelEndAnimationKt` {
  internal val lambda_1: @Composable () -> Unit = @Composable {
        // It is called with no arguments, so any parameters take their defaults.
        PopupChannelEndAnimation()
    }
}
