/*
 * Draws a round, dark play button whose icon is half the button's size, plus a clickable variant
 * with a thin white ring. PlayButtonBlack derives its corner radius and icon size from the single
 * size parameter. PlayButtonBlackWithStroke wraps it at the same size and handles the border and
 * clicks on the outer Box, since the inner button has no click handler. The previews show both
 * variants inside PlayTheme.
 */
package dk.tv2.tv2play.utils.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
@Preview
private fun previewPlayButtonBlack() {
    PlayTheme {
        PlayButtonBlack()
    }
}

@Composable
@Preview
private fun previewPlayButtonBlackWithStroke() {
    PlayTheme {
        PlayButtonBlackWithStroke {}
    }
}

@Composable
fun PlayButtonBlack(
    size: Dp = 24.dp
) {
    // A corner radius of half the side turns the square into a circle; for example, 24 dp gives a
    // 12 dp radius.
    Box(
        modifier = Modifier
            .size(size)
            .clip(RoundedCornerShape(size.div(2)))
            .background(PlayTheme.colors.neutralMidnight700)
    ) {
        // A null contentDescription leaves the icon unlabelled for accessibility services.
        Icon(
            modifier = Modifier
                .size(size.div(2))
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.ic_play),
            contentDescription = null,
            tint = Color.White
        )
    }
}

@Composable
fun PlayButtonBlackWithStroke(
    size: Dp = 40.dp,
    onButtonClick: () -> Unit
) {
    // The outer Box and the inner button share one size, so the 1 dp white ring lies on the edge
    // of the dark circle rather than outside it, and the whole square is the touch target.
    Box(
        modifier = Modifier
            .size(size)
            .border(1.dp, Color.White, RoundedCornerShape(size))
            .clickable(onClick = onButtonClick)
    ) {
        PlayButtonBlack(size)
    }
}

@Composable
@Preview
fun PreviewPlayButton() {
    PlayTheme {
        PlayButtonBlack()
    }
}

@Composable
@Preview
fun PreviewPlayButtonWithStroke() {
    PlayTheme {
        PlayButtonBlackWithStroke {
        }
    }
}
