package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composable

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$PlayerLiveHeaderKt` {
  internal val lambda_1: @Composable () -> Unit = @Composable {
        // All three arguments are fixed literals. The first is an empty string and the second a
        // time range.
        PlayerLiveHeader("", "21.30-22.00", "Nyhederne")
    }
}
