/*
 * Lays a dialog panel over the whole screen: MainDialogItem hands its content and outside-click
 * callback to DialogContent, which picks a tablet or mobile layout from ScreenConfiguration. Both
 * layouts put the panel, with the neutralMidnight background, inside a clickable full-size Box. On
 * mobile the panel sits at the bottom and its width follows orientation. On tablet it is centred
 * at a fixed 300 dp.
 */
package dk.tv2.tv2play.ui.dialogs.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

/**
 * With the default empty callback, taps on the full-size backdrop do nothing.
 */
@Composable
fun MainDialogItem(
    onClickedOutside: () -> Unit = {},
    content: @Composable () -> Unit
) {
    DialogContent(content, onClickedOutside)
}

@Composable
private fun DialogContent(content: @Composable () -> Unit, onClickedOutside: () -> Unit) {
    // The tablet check wins over orientation, so a tablet in portrait still gets the centred 300
    // dp panel, not full width.
    if (ScreenConfiguration.isTablet()) {
        TabletItemSelection(content, onClickedOutside)
    } else {
        MobileItemSelection(content, onClickedOutside)
    }
}

@Composable
private fun MobileItemSelection(
    content: @Composable () -> Unit,
    onClickedOutside: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onClickedOutside() },
        contentAlignment = Alignment.BottomCenter
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(PlayTheme.colors.neutralMidnight)
                .orientationWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

@Composable
private fun TabletItemSelection(
    content: @Composable () -> Unit,
    onClickedOutside: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onClickedOutside() },
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .background(PlayTheme.colors.neutralMidnight)
                .width(300.dp),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

// Full width in portrait, fixed width otherwise.
private fun Modifier.orientationWidth(): Modifier = composed {
    if (ScreenConfiguration.isPortrait()) {
        fillMaxWidth()
    } else {
        width(300.dp)
    }
}
