package dk.tv2.tv2play.ui.profile.download

import androidx.compose.runtime.Composable
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.apollo.entity.entity.DownloadState
import dk.tv2.tv2play.apollo.entity.entity.OfflineState
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem

object ComposableSingletonsVodContentItemKt {
    /**
     * The expiry offset is multiplied as Int before being added to a Long: 15 days is
     * 1,296,000,000 ms. Any value above 24 days would exceed the Int range and wrap. All handlers
     * here are no-ops.
     */
    internal val lambda1: @Composable () -> Unit = {
        VodContentItem(
            item = VodDownloadItem(
                offlineSpec = Tv2Download.EMPTY.copy(
                    title = "The Gray The GrayThe GrayThe GrayThe GrayThe Gray",
                    summary = "Hvem får stemmer nok til at gå direkte videre til semifinalen, og hvem må kæmpe om den sidste plads? Det er dommerne, der i sidste ende træffer det endelige valg.",
                    mainEventGuid = "guid",
                    licenseExpirationDate = System.currentTimeMillis() + 15 * 24 * 60 * 60 * 1000
                ),
                dateTo = "Udløber om 30 dage",
                videoSize = "15 GB",
                offlineState = OfflineState.EMPTY.copy(downloadState = DownloadState.DONE),
                progress = 0.3f
            ),
            selectMode = false,
            onItemClick = {},
            onDeleteClick = {},
            onPauseClick = {},
        )
    }
}
