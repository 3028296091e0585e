/*
 * Renders the rewind control for the cast screen as a single backward icon in a column. Tapping it
 * calls onRewindClicked. The caller supplies the padding, the modifier and the callback, and the
 * button holds no state of its own.
 */
package dk.tv2.tv2play.ui.cast.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun RewindButton(
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onRewindClicked: () -> Unit
) {
    // Padding comes before clickable in the chain, so the padding lies outside the tap area;
    // swapping the two would make the padded space tappable too.
    Column(
        modifier = modifier
            .padding(paddingValues)
            .clickable { onRewindClicked() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_play_backward),
            contentDescription = "Rewind button icon",
            tint = PlayTheme.colors.neutralWhite
        )
    }
}

@Composable
@Preview
private fun RewindButtonPreview() {
    PlayTheme {
        // Wrapping the preview in PlayTheme lets PlayTheme.colors resolve; it uses empty padding
        // and a callback that does nothing.
        RewindButton(paddingValues = PaddingValues(), Modifier) { }
    }
}
