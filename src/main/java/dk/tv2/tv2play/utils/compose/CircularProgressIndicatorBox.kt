/*
 * Fills all available space with the theme's midnight background and shows a 48 dp white spinning
 * progress indicator in the middle.
 */
package dk.tv2.tv2play.utils.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun CircularProgressIndicatorBox() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PlayTheme.colors.neutralMidnight),
        contentAlignment = Alignment.TopStart
    )
    {
        // The child's own Center alignment overrides the box's TopStart default, which places the
        // indicator in the middle.
        CircularProgressIndicator(
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.Center),
            color = PlayTheme.colors.neutralWhite
        )
    }
}
