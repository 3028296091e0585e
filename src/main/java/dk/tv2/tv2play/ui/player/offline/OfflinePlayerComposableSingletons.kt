/*
 * Holds a composable lambda that draws the cast button, kept in one shared object.
 */
package dk.tv2.tv2play.ui.player.offline

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.player.overlay.components.CastButton

internal object OfflinePlayerComposableSingletons {
    val lambda1: @Composable () -> Unit = { CastButton() }
}
