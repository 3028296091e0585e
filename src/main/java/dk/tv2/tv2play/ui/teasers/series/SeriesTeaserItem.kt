/*
 * Renders a series teaser card: a clickable cropped image with a gradient and a provider logo,
 * with an optional label, a title and a subtitle below it. SeriesTeaserRowItem stacks
 * SeriesTeaserImage above SeriesTeaserDetails in a Column padded by the caller's values. The
 * fullWidth flag goes through getRequiredWidth into both the box width, via adaptiveSize, and the
 * width passed to the image painter, so layout and requested image size match. In preview or
 * inspection mode a bundled drawable stands in for the main image.
 */
package dk.tv2.tv2play.ui.teasers.series

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.teaser.TeaserGradientOverlay
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel

@Composable
fun SeriesTeaserRowItem(
    title: String,
    subtitle: String,
    imageUrl: String,
    contentProviderLogoUrl: String,
    teaserLabel: TeaserLabelItem,
    fullWidth: Boolean,
    values: PaddingValues = PaddingValues(),
    onSeriesTeaserClicked: () -> Unit,
) {

    Column(
        modifier = Modifier.padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the image box is clickable; the label and text below it do not react to taps.
        SeriesTeaserImage(imageUrl, contentProviderLogoUrl, fullWidth, onSeriesTeaserClicked)
        SeriesTeaserDetails(title, subtitle, teaserLabel)
    }
}

@Composable
private fun SeriesTeaserImage(imageUrl: String, contentProviderLogoUrl: String, fullWidth: Boolean, onSeriesTeaserClicked: () -> Unit) {
    // Width comes from adaptiveSize and height from the 1.75 ratio, so a 280dp width gives a 160dp
    // tall box.
    Box(Modifier
        .adaptiveSize(fullWidth)
        .aspectRatio(1.75f)
        .clickable {
            onSeriesTeaserClicked()
        }, contentAlignment = Alignment.TopStart) {
        Image(
            painter = if (LocalInspectionMode.current) {
                // Inspection mode is true in previews, where network loading is not wanted.
                painterResource(id = R.drawable.ads_image)
            } else {
                // Passing the same width as the box keeps the requested image at the displayed
                // width.
                PlayRememberImagePainter.playRememberImagePainter(url = imageUrl, width = getRequiredWidth(fullWidth))
            },
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Box children draw in order, so this semi-opaque black gradient covers the main image but
        // stays under the logo.
        TeaserGradientOverlay(listOf(Color.Transparent, Color(0xB2000000)))

        // Drawn last so the logo sits above the gradient, inset 8dp from the top-start corner and
        // 24dp tall.
        Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(url = contentProviderLogoUrl),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .height(24.dp),
            alignment = Alignment.TopStart
        )
    }
}

@Composable
private fun SeriesTeaserDetails(title: String, subtitle: String, teaserLabel: TeaserLabelItem) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LabelSection(teaserLabel)
        // Title and subtitle are each capped at two lines, cut with an ellipsis.
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 4.dp),
            color = PlayTheme.colors.neutralWhite,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = PlayTheme.typography.listTitleXXS,
        )

        Text(
            text = subtitle,
            modifier = Modifier
                .padding(top = 4.dp),
            color = PlayTheme.colors.neutral400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = PlayTheme.typography.labelXS,
        )
    }
}

@Composable
private fun LabelSection(item: TeaserLabelItem) {
    // An empty label title means no label is drawn and no space is kept for it, so the title
    // follows directly.
    if (item.title.isNotEmpty()) {
        TeaserLabel(item)
    }
}

/**
 * Marked composable because dimensionResource can only be called during composition.
 */
@Composable
private fun getRequiredWidth(fullWidth: Boolean) = if (fullWidth) ScreenConfiguration.screenMaxWidth() else dimensionResource(id = R.dimen.series_teaser_width)

// Full screen width or the fixed series teaser width
private fun Modifier.adaptiveSize(fullWidth: Boolean): Modifier = composed {
    // composed gives this modifier a composition context, which the composable getRequiredWidth
    // needs.
    width(getRequiredWidth(fullWidth))
}

@Preview
@Composable
private fun SeriesTeaserItemPreview() {
    PlayTheme {
        // Empty URLs are fine here, because inspection mode swaps in the drawable for the main
        // image.
        SeriesTeaserRowItem(
            title = "Title",
            subtitle = "5 sesoner - 10 afsnit",
            imageUrl = "",
            contentProviderLogoUrl = "",
            teaserLabel = TeaserLabelItem.DefaultLabel("Afsnit 6"),
            fullWidth = false
        ) { }
    }
}
