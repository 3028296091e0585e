/*
 * Draws an episode teaser: a full-size teaser image, then caller-supplied center and overlay
 * content, then an optional content provider logo in the top-left corner. Box paints its children
 * in order, so each later child draws over the earlier ones. The logo's opacity follows pageOffset
 * and fades as the offset grows toward 1.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration

@Composable
fun EpisodeTeaserTopSection(
    teaserImageUrl: String,
    contentProviderLogoUrl: String,
    pageOffset: Float = 0f,
    logoHeight: Dp = 20.dp,
    scale: ContentScale = ContentScale.Crop,
    centerContent: @Composable () -> Unit = {},
    overlayContent: @Composable () -> Unit = {}
) {
    Box(
        Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The teaser image is requested at the screen's maximum width, and scale controls how it
        // fits the box, with cropping as the default.
        Image(
            painter = PlayRememberImagePainter.playRememberImagePainter(
                url = teaserImageUrl,
                width = ScreenConfiguration.screenMaxWidth()
            ),
            null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = scale
        )

        Box(
            modifier = Modifier.align(Alignment.Center)
        ) {
            centerContent.invoke()
        }

        Box {
            overlayContent.invoke()
        }

        // An empty logo URL skips the logo entirely, so no logo painter or graphics layer is
        // created.
        if (contentProviderLogoUrl.isNotEmpty()) {
            // The layer lambda is remembered per pageOffset value, so recompositions with an
            // unchanged offset reuse the same instance.
            val alphaBlock: GraphicsLayerScope.() -> Unit = remember(pageOffset) {
                {
                    // For example, offset 0.25 gives an alpha of 0.75, while offsets are clamped
                    // first, so -0.5 gives 1 and 2 gives 0.
                    alpha = animateTeaserElementAlpha(pageOffset)
                }
            }

            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(
                    url = contentProviderLogoUrl,
                ),
                null,
                modifier = Modifier
                    .graphicsLayer(alphaBlock)
                    .align(Alignment.TopStart)
                    .padding(horizontal = 6.dp, vertical = 6.dp)
                    .height(logoHeight)
            )
        }
    }
}

// Fully opaque at offset 0, fading to transparent as the offset reaches 1.
private fun animateTeaserElementAlpha(
    pageOffset: Float
): Float = lerp(0f, 1f, 1f - pageOffset.coerceIn(0f, 1f))

@Preview
@Composable
private fun TeaserPlayImagePreview() {
    PlayTheme {
    }
}
