/*
 * Backs the related-episodes panel in the fullscreen player. On creation it loads the series'
 * episodes and seasons together, then shows either the plain episode list (no seasons) or the
 * episodes of the season matching the current playback. Results go into a Compose state model that
 * is created once and updated on later season changes. User actions leave as LiveData events.
 * seriesSeasons must be filled by the initial load before any season is picked.
 */
package dk.tv2.tv2play.ui.player.fullscreen.related

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Season
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase
import dk.tv2.tv2play.apollo.usecase.seasons.SeasonsUseCase
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class RelatedEpisodesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    errorProvider: ErrorProvider,
    adobeService: AdobeService,
    private val episodesUseCase: EpisodesUseCase,
    seasonsUseCase: SeasonsUseCase,
    private val icIdInfoFactory: IcIdInfoFactory,
    private val episodeMapper: RelatedEpisodeListItemMapper
) : BaseViewModel(errorProvider, adobeService) {

    val selectEpisode: LiveData<Pair<String, IcIdData>>
    val seasons: LiveData<Pair<List<Season>, Season>>
    val closeDialog: LiveData<Unit>

    private val _selectEpisode = SingleLiveData<Pair<String, IcIdData>>()
    private val _seasons = SingleLiveData<Pair<List<Season>, Season>>()
    private val _closeDialog = SingleLiveData<Unit>()

    /**
     * Read from the saved state on every access, so it always reflects the handle; falls back to
     * EMPTY when the key is absent.
     */
    private val playbackInfo: PlaybackInfo.EpisodePlaybackInfo
        get() = savedStateHandle.get<PlaybackInfo.EpisodePlaybackInfo>("key.playback_info")
            ?: PlaybackInfo.EpisodePlaybackInfo.EMPTY

    /**
     * Stays empty until the initial load completes; onSeasonSelected and onSeasonClicked both read
     * it.
     */
    private var seriesSeasons: List<Season> = listOf()

    /**
     * Replaced each time a list is shown; onEpisodeClicked copies it with the clicked position and
     * title.
     */
    private var icIdData: IcIdData = IcIdData()

    val initializedModel: MutableState<RelatedEpisodesInitializedModel?> = mutableStateOf(null)

    init {
        selectEpisode = _selectEpisode
        seasons = _seasons
        closeDialog = _closeDialog

        // zip emits only once both requests succeed, so a failure in either skips the result block
        // below.
        val single = Single.zip(
            episodesUseCase.getSeriesEpisodes(playbackInfo.seriesGuid, 0),
            seasonsUseCase.getSeriesSeasons(playbackInfo.seriesGuid)
        ) { relatedEpisodes, seriesSeasons -> Pair(relatedEpisodes, seriesSeasons) }

        onResult(single) { pair ->
            val (relatedEpisodes, seriesSeasons) = pair
            this.seriesSeasons = seriesSeasons
            // A series without seasons shows the first request's episodes; otherwise those are
            // dropped and the matching season's episodes are fetched.
            if (seriesSeasons.isEmpty()) {
                onRelatedEpisodesReceived(relatedEpisodes)
            } else {
                onSeasonSelected(seriesSeasons.getSelectedSeasonPosition(playbackInfo.seasonNumber))
            }
        }
    }

    private fun onRelatedEpisodesReceived(episodes: List<Entity.Vod.Episode>) {
        icIdData = icIdInfoFactory.getRelatedEntitiesIcIdData(playbackInfo.title)
        createOrUpdateInitializedModel(episodes, Season.EMPTY)
    }

    fun onSeasonSelected(selectedSeasonPosition: Int) {
        // Indexes directly, so a position outside seriesSeasons throws, for example if called
        // before the initial load fills the list.
        val season = seriesSeasons[selectedSeasonPosition]
        onResult(episodesUseCase.getSeasonEpisodes(season.guid, 0)) { episodes ->
            icIdData = icIdInfoFactory.getSeasonEpisodeIcIdData(season.title)
            createOrUpdateInitializedModel(episodes, season)
        }
    }

    private fun createOrUpdateInitializedModel(episodes: List<Entity.Vod.Episode>, season: Season) {
        // Each item is flagged when its guid equals the guid of the episode now playing.
        val items =
            episodes.mapTo(mutableListOf()) { episodeMapper.map(it, it.common.guid == playbackInfo.guid) }

        // Created only once, fixing seasonCount from seriesSeasons.size at that moment; later
        // calls only swap list and season inside the same instance, so its Compose states drive
        // recomposition.
        if (initializedModel.value == null) {
            initializedModel.value =
                RelatedEpisodesInitializedModel(items, season, seriesSeasons.size)
        } else {
            initializedModel.value!!.updateStates(items, season)
        }
    }

    // Falls back to the last season when no season matches the given number
    private fun List<Season>.getSelectedSeasonPosition(seasonNumber: Int): Int {
        // Example: seasons numbered 1, 2, 3 and seasonNumber 5 give -1 here, so lastIndex 2 is
        // returned; init calls this only with a non-empty list.
        val seasonPosition = indexOfFirst { it.seasonNumber == seasonNumber }

        return if (seasonPosition == -1) {
            lastIndex
        } else seasonPosition
    }

    /**
     * Inner so it can post to the view model's events and read seriesSeasons, icIdData and
     * playbackInfo.
     */
    inner class RelatedEpisodesInitializedModel(
        episodeListItems: List<RelatedEpisodeListItem>,
        season: Season,
        val seasonCount: Int
    ) {

        private val episodeListState = mutableStateOf(episodeListItems)
        private val selectedSeasonState = mutableStateOf(season)

        var episodeList: List<RelatedEpisodeListItem>
            get() = episodeListState.value
            set(value) {
                episodeListState.value = value
            }

        var selectedSeason: Season
            get() = selectedSeasonState.value
            set(value) {
                selectedSeasonState.value = value
            }

        fun onSeasonClicked() {
            // With zero or one season there is nothing to choose, so no season event is sent.
            if (seasonCount <= 1) return
            _seasons.postValue(Pair(seriesSeasons, selectedSeason))
        }

        fun onEpisodeClicked(position: Int, guid: String, title: String) {
            val icIdWithData = icIdData.copy(
                entityNumber = position,
                presentationTitle = title
            )

            // Tapping the episode already playing closes the dialog instead of selecting it again.
            when (playbackInfo.guid) {
                guid -> _closeDialog.postValue(Unit)
                else -> _selectEpisode.postValue(Pair(guid, icIdWithData))
            }
        }

        fun onCloseCLicked() {
            _closeDialog.postValue(Unit)
        }

        fun updateStates(episodeListItems: List<RelatedEpisodeListItem>, season: Season) {
            episodeList = episodeListItems
            selectedSeason = season
        }

    }

}
