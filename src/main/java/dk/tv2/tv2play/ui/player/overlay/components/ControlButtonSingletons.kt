package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composable

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$ControlButtonKt` {
  internal val lambda_1: @Composable () -> Unit = @Composable {
        // The empty trailing lambda gives the button no click action.
        ControlButton(ControlButtonType.FORWARD) {
        }
    }

  internal val lambda_2: @Composable () -> Unit = @Composable {
        ControlButton(ControlButtonType.BACK) {
        }
    }

  internal val lambda_3: @Composable () -> Unit = @Composable {
        ControlButton(ControlButtonType.PLAY_FROM_BEGINNING) {
        }
    }
}
