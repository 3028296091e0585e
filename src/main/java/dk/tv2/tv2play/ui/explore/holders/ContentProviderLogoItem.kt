/*
 * Draws content provider tiles in two styles: a fixed-size logo tile and a taller card with a
 * poster, a logo and an optional title. Both take their width from private modifier extensions
 * that use ScreenConfiguration to choose tablet portrait, tablet landscape or mobile sizes. Taps
 * are passed to the caller's lambda, and neither composable holds state. Previews render each
 * style with sample URLs.
 */
package dk.tv2.tv2play.ui.explore.holders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

@Composable
fun SimpleContentProviderLogoItem(imageUrl: String, onContentProviderClicked: () -> Unit) {
    // The width and height both come from getAdaptiveSize, so the logo is centred in a box of
    // fixed size. It is drawn at the image's own size and is not scaled to fit the box.
    Box(
        modifier = Modifier
            .getAdaptiveSize()
            .clickable { onContentProviderClicked() }
            .background(PlayTheme.colors.neutral900),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(imageUrl),
            contentDescription = null,
        )
    }
}

@Composable
fun AdvancedContentProviderLogoItem(
    backgroundPosterUrl: String,
    teaserImageUrl: String,
    hideTitle: Boolean,
    title: String,
    onContentProviderClicked: () -> Unit,
) {
    // Only the width is fixed here. The height is the poster box plus the optional title block, so
    // cards with hidden titles are shorter.
    Column(
        modifier = Modifier
            .getAdaptiveWidth()
            .background(PlayTheme.colors.neutral900)
            .clickable { onContentProviderClicked() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The height equals the width divided by 0.7. On mobile, a width of 112dp gives a box
        // about 160dp tall.
        Box(
            modifier = Modifier.aspectRatio(0.7f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Children draw in the order they are listed: the poster, then the gradient, then the
            // teaser logo on top. Reordering them would hide the logo under the gradient or the
            // poster.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(backgroundPosterUrl),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Gradient overlay
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, PlayTheme.colors.neutral900)
                        )
                    )
                    .align(alignment = Alignment.BottomCenter)
            )
            // The logo is drawn at its own size, anchored to the bottom over the darkest part of
            // the gradient.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(teaserImageUrl),
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
            )
        }
        // When the title is hidden, the card ends at the bottom edge of the poster with no extra
        // spacing.
        if (!hideTitle) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = title,
                    color = PlayTheme.colors.neutralWhite,
                    style = PlayTheme.typography.buttonLabelXS,
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Only the width is set, because the height depends on the content. For example, a tablet in
 * landscape gives 176dp.
 */
private fun Modifier.getAdaptiveWidth() = composed {
    if (ScreenConfiguration.isTablet()) {
        if (ScreenConfiguration.isPortrait()) {
            width(162.dp) // Tablet Portrait
        } else {
            width(176.dp) // Tablet Landscape
        }
    } else {
        width(112.dp) // Mobile
    }
}

/**
 * Each width and height pair is close to 16:9. For example, 112 by 63 is about 1.78 and 176 by 100
 * is 1.76.
 */
private fun Modifier.getAdaptiveSize() = composed {
    if (ScreenConfiguration.isTablet()) {
        if (ScreenConfiguration.isPortrait()) {
            width(162.dp).height(92.dp) // Tablet Portrait
        } else {
            width(176.dp).height(100.dp) // Tablet Landscape
        }
    } else {
        width(112.dp).height(63.dp) // Mobile
    }
}

@Preview
@Composable
private fun SimpleContentProviderLogoItemPreview() {
    SimpleContentProviderLogoItem(
        imageUrl = "https://cdn.example/channel/NEWS/svg/channelDeckRegular.svg",
        onContentProviderClicked = {},
    )
}

@Preview
@Composable
private fun AdvancedContentProviderLogoItemPreview() {
    // PlayTheme supplies the colors and typography that AdvancedContentProviderLogoItem reads.
    PlayTheme {
        AdvancedContentProviderLogoItem(
            backgroundPosterUrl = "https://cdn.example/program/NYHEDERNE/png/portraitLandscape.png",
            teaserImageUrl = "https://cdn.example/channel/NYHEDERNE/svg/channelDeckWhite.svg",
            hideTitle = false,
            title = "Nyhederne",
            onContentProviderClicked = {},
        )
    }
}
