/*
 * Shows the mute drawable when isMuted is true and the volume drawable otherwise, tinted with the
 * theme's neutral white unless a tint is passed.
 */
package dk.tv2.tv2play.utils.compose.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun MuteIcon(
    modifier: Modifier = Modifier,
    isMuted: Boolean,
    contentDescription: String? = null,
    tint: Color = PlayTheme.colors.neutralWhite,
) {
    // The description defaults to null, so unless the caller gives one, accessibility services
    // treat the icon as decorative.
    Icon(
        painter = painterResource(if (isMuted) R.drawable.ic_mute else R.drawable.ic_volume),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}
