/*
 * Preview of the download details screen. DownloadContent gets one season, "Season 3", holding two
 * episodes: one finished and one in progress at 0.3, so both states render together.
 */
package dk.tv2.tv2play.ui.download

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem

@Preview
@Composable
fun DownloadDetailsPreview(){
    // The second item expires at now plus 3 × 86,400,000 ms, three days ahead, while its expiresIn
    // text says 30 days. The trailing booleans and four empty lambdas are passed by position, so
    // they follow DownloadContent's parameter order.
    DownloadContent(seasons = mapOf("Season 3" to listOf(
        VodDownloadItem(
            Tv2Download.EMPTY.copy(
                title = "title1",
                duration = 0L,
            ),
            expiresIn = "Udløber om 30 dage",
            progress = 0.3f,
            sizeOnDisk = "15GB",
            offlineState = OfflineState.EMPTY.copy(downloadState = DownloadState.DONE),
        ),
        VodDownloadItem(
            Tv2Download.EMPTY.copy(
                title = "title2",
                duration = 0L,
                download_expiry = System.currentTimeMillis() + 86400000 * 3,
            ),
            expiresIn = "Udløber om 30 dage",
            progress = 0.3f,
            sizeOnDisk = "15GB",
            offlineState = OfflineState.EMPTY.copy(downloadState = DownloadState.IN_PROGRESS, downloadProgress = 0.3f),
        )
    )),
    false,
    true,
    {},
    {},
    {},
    {}
    )
}
