/*
 * Draws the overlay shown when fullscreen playback ends, choosing one of three layouts from the
 * view model's initialized model. VideoEndingSheet reads that model and picks a layout.
 * NextEpisode shows a card for the upcoming episode with the remaining seconds. Otherwise
 * RelatedEntities wraps a horizontal row built by RelatedSeriesContent or RelatedMoviesContent.
 * Every click and close tap goes straight back to a view model callback. Teaser images fall back
 * to the entity's presentation art when the type-specific teaser art lookup returns null.
 */
package dk.tv2.tv2play.ui.player.fullscreen.ending

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem
import dk.tv2.tv2play.ui.teasers.movie.MovieTeaserRowItem
import dk.tv2.tv2play.ui.teasers.series.SeriesTeaserRowItem
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton
import dk.tv2.tv2play.utils.compose.teaser.DefaultEpisodeBody
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl
import dk.tv2.tv2play.utils.extensions.getEpisodeTeaserArt
import dk.tv2.tv2play.utils.extensions.getLabelText
import dk.tv2.tv2play.utils.extensions.getMovieTeaserArt
import dk.tv2.tv2play.utils.extensions.getSeriesTeaserArt

/**
 * Emits nothing while initializedModel holds null. The branches are checked in order, so a next
 * episode beats related series, which beats related movies. For example, a model with no next
 * episode, no series and two movies shows the movie row. A model with none of the three shows
 * nothing at all.
 */
@Composable
fun VideoEndingSheet(viewModel: VideoEndingViewModel) {
    viewModel.initializedModel.value?.let { model ->
        when {
            model.nextEpisode != null ->
                NextEpisode(
                    nextEpisode = model.nextEpisode as Entity.Vod.Episode,
                    remainingSeconds = model.remainingSeconds,
                    onCloseClick = viewModel::onCloseUpcomingEpisode,
                    onNextVideoClicked = { episode -> viewModel.onNextEpisodeClicked(episode) }
                )
            model.relatedSeries.isNotEmpty() ->
                RelatedEntities(
                    entitiesContent = {
                        RelatedSeriesContent(
                            relatedSeries = model.relatedSeries,
                            onRelatedSeriesClicked = viewModel::onRelatedSeriesClicked
                        )
                    },
                    onCloseClick = viewModel::onCloseRelatedEntities
                )
            model.relatedMovies.isNotEmpty() ->
                RelatedEntities(
                    entitiesContent = {
                        RelatedMoviesContent(
                            relatedMovies = model.relatedMovies,
                            onMovieTeaserClicked = viewModel::onRelatedMovieClicked
                        )
                    },
                    onCloseClick = viewModel::onCloseRelatedEntities
                )
        }
    }
}

/**
 * Anchors a 174dp-wide card to the bottom-end corner, with a close button above it. The card shows
 * the remaining time, a 16:9 image with a play badge, and then the title and subtitle.
 * remainingSeconds is only formatted into text, so any countdown comes from the caller passing new
 * values and recomposing.
 */
@Composable
fun NextEpisode(
    nextEpisode: Entity.Vod.Episode,
    remainingSeconds: Int,
    onCloseClick: () -> Unit,
    onNextVideoClicked: (Entity.Vod.Episode) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Aligning the row to End pushes the close button to the column's right edge, above
            // the card. The trailing 12dp spacer keeps the button that far in from the edge.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                MotorCircleButton(
                    backgroundColor = PlayTheme.colors.neutralMidnight700,
                    onClick = onCloseClick
                ) {}
                Spacer(modifier = Modifier.width(12.dp))
            }
            Spacer(modifier = Modifier.height(8.dp))
            // Remembered so the same interaction source, and with it the ripple's pressed state,
            // survives recomposition instead of being recreated each frame.
            val source = remember { MutableInteractionSource() }
            Column(
                modifier = Modifier
                    .width(174.dp)
                    .background(PlayTheme.colors.neutralMidnight)
                    .clickable(
                        interactionSource = source,
                        indication = ripple(
                            bounded = true,
                            color = PlayTheme.colors.neutral500
                        ),
                        onClick = {
                            onNextVideoClicked(nextEpisode)
                        }
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(start = 8.dp, end = 12.dp, top = 8.dp),
                    text = stringResource(id = R.string.player_remaining_time, remainingSeconds),
                    color = PlayTheme.colors.neutralWhite,
                    style = PlayTheme.typography.labelS
                )

                val url =
                    nextEpisode.getEpisodeTeaserArt()?.url ?: nextEpisode.common.presentationArt.url
                // The play badge is centered on this Box, which includes the image's padding. With
                // 8dp start, 12dp end and 8dp top padding, the badge lands 2dp right of and 4dp
                // above the image's own center.
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = rememberAsyncImagePainter(model = url),
                        contentDescription = "next episode image",
                        modifier = Modifier
                            .padding(start = 8.dp, end = 12.dp, top = 8.dp)
                            .aspectRatio(16f / 9f),
                        contentScale = ContentScale.FillBounds
                    )
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .background(
                                color = PlayTheme.colors.neutralMidnight700,
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_play),
                            contentDescription = "Play button",
                            modifier = Modifier.size(12.dp),
                            tint = PlayTheme.colors.neutralWhite
                        )
                    }
                }
                Box(
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    DefaultEpisodeBody(
                        title = nextEpisode.common.presentationTitle,
                        subtitle = nextEpisode.common.presentationSubtitle
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Landscape gets an extra 24dp below the card to lift it off the bottom edge; portrait
            // has no extra gap.
            if (!ScreenConfiguration.isPortrait()) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Lays out a full-width header with the title text and a close button, then the caller's content
 * slot, all pinned to the bottom center. The same frame serves both the series and movie rows;
 * only the slot and the close callback differ.
 */
@Composable
private fun RelatedEntities(entitiesContent: @Composable () -> Unit, onCloseClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The text fills the full header width, and the close button is drawn over its end
                // inside the same Box rather than beside it. A very long title can therefore run
                // underneath the button.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart),
                    text = stringResource(id = R.string.details_label_others_saw),
                    color = PlayTheme.colors.neutralWhite,
                    style = PlayTheme.typography.labelL
                )
                Box(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    contentAlignment = Alignment.TopStart
                ) {
                    MotorCircleButton(
                        backgroundColor = PlayTheme.colors.neutralMidnight700,
                        onClick = onCloseClick
                    ) {}
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            entitiesContent()
            // Same landscape-only 24dp bottom gap as NextEpisode, so both layouts sit at the same
            // height.
            if (!ScreenConfiguration.isPortrait()) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Resources are read from the current context because each series label's text is resolved through
 * them. Each click reports both the series and its position in the list.
 */
@Composable
private fun RelatedSeriesContent(
    relatedSeries: List<Entity.Vod.Series>,
    onRelatedSeriesClicked: (Entity, Int) -> Unit
) {
    val context = LocalContext.current
    val resources = context.resources
    LazyRow(
        modifier = Modifier.padding(start = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are not given explicit keys, so each slot is identified by its index; the label's
        // remember key keeps it correct when the list shifts.
        itemsIndexed(relatedSeries) { index, series ->
            val url = series.getSeriesTeaserArt()?.url ?: series.common.presentationArt.url
            // Keyed on the series, so the label is rebuilt when another series takes this position.
            val label = remember(series) {
                TeaserLabelItem.CustomLabel(
                    series.getLabelText(resources),
                    series.common.teaser.label.backgroundColor
                )
            }
            // fullWidth = false keeps each series teaser at its row-item size so several fit
            // across the LazyRow.
            SeriesTeaserRowItem(
                title = series.common.presentationTitle,
                subtitle = series.common.presentationSubtitle,
                imageUrl = url,
                contentProviderLogoUrl = series.getContentProviderLogoUrl(),
                teaserLabel = label,
                fullWidth = false,
                onSeriesTeaserClicked = { onRelatedSeriesClicked(series, index) }
            )
        }
    }
}

/**
 * Shows image-only movie teasers with no title text, in the same padded and spaced LazyRow as the
 * series row. Each click reports the movie and its index.
 */
@Composable
private fun RelatedMoviesContent(
    relatedMovies: List<Entity.Vod.Movie>,
    onMovieTeaserClicked: (Entity.Vod.Movie, Int) -> Unit
) {
    LazyRow(
        modifier = Modifier.padding(start = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        itemsIndexed(relatedMovies) { index, movie ->
            val url = movie.getMovieTeaserArt()?.url ?: movie.common.presentationArt.url
            // The zero content padding leaves all spacing to the LazyRow's start padding and its
            // 8dp gaps between items.
            MovieTeaserRowItem(
                contentPadding = PaddingValues(),
                teaserImageUrl = url,
                contentProviderLogoUrl = movie.getContentProviderLogoUrl(),
                onMovieTeaserClicked = { onMovieTeaserClicked(movie, index) }
            )
        }
    }
}

/**
 * The theme block is empty, so this preview renders the theme only and none of the sheet's
 * composables.
 */
@Composable
@Preview
fun PreviewNextEpisode() {
    PlayTheme { }
}
