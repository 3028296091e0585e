package dk.tv2.tv2play.utils.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

/**
 * Frame of the details screens that can download: the content, and while a download runs a running
 * progress line along the bottom edge.
 */
@Composable
fun DownloadScaffold(
    isDownloading: Boolean,
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        if (isDownloading) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                color = colorResource(R.color.brand_tv2),
                trackColor = PlayTheme.colors.neutralWhite300,
            )
        }
    }
}
