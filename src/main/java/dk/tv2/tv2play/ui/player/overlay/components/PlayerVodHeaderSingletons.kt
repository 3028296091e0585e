package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.R

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$PlayerVodHeaderKt` {
  internal val lambda_1: @Composable () -> Unit = @Composable {
        // Fixed sample strings plus a drawable id. The subtitle literal ends in a separator
        // followed by a space.
        PlayerVodHeader("Demo title", "Series · Drama · ", R.drawable.ic_parental_11)
    }
}
