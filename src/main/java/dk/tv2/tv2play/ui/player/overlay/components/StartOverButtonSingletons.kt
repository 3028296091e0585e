package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composable

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$StartOverButtonKt` {
  internal val lambda_1: @Composable () -> Unit = @Composable {
        // It passes ControlButtonType.FORWARD with an empty click handler, so the button triggers
        // nothing.
        StartOverButton(ControlButtonType.FORWARD) {
        }
    }
}
