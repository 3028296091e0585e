package dk.tv2.tv2play.ui.profile.download

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem

object ComposableSingletonsSeriesContentItemKt {
    /**
     * Sample series with a long title, no seasons, an empty image URL and edit mode off, with no-op
     * handlers.
     */
    internal val lambda1: @Composable () -> Unit = {
        SeriesContentItem(
            download = SeriesDownloadItem(
                title = "The Gray The GrayThe GrayThe GrayThe GrayThe Gray",
                seriesGuid = "guid",
                seriesImageUrl = "",
                size = "2GB",
                seasons = mapOf()
            ),
            onSeriesClicked = {},
            onRemoveClicked = {},
            editEnabled = false
        )

    }
}
