/*
 * Builds the movie details screen shown from the VOD player as a lazy grid. Full-width rows come
 * first: a teaser header, a play button, the poster beside an expandable description, action
 * content and a divider. Related-movie teasers follow, filling 3 or 4 columns. A toolbar is drawn
 * over the grid in the same Box. The header and the toolbar both read one shared LazyGridState
 * inside graphicsLayer, so scrolling the header away shrinks and fades it while the toolbar
 * background and title fade in. The description's line limit is state held in MovieInfo, seeded
 * from the poster height and toggled by tapping the text.
 */
package dk.tv2.tv2play.ui.player.vod.movie

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.player.vod.program.single.CastButton
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.movie.MovieTeaserRowItem
import dk.tv2.tv2play.utils.compose.CircleBox
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton
import dk.tv2.tv2play.utils.compose.icons.BackIcon
import dk.tv2.tv2play.utils.compose.icons.CloseIcon
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl

/**
 * Entry composable for the screen. Every click is reported through the caller's lambdas. The only
 * state kept here is the grid scroll state and the description line limit.
 */
@Composable
public fun MovieInfo(
    movieInfo: VodInfoItem.MovieInfoItem,
    relatedMovies: List<Entity.Vod.Movie>,
    onPlayClick: () -> Unit,
    onCloseClick: () -> Unit,
    onShareClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onRelatedMovieClick: (Int) -> Unit,
    onDownloadClicked: (VodInfoItem.MovieInfoItem) -> Unit
) {
    // The same state object drives the header's shrink and fade in TopContainer and the toolbar
    // fade in Toolbar. Both depend on the header staying the grid's item 0.
    val gridState = rememberLazyGridState()
    // Every item except the related movies spans all columns, so only related movies flow into the
    // 3 (phone) or 4 (tablet) column layout.
    val gridSpanCount = getSpanCount()
    val defaultLineCount = getDefaultLineCount(label = movieInfo.expirationLabelText)
    // Starts at the poster-derived line count. It is remembered, so the expanded or collapsed
    // choice survives recomposition.
    var maxLineCount by remember { mutableIntStateOf(defaultLineCount) }
    val isTabletConfig = ScreenConfiguration.isTablet()

    Box(Modifier.background(PlayTheme.colors.neutralMidnight)) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridSpanCount),
            modifier = Modifier.fillMaxWidth(),
            state = gridState,
            contentPadding = PaddingValues(bottom = dimensionResource(R.dimen.content_padding_bottom)),
            reverseLayout = false,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            item(span = { GridItemSpan(gridSpanCount) }) {
                TopContainer(gridState, movieInfo)
            }
            item(span = { GridItemSpan(gridSpanCount) }) {
                // PlayButtonGridItem returns a function that is invoked here with the item scope
                // as its receiver. MovieInfoItemContent below is called the same way.
                PlayButtonGridItem(isTabletConfig, movieInfo, onPlayClick)(this)
            }
            item(span = { GridItemSpan(gridSpanCount) }) {
                Row {
                    PosterImage(movieInfo.posterImageUrl)
                    Column {
                        ExpirationLabel(movieInfo.expirationLabelText)
                        // The description fits the poster height until it is expanded
                        ExpandableDescription(movieInfo.description, maxLineCount) {
                            // Toggles between the default limit and no limit, comparing only
                            // against the default. For example, 7 becomes Int.MAX_VALUE on the
                            // first tap and goes back to 7 on the next.
                            maxLineCount = if (maxLineCount == defaultLineCount) {
                                Int.MAX_VALUE
                            } else {
                                defaultLineCount
                            }
                        }
                    }
                }
            }
            item(span = { GridItemSpan(gridSpanCount) }) {
                MovieInfoItemContent(
                    movieInfo,
                    onShareClick,
                    onFavoriteClick,
                    onDownloadClicked
                )(this)
            }
            item(span = { GridItemSpan(gridSpanCount) }) {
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
            // One cell per related movie. The index picks the cell's column padding and is passed
            // back unchanged on click.
            items(relatedMovies.size) { index ->
                RelatedMovie(
                    gridContentPadding(index, gridSpanCount),
                    relatedMovies,
                    index,
                    onRelatedMovieClick
                )
            }
        }
        // Declared after the grid so it draws on top of it inside the Box.
        Toolbar(gridState, movieInfo.presentationTitle, movieInfo.isBackEnabled, onCloseClick)
    }
}

@Preview
@Composable
public fun PreviewMovieInfoScreen() {
    PlayTheme {
        MovieInfo(
            movieInfo = VodInfoItem.MovieInfoItem.EMPTY,
            relatedMovies = emptyList(),
            onPlayClick = {},
            onCloseClick = {},
            onShareClick = {},
            onFavoriteClick = {},
            onRelatedMovieClick = {},
            onDownloadClicked = {}
        )
    }
}

/**
 * Overlay bar whose background and title are hidden while the header is at rest and appear as it
 * scrolls away, while its buttons stay visible throughout.
 */
@Composable
private fun Toolbar(
    gridState: LazyGridState,
    title: String,
    isBackEnabled: Boolean,
    onCloseClick: () -> Unit
) {
    Box {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer {
                    // Alpha is only set while the header, item 0, is still visible. Otherwise the
                    // layer keeps its default alpha, so the bar is opaque once the header has left
                    // the viewport.
                    val firstVisibleItemIndex = gridState.firstVisibleItemIndex
                    if (firstVisibleItemIndex == 0) {
                        val headerHeight =
                            gridState.layoutInfo.visibleItemsInfo[firstVisibleItemIndex].size.height
                        // Rises linearly with scroll: with a 600 px header, an offset of 225 px
                        // gives 225 / 450 = 0.5, and 0 px gives a fully transparent bar.
                        alpha =
                            gridState.firstVisibleItemScrollOffset / (headerHeight * 0.75f)
                    }
                }
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(PlayTheme.colors.neutralMidnight),
                contentAlignment = Alignment.Center
            ) {
                // The larger end padding leaves room for the button row at the top end, so a long
                // title ellipsizes before reaching the buttons.
                Text(
                    modifier = Modifier.padding(start = 48.dp, end = 88.dp),
                    text = title,
                    color = PlayTheme.colors.neutralWhite,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PlayTheme.typography.listTitleXXS
                )
            }
        }
        // Sits outside the faded Box, so the cast and close/back buttons are not affected by the
        // scroll alpha.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 12.dp, top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            CircleBox(color = PlayTheme.colors.neutralMidnight700) {
                CastButton()
            }

            Spacer(modifier = Modifier.width(12.dp))

            MotorCircleButton(
                backgroundColor = PlayTheme.colors.neutralMidnight700,
                onClick = onCloseClick
            ) {
                // Only the icon changes; both variants call the same onCloseClick.
                if (isBackEnabled) {
                    BackIcon(size = 16.dp)
                } else {
                    CloseIcon(size = 16.dp)
                }
            }
        }
    }
}

/**
 * Grid header. The teaser image shrinks and fades with scroll while the title block stays at the
 * bottom over a gradient.
 */
@Composable
internal fun TopContainer(gridState: LazyGridState, movieInfoItem: VodInfoItem.MovieInfoItem) {
    Box(modifier = Modifier.fillMaxHeight()) {
        Box(
            modifier = Modifier
                .graphicsLayer {
                    val firstVisibleItemIndex = gridState.firstVisibleItemIndex
                    if (firstVisibleItemIndex == 0) {
                        val headerHeight =
                            gridState.layoutInfo.visibleItemsInfo[firstVisibleItemIndex].size.height
                        val scrollOffset: Int =
                            gridState.firstVisibleItemScrollOffset
                        // Scale falls slowly: with a 600 px header and 300 px of scroll, 1 - 300 /
                        // 6000 gives 0.95 on both axes.
                        scaleX = 1 - scrollOffset / (headerHeight * 10f)
                        scaleY = 1 - scrollOffset / (headerHeight * 10f)
                        // Mirrors the toolbar formula, so the two alphas always add up to 1. The
                        // same 300 px of scroll gives 1 - 300 / 450 ≈ 0.33.
                        alpha = 1 - scrollOffset / (headerHeight * 0.75f)
                    }
                }
        ) {
            TeaserImage(movieInfoItem.teaserImageUrl)
        }
        // A sibling of the image box, not a child of it, so the gradient and text are not scaled
        // or faded with the image.
        Box(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .background(Brush.verticalGradient(listOf(Color.Transparent, PlayTheme.colors.neutralMidnight)))
                .padding(start = 12.dp)
        ) {
            TeaserInfoContainer(movieInfoItem)
        }
    }
}

/**
 * Stacks the provider logo and optional label, the title, and a line of movie info with an
 * optional parental guidance icon.
 */
@Composable
private fun TeaserInfoContainer(
    movieInfo: VodInfoItem.MovieInfoItem
) {
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        // Logo and label
        Row(
            modifier = Modifier
                .height(28.dp)
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(movieInfo.contentProviderLogoUrl),
                contentDescription = "Content provider scalable logo",
                modifier = Modifier.padding(end = 8.dp),
            )
            // No label is built or shown when labelText is empty; the logo is still shown.
            if (movieInfo.labelText.isNotEmpty()) {
                // Keyed on labelText and labelColor, so the label is rebuilt when either changes.
                val teaserLabel = remember(movieInfo.labelText, movieInfo.labelColor) {
                    TeaserLabelItem.CustomLabel(movieInfo.labelText, movieInfo.labelColor)
                }
                TeaserLabel(teaserLabel)
            }
        }
        // Title
        Text(
            text = movieInfo.presentationTitle,
            color = PlayTheme.colors.neutralWhite,
            textAlign = TextAlign.Left,
            style = PlayTheme.typography.headlineXXS
        )
        // Movie info
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = movieInfo.movieInfo,
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.labelXS
            )
            // Parental guidance icon
            if (movieInfo.parentalImageUrl.isNotEmpty()) {
                Image(
                    painter = PlayRememberImagePainter.playRememberImagePainter(movieInfo.parentalImageUrl),
                    contentDescription = "Parental guidance image",
                    modifier = Modifier.height(getParentalImageHeight())
                )
            }
        }
    }
}

@Composable
private fun TeaserImage(url: String) {
    // A wider 16:9 frame is used on tablets and a taller 7:6 frame on phones.
    val aspectRatio: Float = if (ScreenConfiguration.isTablet()) {
        16f / 9f
    } else {
        7f / 6f
    }
    Box(modifier = Modifier.aspectRatio(aspectRatio)) {
        // In previews, LocalInspectionMode is true, so a bundled drawable is used instead of
        // loading the URL.
        val painter = if (LocalInspectionMode.current) {
            painterResource(id = R.drawable.ads_image)
        } else {
            PlayRememberImagePainter.playRememberImagePainter(url)
        }
        Image(
            painter = painter,
            contentDescription = "Teaser image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillHeight
        )
    }
}

/**
 * Estimates how many description lines fit beside the poster, using an assumed 20 dp per line.
 */
@Composable
private fun getDefaultLineCount(label: String): Int {
    val density = LocalDensity.current
    // The poster height is its width divided by 0.7, matching the 7:10 ratio in PosterImage.
    // Density cancels out: 114 / 0.7 ≈ 162.9 dp, and 162.9 / 20 gives 8 lines after truncation.
    var maxLines = ((density.run { POSTER_WIDTH.dp.toPx() } / 0.7f) /
            density.run { 20.dp.toPx() }).toInt()
    // On phones, a visible expiration label (plus its 12 dp spacer) takes one line's worth of
    // space, so 8 becomes 7. Tablets keep the full count.
    if (!ScreenConfiguration.isTablet() && label.isNotEmpty()) {
        maxLines -= 1
    }
    return maxLines
}

/**
 * Shows nothing and adds no spacing when the label text is empty.
 */
@Composable
internal fun ExpirationLabel(label: String) {
    if (label.isNotEmpty()) {
        // Keyed on the text, so a new label text rebuilds the label.
        val teaserLabel = remember(label) { TeaserLabelItem.DefaultLabel(label) }
        TeaserLabel(teaserLabel)
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
private fun getParentalImageHeight(): Dp {
    return if (ScreenConfiguration.isTablet()) {
        18.dp
    } else {
        16.dp
    }
}

/**
 * Gives outer grid columns a 12 dp edge margin and inner sides 2 dp. With span 3, index 3 counts
 * as first, index 5 as last and index 4 as middle. If both tests were true, the first-column
 * branch would win.
 */
@Composable
internal fun gridContentPadding(index: Int, gridSpanCount: Int): PaddingValues {
    val isFirstItem = index % gridSpanCount == 0
    val isLastItem = (index + 1) % gridSpanCount == 0
    val paddingValues = when {
        isFirstItem -> {
            PaddingValues(start = 12.dp, top = 0.dp, end = 2.dp, bottom = 8.dp)
        }
        isLastItem -> {
            PaddingValues(start = 2.dp, top = 0.dp, end = 12.dp, bottom = 8.dp)
        }
        else -> {
            PaddingValues(start = 2.dp, top = 0.dp, end = 2.dp, bottom = 8.dp)
        }
    }
    return paddingValues
}

@Composable
private fun getSpanCount(): Int {
    return if (ScreenConfiguration.isTablet()) {
        4
    } else {
        3
    }
}

@Composable
internal fun RelatedMovie(
    paddingValues: PaddingValues,
    listRelatedMovies: List<Entity.Vod.Movie>,
    index: Int,
    onRelatedMovieClick: (Int) -> Unit
) {
    // Prefers the movie's first poster art. The presentation art is used when the poster list is
    // empty or its first entry equals Art.EMPTY.
    val imageUrl = listRelatedMovies[index].posterArt
        .firstOrNull()
        ?.let { if (it != Art.EMPTY) it.url else listRelatedMovies[index].common.presentationArt.url }
        ?: listRelatedMovies[index].common.presentationArt.url

    val contentProviderLogoUrl = listRelatedMovies[index].getContentProviderLogoUrl()

    MovieTeaserRowItem(
        contentPadding = paddingValues,
        teaserImageUrl = imageUrl,
        contentProviderLogoUrl = contentProviderLogoUrl,
        onMovieTeaserClicked = { onRelatedMovieClick(index) }
    )
}

/**
 * The fixed width and 7:10 ratio give a height of about 163 dp, which getDefaultLineCount relies
 * on to size the collapsed description.
 */
@Composable
internal fun PosterImage(url: String) {
    Box(
        modifier = Modifier
            .width(POSTER_WIDTH.dp)
            .aspectRatio(7f / 10f)) {
        val painter = if (LocalInspectionMode.current) {
            painterResource(id = R.drawable.ads_image)
        } else {
            PlayRememberImagePainter.playRememberImagePainter(url)
        }
        Image(
            painter = painter,
            contentDescription = "Poster image",
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
internal fun ExpandableDescription(description: String, maxLines: Int, onExpandClick: () -> Unit) {
    PlayTheme {
        // The whole text is the tap target. With Int.MAX_VALUE as the limit it never ellipsizes,
        // so it shows in full.
        Text(
            text = description,
            modifier = Modifier.clickable(onClick = { onExpandClick() }),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = PlayTheme.typography.bodyS
        )
    }
}

/**
 * Width in dp, shared by PosterImage and getDefaultLineCount. Changing it resizes the poster and
 * the collapsed description together.
 */
private const val POSTER_WIDTH = 114
