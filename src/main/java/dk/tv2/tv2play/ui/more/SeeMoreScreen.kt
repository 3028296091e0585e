/*
 * Renders a "see more" screen as one full-screen lazy grid of teasers for a single panel, with a
 * loading screen until the view model has an initialized model. SeeMoreScreen reads state from
 * SeeMoreViewModel and passes its handler methods down to CreatePanelByContentType, which picks a
 * grid composable by the panel's subtype. Each grid sets a fixed column count from device type and
 * orientation and draws one teaser per entity, keyed by id. All grids except the favorite one call
 * loadNextPageIfNeeded for each item, so composing the last item asks the model for the page
 * starting after it. When the model holds options, a continue-watching options sheet is drawn over
 * the grid, and a play error shows an error dialog.
 */
package dk.tv2.tv2play.ui.more

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.home.options.ContinueWatchingOptionsSheet
import dk.tv2.tv2play.ui.loading.LoadingScreen
import dk.tv2.tv2play.ui.teasers.continuewatching.GridContinueWatchingTeaserItem
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserItemWrapper
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem
import dk.tv2.tv2play.ui.teasers.movie.MovieTeaserColItem
import dk.tv2.tv2play.ui.teasers.series.SeriesTeaserRowItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem.ContinueWatchingPanel
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem.EpisodePanel
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem.FavoritePanel
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem.MoviePanel
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem.SeriesPanel
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.error.ErrorDialog
import dk.tv2.tv2play.utils.extensions.isLandscape

@Composable
fun SeeMoreScreen(model: SeeMoreViewModel = hiltViewModel()) {
  // Runs on every resume, including the first one after the screen appears, so the model can
  // refresh its data each time the user returns.
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.onViewResumed() }
  val initializedModel = model.initializedModel

  // While the initialized model is still null, only the loading screen is drawn, and the options
  // sheet cannot appear.
  initializedModel.value?.let {
    CreatePanelByContentType(
      it.panelItem,
      onTeaserClicked = model::onTeaserItemClicked,
      onOptionsClicked = model::onOptionsClicked,
      onLoadNextPage = model::loadNextPage
    )
    if (model.options != null) {
      // Options are destructured into the item and its id data. Only the details callback captures
      // both; the other sheet callbacks are the model's methods, which receive whatever the sheet
      // passes them.
      model.options?.let { (vod, icIdData) ->
        ContinueWatchingOptionsSheet(
          vod,
          onDetailsClicked = {
            model.onContinueWatchingTeaserDetailsClicked(vod, icIdData)
          },
          onMarkAsWatchedClicked = model::onMarkAsWatchedClicked,
          onRemoveOptionClicked = model::onRemoveFromContinueWatchingClicked,
          onCancelClicked = model::onOptionsCancelClicked
        )
      }
    }
  } ?: run {
    LoadingScreen()
  }

  // Checked apart from the loading state, so an error dialog can appear over the loading screen as
  // well as over the grid.
  model.playError?.let {
    ErrorDialog(
      tvPlayError = it,
    )
  }
}

/**
 * Phones get 1 column. Tablets get 2 in portrait and 3 in landscape. The favorite grid also uses
 * this count.
 */
@Composable
private fun getSeriesColumnCount(): Int {
  val isTablet = ScreenConfiguration.isTablet()
  val isLandScape = LocalConfiguration.current.isLandscape()
  return if (isTablet) {
    when (isLandScape) {
      true -> SERIES_GRID_SPAN_COUNT_TABLET_LANDSCAPE
      false -> SERIES_GRID_SPAN_COUNT_TABLET_PORTRAIT
    }
  } else {
    SERIES_SINGLE_GRID_SPAN_COUNT
  }
}


/**
 * Movies use denser grids: 3 columns on phones, 4 on tablets in portrait and 5 in landscape.
 */
@Composable
private fun getMovieColumnCount(): Int {
  val isTablet = ScreenConfiguration.isTablet()
  val isLandScape = LocalConfiguration.current.isLandscape()
  return if (isTablet) {
    when (isLandScape) {
      true -> MOVIE_GRID_SPAN_COUNT_TABLET_LANDSCAPE
      false -> MOVIE_GRID_SPAN_COUNT_TABLET_PORTRAIT
    }
  } else {
    MOVIE_GRID_SPAN_COUNT_PHONE
  }
}

/**
 * On tablets the count depends only on orientation: 3 in portrait, 4 in landscape. On phones the
 * first item decides: a live first item gives 1 column, otherwise 2. An empty list passes null,
 * which falls to the else branch and also gives 2.
 */
@Composable
private fun getEpisodeColumnCount(firstItem: EntityListItem.EpisodeListItem?): Int {
  val isTablet = ScreenConfiguration.isTablet()
  val isLandScape = LocalConfiguration.current.isLandscape()
  return if (isTablet) {
    when (isLandScape) {
      true -> EPISODE_GRID_SPAN_COUNT_TABLET_LANDSCAPE
      false -> EPISODE_GRID_SPAN_COUNT_TABLET_PORTRAIT
    }
  } else {

    when (firstItem?.isLive) {
      true -> EVENT_SINGLE_GRID_SPAN_COUNT
      else -> EPISODE_GRID_SPAN_COUNT
    }
  }
}

/**
 * Reuses the episode tablet counts (3 in portrait, 4 in landscape), but phones always get a single
 * column.
 */
@Composable
private fun getContinueWatchingColumnCount(): Int {
  val isTablet = ScreenConfiguration.isTablet()
  val isLandScape = LocalConfiguration.current.isLandscape()

  return if (isTablet) {
    when (isLandScape) {
      true -> EPISODE_GRID_SPAN_COUNT_TABLET_LANDSCAPE
      false -> EPISODE_GRID_SPAN_COUNT_TABLET_PORTRAIT
    }
  } else {
    CONTINUE_WATCHING_GRID_SPAN_COUNT
  }
}

/**
 * Dispatches on the panel's subtype. A subtype not matched here draws nothing. Only the
 * continue-watching panel receives an options handler.
 */
@Composable
private fun CreatePanelByContentType(
  item: PanelListItem,
  onTeaserClicked: (EntityListItem, Int) -> Unit,
  onOptionsClicked: (EntityListItem, Int, PanelListItem) -> Unit,
  onLoadNextPage: (Int) -> Unit,
) {
  if (item is EpisodePanel) {
    CreateGridEpisodePanel(
      panel = item,
      onTeaserClicked = onTeaserClicked,
      onLoadNextPage = onLoadNextPage
    )
  } else if (item is SeriesPanel) {
    CreateGridSeriesPanel(
      panel = item,
      onTeaserClicked = onTeaserClicked,
      onLoadNextPage = onLoadNextPage
    )
  } else if (item is MoviePanel) {
    CreateGridMoviePanel(
      panel = item,
      onTeaserClicked = onTeaserClicked,
      onLoadNextPage = onLoadNextPage
    )
  } else if (item is ContinueWatchingPanel) {
    // Adds the current panel as the third argument, so the grid's two-argument callback reaches
    // the model's three-argument handler.
    val onMenuClick: (EntityListItem, Int) -> Unit = { entityListItem, adapterPosition ->
      onOptionsClicked(entityListItem, adapterPosition, item)
    }
    CreateGridContinueWatchingPanel(
      panel = item,
      onTeaserClicked = onTeaserClicked,
      onOptionsClicked = onMenuClick,
      onLoadNextPage = onLoadNextPage,
    )
  } else if (item is FavoritePanel) {
    // Favorites get no paging callback, so this grid never asks for more items.
    CreateGridFavoritePanel(item, onTeaserClicked)
  }
}

@Composable
fun CreateGridEpisodePanel(
  panel: EpisodePanel,
  onTeaserClicked: (EntityListItem, Int) -> Unit,
  onLoadNextPage: (Int) -> Unit,
) {
  // This two-argument PaddingValues sets horizontal then vertical padding. The start-padding
  // dimension is therefore used on both the left and right sides, and 8 dp on the top and bottom.
  val contentPadding =
    PaddingValues(dimensionResource(id = R.dimen.panel_teaser_start_padding), 8.dp)
  val horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))
  val verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))

  // The column count follows the first episode's live flag on phones, so one live item at the head
  // of the list makes the whole grid a single column.
  LazyVerticalGrid(
    columns = GridCells.Fixed(getEpisodeColumnCount(panel.entities.firstOrNull())),
    contentPadding = contentPadding,
    verticalArrangement = verticalArrangement,
    horizontalArrangement = horizontalArrangement,
    ) {
    // Lazy grid keys must be unique, so episode ids must not repeat within the panel. The index
    // passed to the callbacks is the item's position in the entities list.
    itemsIndexed(
      panel.entities,
      key = { _, episode -> episode.id },
    ) { index, episode ->
      loadNextPageIfNeeded(index, panel.entities, onLoadNextPage)
      EpisodeTeaserItemWrapper(
        episodeViewData = episode,
        onEpisodeTeaserClicked = { onTeaserClicked(episode, index) }
      )
    }
  }
}

@Composable
fun CreateGridSeriesPanel(
  panel: SeriesPanel,
  onTeaserClicked: (EntityListItem, Int) -> Unit,
  onLoadNextPage: (Int) -> Unit,
) {
  val contentPadding =
    PaddingValues(dimensionResource(id = R.dimen.panel_teaser_start_padding), 8.dp)
  val horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))
  val verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))

  LazyVerticalGrid(
    columns = GridCells.Fixed(getSeriesColumnCount()),
    contentPadding = contentPadding,
    verticalArrangement = verticalArrangement,
    horizontalArrangement = horizontalArrangement,
  ) {
    itemsIndexed(
      panel.entities,
      key = { _, series -> series.id },
    ) { index, series ->
      loadNextPageIfNeeded(index, panel.entities, onLoadNextPage)
      // fullWidth is true because each series teaser fills its own grid cell rather than a fixed
      // width.
      SeriesTeaserRowItem(
        title = series.teaserTitle,
        subtitle = series.teaserSubtitle,
        imageUrl = series.teaserImageUrl,
        contentProviderLogoUrl = series.teaserChannelLogoUrl,
        teaserLabel = series.teaserLabel,
        fullWidth = true,
        onSeriesTeaserClicked = { onTeaserClicked(series, index) }
      )
    }
  }
}

@Composable
fun CreateGridContinueWatchingPanel(
  panel: ContinueWatchingPanel,
  onTeaserClicked: (EntityListItem, Int) -> Unit,
  onOptionsClicked: (EntityListItem, Int) -> Unit,
  onLoadNextPage: (Int) -> Unit,
) {
  val contentPadding =
    PaddingValues(dimensionResource(id = R.dimen.panel_teaser_start_padding), 8.dp)

  val horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))
  val verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))

  // Same layout as the episode grid, but the column count ignores the items, and each teaser also
  // has an options menu.
  LazyVerticalGrid(
    columns = GridCells.Fixed(getContinueWatchingColumnCount()),
    contentPadding = contentPadding,
    verticalArrangement = verticalArrangement,
    horizontalArrangement = horizontalArrangement,
  ) {
    itemsIndexed(
      panel.entities,
      key = { _, episode -> episode.id },
    ) { index, episode ->
      loadNextPageIfNeeded(index, panel.entities, onLoadNextPage)
      // Both callbacks pass the item's index, so the model can tell which grid position the menu
      // or tap came from.
      GridContinueWatchingTeaserItem(
        episodeViewData = episode,
        onOptionsClicked = { onOptionsClicked(episode, index) },
        onEpisodeTeaserClicked = { onTeaserClicked(episode, index) }
      )
    }
  }
}

@Composable
fun CreateGridFavoritePanel(
  panel: FavoritePanel,
  onTeaserClicked: (EntityListItem, Int) -> Unit,
) {
  val contentPadding =
    PaddingValues(dimensionResource(id = R.dimen.panel_teaser_start_padding), 8.dp)

  val horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))
  val verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))

  LazyVerticalGrid(
    columns = GridCells.Fixed(getSeriesColumnCount()),
    contentPadding = contentPadding,
    verticalArrangement = verticalArrangement,
    horizontalArrangement = horizontalArrangement,
  ) {
    // Has no loadNextPageIfNeeded call, unlike the other grids, so only the entities already in
    // the panel are shown.
    itemsIndexed(
      panel.entities,
      key = { _, series -> series.id },
    ) { index, series ->
      SeriesTeaserRowItem(
        title = series.teaserTitle,
        subtitle = series.teaserSubtitle,
        imageUrl = series.teaserImageUrl,
        contentProviderLogoUrl = series.teaserChannelLogoUrl,
        teaserLabel = series.teaserLabel,
        fullWidth = true,
        onSeriesTeaserClicked = { onTeaserClicked(series, index) }
      )
    }
  }
}

@Composable
fun CreateGridMoviePanel(
  panel: MoviePanel,
  onTeaserClicked: (EntityListItem, Int) -> Unit,
  onLoadNextPage: (Int) -> Unit,
) {
  val contentPadding =
    PaddingValues(dimensionResource(id = R.dimen.panel_teaser_start_padding), 8.dp)
  val horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))
  val verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.default_grid_spacing))

  LazyVerticalGrid(
    columns = GridCells.Fixed(getMovieColumnCount()),
    contentPadding = contentPadding,
    verticalArrangement = verticalArrangement,
    horizontalArrangement = horizontalArrangement,
  ) {
    itemsIndexed(
      panel.entities,
      key = { _, movieListItem -> movieListItem.id },
    ) { index, movieListItem ->
      loadNextPageIfNeeded(index, panel.entities, onLoadNextPage)
      // Only the image and channel logo are passed, so movie teasers show no title text here.
      MovieTeaserColItem(
        teaserImageUrl = movieListItem.teaserImageUrl,
        contentProviderLogoUrl = movieListItem.channelLogoUrl,
        onItemClick = { onTeaserClicked(movieListItem, index) }
      )
    }
  }
}

// Requests the page after the current one once the last item is shown.
internal fun loadNextPageIfNeeded(
  position: Int,
  list: List<EntityListItem>,
  onLoadNextPage: (Int) -> Unit,
) {
  // Runs during composition of each item, so each time the last item's content is composed the
  // same next index is requested again. With 20 entities, composing index 19 calls
  // onLoadNextPage(20).
  if (isLastItem(position, list)) {
    onLoadNextPage(position + 1)
  }
}

private fun isLastItem(adapterPosition: Int, list: List<EntityListItem>): Boolean {
  // For an empty list, size - 1 is -1, which no position matches, so an empty grid never requests
  // a page.
  return adapterPosition == list.size - 1
}

/**
 * Fixed column counts per content type. Phone counts come first, and tablets get more columns in
 * landscape than in portrait.
 */
private const val SERIES_SINGLE_GRID_SPAN_COUNT = 1
private const val SERIES_GRID_SPAN_COUNT_TABLET_PORTRAIT = 2
private const val SERIES_GRID_SPAN_COUNT_TABLET_LANDSCAPE = 3
private const val EPISODE_GRID_SPAN_COUNT = 2
private const val EVENT_SINGLE_GRID_SPAN_COUNT = 1
private const val EPISODE_GRID_SPAN_COUNT_TABLET_PORTRAIT = 3
private const val EPISODE_GRID_SPAN_COUNT_TABLET_LANDSCAPE = 4

private const val MOVIE_GRID_SPAN_COUNT_PHONE = 3
private const val MOVIE_GRID_SPAN_COUNT_TABLET_PORTRAIT = 4
private const val MOVIE_GRID_SPAN_COUNT_TABLET_LANDSCAPE = 5

private const val CONTINUE_WATCHING_GRID_SPAN_COUNT = 1
