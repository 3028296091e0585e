package dk.tv2.tv2play.ui.cast.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Holding the preview lambda in an object means the same instance is reused rather than recreated.
 */
internal object ComposableSingletonsRewindButtonKt {
    // Preview content: rewind button with end padding and a no-op click handler
    val lambda1: @Composable () -> Unit = {
        RewindButton(
            paddingValues = PaddingValues(end = 52.dp),
            onRewindClicked = { }
        )
    }
}
