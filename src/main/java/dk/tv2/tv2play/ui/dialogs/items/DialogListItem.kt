/*
 * Renders one 56dp-high option row for a dialog list: a 24dp icon slot followed by the label, both
 * vertically centered, with the whole row acting as one tap target. Callers pass a drawable
 * resource, or leave the default of -1 for a text-only row.
 */
package dk.tv2.tv2play.ui.dialogs.items

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun DialogListItem(
    text: String,
    @DrawableRes icon: Int = -1,
    onClick: () -> Unit = {},
) {
    // clickable comes before padding in the chain, so taps anywhere across the full width,
    // including the 16dp side insets, reach onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(PlayTheme.colors.neutral700)
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // -1 means no icon; keep the space so titles stay aligned
        if (icon == -1) {
            Spacer(Modifier.size(24.dp))
        } else {
            // contentDescription is null, so accessibility services skip the icon and read only
            // the label. The tint forces the icon to white whatever colors the drawable has.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
                tint = Color.White,
            )
        }

        // The 16dp start padding keeps the label apart from the 24dp icon or spacer slot.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelS,
        )
    }
}
