package dk.tv2.tv2play.ui.download

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.tv2play.apollo.entity.entity.download.SeriesDownloadItem

@Preview
@Composable
private fun SeriesContentItemPreview() {
    // A long repeated title tests text overflow. The empty seasons map and blank image string
    // show the item with no episode or image data.
    SeriesContentItem(
        download = SeriesDownloadItem(
            title = "The Gray The GrayThe GrayThe GrayThe GrayThe Gray",
            size = "2GB",
            seasons = emptyMap(),
            seriesGuid = "guid",
            seriesImageUrl = ""
        ),
        showRemove = false,
        onRemoveClicked = {},
        onSeriesClicked = {}
    )
}
