/*
 * Holds one composable lambda that draws BroadcastSelectorContent. It passes fixed times and
 * titles, an empty image URL, the selected state, a click handler that does nothing, and
 * channelProgress given as 69f.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsBroadcastSelectorItemKt {
    val lambda1: @Composable () -> Unit =
        {
            BroadcastSelectorContent(
                imageUrl = "",
                channelProgress = 69f,
                channelTime = "06:30",
                channelTitle = "Go' morgen Danmark additional",
                nextChannelTime = "12:00",
                nextChannelTitle = "Nyheder med business og vejr more words",
                isSelected = true,
                onBroadcastClicked = {},
            )
        }
}
