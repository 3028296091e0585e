/*
 * Draws a red, pill-shaped play button holding a white play icon and a one-line label, and reports
 * taps through onPlayClicked. Its width depends on isTablet, applied by a private Modifier
 * extension. Two previews render the phone and tablet variants inside PlayTheme, which must wrap
 * the button so the theme colors and typography can resolve.
 */
package dk.tv2.tv2play.ui.player.vod

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun VodPlayButton(isTablet: Boolean, buttonText: String, onPlayClicked: () -> Unit) {
    // The button's height is at least 40dp and its corner radius is 100dp. The radius is larger
    // than half of that height, so both ends draw as full semicircles. The interaction source is
    // remembered so the same instance is kept across recompositions.
    Button(
        onClick = { onPlayClicked() },
        modifier = Modifier
            .normalizedWidth(isTablet)
            .defaultMinSize(minHeight = 40.dp),
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.buttonColors(containerColor = PlayTheme.colors.primaryTv2Red),
        interactionSource = remember { MutableInteractionSource() },
    ) {
        // The icon's content description is fixed text, independent of buttonText.
        Icon(
            painter = painterResource(id = R.drawable.ic_play_button),
            contentDescription = "Play button",
            modifier = Modifier.size(20.dp),
            tint = PlayTheme.colors.neutralWhite,
        )
        // The 8dp start padding separates the label from the icon. maxLines = 1 keeps a long label
        // from wrapping onto a second line, so the button does not grow taller.
        Text(
            text = buttonText,
            modifier = Modifier.padding(start = 8.dp),
            color = PlayTheme.colors.neutralWhite,
            maxLines = 1,
            style = PlayTheme.typography.buttonLabelM,
        )
    }
}

// Tablets wrap the button to its content, other devices stretch it to full width.
private fun Modifier.normalizedWidth(isTablet: Boolean): Modifier {
    return if (isTablet) this.wrapContentWidth() else this.fillMaxWidth()
}

@Preview
@Composable
fun VodPlayButtonPreview() {
    PlayTheme {
        VodPlayButton(isTablet = false, buttonText = "Afspil", onPlayClicked = {})
    }
}

/**
 * The device spec is 1280x800dp, so the wrap-to-content width shows against a wide screen.
 */
@Preview(device = "spec:id=reference_tablet,shape=Normal,width=1280,height=800,unit=dp,dpi=240")
@Composable
fun VodPlayButtonTabletPreview() {
    PlayTheme {
        VodPlayButton(isTablet = true, buttonText = "Afspil", onPlayClicked = {})
    }
}
