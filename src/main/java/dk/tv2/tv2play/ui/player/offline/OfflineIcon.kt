/*
 * Picks the icon and button label shown for a download from its state; both functions are
 * composable because they load resources from the current composition.
 */
package dk.tv2.tv2play.ui.player.offline

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.tv2play.R

@Composable
fun getDownloadIcon(state: DownloadState): Painter =
    when (state) {
        // Failed and idle downloads share the retry icon, and every state other than these and
        // NO_INFO gets the downloaded icon.
        DownloadState.FAILED, DownloadState.IDLE -> painterResource(id = R.drawable.ic_download_retry)
        DownloadState.NO_INFO -> painterResource(id = R.drawable.ic_download)
        else -> painterResource(id = R.drawable.ic_downloaded)
    }

@Composable
fun getDownloadText(state: DownloadState): String =
    when (state) {
        DownloadState.DONE -> stringResource(R.string.download_button_title_saved)
        // A download in progress shows no label, only its icon.
        DownloadState.IN_PROGRESS -> ""
        else -> stringResource(R.string.download_button_title)
    }
