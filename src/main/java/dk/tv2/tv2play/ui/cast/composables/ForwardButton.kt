/*
 * Draws a forward icon for the cast controls that calls the given callback when tapped, plus a
 * themed preview. The caller supplies the padding and the click handler, so the button keeps no
 * state of its own.
 */
package dk.tv2.tv2play.ui.cast.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun ForwardButton(paddingValues: PaddingValues, onForwardClicked: () -> Unit, modifier: Modifier = Modifier) {
    // Padding is applied before clickable, so the padded space lies outside the tappable area and
    // only the icon region reacts to taps.
    Column(
        modifier = modifier
            .padding(paddingValues)
            .clickable(onClick = onForwardClicked),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tint takes the theme's white, so the icon colour follows PlayTheme rather than the
        // drawable's own colours.
        Icon(
            painter = painterResource(id = R.drawable.ic_play_forward),
            contentDescription = "Forward button icon",
            tint = PlayTheme.colors.neutralWhite
        )
    }
}

@Preview
@Composable
private fun ForwardButtonPreview() {
    PlayTheme {
        // The start padding of 52dp mirrors the rewind preview's end padding of 52dp.
        ForwardButton(
            paddingValues = PaddingValues(start = 52.dp),
            onForwardClicked = { }
        )
    }
}
