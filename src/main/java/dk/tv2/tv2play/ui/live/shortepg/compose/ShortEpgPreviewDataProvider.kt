package dk.tv2.tv2play.ui.live.shortepg.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Supplies fixed sample ShortEpgData to previews that take this provider.
 */
class ShortEpgPreviewDataProvider : PreviewParameterProvider<ShortEpgData> {
    private val shortEpgData = ShortEpgData(
        channelIconUri = "https://static.example/channel/svg/regular.svg",
        channelName = "",
        currentTime = "13:30",
        currentTitle = "Current program",
        currentProgress = 0.60f,
        nextTitle = "The next program",
        nextSubtitle = "",
        isEmpty = true
    )
    /**
     * Each value in the sequence produces its own rendering of every such preview.
     */
    override val values: Sequence<ShortEpgData> = sequenceOf(
        shortEpgData,
        shortEpgData.copy(nextSubtitle = "")
    )

}
