/*
 * Builds a movie info screen in Jetpack Compose from a view model's initialized model.
 * MovieInfoScreen passes the movie data and related movies to MovieInfo, and each callback
 * forwards to the model. MovieInfo lays everything out in one fixed-column LazyVerticalGrid:
 * full-width rows for the teaser image, header, expandable description, actions and a rail title,
 * then one cell per related movie. A Toolbar is drawn over the grid. TopContainer and Toolbar
 * share the grid's LazyGridState and read its scroll offset inside graphicsLayer, so the teaser
 * image shrinks and fades as the first row scrolls away while the toolbar's title bar fades in.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.Art
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.movie.MovieTeaserRowItem
import dk.tv2.tv2play.utils.compose.CircleBox
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton
import dk.tv2.tv2play.utils.compose.icons.BackIcon
import dk.tv2.tv2play.utils.compose.icons.CloseIcon
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel
import dk.tv2.tv2play.utils.extensions.contentProviderLogoUrl

@Composable
internal fun MovieInfo(
    item: VodInfoItem.MovieInfoItem,
    relatedMovies: List<Entity.Vod.Movie>,
    onPlayClick: () -> Unit,
    onCloseClick: () -> Unit,
    onShareClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onRelatedMovieClick: (index: Int) -> Unit,
    onDownloadClicked: (item: VodInfoItem.MovieInfoItem) -> Unit
) {
    // This one state object is handed to TopContainer and Toolbar, so both scroll effects follow
    // the same grid scroll.
    val lazyGridState = rememberLazyGridState()

    // There are 3 columns on phones and 4 on tablets. Every row before the related movies spans
    // all columns, so only related movies share a line.
    val columnCount = getSpanCount()

    // The collapsed description length, in lines, is derived from the poster height and whether an
    // expiration label is shown; see getDefaultLineCount.
    val defaultLines = getDefaultLineCount(item.expirationLabelText)
    // remember has no key here, so the toggled value survives recomposition, and a later change in
    // defaultLines does not reset it.
    var maxLines by remember { mutableStateOf(defaultLines) }

    val isTablet = ScreenConfiguration.isTablet()
    Box(
        modifier = Modifier
            .background(PlayTheme.colors.neutralMidnight)
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
            state = lazyGridState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(
                bottom = dimensionResource(R.dimen.content_padding_bottom)
            ),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            item(
                span = { GridItemSpan(currentLineSpan = columnCount) }
            ) {
                TopContainer(
                    lazyGridState,
                    item
                )
            }
            item(
                span = { GridItemSpan(currentLineSpan = columnCount) }
            ) {
                MovieInfoHeader(
                    isTablet,
                    item,
                    onPlayClick
                )
            }
            item(
                span = { GridItemSpan(currentLineSpan = columnCount) }
            ) {
                // Tapping the description toggles between the collapsed and the full text
                ExpandableDescription(
                    item.presentationDescription,
                    maxLines
                ) {
                    // With defaultLines 8, a tap sets Int.MAX_VALUE, which shows the full text,
                    // and the next tap returns to 8. Any other value, such as a stale default,
                    // also goes back to defaultLines.
                    maxLines = if (maxLines == defaultLines) Int.MAX_VALUE else defaultLines
                }
            }
            item(
                span = { GridItemSpan(currentLineSpan = columnCount) }
            ) {
                MovieActions(
                    item,
                    onShareClick,
                    onFavoriteClick
                ) {
                    // MovieActions takes a no-argument download callback; this lambda supplies the
                    // current item to onDownloadClicked.
                    onDownloadClicked(item)
                }
            }
            item(
                span = { GridItemSpan(currentLineSpan = columnCount) }
            ) {
                PlayRailTitle("FOR DIG!", modifier = Modifier.padding(12.dp))
            }
            // Each related movie takes one cell. Its padding depends on whether the index falls in
            // the first, last or a middle column.
            items(
                count = relatedMovies.size,
                itemContent = { index ->
                    RelatedMovie(
                        gridContentPadding(index, columnCount),
                        relatedMovies,
                        index,
                        onRelatedMovieClick = onRelatedMovieClick
                    )
                }
            )
        }
        // Toolbar comes after the grid in the same Box, so it is drawn on top of the grid content.
        Toolbar(
            lazyGridState,
            item.presentationTitle,
            item.isBackEnabled,
            onCloseClick
        )
    }
}

@Composable
fun MovieInfoScreen(viewModel: MovieInfoViewModel) {
    val initializedModel = viewModel.initializedModel.value
    // Until the model is initialized, the screen draws nothing.
    if (initializedModel != null) {
        // Only a MovieInfoItem is rendered; any other movie data type leaves the screen empty.
        when (val modelData = initializedModel.movieData) {
            is VodInfoItem.MovieInfoItem -> {
                MovieInfo(
                    modelData,
                    initializedModel.relatedMovies,
                    onPlayClick = {
                        initializedModel.onPlayMovieClicked()
                    },
                    onCloseClick = {
                        initializedModel.onCloseClicked()
                    },
                    onShareClick = {
                        initializedModel.onShareClicked()
                    },
                    onFavoriteClick = {
                        initializedModel.onFavoriteClicked()
                    },
                    onRelatedMovieClick = {
                        initializedModel.onRelatedMovieClicked(it)
                    },
                    onDownloadClicked = {
                        initializedModel.onDownloadClicked(it)
                    }
                )
            }
            else -> {
                // Do nothing
            }
        }
    }
}

/**
 * This preview wraps nothing in the theme, so it renders an empty screen.
 */
@Composable
@Preview
fun PreviewMovieInfoScreen() {
    PlayTheme {
    }
}

@Composable
internal fun TopContainer(
    lazyGridState: LazyGridState,
    item: VodInfoItem.MovieInfoItem
) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
    ) {
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // firstVisibleItemIndex is 0 only while this row, the grid's first item, is
                    // still at least partly visible. The effect is applied only then. Reading
                    // scroll state inside the graphicsLayer block updates the layer without
                    // recomposing the content.
                    val scrollY = lazyGridState.firstVisibleItemIndex
                    if (scrollY == 0) {
                        // The lookup by the scroll index works only because the index is 0 here,
                        // and list position 0 is the first visible item, which is this container.
                        // Its height is the row's measured height.
                        val scrollHeight = lazyGridState.layoutInfo.visibleItemsInfo[scrollY].size.height
                        // The image shrinks slowly and fades quickly. With a 600px row scrolled
                        // 300px, scale = 1 - 300/6000 = 0.95 and alpha = 1 - 300/450 ≈ 0.33. The
                        // image reaches alpha 0 at 450px.
                        val scale =
                            1.0f - lazyGridState.firstVisibleItemScrollOffset / (scrollHeight * 10.0f)
                        scaleX = scale
                        scaleY = scale
                        alpha =
                            1.0f - lazyGridState.firstVisibleItemScrollOffset / (scrollHeight * 0.75f)
                    }
                }
        ) {
            TeaserImage(item.teaserImageUrl)
        }

        // The gradient runs from transparent down to the screen background colour behind the logo,
        // title and info text at the bottom of the image.
        Box(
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
                .padding(
                    start = 12.dp
                )
        ) {
            TeaserInfoContainer(item)
        }
    }
}

@Composable
internal fun RelatedMovie(
    contentPadding: PaddingValues,
    relatedMovies: List<Entity.Vod.Movie>,
    index: Int,
    onRelatedMovieClick: (index: Int) -> Unit
) {
    // The poster URL comes from the first posterArt entry. presentationArt is used instead when
    // that entry is Art.EMPTY or when posterArt is empty.
    MovieTeaserRowItem(
        contentPadding = contentPadding,
        imageUrl = relatedMovies[index].posterArt.firstOrNull()?.let {
            if (it != Art.EMPTY) {
                it.url
            } else {
                relatedMovies[index].common.presentationArt.url
            }
        } ?: relatedMovies[index].common.presentationArt.url,
        logoUrl = relatedMovies[index].contentProviderLogoUrl,
        onClick = {
            onRelatedMovieClick(index)
        }
    )
}

@Composable
internal fun PosterImage(
    imageUrl: String
) {
    // The poster is POSTER_WIDTH (114dp) wide, and the 0.7 ratio makes it about 163dp tall.
    // getDefaultLineCount repeats this 0.7 ratio, so the two must change together.
    Box(
        modifier = Modifier
            .width(POSTER_WIDTH.dp)
            .aspectRatio(0.7f)
    ) {
        // In previews (inspection mode) a bundled drawable replaces the network image.
        val composePainter = if (LocalInspectionMode.current) {
            painterResource(R.drawable.ads_image)
        } else {
            PlayRememberImagePainter.playRememberImagePainter(imageUrl)
        }
        Image(
            modifier = Modifier
                .fillMaxSize(),
            contentDescription = "Poster image",
            contentScale = ContentScale.Fit,
            painter = composePainter
        )
    }
}

@Composable
private fun TeaserImage(
    imageUrl: String
) {
    // Tablets get a 16:9 image, and other devices a taller 70:60 (about 1.17) one.
    val aspectRatio = if (ScreenConfiguration.isTablet())
        16f / 9f
    else
        70f / 60f
    Box(
        modifier = Modifier
            .aspectRatio(aspectRatio)
    ) {
        val composePainter = if (LocalInspectionMode.current) {
            painterResource(R.drawable.ads_image)
        } else {
            PlayRememberImagePainter.playRememberImagePainter(imageUrl)
        }
        Image(
            modifier = Modifier
                .fillMaxSize(),
            contentDescription = "Teaser image",
            contentScale = ContentScale.FillHeight,
            painter = composePainter
        )
    }
}

@Composable
private fun Toolbar(
    lazyGridState: LazyGridState,
    movieTitle: String,
    isBackEnabled: Boolean,
    onCloseClick: () -> Unit
) {
    Box {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer {
                    // This is the reverse of the teaser image fade. With a 600px first row, the
                    // bar is invisible at offset 0, half opaque at 225px and fully opaque at
                    // 450px. It is set only while the first grid item is visible.
                    val scrollY = lazyGridState.firstVisibleItemIndex
                    if (scrollY == 0) {
                        val scrollHeight = lazyGridState.layoutInfo.visibleItemsInfo[scrollY].size.height
                        alpha =
                            lazyGridState.firstVisibleItemScrollOffset / (scrollHeight * 0.75f)
                    }
                }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(PlayTheme.colors.neutralMidnight),
                contentAlignment = Alignment.Center
            ) {
                // The title is limited to one line and ellipsized, with more padding at the end
                // than at the start.
                Text(
                    modifier = Modifier
                        .padding(
                            start = 48.dp,
                            end = 88.dp
                        ),
                    text = movieTitle,
                    color = PlayTheme.colors.neutralWhite,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PlayTheme.typography.listTitleXXS,
                )
            }
        }
        // This row sits outside the fading layer, so the logo and the close button stay visible at
        // every scroll position.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 12.dp,
                    end = 12.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            CircleBox(
                color = PlayTheme.colors.neutralMidnight700
            ) {
                val composePainter = if (LocalInspectionMode.current) {
                    painterResource(R.drawable.transmission_beta)
                } else {
                    PlayRememberImagePainter.playRememberImagePainter(PlayLogoUrl)
                }

                Image(
                    painter = composePainter,
                    contentDescription = "Color Brush Logo",
                    modifier = Modifier
                        .padding(4.dp)
                        .size(40.dp)
                )
            }
            Spacer(
                modifier = Modifier
                    .width(12.dp)
            )
            MotorCircleButton(
                backgroundColor = PlayTheme.colors.neutralMidnight700,
                onClick = onCloseClick
            ) {
                // Both icons fire onCloseClick; isBackEnabled changes only the icon shown.
                if (isBackEnabled) {
                    BackIcon(16.dp)
                } else {
                    CloseIcon(16.dp)
                }
            }
        }
    }
}

@Composable
private fun getParentalImageHeight() = if (ScreenConfiguration.isTablet()) 18.dp else 16.dp

/**
 * Converts the poster height into lines of about 20dp each. Density cancels out: 114dp / 0.7 ≈
 * 162.9dp, divided by 20dp gives 8.14, which truncates to 8. On phones the result is one less (7)
 * when an expiration label is shown.
 */
@Composable
private fun getDefaultLineCount(expirationLabelText: String): Int {
    val density = LocalDensity.current

    val maxLines = density.run {
        val posterWidthPx = POSTER_WIDTH.dp.toPx()
        val posterHeightPx = posterWidthPx / 0.7f
        val fontSizePx = 20.dp.toPx()
        val posterHeightInLines = posterHeightPx / fontSizePx
        posterHeightInLines.toInt()
    }

    return if (ScreenConfiguration.isTablet())
        maxLines
    else {
        return if (expirationLabelText.isNotEmpty())
            maxLines - 1
        else
            maxLines
    }
}

/**
 * This width in dp is shared by PosterImage and the line-count calculation.
 */
private const val POSTER_WIDTH = 114

@Composable
private fun getSpanCount() = if (ScreenConfiguration.isTablet()) 4 else 3

@Composable
internal fun gridContentPadding(index: Int, columns: Int): PaddingValues {
    // With 3 columns, index 0 is first (0 % 3), index 2 is last ((2+1) % 3), and index 1 is
    // middle. With one column both checks are true, and the first-column branch wins.
    val isFirstColumn = index % columns == 0
    val isLastColumn = (index + 1) % columns == 0
    // Outer cells get a 12dp margin on the grid edge and 2dp toward their neighbours. Every cell
    // gets 8dp below.
    return if (isFirstColumn) {
        PaddingValues(
            start = 12.dp,
            top = 0.dp,
            end = 2.dp,
            bottom = 8.dp
        )
    } else if (isLastColumn) {
        PaddingValues(
            start = 2.dp,
            top = 0.dp,
            end = 12.dp,
            bottom = 8.dp
        )
    } else {
        PaddingValues(
            start = 2.dp,
            top = 0.dp,
            end = 2.dp,
            bottom = 8.dp
        )
    }
}

@Composable
internal fun ExpirationLabel(expirationLabelText: String) {
    // For empty text, neither the label nor its spacer is drawn.
    if (expirationLabelText.isNotEmpty()) {
        // The label is keyed on its text, so it is rebuilt when expirationLabelText changes while
        // it is shown.
        val item: TeaserLabelItem = remember(expirationLabelText) { TeaserLabelItem.DefaultLabel(title = expirationLabelText) }
        TeaserLabel(item = item)
        Spacer(modifier = Modifier.height(12.dp))
    }
}

@Composable
internal fun ExpandableDescription(
    description: String,
    maxLines: Int,
    onExpandClick: () -> Unit
) {
    // The text is clickable, and onExpandClick decides what a tap changes. Here MovieInfo switches
    // maxLines between collapsed and unlimited.
    PlayTheme {
        Text(
            modifier = Modifier
                .clickable(onClick = remember(onExpandClick) { { onExpandClick() } }),
            text = description,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = PlayTheme.typography.bodyS
        )
    }
}

@Composable
private fun TeaserInfoContainer(item: VodInfoItem.MovieInfoItem) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The logo and the optional custom label share one 28dp-high row, which includes 8dp of
        // bottom padding.
        Row(
            modifier = Modifier
                .height(28.dp)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(item.contentProviderLogoUrl),
                contentDescription = "Content provider scalable logo",
                modifier = Modifier.padding(end = 8.dp)
            )
            if (item.labelText.isNotEmpty()) {
                // Like the expiration label, this is keyed on its text and colour, so later changes
                // to labelText or labelColor rebuild it.
                val teaserLabelItem: TeaserLabelItem = remember(item.labelText, item.labelColor) { TeaserLabelItem.CustomLabel(item.labelText, item.labelColor) }
                TeaserLabel(item = teaserLabelItem)
            }
        }
        Text(
            modifier = Modifier,
            text = item.presentationTitle,
            color = PlayTheme.colors.neutralWhite,
            textAlign = TextAlign.Left,
            style = PlayTheme.typography.headlineXXS,
        )

        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                modifier = Modifier,
                text = item.movieInfo,
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.labelXS
            )
            // The parental guidance image is drawn only when its URL is non-empty. Its height is
            // 18dp on tablets and 16dp elsewhere.
            if (item.parentalImageUrl.isNotEmpty()) {
                Image(
                    painter = PlayRememberImagePainter.playRememberImagePainter(item.parentalImageUrl),
                    contentDescription = "Parental guidance image",
                    modifier = Modifier
                        .height(getParentalImageHeight())
                )
            }
        }
    }
}
