/*
 * Shows a fixed-size, tappable tile holding a teaser image loaded from a URL on the theme's dark
 * neutral background. The Column sets the tile's size and colour and handles taps, and the image
 * inside fills the whole tile.
 */
package dk.tv2.tv2play.ui.search.holders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

@Composable
fun FocusPageSearchItem(
    teaserImageUrl: String,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and the fixed 154 by 88 dp size follows it. Because
    // clickable comes after size and background, the whole tile area responds to taps.
    Column(
        modifier = modifier
            .size(154.dp, 88.dp)
            .background(PlayTheme.colors.neutral900)
            .clickable { onItemClick.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val painter = PlayRememberImagePainter.playRememberImagePainter(teaserImageUrl)

        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}
