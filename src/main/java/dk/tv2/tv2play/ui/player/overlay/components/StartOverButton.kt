/*
 * Builds a fixed-width column with an icon over a label, taking both the drawable and the string
 * resource from the given ControlButtonType, so one composable serves every button type that enum
 * supplies. A themed preview renders it with PLAY_FROM_BEGINNING.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
fun StartOverButton(
    controlType: ControlButtonType,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = modifier
        .width(100.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )
) {
    Icon(
        painter = painterResource(id = controlType.icon),
        contentDescription = null,
        modifier = Modifier.padding(bottom = 4.dp),
        tint = Color.White,
    )
    Text(
        text = stringResource(controlType.text),
        color = Color.White,
    )
}

@Composable
@Preview
private fun StartOverButtonPreview() {
    PlayTheme {
        StartOverButton(controlType = ControlButtonType.PLAY_FROM_BEGINNING, onClick = {})
    }
}
