/*
 * Builds a scrollable program info screen as a lazy grid. Its full-width rows hold a fading,
 * shrinking teaser header, a play button, a poster beside an expiration label and a tappable
 * description, action items and a divider, followed by related-series teasers placed one or two
 * per row. A toolbar is drawn over the grid in the same Box. The header and the toolbar both read
 * the single LazyGridState inside graphicsLayer, so their alpha and scale follow the scroll offset
 * of the first grid item. The description's line limit is state held in ProgramInfo and flipped by
 * the description's click callback.
 */
package dk.tv2.tv2play.ui.player.vod.program.single

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.player.vod.program.series.ProgramTeaserInfoContainer
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.series.SeriesTeaserRowItem
import dk.tv2.tv2play.utils.compose.CircleBox
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton
import dk.tv2.tv2play.utils.compose.icons.BackIcon
import dk.tv2.tv2play.utils.compose.icons.CloseIcon
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl
import dk.tv2.tv2play.utils.extensions.getLabelText

/**
 * Width in dp of the poster, reused by getDefaultLineCount, so changing it also changes how many
 * description lines fit beside the poster.
 */
private const val POSTER_WIDTH = 114

@Composable
fun ProgramInfo(
    programItem: VodInfoItem.ProgramInfoItem,
    relatedPrograms: List<Entity.Vod.Series>,
    onPlayClick: () -> Unit,
    onCloseClick: () -> Unit,
    onShareClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onRelatedProgramClick: (clickedRelatedProgramIndex: Int) -> Unit,
    onDownloadClicked: (VodInfoItem.ProgramInfoItem) -> Unit,
) {
    // One grid state is shared with TopContainer and Toolbar, which read its scroll position
    // inside their graphicsLayer blocks.
    val gridState = rememberLazyGridState()
    val spanCount = getSpanCount()
    val defaultLineCount = getDefaultLineCount(programItem.expirationLabelText)
    // Starts collapsed at the computed default and is kept across recompositions; the description
    // click flips it.
    var maxLineCount by remember { mutableIntStateOf(defaultLineCount) }
    val isTablet = ScreenConfiguration.isTablet()

    Box (
        modifier = Modifier.background(PlayTheme.colors.neutralMidnight)
    ) {
        LazyVerticalGrid(
            modifier = Modifier.fillMaxWidth(),
            columns = GridCells.Fixed(spanCount),
            state = gridState,
            contentPadding = PaddingValues(
                bottom = dimensionResource(id = R.dimen.content_padding_bottom)
            ),
            horizontalArrangement = Arrangement.SpaceAround,
        ) {
            // Each header row spans all spanCount columns, so on a two-column tablet grid it still
            // takes the full width; only related programs occupy single cells.
            item(span = { GridItemSpan(spanCount) }) {
                TopContainer(gridState, programItem)
            }

            item(span = { GridItemSpan(spanCount) }) {
                // Builds the play button item and calls its invoke() with the item itself as
                // receiver.
                with(PlayButtonItem(isTablet, programItem, onPlayClick)) { invoke() }
            }

            item(span = { GridItemSpan(spanCount) }) {
                //Poster next to the expiration label and the expandable description
                Row {
                    PosterImage(programItem.posterImageUrl)
                    Column {
                        ExpirationLabel(programItem.expirationLabelText)
                        ExpandableDescription(programItem.description, maxLineCount) {
                            // Int.MAX_VALUE removes the limit, so taps alternate between collapsed
                            // and unlimited, e.g. 7 -> MAX_VALUE -> 7.
                            maxLineCount = if (maxLineCount == defaultLineCount) Int.MAX_VALUE else defaultLineCount
                        }
                    }
                }
            }

            item(span = { GridItemSpan(spanCount) }) {
                // Same build-then-invoke pattern as the play button, with the share, favorite and
                // download callbacks passed through.
                with(ProgramInfoItemContent(programItem, onShareClick, onFavoriteClick, onDownloadClicked)) { invoke() }
            }

            item(span = { GridItemSpan(spanCount) }) {
                // The 12 dp side padding matches the outer 12 dp gutters that gridContentPadding
                // gives related programs.
                HorizontalDivider(
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 16.dp,
                        end = 12.dp,
                        bottom = 16.dp
                    ),
                    thickness = 1.dp,
                    color = PlayTheme.colors.neutralMidnight700
                )
            }

            // Each cell receives only its index; RelatedProgram looks up the entity, picks padding
            // by column and reports that index on click.
            items(relatedPrograms.count()) { index ->
                RelatedProgram(relatedPrograms, index, spanCount, onRelatedProgramClick)
            }
        }

        // Declared after the grid inside the same Box, so the toolbar is drawn over the grid
        // content.
        Toolbar(
            gridState,
            programItem.presentationTitle,
            programItem.isBackEnabled,
            onCloseClick
        )
    }
}

//Toolbar on top of the screen
@Composable
private fun Toolbar(
    gridState: LazyGridState,
    presentationTitle: String,
    isBackEnabled: Boolean,
    onCloseClick: () -> Unit
) {
    Box {
        //Center the material header box and fade it in on scroll
        Box (
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer {
                    // The read happens inside graphicsLayer, so scrolling updates the layer
                    // without recomposing this function.
                    var firstVisibleItemIndex = gridState.firstVisibleItemIndex
                    // At the top the offset is 0, so the alpha is 0 and the header is hidden. When
                    // another item is first, this block sets no alpha.
                    if (firstVisibleItemIndex == 0) { //Fade in while the top container scrolls out
                        val firstContainerHeight =
                            gridState.layoutInfo.visibleItemsInfo[firstVisibleItemIndex].size.height
                        // Alpha grows with scroll: for an 800 px top container, 300 px offset
                        // gives 300/600 = 0.5, and 600 px reaches 1.
                        alpha =
                            gridState.firstVisibleItemScrollOffset / (firstContainerHeight * 0.75f)
                    }
                }
        ) {
            //Material header box that will appear on scroll
            Box (
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(PlayTheme.colors.neutralMidnight),
                contentAlignment = Alignment.Center,
            ) {
                // The larger end padding keeps the centered title clear of the buttons aligned to
                // the top end.
                Text(
                    modifier = Modifier.padding(start = 48.dp, end = 88.dp),
                    text = presentationTitle,
                    color = PlayTheme.colors.neutralWhite,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PlayTheme.typography.listTitleXXS
                )
            }
        }
        //Back button and close button on top of the screen
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 12.dp, end = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The cast button sits in a circle that uses the same background colour as the close
            // button.
            CircleBox(
                color = PlayTheme.colors.neutralMidnight700,
            ) {
                CastButton()
            }

            Spacer(modifier = Modifier.width(12.dp))

            MotorCircleButton(
                backgroundColor = PlayTheme.colors.neutralMidnight700,
                onClick = onCloseClick,
            ) {
                // Only the icon depends on isBackEnabled; either way a tap calls onCloseClick.
                if(isBackEnabled) {
                    BackIcon(16.dp)
                } else {
                    CloseIcon(16.dp)
                }
            }
        }
    }
}

@Composable
internal fun TopContainer(gridState: LazyGridState, programItem: VodInfoItem.ProgramInfoItem) {
    val height = Modifier.fillMaxHeight()
    Box(modifier = height) {
        //Parallax effect on top container
        Box (
            modifier = Modifier.graphicsLayer {
                val firstVisibleItemIndex = gridState.firstVisibleItemIndex
                if (firstVisibleItemIndex == 0) //Only animating when top container is currently visible
                {
                    // Same visible-list indexing as in Toolbar, valid only while item 0 is first
                    // visible.
                    val firstContainerHeight = gridState.layoutInfo.visibleItemsInfo[firstVisibleItemIndex].size.height

                    //Scale down the teaser image as it scrolls up.
                    val imageScrollScale = (1f - (gridState.firstVisibleItemScrollOffset / (firstContainerHeight.toFloat() * 10f)))

                    scaleY = imageScrollScale
                    scaleX = imageScrollScale

                    //Fade out the teaser image as it scrolls up.
                    alpha = 1f - (gridState.firstVisibleItemScrollOffset / (firstContainerHeight.toFloat() * 0.75f))
                }
            }
            ) {
            TeaserImage(teaserImage = programItem.teaserImageUrl)
        }

        //Background gradient for teaser info container that will always be present
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            PlayTheme.colors.neutralMidnight
                        )
                    )
                )
                .padding(start = 12.dp)
        ) {
            //Teaser Info items that will appear on top of the background gradient
            ProgramTeaserInfoContainer(programInfoItem = programItem)
        }
    }
}

@Composable
private fun TeaserImage(teaserImage: String) {
    // Tablets get a wide 16:9 teaser; handsets get a taller 7:6 frame.
    val ratio = (
        if(ScreenConfiguration.isTablet()) {
            16f / 9f
        } else {
            7f  / 6f
        }
    )
    val teaser = Modifier
        .aspectRatio(ratio)

    Box (modifier = teaser) {
        // In preview and inspection mode a bundled drawable replaces the network image, since the
        // URL is not loaded there.
        val painter = if (LocalInspectionMode.current) {
            painterResource(id = R.drawable.ads_image)
        } else {
            PlayRememberImagePainter.playRememberImagePainter(teaserImage)
        }

        Image(
            painter,
            contentDescription = "Teaser image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight
        )
    }
}

@Composable
internal fun PosterImage(posterImageUrl: String) {
    // With a 0.7 ratio the poster is about 114 / 0.7 ≈ 163 dp tall.
    val poster = Modifier
        .width(POSTER_WIDTH.dp)
        .aspectRatio(0.7f)

    Box (modifier = poster) {
        val painter = if (LocalInspectionMode.current) {
            painterResource(id = R.drawable.ads_image)
        } else {
            PlayRememberImagePainter.playRememberImagePainter(posterImageUrl)
        }

        Image(
            painter,
            contentDescription = "Poster image",
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
private fun getDefaultLineCount(expirationLabelText: String): Int {
    //Start by calculating available lines in full container size
    var lines = (with(LocalDensity.current) { POSTER_WIDTH.dp.toPx() } / 0.7f / with(LocalDensity.current) { 20.dp.toPx() }).toInt()

    //If we have an expiration date and are on a handheld screen one line needs to be removed to avoid overflow
    if(!ScreenConfiguration.isTablet() && expirationLabelText.isNotEmpty()) {
        // Makes room for the expiration label shown above the description, e.g. 8 becomes 7 on a
        // handset. Tablets and empty labels keep the full count.
        lines -= 1
    }

    return lines
}

@Composable
private fun getSpanCount(): Int {
    // Two columns on tablets, one otherwise; every full-width row uses this as its span.
    return if(ScreenConfiguration.isTablet()) {
        2
    } else {
        1
    }
}

@Composable
internal fun RelatedProgram(
    relatedPrograms: List<Entity.Vod.Series>,
    index: Int,
    spanCount: Int,
    onRelatedProgramClick: (Int) -> Unit
) {
    // The index must be below relatedPrograms.size; the grid only creates that many cells.
    val itemEntity = relatedPrograms[index]
    val imageUrl = itemEntity.common.presentationArt.url
    val resources = LocalContext.current.resources
    val labelText = itemEntity.getLabelText(resources)
    // Keyed on the text and colour, so the label object is rebuilt only when either one changes.
    val label = remember(labelText, itemEntity.common.teaser.label.backgroundColor) {
        TeaserLabelItem.CustomLabel(labelText, itemEntity.common.teaser.label.backgroundColor)
    }
    val title = itemEntity.common.presentationTitle
    val subtitle = itemEntity.common.presentationSubtitle
    val logoUrl = itemEntity.getContentProviderLogoUrl()
    // Padding depends on the cell's column, so this needs the same spanCount that the grid uses.
    val contentPadding = gridContentPadding(index, spanCount)
    // The lambda captures the position, so the callback reports an index into relatedPrograms
    // rather than the entity.
    val onItemClicked = {
        onRelatedProgramClick(index)
    }

    SeriesTeaserRowItem(
        title = title,
        subtitle = subtitle,
        imageUrl = imageUrl,
        contentProviderLogoUrl = logoUrl,
        teaserLabel = label,
        fullWidth = true,
        values = contentPadding,
        onSeriesTeaserClicked = onItemClicked
    )
}

@Composable
internal fun ExpandableDescription(
    description: String,
    maxLineCount: Int,
    onExpandClick: () -> Unit){
    PlayTheme {
        // The whole text is the tap target for expanding and collapsing, and overflow past
        // maxLineCount is shown with an ellipsis.
        Text(
            modifier = Modifier.clickable { onExpandClick() },
            text = description,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLineCount,
            style = PlayTheme.typography.bodyS
        )
    }
}

@Composable
internal fun ExpirationLabel(expirationLabelText: String) {
    // Empty text emits nothing, not even the spacer. This matches getDefaultLineCount, which only
    // subtracts a line when the text is non-empty.
    if(expirationLabelText.isNotEmpty()) {
        val expirationLabel = remember(expirationLabelText) {
            TeaserLabelItem.DefaultLabel(
                expirationLabelText
            )
        }

        TeaserLabel(teaserLabelItem = expirationLabel)

        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun gridContentPadding(index: Int, spanCount : Int): PaddingValues = when {
    // A single column gets equal 12 dp margins on both sides.
    spanCount == 1 -> PaddingValues(start = 12.dp, end = 12.dp, bottom = 32.dp)
    // With two columns, even indices (0, 2, 4) are left cells with a 12 dp outer and 4 dp inner
    // margin, and odd indices (1, 3) hit the next branch as right cells. The else branch is only
    // reachable with three or more columns.
    index % spanCount == 0  -> PaddingValues(start = 12.dp, end = 4.dp, bottom = 32.dp) //left column
    (index + 1) % spanCount == 0 -> PaddingValues(start = 4.dp, end = 12.dp, bottom = 32.dp) //right column
    else -> PaddingValues(start = 4.dp, end = 4.dp, bottom = 32.dp)
}

@Preview
@Composable
fun PreviewProgramInfoScreen() {
    PlayTheme {
    }
}
