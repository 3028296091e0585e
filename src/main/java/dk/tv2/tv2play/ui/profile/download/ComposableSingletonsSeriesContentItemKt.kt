package dk.tv2.tv2play.ui.profile.download

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem

object ComposableSingletonsSeriesContentItemKt {
    /**
     * Sample series with a long title, no seasons, an empty dateTo and select mode off, with no-op
     * handlers.
     */
    internal val lambda1: @Composable () -> Unit = {
        SeriesContentItem(
            seriesItem = SeriesDownloadItem(
                seriesTitle = "The Gray The GrayThe GrayThe GrayThe GrayThe Gray",
                seriesGuid = "guid",
                dateTo= "",
                totalVideoSize = "2GB",
                seasons = mapOf()
            ),
            onItemClick = {},
            onDeleteClick = {},
            selectMode = false
        )

    }
}
