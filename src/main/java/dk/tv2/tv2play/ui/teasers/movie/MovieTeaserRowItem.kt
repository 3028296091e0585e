/*
 * Draws a clickable movie teaser card of fixed width whose height comes from a 0.7 width-to-height
 * ratio. Inside the card, contentPadding insets two stacked images: the teaser artwork filling the
 * padded area and a provider logo over it. The preview renders the card with empty URLs and a
 * no-op click.
 */
package dk.tv2.tv2play.ui.teasers.movie

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

@Composable
internal fun MovieTeaserRowItem(
    contentPadding: PaddingValues = PaddingValues(),
    teaserImageUrl: String,
    contentProviderLogoUrl: String,
    onMovieTeaserClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .width(dimensionResource(R.dimen.movie_teaser_width))
            .aspectRatio(0.7f)
            .clickable(onClick = { onMovieTeaserClicked() })
    ) {
        // This padding sits inside the clickable box, so taps on the padded margin still trigger
        // the callback.
        Box(
            modifier = Modifier.padding(contentPadding)
        ) {
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(
                    url = teaserImageUrl,
                    width = dimensionResource(R.dimen.movie_teaser_width)
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillHeight
            )

            // Box draws children in order at top-start, so the logo overlays the artwork's corner.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(url = contentProviderLogoUrl),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp).height(24.dp)
            )
        }
    }
}

@Preview
@Composable
private fun MovieTeaserRowItemPreview() {
    MovieTeaserRowItem(
        contentPadding = PaddingValues(),
        teaserImageUrl = "",
        contentProviderLogoUrl = "",
        onMovieTeaserClicked = {}
    )
}
