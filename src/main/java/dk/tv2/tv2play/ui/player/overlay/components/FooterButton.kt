/*
 * Draws a 40dp-high clickable row in the player overlay footer, with an icon on the left and a
 * white label to its right. The icon resource, icon tint and label resource all come from a
 * FooterButtonType. The preview shows AVAILABLE_RENDITIONS inside PlayTheme.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun FooterButton(type: FooterButtonType, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(40.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon takes its tint from the type; the label stays white for every type.
        Icon(
            modifier = Modifier.padding(end = 8.dp),
            painter = painterResource(id = type.icon),
            contentDescription = null,
            tint = type.color
        )
        // Unlike ControlButton, there is no -1 check here, so every FooterButtonType must give a
        // real string resource.
        Text(text = stringResource(id = type.text), color = Color.White)
    }
}

@Preview
@Composable
fun FooterButtonPreview() {
    PlayTheme {
        FooterButton(
            type = FooterButtonType.AVAILABLE_RENDITIONS,
            onClick = {}
        )
    }
}
