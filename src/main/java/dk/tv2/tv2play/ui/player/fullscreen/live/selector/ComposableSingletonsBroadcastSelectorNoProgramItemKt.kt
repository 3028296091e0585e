/*
 * Holds one composable lambda that draws BroadcastSelectorNoProgramItem with isSelected set to
 * true.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsBroadcastSelectorNoProgramItemKt {
    val lambda1: @Composable () -> Unit =
        {
            BroadcastSelectorNoProgramItem(
                isSelected = true,
            )
        }
}
