package dk.tv2.tv2play.ui.epg.tvguide

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.utils.compose.PlayButtonBlack
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

/**
 * The 16:9 programme image at the start of a TV guide row, with a play button on top. Only this
 * box starts playback; the rest of the row opens the options.
 */
@Composable
internal fun TvGuideEpgPlayBox(url: String, onPlayClicked: () -> Unit) {
    Box(
        modifier = Modifier
            .width(96.dp)
            .aspectRatio(16f / 9f)
            .clickable { onPlayClicked() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(url = url, width = 96.dp),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        PlayButtonBlack()
    }
}
