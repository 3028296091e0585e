/*
 * Renders one episode teaser card: a 16:9 image with a provider logo in its top-start corner,
 * followed by a one-line title and a one-line subtitle. The image area starts hidden and fades in
 * once the teaser image's loader reports success. At the same time, a dark placeholder drawn over
 * it fades out by the complementary amount. Only the image area responds to taps; the two text
 * lines are not clickable.
 */
package dk.tv2.tv2play.ui.teasers.imageteaser

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.theme.custom.getTextShadow
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.animations.FadeInAnimationState

@Composable
fun EpisodeAlphabeticalItem(
    listItem: ImageTeaserListItem,
    onTeaserClick: () -> Unit,
) {
    // Flips to true only from the teaser image's onSuccess callback. If that callback never fires,
    // the card keeps showing the placeholder.
    var showImage by remember { mutableStateOf(false) }
    // The image area uses this alpha directly and the placeholder uses 1f minus it, so the two
    // opacities always add up to 1.
    val alphaState = FadeInAnimationState.getAlphaState(showImage)

    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The outer Box gives the placeholder a parent to size against. Because the placeholder
        // comes after the image Box, it is drawn on top of it.
        Box {
        // The alpha here applies to everything inside this Box, so the provider logo fades in
        // together with the teaser image.
        Box(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.episode_teaser_width))
                .aspectRatio(16f / 9f)
                .alpha(alphaState)
                .clickable { onTeaserClick() },
            contentAlignment = Alignment.TopStart,
        ) {
            // The fill width and 16:9 ratio match the parent Box, and Crop fills that frame
            // without letterboxing.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(
                    url = listItem.teaserImageUrl,
                    onSuccess = { showImage = true },
                ),
                contentDescription = stringResource(id = R.string.entity_image_content_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f),
                contentScale = ContentScale.Crop,
            )
            // The logo is placed at top-start with 8dp padding and a fixed 24dp height. It has no
            // content description and no success callback, so it never affects the fade.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(
                    url = listItem.teaserContentProviderUrl,
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .height(24.dp),
            )
        }
        // Placeholder that fades out as the teaser image fades in
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(1f - alphaState)
                .background(PlayTheme.colors.neutral800)
        )
        }

        // The theme text style is merged with a shadow. The title is cut to a single line ending
        // in an ellipsis.
        Text(
            text = listItem.teaserTitle,
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.listTitleXXS.plus(
                TextStyle(
                    shadow = getTextShadow(PlayTheme.typography)
                )
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The subtitle uses the same shadow merge and single-line ellipsis as the title, with a
        // smaller body style.
        Text(
            text = listItem.teaserSubtitle,
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.bodyXS.plus(
                TextStyle(
                    shadow = getTextShadow(PlayTheme.typography)
                )
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Preview
@Composable
private fun EntityPreview() {
    PlayTheme {
        // The preview copies the EMPTY item and sets only the title and subtitle, so the image
        // URLs keep whatever values EMPTY has.
        EpisodeAlphabeticalItem(
            listItem = ImageTeaserListItem.EMPTY.copy(
                teaserTitle = "Title",
                teaserSubtitle = "Subtitle",
            ), onTeaserClick = {}
        )
    }
}
