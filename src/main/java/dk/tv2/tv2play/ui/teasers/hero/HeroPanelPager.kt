/*
 * Shows the hero teasers as a carousel that loops without end. A pager with a large virtual page
 * range maps each page back into the teaser list with floorMod, fades each page by its distance
 * from the current one, and draws a dot indicator below it. While home is visible, drags are
 * reported through onTeaserDragged, and each new totalDuration value moves the carousel one page
 * forward. Tablets get side padding and spacing between pages, while phones get none.
 */
package dk.tv2.tv2play.ui.teasers.hero

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import kotlin.math.absoluteValue

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HeroPanelPager(
    heroViewDataList: List<EntityListItem.EpisodeListItem>,
    totalDuration: Long,
    isHomeVisible: Boolean,
    onTeaserDragged: () -> Unit,
    onTeaserClicked: (Int) -> Unit,
) {
    // With an empty list, every page draws nothing, and the indicator gets a count of zero, where
    // floorMod returns its input unchanged.
    val teaserSize = heroViewDataList.size
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Start in the middle of a large virtual page range so the pager can be swiped both ways
        val initialPage = 5000
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            pageCount = { 10000 }
        )

        // Reading the drag state here recomposes this function when a drag starts or ends, so the
        // callback runs from composition on each such pass while dragged.
        if (isHomeVisible && pagerState.interactionSource
                .collectIsDraggedAsState().value
        ) {
            onTeaserDragged()
        }

        val contentPadding = adaptiveContentPadding()

        HorizontalPager(
            state = pagerState,
            contentPadding = contentPadding
        ) { page ->
            if (teaserSize == 0) return@HorizontalPager
            // Example: with 3 teasers, page 4999 gives (-1).floorMod(3) = 2, so swiping back from
            // the start page shows the last teaser.
            val actualIndex = (page - initialPage).floorMod(teaserSize)

            // The offset is 0 for the settled current page and changes by 1 per page away; with
            // current page 5000 and fraction 0.25, page 5001 gets -0.75.
            val pageOffset =
                pagerState.currentPage - page + pagerState.currentPageOffsetFraction
            Box(
                Modifier
                    .graphicsLayer {
                        alpha = animatePageAlpha(pageOffset)
                    }
                    .adaptiveContentDecoration(dimensionResource(R.dimen.panel_teaser_space))
            ) {
                val heroItem = heroViewDataList[actualIndex]
                HeroTeaserItem(
                    heroItem,
                    pageOffset
                ) { onTeaserClicked(actualIndex) }
            }
        }
        // The indicator uses the same mapping as the pages, so its active dot matches the teaser
        // shown.
        HeroHorizontalPagerIndicator(
            pagerOffset = (pagerState.currentPage - initialPage).floorMod(teaserSize),
            pageCount = teaserSize,
            fraction = pagerState.currentPageOffsetFraction,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(8.dp),
            dotColor = Color.White,
            indicatorWidth = 4.dp
        )

        if (isHomeVisible && totalDuration != -1L) {
            // The effect is keyed on totalDuration, so it restarts only when that value changes,
            // and a value of -1 turns auto-advance off.
            LaunchedEffect(totalDuration) {
                if (teaserSize > 0) {
                    pagerState.animateScrollToPage(
                        pagerState.currentPage + 1
                    )
                }
            }
        }
    }
}

@Composable
private fun adaptiveContentPadding(): PaddingValues {
    // Landscape tablets get the widest padding, so neighbouring teasers peek in at both sides.
    return if (ScreenConfiguration.isTablet()) {
        if (ScreenConfiguration.isPortrait()) {
            PaddingValues(horizontal = 56.dp)
        } else {
            PaddingValues(horizontal = 280.dp)
        }
    } else {
        PaddingValues(0.dp)
    }
}

private fun Modifier.adaptiveContentDecoration(spacingDp: Dp): Modifier = composed {
    if (ScreenConfiguration.isTablet()) {
        // Half the spacing goes on each side, so two neighbouring pages end up one full spacing
        // apart.
        padding(
            start = spacingDp / 2,
            top = spacingDp,
            end = spacingDp / 2
        )
    } else {
        this
    }
}

@Preview
@Composable
private fun HeroPanelPagerPreview() {
    PlayTheme {
        HeroPanelPager(
            heroViewDataList = emptyList(),
            totalDuration = -1,
            isHomeVisible = true,
            onTeaserDragged = {},
            onTeaserClicked = {}
        )
    }
}

/**
 * Alpha is 1 at offset 0 and falls linearly to 0.4 at an offset of 0.5 or more; offset 0.25 gives
 * fraction 0.5 and alpha 0.7.
 */
internal fun animatePageAlpha(pageOffset: Float): Float {
    val absFraction = 0.5f
    return lerp(
        start = 0.4f,
        stop = 1f,
        fraction = 1f - pageOffset.coerceIn(-absFraction, absFraction).absoluteValue * 2
    )
}

// Floor modulo that returns the value unchanged when the divisor is zero
internal fun Int.floorMod(other: Int): Int = when (other) {
    // For a positive divisor, negative values wrap to a non-negative result; -1 with 3 gives
    // floorDiv -1, so -1 + 3 = 2.
    0 -> this
    else -> this - floorDiv(other) * other
}
