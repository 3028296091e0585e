/*
 * Draws a fixed-size, clickable EPG teaser card with a channel logo at the top and two program
 * rows at the bottom: the current program's time, title and progress bar, then the next program's
 * time and title. EpgTeaserItem builds the card and passes the five children emitted by
 * EpgTeaserItemLayoutContent to a custom Layout, whose measure policy depends on their exact
 * order. getContainerPaddings picks the inner padding by device type, and the previews cover
 * phone, tablet and a card with no current program.
 */
package dk.tv2.tv2play.ui.teasers.epg

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import kotlin.math.max

@Composable
fun EpgTeaserItem(
    contentProviderLogoUrl: String,
    currentProgramTime: String,
    currentProgramTitle: String,
    progress: Float,
    nextProgramTime: String,
    nextProgramTitle: String,
    onTeaserClickListener: () -> Unit
) {
    // clickable comes after size and before padding, so the whole 280x108 card, padding included,
    // responds to taps while the content is inset.
    Box(
        modifier = Modifier
            .size(280.dp, 108.dp)
            .clickable { onTeaserClickListener() }
            .background(PlayTheme.colors.neutral900)
            .padding(getContainerPaddings())
    ) {
        // The logo's height comes from a dimension resource, and CenterStart alignment keeps the
        // logo at the start edge of its row.
        Image(
            modifier = Modifier
                .size(Dp.Infinity, dimensionResource(id = R.dimen.epg_logo_height))
                .align(Alignment.TopStart),
            painter = PlayRememberImagePainter.playRememberImagePainter(contentProviderLogoUrl),
            alignment = Alignment.CenterStart,
            contentDescription = null
        )

        // Anchoring the program rows to BottomStart keeps them at the bottom of the card and clear
        // of the top-anchored logo.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
        ) {
            // The measure policy destructures its measurables in emission order (time, title,
            // progress, time, title). Both times and the progress bar get the full constraints.
            // The wider time sets the column offset, and the titles get what remains. For example,
            // on a phone the content width is 280-10-8 = 262dp; time widths of 70dp and 72dp give
            // a 72dp column, leaving 190dp for each title. The height adds the current time,
            // progress bar and next time heights to constraints.minHeight, so the title heights
            // are not counted.
            Layout(
                content = {
                    EpgTeaserItemLayoutContent(
                        currentProgramTime,
                        currentProgramTitle,
                        progress,
                        nextProgramTime,
                        nextProgramTitle
                    )
                },
                // Times form a left column as wide as the widest time; titles take the remaining width.
                measurePolicy = { measurements, constraints ->
                    val (currentProgramTime, currentProgramTitle, progressBar, nextProgramTime,
                        nextProgramTitle) = measurements

                    val currentProgramTimePlaceable = currentProgramTime.measure(constraints)
                    val progressBarPlaceable = progressBar.measure(constraints)
                    val nextProgramTimePlaceable = nextProgramTime.measure(constraints)

                    val maxWidth =
                        max(currentProgramTimePlaceable.width, nextProgramTimePlaceable.width)

                    val currentProgramLayoutContentHeight =
                        currentProgramTimePlaceable.height + progressBarPlaceable.height

                    val constraintsForNextText =
                        constraints.copy(maxWidth = constraints.maxWidth - maxWidth)

                    val currentProgramTitlePlaceable =
                        currentProgramTitle.measure(constraintsForNextText)
                    val nextProgramTitlePlaceable =
                        nextProgramTitle.measure(constraintsForNextText)

                    val maxHeight =
                        currentProgramLayoutContentHeight +
                                nextProgramTimePlaceable.height +
                                constraints.minHeight

                    layout(constraints.maxWidth, maxHeight) {
                        // Both titles start at x = maxWidth, so they line up in one column. The
                        // progress bar sits directly under the current time, and the next row
                        // starts below the bar. The vertical gaps come from the top paddings that
                        // are part of each child's measured height.
                        currentProgramTimePlaceable.place(0, 0)
                        currentProgramTitlePlaceable.place(maxWidth, 0)
                        progressBarPlaceable.place(0, currentProgramTimePlaceable.height)
                        nextProgramTimePlaceable.place(0, currentProgramLayoutContentHeight)
                        nextProgramTitlePlaceable.place(maxWidth, currentProgramLayoutContentHeight)
                    }
                }
            )
        }
    }
}

/**
 * This must emit exactly five layout children in the order the measure policy destructures them.
 */
@Composable
private fun EpgTeaserItemLayoutContent(
    currentProgramTime: String,
    currentProgramTitle: String,
    progress: Float,
    nextProgramTime: String,
    nextProgramTitle: String
) {
    Text(
        text = currentProgramTime,
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.listTitleXXXS,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )

    // The title is placed flush against the time column, so this 16dp start padding is the only
    // gap between time and title.
    Text(
        modifier = Modifier.padding(start = 16.dp),
        text = currentProgramTitle,
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.listTitleXXXS,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )

    // The Box is emitted even when the bar is hidden, which keeps the child count at five. A
    // progress of -1 leaves only the 6dp padding.
    Box(
        modifier = Modifier.padding(top = 6.dp)
    ) {
        if (progress > -1f) {
            PlayLinearProgressIndicator(progress)
        }
    }

    // The 8dp top padding counts toward this time's height and so separates the next row from the
    // bar. neutral400 dims the whole next-program row.
    Text(
        modifier = Modifier.padding(top = 8.dp),
        text = nextProgramTime,
        color = PlayTheme.colors.neutral400,
        style = PlayTheme.typography.listTitleXXXS,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )

    // This uses the same 8dp top padding as the next time, so both texts in the row start at the
    // same height.
    Text(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
        text = nextProgramTitle,
        color = PlayTheme.colors.neutral400,
        style = PlayTheme.typography.listTitleXXXS,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Tablet padding gives 264dp of content width and a 14dp top inset; phone padding gives 262dp and
 * a 12dp top inset.
 */
@Composable
private fun getContainerPaddings(): PaddingValues {
    return if (ScreenConfiguration.isTablet()) {
        PaddingValues(start = 8.dp, top = 14.dp, end = 8.dp, bottom = 4.dp)
    } else {
        PaddingValues(start = 10.dp, top = 12.dp, end = 8.dp, bottom = 4.dp)
    }
}

@Preview
@Composable
fun PreviewEpgTeaserItem() {
    PlayTheme {
        EpgTeaserItem(
            contentProviderLogoUrl = "fakeUrl",
            currentProgramTime = "19.05 - 19.55",
            currentProgramTitle = "Vild med dans",
            progress = 0.3f,
            nextProgramTime = "19.55 - 21.50",
            nextProgramTitle = "Ordbogen",
            onTeaserClickListener = {}
        )
    }
}

@Preview(device = "id:pixel_c")
@Composable
fun PreviewEpgTeaserItemTablet() {
    PlayTheme {
        EpgTeaserItem(
            contentProviderLogoUrl = "fakeUrl",
            currentProgramTime = "19.05 - 19.55",
            currentProgramTitle = "Vild med dans",
            progress = 0.3f,
            nextProgramTime = "19.55 - 21.50",
            nextProgramTitle = "Ordbogen",
            onTeaserClickListener = {}
        )
    }
}

/**
 * Empty current strings measure with no visible text and progress -1 hides the bar, so the time
 * column width comes from the next time alone.
 */
@Preview
@Composable
fun PreviewNoCurrentProgramEpgTeaserItem() {
    PlayTheme {
        EpgTeaserItem(
            contentProviderLogoUrl = "fakeUrl",
            currentProgramTime = "",
            currentProgramTitle = "",
            progress = -1f,
            nextProgramTime = "19.55 - 21.50",
            nextProgramTitle = "Ordbogen",
            onTeaserClickListener = {}
        )
    }
}
