package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import dk.tv2.tv2play.R

// Each lambda skips to the group end when its inputs are unchanged and recomposition may be skipped.
internal object `ComposableSingletons$RetryButtonKt` {
  internal val lambda_1: @Composable () -> Unit = @Composable {
        // With a null content description, accessibility services treat the icon as decorative.
        // The tint forces white whatever the theme.
        Icon(painterResource(R.drawable.ic_replay), null, tint = Color.White)
    }
}
