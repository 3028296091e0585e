package dk.tv2.tv2play.ui.download

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem

@Preview
@Composable
private fun VodContentItemPreview() {
    // Expiry is 15 × 86,400,000 ms, fifteen days ahead, while expirationTime says 30 days. The
    // label comes from that fixed string, not from validTill. The long title tests overflow (the
    // description shows only with a seriesGuid), and editing is off.
    VodContentItem(
        download = VodDownloadItem(
            Tv2Download.EMPTY.copy(
                title = "The Gray The GrayThe GrayThe GrayThe GrayThe Gray",
                imageUrl = "",
                duration = 0,
                guid = "guid",
                episodeDescription = "Hvem får stemmer nok til at gå direkte videre til semifinalen, og hvem må kæmpe om den sidste plads? Det er dommerne, der i sidste ende træffer det endelige valg.",
                validTill = System.currentTimeMillis() + 86400000 * 15
            ),
            expirationTime = "Udløber om 30 dage",
            progress = 0.3f,
            size = "15 GB",
            offlineState = OfflineState.EMPTY.copy(downloadState = DownloadState.DONE),
        ),
        showRemove = false,
        onRemoveClicked = {},
        onItemClicked = {},
        onModifyClicked = {}
    )
}
