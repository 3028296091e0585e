/*
 * Draws one series teaser card: a cropped 16:9 image with a provider logo in its top-left corner,
 * then a title and a one-line subtitle. The image area starts transparent over a dark placeholder.
 * It fades in only after the main image reports a successful load, which sets showImage and
 * through it the alpha state. Only the image area calls onTeaserClick when tapped; the text below
 * does not respond to taps.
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.animations.FadeInAnimationState

@Composable
fun SeriesAlphabeticItem(
    listItem: ImageTeaserListItem,
    onTeaserClick: () -> Unit
) {
    // Stays false until the main image's onSuccess callback runs, so if the load never succeeds
    // the content stays hidden behind the placeholder.
    var showImage by remember { mutableStateOf(false) }
    // Alpha for the image area, recomputed whenever showImage changes; the placeholder uses its
    // complement.
    val animationState = FadeInAnimationState.getAlphaState(showImage)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The outer box stacks the image area and the placeholder, and the image area sets its
        // size, so matchParentSize gives the placeholder exactly the same bounds.
        Box {
        // The width comes from a dimension resource and the height follows from the 16:9 image, so
        // a width of 160dp would give a height of 90dp.
        Box(
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.series_teaser_width))
                .alpha(animationState)
                .clickable { onTeaserClick() },
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter =
                PlayRememberImagePainter.playRememberImagePainter(
                    url = listItem.teaserImageUrl,
                    onSuccess = { showImage = true }
                ),
                contentDescription = stringResource(id = R.string.entity_image_content_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16 / 9f),
                contentScale = ContentScale.Crop
            )

            // The logo is drawn after the main image, so it sits on top at the top-left, inset
            // 10dp by 8dp and 18dp high; its null content description marks it as decorative for
            // accessibility.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(listItem.teaserContentProviderUrl),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 10.dp, vertical = 8.dp)
                    .height(18.dp),
            )
        }
        // Alpha is the inverse of the fade-in, so this placeholder fades out as the content fades
        // in.
        Box(
            modifier = Modifier
                .matchParentSize()
                .alpha(1 - animationState)
                .background(PlayTheme.colors.neutral800)
        )
        }

        // The title gets up to two lines with no ellipsis set, while the subtitle below is cut to
        // one line with an ellipsis.
        Text(
            text = listItem.teaserTitle,
            color = PlayTheme.colors.neutralWhite,
            maxLines = 2,
            style = PlayTheme.typography.listTitleXXS
        )

        Text(
            text = listItem.teaserSubtitle,
            modifier = Modifier.padding(top = 4.dp),
            color = PlayTheme.colors.neutral400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PlayTheme.typography.labelXS
        )
    }
}

// region Preview
@Preview
@Composable
private fun ImageTeaserSeriesAlphabeticItemPreview() {
    PlayTheme {}
}
// endregion Preview
