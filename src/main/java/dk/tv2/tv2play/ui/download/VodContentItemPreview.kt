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
    // Expiry is 15 × 86,400,000 ms, fifteen days ahead, while expiresIn says 30 days. The label
    // comes from that fixed string, not from download_expiry. The long title and description test
    // overflow, and editing is off.
    VodContentItem(
        item = VodDownloadItem(
            Tv2Download.EMPTY.copy(
                title = "The Gray The GrayThe GrayThe GrayThe GrayThe Gray",
                image = "",
                duration = 0L,
                playable_guid = "guid",
                description = "Hvem får stemmer nok til at gå direkte videre til semifinalen, og hvem må kæmpe om den sidste plads? Det er dommerne, der i sidste ende træffer det endelige valg.",
                download_expiry = System.currentTimeMillis() + 86400000 * 15
            ),
            expiresIn = "Udløber om 30 dage",
            progress = 0.3f,
            sizeOnDisk = "15 GB",
            offlineState = OfflineState.EMPTY.copy(downloadState = DownloadState.DONE),
        ),
        isEditing = false,
        onTrashClicked = {},
        onClick = {},
        onCheckedChange = {}
    )
}
