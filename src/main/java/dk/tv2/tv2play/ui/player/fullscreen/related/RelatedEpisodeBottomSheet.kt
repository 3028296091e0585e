/*
 * Draws a bottom sheet of related episodes for the fullscreen player: a season header with a close
 * button above a horizontal row of episode teasers. RelatedEpisodesBottomSheet reads the view
 * model's initialized model and passes its episode list, season data and click handlers to
 * BottomSheet. BottomSheet holds the row's scroll state and scrolls once to the episode marked
 * selected. The header's side padding depends on screen orientation.
 */
package dk.tv2.tv2play.ui.player.fullscreen.related

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.play.data.entity.Season
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextS
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonS
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton
import dk.tv2.tv2play.utils.compose.icons.ArrowDownIcon

@Composable
fun RelatedEpisodesBottomSheet(viewModel: RelatedEpisodesViewModel) {
    // When initializedModel has no value, nothing is drawn. Inside apply, the model's members are
    // in scope, so the lambdas below call its handlers.
    viewModel.initializedModel.value?.apply {
        BottomSheet(
            relatedEpisodeList = episodeList,
            selectedSeason = selectedSeason,
            seasonCount = seasonCount,
            onSeasonClicked = {onSeasonClicked()},
            onEpisodeClicked = { index, guid, title -> onEpisodeClicked(index, guid, title) },
            onCloseClicked = {onCloseCLicked()}
        )
    }
}

@Composable
internal fun BottomSheet(
    relatedEpisodeList: List<RelatedEpisodeListItem>,
    selectedSeason : Season,
    seasonCount: Int,
    onSeasonClicked : () -> Unit,
    onEpisodeClicked: (Int, String, String) -> Unit,
    onCloseClicked : () -> Unit){

    // The scroll state is remembered across recompositions, so the effect below and the LazyRow
    // share one state.
    val listState = rememberLazyListState()

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        SeasonSelectorHeader(selectedSeason, seasonCount, onSeasonClicked, onCloseClicked)
        
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // The index given to onEpisodeClicked is the item's position in relatedEpisodeList.
            // The teaser's guid and title are passed along with it.
            itemsIndexed(
                items = relatedEpisodeList
            ) { index, episode ->
                RelatedEpisodeTeaserItem(
                    episodeListItem = episode,
                    onEpisodeTeaserClicked = {onEpisodeClicked(index, episode.teaserGuid, episode.teaserTitle)}
                )
            }
        }
    }

    // Scroll to the currently selected episode
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs only when the sheet enters composition, and a
        // later list change does not scroll again. If no item is selected, indexOfFirst returns -1
        // and the row stays at its start. If the selected item is at position 3, the row jumps to
        // item 3.
        val index = relatedEpisodeList.indexOfFirst { it.selected }
        if (index != -1) {
            listState.scrollToItem(index = index)
        }
    }

}

@Composable
private fun SeasonSelectorHeader(
    selectedSeason: Season,
    seasonCount: Int,
    onSeasonClicked : () -> Unit,
    onCloseClicked: () -> Unit) {
    return Box(
        modifier = Modifier
            .orientationPadding()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {

        // The season button is left out when the season equals Season.EMPTY. The close button
        // below is drawn in every case.
        if (selectedSeason != Season.EMPTY) {
            Box(
                modifier = Modifier.align(Alignment.TopStart),
            ) {
                MotorButtonS(
                    onButtonClicked = { onSeasonClicked() }
                ) {
                    ButtonTextS(text = selectedSeason.title)
                    // The spacer and arrow appear only when seasonCount is 2 or more.
                    if (seasonCount > 1) {
                        Spacer(modifier = Modifier.width(4.dp))
                        ArrowDownIcon(size = 16.dp)
                    }
                }
            }
        }
        Box(
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            // The close button is a 40dp circle with empty content, pinned to the top end.
            MotorCircleButton(
                size = 40.dp,
                onClick = {  onCloseClicked() },
                content = { }
            )
        }
    }
}

@Preview
@Composable
private fun BottomSheetPreview() {

    // The preview renders the theme with no sheet inside.
    PlayTheme {

    }

}

/**
 * composed checks ScreenConfiguration during composition. Horizontal padding is 12dp in portrait
 * and 36dp otherwise, and vertical padding is 16dp in both.
 */
private fun Modifier.orientationPadding() = composed {
    if (ScreenConfiguration.isPortrait()) this.padding(horizontal = 12.dp, vertical = 16.dp)
    else this.padding(horizontal = 36.dp, vertical = 16.dp)
}
