/*
 * Draws a fixed 280×108 dp clickable teaser card showing a content-provider logo loaded from a URL
 * above a single-line label from the live_teaser_no_epg string. The card's inner padding comes
 * from getContainerPaddings, which picks values by whether ScreenConfiguration reports a tablet.
 */
package dk.tv2.tv2play.ui.teasers.epg

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

@Composable
fun EmptyEpgTeaserItem(
    contentProviderLogoUrl: String,
    onTeaserClickListener: () -> Unit
) {
    // Modifier order matters here: clickable comes after padding, so the touch area is the padded
    // inner region, not the full background.
    Column(
        modifier = Modifier
            .size(280.dp, 108.dp)
            .background(colorResource(id = R.color.teaser_background))
            .padding(getContainerPaddings())
            .clickable { onTeaserClickListener() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val contentProviderPainter = PlayRememberImagePainter.playRememberImagePainter(contentProviderLogoUrl)

        Image(
            painter = contentProviderPainter,
            contentDescription = null,
            modifier = Modifier
                .size(Dp.Infinity, dimensionResource(id = R.dimen.epg_logo_height)),
            alignment = Alignment.CenterStart
        )

        // The label is centered even though the Column aligns children to Start, and maxLines cuts
        // longer translations to one line.
        Text(
            text = stringResource(id = R.string.live_teaser_no_epg),
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.labelXS,
            maxLines = 1
        )
    }
}

@Composable
private fun getContainerPaddings(): PaddingValues {
    // Bottom padding is zero in both cases. Tablets get 14 dp top against 3 dp on phones, and
    // phones get 10 dp start instead of 8.
    return if (ScreenConfiguration.isTablet()) {
        PaddingValues(start = 8.dp, top = 14.dp, end = 8.dp)
    } else {
        PaddingValues(start = 10.dp, top = 3.dp, end = 8.dp)
    }
}

@Composable
@Preview
fun PreviewEmptyEpgTeaserItem() {
    // Passes an empty logo URL and a click handler that does nothing.
    EmptyEpgTeaserItem(
        contentProviderLogoUrl = "",
        onTeaserClickListener = { }
    )
}
