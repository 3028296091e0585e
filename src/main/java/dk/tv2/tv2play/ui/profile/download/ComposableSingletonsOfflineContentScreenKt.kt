/*
 * Keeps sample content for the offline downloads screen as composable lambdas held in one object,
 * so each lambda is built once and reused instead of being recreated. One lambda draws a centered
 * label inside a row. One passes OfflineContent a single season that holds a finished download and
 * an in-progress download. One draws EmptyOfflineContent.
 */
package dk.tv2.tv2play.ui.profile.download

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.R
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.OfflineState
import dk.tv2.tv2play.apollo.entity.entity.download.VodDownloadItem
import dk.tv2.tv2play.theme.PlayTheme

object ComposableSingletonsOfflineContentScreenKt {
    /**
     * Row content that shows the see-more-episodes string centered, in PlayTheme's small button
     * label style.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.profile_text_see_more_episodes), textAlign = TextAlign.Center, style = PlayTheme.typography.buttonLabelS) }
    /**
     * Both items start from the EMPTY defaults and override only a few fields. The second item's
     * validTill is now plus 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, which is three days, and the
     * product fits in an Int.
     */
    internal val lambda2: @Composable () -> Unit = {
        OfflineContent(
            mapOf(
                "Season 3" to listOf(
                    VodDownloadItem(
                        tv2DownloadItem = Tv2Download.EMPTY.copy(title = "title1"),
                        offlineState = OfflineState.EMPTY.copy(downloadState = DownloadState.DONE),
                        expirationTime = "Udløber om 30 dage",
                        size = "15GB",
                        progress = 0.3f
                    ),
                    VodDownloadItem(
                        tv2DownloadItem = Tv2Download.EMPTY.copy(title = "title2", validTill = System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000),
                        offlineState = OfflineState.EMPTY.copy(downloadState = DownloadState.IN_PROGRESS, downloadProgress = 0.3f),
                        expirationTime = "Udløber om 30 dage",
                        size = "15GB",
                        progress = 0.3f
                    )
                )
            ),
            false,
            true,
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
    /**
     * Shows EmptyOfflineContent with its single handler set to do nothing.
     */
    internal val lambda3: @Composable () -> Unit = {
        EmptyOfflineContent(
            {},
        )
    }
}
