/*
 * Fills all the space its parent allows with a top-to-bottom gradient through the given colors, as
 * an empty box that only paints its background.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun TeaserGradientOverlay(colors: List<Color>) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = Brush.verticalGradient(colors)),
    )
}
