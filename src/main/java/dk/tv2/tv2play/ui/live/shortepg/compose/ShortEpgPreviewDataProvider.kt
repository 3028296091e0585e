/*
 * Supplies sample ShortEpgData to Compose previews, and each value in the sequence gets its own
 * rendered preview. The base entry has isEmpty set to true, so ShortEpgGrid draws its no-broadcast
 * cell for it.
 */
package dk.tv2.tv2play.ui.live.shortepg.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

class ShortEpgPreviewDataProvider : PreviewParameterProvider<ShortEpgData> {
    private val shortEpgData = ShortEpgData(
        contentProviderLogoUrl = "https://static.example/channel/svg/regular.svg",
        teaserImageUrl = "",
        time = "13:30",
        currentProgramTitle = "Current program",
        progress = 0.60f,
        nextProgramTitle = "The next program",
        broadcastGuid = "",
        isEmpty = true,
        start = 0,
        stop = 0
    )
    /**
     * The sequence holds two values, so two previews are produced.
     */
    override val values: Sequence<ShortEpgData> = sequenceOf(
        shortEpgData,
        shortEpgData.copy(broadcastGuid = "")
    )

}
