/*
 * Renders a clickable movie teaser at a width-to-height ratio of 0.7, with the teaser image
 * filling it and the provider logo at its top-start corner. A showImage flag starts false and is
 * set by the lambda handed to the teaser image painter, and FadeInAnimationState turns that flag
 * into an alpha value. The teaser box uses that alpha and a neutral placeholder box uses one minus
 * it, so their opacities always add up to one.
 */
package dk.tv2.tv2play.ui.teasers.movie

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.animations.FadeInAnimationState

@Composable
fun MovieTeaserColItem(
    teaserImageUrl: String,
    contentProviderLogoUrl: String,
    onItemClick: () -> Unit
) {
    // Kept across recompositions by remember, and never reset here once set true, so the fade runs
    // once per composition lifetime.
    var showImage by remember { mutableStateOf(false) }

    // Alpha for the teaser, for example at 0.3 the placeholder below is drawn at 0.7.
    val alphaState = FadeInAnimationState.getAlphaState(showImage)

    Box(
        modifier = Modifier
            .aspectRatio(0.7f)
            .alpha(alphaState)
            .clickable(onClick = onItemClick),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(
                url = teaserImageUrl
            ) {
                // Flipping this flag recomposes the item and starts the fade-in.
                showImage = true
            },
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )

        // The logo painter gets no callback, so only the teaser image controls the fade.
        Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(url = contentProviderLogoUrl),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    horizontal = 10.dp,
                    vertical = 8.dp
                )
                .height(24.dp)
        )
    }

    // Placeholder that fades out as the teaser image fades in
    Box(
        modifier = Modifier
            .fillMaxSize()
            .aspectRatio(0.7f)
            .alpha(1 - alphaState)
            .background(color = PlayTheme.colors.neutral800)
    )
}

@Preview
@Composable
private fun MovieTeaserColItemPreview() {
    MovieTeaserColItem(
        teaserImageUrl = "",
        contentProviderLogoUrl = "",
        onItemClick = {})
}
