/*
 * Holds two composable lambdas in an object, so each is created once and reused. The first draws
 * CloseIcon at 20 dp. The second calls DialogContent with a popup title, two ShortEpgData rows,
 * the guid "guid", a two-argument click callback that does nothing and an empty close callback.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData
import dk.tv2.tv2play.utils.compose.icons.CloseIcon

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsBroadcastSelectorDialogKt {
    val lambda1: @Composable () -> Unit = {
        CloseIcon(20.dp)
    }
    val lambda2: @Composable () -> Unit =
        {
            DialogContent(
                "Popup title",
                listOf(
                    ShortEpgData(
                        imageUrl = "https://images.example/s/68/41677868-f17d506114c7f7ba0342df2677a456ef.png",
                        channelTitle = "",
                        currentProgramTime = "13:30",
                        currentProgramTitle = "Current program",
                        currentProgramProgress = .6f,
                        nextProgramTitle = "The next program",
                        nextProgramTime = "",
                        isSelected = true,
                    ),
                    ShortEpgData(
                        imageUrl = "",
                        channelTitle = "",
                        currentProgramTime = "",
                        currentProgramTitle = "",
                        currentProgramProgress = 0f,
                        nextProgramTitle = "",
                        nextProgramTime = "",
                    ),
                ),
                "guid",
                { _, _ -> },
                {},
            )
        }
}
