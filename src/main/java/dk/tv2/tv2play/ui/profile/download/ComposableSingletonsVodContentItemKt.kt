/*
 * Holds one sample VodContentItem as a reusable composable lambda. The sample is a finished
 * download with a long title and a long episode description. Edit mode is off and every handler
 * does nothing.
 */
package dk.tv2.tv2play.ui.profile.download

import androidx.compose.runtime.Composable
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem

object ComposableSingletonsVodContentItemKt {
    /**
     * validTill is now plus 15 × 24 × 60 × 60 × 1000 = 1,296,000,000 ms, which is fifteen days.
     * The product is computed as an Int and stays below Int.MAX_VALUE, so it does not overflow
     * before it is added to the Long time.
     */
    internal val lambda1: @Composable () -> Unit = {
        VodContentItem(
            download = VodDownloadItem(
                tv2DownloadItem = Tv2Download.EMPTY.copy(
                    title = "The Gray The GrayThe GrayThe GrayThe GrayThe Gray",
                    episodeDescription = "Hvem får stemmer nok til at gå direkte videre til semifinalen, og hvem må kæmpe om den sidste plads? Det er dommerne, der i sidste ende træffer det endelige valg.",
                    guid = "guid",
                    validTill = System.currentTimeMillis() + 15 * 24 * 60 * 60 * 1000
                ),
                expirationTime = "Udløber om 30 dage",
                size = "15 GB",
                offlineState = OfflineState.EMPTY.copy(downloadState = DownloadState.DONE),
                progress = 0.3f
            ),
            editEnabled = false,
            onItemClicked = {},
            onRemoveClicked = {},
            onModifyClicked = {},
        )
    }
}
