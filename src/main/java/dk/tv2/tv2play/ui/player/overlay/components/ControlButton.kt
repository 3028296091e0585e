/*
 * Draws the player overlay's tappable controls as a 100dp-wide column with a white icon above an
 * optional white label, with content taken from a ControlButtonType. ControlButtonEmpty takes up
 * the same width with nothing in it, so a row keeps its spacing when a control is left out. The
 * previews render FORWARD, BACK and PLAY_FROM_BEGINNING inside PlayTheme.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun ControlButton(
    controlType: ControlButtonType,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    // Remembered so the same interaction source is kept across recompositions instead of a new one
    // being made on each pass.
    val interaction = remember { MutableInteractionSource() }
    // The fixed 100dp width matches ControlButtonEmpty, and indication = null means a tap shows no
    // visual press feedback.
    Column(
        modifier = modifier
            .width(100.dp)
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description, so screen readers get only the label, and icon-only
        // types give them nothing.
        Icon(
            painter = painterResource(id = controlType.icon),
            contentDescription = null,
            tint = Color.White
        )
        // Buttons without a label use -1 as their text resource
        if (controlType.text != -1)
            Text(
                text = stringResource(id = controlType.text),
                color = Color.White
            )
    }
}

@Composable
fun ControlButtonEmpty() {
    // Kept at the same 100dp as ControlButton so it can hold that control's slot in a row.
    Box(modifier = Modifier.width(100.dp))
}

/**
 * Shows an icon-only control, since FORWARD has text -1 and draws no Text.
 */
@Preview
@Composable
private fun TimeSkipControlPreview() {
    PlayTheme {
        ControlButton(
            controlType = ControlButtonType.FORWARD,
            modifier = Modifier,
            onClick = {},
        )
    }
}

@Preview
@Composable
private fun TimeSkipControlBackPreview() {
    PlayTheme {
        ControlButton(
            controlType = ControlButtonType.BACK,
            modifier = Modifier,
            onClick = {},
        )
    }
}

/**
 * The only preview whose type has a real string resource, so the label is drawn.
 */
@Preview
@Composable
private fun ControlButtonStartOverPreview() {
    PlayTheme {
        ControlButton(
            controlType = ControlButtonType.PLAY_FROM_BEGINNING,
            modifier = Modifier,
            onClick = {},
        )
    }
}
