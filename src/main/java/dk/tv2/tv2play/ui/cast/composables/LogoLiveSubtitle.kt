package dk.tv2.tv2play.ui.cast.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

/**
 * Composable function for the logo and live subtitle.
 * @param contentProviderImageUrl The URL of the image to be displayed in the logo.
 * @param programTime The time of the program to be displayed in the subtitle.
 */
@Composable
fun LogoLiveSubtitle(
    contentProviderImageUrl: String,
    programTime: String,
    modifier: Modifier = Modifier
) {
    // The fixed 24dp height bounds the logo, since FillHeight scales it to the row's height. With
    // both inputs empty, an empty 24dp row still takes space.
    Row(
        modifier = modifier
            .height(24.dp), // Set fixed height
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Display content provider logo if available
        if (contentProviderImageUrl.isNotEmpty()) {
            // The width follows the logo's aspect ratio at 24dp height. The 8dp end gap stays even
            // when no program time follows.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(contentProviderImageUrl),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp),
                contentScale = ContentScale.FillHeight
            )
        }

        // Display program time if available
        if (programTime.isNotEmpty()) {
            Text(
                text = programTime,
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.labelXS
            )
        }
    }
}
