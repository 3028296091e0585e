/*
 * Backs a screen that shows a series or one of its episodes, with its seasons, episode list and
 * related titles. On resume it fetches the entity by the saved guid and, in parallel, the related
 * entities. It then fetches the seasons and one page of episodes and pushes them into a
 * Compose-observable model whose callbacks the UI calls. Play requests go either to a connected
 * cast device or out through LiveData events for the player or EPG screens. Login, profile-change
 * and download callbacks feed back into the same model, and most user actions also send Adobe
 * analytics events.
 */
package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import dk.tv2.android.login.LoginListener
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Season
import dk.tv2.play.data.entity.TeaserPlaybackState
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.usecase.entity.EntityExtendedUseCase
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase
import dk.tv2.tv2play.apollo.usecase.seasons.SeasonsUseCase
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItem
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItemMapper
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.player.vod.VodInfoItemMapper
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.datastore.profile.ProfileChangeListener
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.download.PlayDownloadEventsListener
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.getProgressPosition
import dk.tv2.tv2play.utils.extensions.getTitle
import dk.tv2.tv2play.utils.extensions.isLive
import dk.tv2.tv2play.utils.extensions.isRestricted
import dk.tv2.tv2play.utils.extensions.toPlaybackInfo
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel

import io.reactivex.rxjava3.core.Single

import java.util.Locale

import javax.inject.Inject

/**
 * Registers itself as a download listener at construction, as a login listener in onViewCreated,
 * and as a profile listener only while a login started from the favourite button is pending;
 * onCleared removes all three.
 */
class SeriesInfoViewModel @Inject constructor(
        errorProvider: ErrorProvider,
        private val savedStateHandle: SavedStateHandle,
        private val entityUseCase: EntityExtendedUseCase,
        private val relatedEntitiesUseCase: RelatedEntitiesUseCase,
        private val seasonsUseCase: SeasonsUseCase,
        private val episodesUseCase: EpisodesUseCase,
        private val favoriteUseCase: FavoriteUseCase,
        private val adobeService: AdobeService,
        private val icIdFactory: IcIdFactory,
        private val tv2Login: Tv2Login,
        private val favoriteChangeObserver: FavoriteChangeObserver,
        private val loginHelper: LoginHelper,
        private val castManager: CastManager,
        private val episodeProgressHolder: EpisodeProgressHolder,
        private val icIdInfoFactory: IcIdInfoFactory,
        private val vodInfoItemMapper: VodInfoItemMapper,
        private val relatedEpisodeListItemMapper: RelatedEpisodeListItemMapper,
        private val downloader: PlayDownloader,
        private val profileManager: ProfileManager
) : BaseViewModel(errorProvider, adobeService), LoginListener, PlayDownloadEventsListener, ProfileChangeListener{

    /**
     * The last entity loaded successfully, or null before the first load completes; play, share,
     * favourite, reload and paging do nothing while it is null.
     */
    private var vod: Entity.Vod? = null
    private val _closeScreen = SingleLiveData<Unit>()
    private val _contentProviderLogoUrl = MutableLiveData<String>()
    /**
     * Carries every season title in list order, paired with the title of the season currently
     * selected, so the picker can mark the current one.
     */
    private val _selectSeason = SingleLiveData<Pair<List<String>, String>>()
    private val _vodDetails = SingleLiveData<Pair<Entity, PlaybackInfo>>()
    /**
     * Carries the guid of a live entity and the tracking data to open its EPG view with.
     */
    private val _epgDetails = SingleLiveData<Pair<String, IcIdData>>()
    /**
     * Carries the presentation title and the web reference of the current entity.
     */
    private val _share = SingleLiveData<Pair<String, String>>()
    private val _showCastControls = SingleLiveData<String>()

    val closeScreen: LiveData<Unit> = _closeScreen
    val contentProviderLogoUrl: LiveData<String> = _contentProviderLogoUrl
    val selectSeason: LiveData<Pair<List<String>, String>> = _selectSeason
    val vodDetails: LiveData<Pair<Entity, PlaybackInfo>> = _vodDetails
    val epgDetails: LiveData<Pair<String, IcIdData>> = _epgDetails
    val share: SingleLiveData<Pair<String, String>> = _share
    val showCastControls: LiveData<String> = _showCastControls

    /**
     * Seasons from the last load that had any; onSeasonSelected indexes into this list, so
     * positions from the picker refer to this order.
     */
    private var seriesSeasons = emptyList<Season>()
    /**
     * Stays Season.EMPTY until a load returns at least one season; onLoadNextPage then pages
     * series-wide instead of season-wide.
     */
    private var selectedSeason: Season = Season.EMPTY

    /**
     * Null until the first successful load; methods that update seasons or episodes skip their
     * work while it is null, so createOrUpdateModel must run first.
     */
    val initializedModel = mutableStateOf<InitializedSeriesInfoModel?>(null)
    /**
     * Set to true on start and progress callbacks, false on completion, error or stop, whatever
     * download the callback is about.
     */
    var isDownloading by mutableStateOf(false)

    /**
     * Registered at construction so download callbacks can arrive before the model exists;
     * updateEpisodeDownloadState ignores them until then.
     */
    init {
        downloader.registerListener(this)
    }

    /**
     * Each getter reads the saved-state key on every access, so later changes to the handle are
     * seen; missing tracking data becomes a default IcIdData.
     */
    private val icIdData: IcIdData
        get() = savedStateHandle.get<IcIdData>("key.icid") ?: IcIdData()

    /**
     * A missing key means tracking is on.
     */
    private val trackingEnabled: Boolean
        get() = savedStateHandle.get<Boolean>("key.tracking_enabled") ?: true

    /**
     * A missing key means back navigation is shown.
     */
    private val isBackEnabled: Boolean
        get() = savedStateHandle.get<Boolean>("key.back_enabled") ?: true

    /**
     * A missing guid becomes an empty string, which is then passed to the use cases as is.
     */
    private val guid: String
        get() = savedStateHandle.get<String>("key.guid") ?: ""

    private val seriesGuid: String
        get() = savedStateHandle.get<String>("key.series_guid") ?: ""

    /**
     * Login listening starts here rather than in init, so onLogin and onLogout reloads only happen
     * once the view exists.
     */
    fun onViewCreated() {
        setLoginListener()
    }

    /**
     * A login or logout reloads from the current entity so entitlements and favourite state are
     * refreshed; before the first load this does nothing.
     */
    override fun onLogin(loginCredentials: LoginCredentials) {
        vod?.let { loadEntity(it) }
    }

    override fun onLogout() {
        vod?.let { loadEntity(it) }
    }

    /**
     * Fires once after a login started by the favourite button. If the new profile may see this
     * content, it re-runs the favourite click, which now has credentials; otherwise the screen is
     * closed. The listener then removes itself, so later profile switches are ignored.
     */
    override fun onCurrentProfileChanged() {
        if (shouldAddToFavorites()) {
            initializedModel.value?.onFavoriteClicked()
        } else {
            _closeScreen.postValue(Unit)
        }
        profileManager.removeProfileChangeListener(this)
    }

    /**
     * Returns false only when an entity is loaded, the current profile is restricted and the
     * entity itself is restricted; in every other case, including no entity yet, it returns true.
     */
    private fun shouldAddToFavorites(): Boolean {
        vod?.let {
            if (profileManager.isCurrentProfileRestricted()) {
                return !it.isRestricted()
            }
        }
        return true
    }

    private fun setLoginListener() {
        tv2Login.setLoginListener(this)
    }

    /**
     * Reloads from the saved guids on every resume, not from the in-memory entity, so a new entity
     * replaces any earlier one here.
     */
    fun onResume() {
        loadEntity(guid, seriesGuid)
    }

    /**
     * Sends a page view each time the view resumes, but only after something has loaded.
     */
    override fun onViewResumed() {
        vod?.let { entity ->
            trackPage(entity, icIdFactory.getContentIcId(icIdData))
        }
    }

    private fun trackPage(entity: Entity, icId: Map<String, String>) {
        // Only episodes have a season number; series and other entities are reported with -1.
        val seasonNumber = (entity as? Entity.Vod.Episode)?.seasonNumber ?: -1
        adobeService.trackPageByReference(entity.common.references.web, seasonNumber, entity.common.guid, entity.common.type.rawValue, icId)
    }

    /**
     * Rebuilds the episode list, replacing only the item whose entity guid equals id, for example
     * (id "a", IN_PROGRESS, 0.4f) updates item "a" and leaves the rest untouched. It does nothing
     * if the model is missing or does not hold a series item. The default progress of 0 is used
     * for non-progress states.
     */
    private fun updateEpisodeDownloadState(id: String, state: DownloadState, progress: Float = 0f) {
        val series = initializedModel.value?.seriesItem as? VodInfoItem.SeriesInfoItem
        series?.run {
            episodes.map {
                if (it.entity.common.guid == id) {
                    it.copy(
                            offlineState = it.offlineState.copy(
                                    downloadState = state,
                                    downloadProgress = progress
                            )
                    )
                } else {
                    it
                }
            }.let {
                updateSeasonEpisodes(it)
            }
        }
    }

    /**
     * Reload path keyed by the current entity: both requests run through zipWith, so the result is
     * handled only when both succeed. Results that are not a Vod are dropped, which leaves vod and
     * the model unchanged.
     */
    private fun loadEntity(vod: Entity.Vod, onNext: () -> Unit = {}) {
        getEntityInfo(vod.common.guid)
                .zipWith(relatedEntitiesUseCase.getRelatedEntities(vod.getSeriesGuid())) { fullEntityInfo, relatedEntities ->
                    SeriesInfoResponseEntity(fullEntityInfo.entity, relatedEntities, fullEntityInfo.seasons, fullEntityInfo.seasonEpisodes)
                }
                .onResult { seriesInfoResponseEntity ->
                    val entity = seriesInfoResponseEntity.entity

                    if (entity is Entity.Vod) {
                        this.vod = entity
                        val seasons = seriesInfoResponseEntity.seasons
                        val episodes = seriesInfoResponseEntity.episodes

                        createOrUpdateModel(entity, seriesInfoResponseEntity)

                        updateSeriesSeasonEpisodes(seasons, episodes, entity)

                        trackDetailsPage(entity)

                        onNext()
                    }
                }
    }

    /**
     * Same flow as the Vod overload, but keyed by the saved guid and series guid. Within the
     * result handler the order matters: the model must exist before updateSeriesSeasonEpisodes can
     * fill it, and analytics go out after the UI state is set.
     */
    private fun loadEntity(guid: String, seriesGuid: String, onNext: () -> Unit = {}) {
        getEntityInfo(guid)
                .zipWith(relatedEntitiesUseCase.getRelatedEntities(seriesGuid)) { fullEntityInfo, relatedEntities ->
                    SeriesInfoResponseEntity(fullEntityInfo.entity, relatedEntities, fullEntityInfo.seasons, fullEntityInfo.seasonEpisodes)
                }
                .onResult { seriesInfoResponseEntity ->
                    val entity = seriesInfoResponseEntity.entity

                    if (entity is Entity.Vod) {
                        this.vod = entity
                        val seasons = seriesInfoResponseEntity.seasons
                        val episodes = seriesInfoResponseEntity.episodes

                        createOrUpdateModel(entity, seriesInfoResponseEntity)

                        updateSeriesSeasonEpisodes(seasons, episodes, entity)

                        trackDetailsPage(entity)

                        onNext()
                    }
                }
    }

    /**
     * The first load creates the model with the related entities. Later loads only swap in a
     * freshly mapped series item, so the related entities from the first load stay as they are.
     */
    private fun createOrUpdateModel(vod: Entity.Vod, seriesInfoResponseEntity: SeriesInfoResponseEntity) {
        if (initializedModel.value == null) {
            initializedModel.value = InitializedSeriesInfoModel(
                    vodInfoItemMapper.map(vod, isBackEnabled),
                    seriesInfoResponseEntity.relatedEntities,
            )
        } else {
            initializedModel.value?.seriesItem = vodInfoItemMapper.map(vod, isBackEnabled)
        }
    }

    /**
     * Fetches the entity, then chains the season and episode fetch onto it, so one Single yields
     * the entity, its seasons and one page of episodes.
     */
    private fun getEntityInfo(guid: String):
            Single<FullEntityInfo> =
            entityUseCase.getEntityByGuid(guid, PlayCachePolicy.NETWORK_ONLY)
                    .flatMap { entity ->
                        getSeasonsWithEpisodes(entity as Entity.Vod)
                                .map { FullEntityInfo(entity, it.first, it.second) }
                    }

    /**
     * Seasons are looked up by the series guid, so an episode entity loads the seasons of its
     * series.
     */
    private fun getSeasonsWithEpisodes(vod: Entity.Vod): Single<Pair<List<Season>, List<Entity.Vod.Episode>>> =
            seasonsUseCase.getSeriesSeasons(vod.getSeriesGuid())
                    .flatMap { handleSeasonEpisodes(it, vod) }

    /**
     * With seasons, it picks the season to show from the entity's own season number; a series uses
     * the season number of its playback episode. Without seasons the episodes are shown with
     * position 0 and seriesSeasons and selectedSeason keep their earlier values.
     */
    private fun updateSeriesSeasonEpisodes(
            seasons: List<Season>,
            seasonEpisodes: List<Entity.Vod.Episode>,
            entity: Entity.Vod
    ) {
        if (seasons.isNotEmpty()) {
            seriesSeasons = seasons
            // The else branch keeps the previously selected season number for Vod types other than
            // series and episode.
            val seasonPosition = when (entity) {
                is Entity.Vod.Series -> {
                    getSelectedSeasonPosition(seasons, entity.playbackEntity.seasonNumber)
                }
                is Entity.Vod.Episode -> {
                    getSelectedSeasonPosition(seasons, entity.seasonNumber)
                }
                else -> getSelectedSeasonPosition(seasons, selectedSeason.seasonNumber)
            }
            // The position is always valid here because the list is non-empty and
            // getSelectedSeasonPosition falls back to the last index.
            selectedSeason = seasons[seasonPosition]
            setSeasonsWithEpisodes(seasons, seasonEpisodes, seasonPosition)
        } else {
            setSeasonsWithEpisodes(seasons, seasonEpisodes)
        }
    }

    /**
     * Maps episodes to list items, marks their download state and pushes episodes, selected
     * position and season list into the series item; the default position 0 is used when there are
     * no seasons.
     */
    private fun setSeasonsWithEpisodes(
            seasons: List<Season>,
            episodes: List<Entity.Vod.Episode>,
            selectedSeasonPosition: Int = 0
    ) {
        if (initializedModel.value != null) {
            val newEpisodes = episodes.map {
                relatedEpisodeListItemMapper.map(it, false)
            }

            (initializedModel.value?.seriesItem as? VodInfoItem.SeriesInfoItem)?.run {
                updateSeasonEpisodes(newEpisodes.mapEpisodesDownloadedState())
                updateSelectedSeasonPosition(selectedSeasonPosition)
                updateSeasons(seasons)
            }
        }
    }

    /**
     * Mirrors the selection rule in updateSeriesSeasonEpisodes, so the episodes fetched here
     * belong to the season that is then shown as selected; with no seasons it falls back to the
     * whole series from offset 0.
     */
    private fun handleSeasonEpisodes(
            seasons: List<Season>,
            vod: Entity.Vod
    ): Single<Pair<List<Season>, List<Entity.Vod.Episode>>> {
        return if (seasons.isNotEmpty()) {
            val selectedSeason = seasons[getSelectedSeasonPosition(seasons, vod.getPlaybackSeasonNumber())]
            episodesUseCase.getSeasonEpisodes(seasonId = selectedSeason.guid, offset = 0).map { seasons to it }
        } else {
            episodesUseCase.getSeriesEpisodes(guid = vod.getSeriesGuid(), offset = 0).map { seasons to it }
        }
    }

    /**
     * Returns -1 for Vod types other than series and episode, which matches no season and so
     * selects the last one.
     */
    private fun Entity.Vod.getPlaybackSeasonNumber(): Int {
        return if (this is Entity.Vod.Series) {
            playbackEntity.seasonNumber
        } else if (this is Entity.Vod.Episode) {
            this.seasonNumber
        } else -1
    }

    /**
     * For season numbers [1, 2, 3] and 2 it returns 1; for 5 it returns 2, the last index. An
     * empty list would give -1, so callers only use it on non-empty lists.
     */
    private fun getSelectedSeasonPosition(seasons: List<Season>, selectedSeasonNumber: Int): Int {
        var position: Int = seasons.indexOfFirst { it.seasonNumber == selectedSeasonNumber }
        if (position == -1) {
            position = seasons.size - 1 // No matching season, fall back to the last one.
        }
        return position
    }

    /**
     * The position indexes seriesSeasons, so it must come from the list posted by
     * onSelectSeasonClicked. The selected season changes at once, while the position and episodes
     * in the model change only when the fetch returns.
     */
    fun onSeasonSelected(selectedSeasonPosition: Int) {
        selectedSeason = seriesSeasons[selectedSeasonPosition]
        episodesUseCase.getSeasonEpisodes(seasonId = selectedSeason.guid, offset = 0)
                .map { episodes -> episodes.map { relatedEpisodeListItemMapper.map(it, false) } }
                .map { it.mapEpisodesDownloadedState() }
                .onResult {
                    (initializedModel.value?.seriesItem as? VodInfoItem.SeriesInfoItem)?.run {
                        updateSelectedSeasonPosition(selectedSeasonPosition)
                        updateSeasonEpisodes(it)
                    }
                }
    }

    /**
     * Reads the download list once and looks up each item by its teaser guid, keeping all other
     * offline fields as they were.
     */
    private fun List<RelatedEpisodeListItem>.mapEpisodesDownloadedState(): List<RelatedEpisodeListItem> {
        val downloads = downloader.getDownloads()
        return map {
            it.copy(
                    offlineState = it.offlineState.copy(
                            downloadState = downloader.getDownloadState(
                                    downloads,
                                    it.teaserGuid
                            ),
                    )
            )
        }

    }

    /**
     * Skipped when the caller disabled tracking. The production code comes from the playback
     * episode for a series, from the entity for an episode, and is empty otherwise; season number
     * is -1 unless the entity is an episode.
     */
    private fun trackDetailsPage(entity: Entity) {
        if (trackingEnabled) {
            adobeService.trackDetailsPage(
                    webReference = entity.common.references.web,
                    seasonNumber = (entity as? Entity.Vod.Episode)?.seasonNumber ?: -1,
                    guid = entity.common.guid,
                    pageSubtype = entity.common.type.rawValue,
                    icId = icIdFactory.getContentIcId(icIdData),
                    whatsOnProductionCode = (entity as? Entity.Vod.Series)?.playbackEntity?.whatsOnProductionCode ?: (entity as? Entity.Vod.Episode)?.whatsOnProductionCode ?: ""
            )
        }
    }

    private fun onCloseClicked() {
        _closeScreen.postValue(Unit)
    }

    /**
     * An episode plays with progress refreshed from the progress holder. A series plays its
     * playback episode, built from EMPTY with the series guid added, and passes an initiation type
     * derived from the series playback state. Other Vod types do nothing.
     */
    private fun onPlayClicked() {
        vod?.let { vod ->
            when (vod) {
                is Entity.Vod.Episode -> {
                    val newIcIdData = icIdData.copy(
                            entityNumber = vod.getEpisodeIndex(),
                            presentationTitle = vod.common.presentationTitle
                    )
                    onTeaserClicked(
                            teaserEntity = episodeProgressHolder.updateEpisodeProgress(vod),
                            icIdData = newIcIdData
                    )
                }
                is Entity.Vod.Series -> {
                    val playbackEpisode = Entity.Vod.Episode.EMPTY.copy(
                            common = vod.playbackEntity.common,
                            progress = vod.playbackEntity.progress,
                            seriesGuid = vod.getSeriesGuid()
                    )

                    // The entity number is the playback episode's index in the loaded list, or -1
                    // if that page does not contain it.
                    val newIcIdData = icIdData.copy(
                            entityNumber = playbackEpisode.getEpisodeIndex(),
                            presentationTitle = playbackEpisode.common.presentationTitle
                    )
                    onTeaserClicked(
                            teaserEntity = vod.updateProgressWhenNecessary(playbackEpisode),
                            icIdData = newIcIdData,
                            initiationType = vod.entityDetails.playbackState.getInitiationType(),
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Progress is refreshed except for WATCH_AGAIN, so a replay starts from the episode's own
     * progress value rather than the holder's.
     */
    private fun Entity.Vod.Series.updateProgressWhenNecessary(playbackEpisode: Entity.Vod.Episode): Entity.Vod.Episode {
        return if (entityDetails.playbackState != TeaserPlaybackState.WATCH_AGAIN) {
            episodeProgressHolder.updateEpisodeProgress(playbackEpisode)
        } else playbackEpisode
    }

    /**
     * Every playback state maps to an initiation type: PLAY, PLAY_FIRST and PLAY_SPECIFIC_EPISODE
     * all count as MANUAL, RESUME becomes CONTINUE and WATCH_AGAIN becomes START_OVER.
     */
    private fun TeaserPlaybackState.getInitiationType(): PlayerInitiationType {
        return when(this) {
            TeaserPlaybackState.CONTINUE_TO_NEXT_EPISODE -> PlayerInitiationType.MANUAL_NEXT
            TeaserPlaybackState.PLAY -> PlayerInitiationType.MANUAL
            TeaserPlaybackState.PLAY_FIRST -> PlayerInitiationType.MANUAL
            TeaserPlaybackState.PLAY_LATEST -> PlayerInitiationType.WATCH_NEWEST
            TeaserPlaybackState.PLAY_SPECIFIC_EPISODE -> PlayerInitiationType.MANUAL
            TeaserPlaybackState.RESUME -> PlayerInitiationType.CONTINUE
            TeaserPlaybackState.WATCH_AGAIN -> PlayerInitiationType.START_OVER
        }
    }

    /**
     * Looks up the entity's guid among the loaded episodes: a match at the third item gives 2, no
     * match gives -1, and a missing series item or episode list gives 0.
     */
    private fun Entity.getEpisodeIndex(): Int {
        return when (val series = initializedModel.value?.seriesItem) {
            is VodInfoItem.SeriesInfoItem -> {
                series.episodes?.map { episodeItem -> episodeItem.entity.common.guid }?.indexOf(
                        common.guid
                )
            }
            else -> 0
        } ?: 0
    }

    /**
     * Tracks a page view using the episode's series web reference as the path before playing.
     */
    private fun onLocalPlayClicked(episode: Entity.Vod.Episode, icIdData: IcIdData) {
        trackPage(
                episode,
                icIdFactory.getContentIcId(
                        icIdData.copy(
                                path = episode.series.common.references.web
                        )
                )
        )

        // apply returns the same object, so autoplay is also set on the entity held by the list
        // item.
        val playbackEpisode = episode.apply { common.autoplay = true }
        onTeaserClicked(
                teaserEntity = playbackEpisode,
                icIdData = icIdData
        )
    }

    /**
     * Only non-series entities are cast; a series always goes through the local path, even with a
     * cast device connected.
     */
    private fun onTeaserClicked(
            teaserEntity: Entity,
            icIdData: IcIdData,
            initiationType: PlayerInitiationType = PlayerInitiationType.MANUAL
    ) {
        if (castManager.isCastDeviceConnected && teaserEntity !is Entity.Vod.Series) {
            startCastSession(teaserEntity, initiationType)
        } else {
            handleNonCastedTeaserClick(teaserEntity, icIdData, initiationType)
        }
    }

    /**
     * Live entities open the EPG and non-series VODs open the player, both with the path replaced
     * by this screen's own path. A series opens its info view and keeps the caller's tracking
     * data.
     */
    private fun handleNonCastedTeaserClick(
            entity: Entity,
            icIdData: IcIdData,
            initiationType: PlayerInitiationType
    ) {
        if (entity.isLive) {
            _epgDetails.postValue(entity.common.guid to icIdData.copy(path = this.icIdData.path))
        } else if (entity is Entity.Vod.Series) {
            _vodDetails.postValue(entity to entity.toPlaybackInfo(isForInfo = true, icIdData = icIdData, initiationType = initiationType))
        } else {
            _vodDetails.postValue(entity to entity.toPlaybackInfo(isForInfo = false, icIdData = icIdData.copy(path = this.icIdData.path), initiationType = initiationType))
        }
    }

    /**
     * Reloads from the in-memory entity rather than the saved guids; does nothing before the first
     * load.
     */
    fun reload() {
        vod?.let {
            loadEntity(it)
        }
    }

    /**
     * Paid content without valid credentials goes to error handling, which is given a retry that
     * re-enters this method and a login action; free content casts without login.
     */
    private fun startCastSession(entity: Entity, initiationType: PlayerInitiationType) {
        if (!tv2Login.hasValidCredentials() && !entity.common.isFree) {
            handleError(
                    NoLoginCredentialsException(),
                    { startCastSession(entity, initiationType) },
                    loginAction = { showLoginScreen() }
            )
        } else if (entity.isLive) {
            onCastLive(entity, initiationType)
        } else {
            startCastVod(entity, initiationType)
        }
    }

    /**
     * Tracks the button press, then success or failure of the login, and asks for profile
     * selection only after a successful login.
     */
    private fun showLoginScreen() {
        adobeService.trackLoginAction("tv2.login.login button")
        loginHelper.login()
            .doOnSuccess { adobeService.trackLoginAction("tv2.login.successful login") }
            .doOnError { adobeService.trackLoginAction("tv2.login.failed login") }
            .onResult { _showProfileSelection.postValue(Unit) }
    }

    /**
     * A stored position above zero resumes from it; zero, or the second callback (the failure
     * path), starts from the beginning with the given initiation type.
     */
    private fun startCastVod(entity: Entity, initiationType: PlayerInitiationType) {
        getVodProgress(entity.common.guid).onResult(
                { progress -> if (progress > 0L) onCastResume(entity, progress) else onCastFromBeginning(entity, initiationType) },
                { onCastFromBeginning(entity, initiationType) }
        )
    }

    /**
     * Refetches the entity to read its progress position, so the cast start position reflects the
     * latest stored progress.
     */
    private fun getVodProgress(guid: String): Single<Long> =
            entityUseCase.getEntityByGuid(guid, PlayCachePolicy.NETWORK_ONLY).map { it.getProgressPosition() }

    /**
     * Each cast start also posts the entity guid so the cast controls can be shown.
     */
    private fun onCastLive(entity: Entity, initiationType: PlayerInitiationType) {
        castManager.startCastingLive(entity.common.guid, initiationType)
        _showCastControls.postValue(entity.common.guid)
    }

    /**
     * Resuming passes no initiation type.
     */
    private fun onCastResume(entity: Entity, progress: Long) {
        castManager.startCastingVod(entity.common.guid, progress)
        _showCastControls.postValue(entity.common.guid)
    }

    private fun onCastFromBeginning(entity: Entity, initiationType: PlayerInitiationType) {
        castManager.startCastingVod(entity.common.guid, 0, initiationType)
        _showCastControls.postValue(entity.common.guid)
    }

    /**
     * Posts all titles from the last loaded seasons; with no seasons loaded the list is empty and
     * the current title is that of Season.EMPTY.
     */
    private fun onSelectSeasonClicked() {
        val seasonTitles = seriesSeasons.map { it.title }
        _selectSeason.postValue(seasonTitles to selectedSeason.title)
    }

    /**
     * Without credentials it waits for the profile change that follows login;
     * onCurrentProfileChanged then decides whether to repeat this click.
     */
    private fun onFavoriteClick() {
        if (tv2Login.hasValidCredentials()) {
            handleFavorite()
        } else {
            profileManager.addProfileChangeListener(this)
            loginHelper.login()
        }
    }

    /**
     * Does nothing before the first load; tracks the share using the title, not the presentation
     * title.
     */
    private fun onShareClicked() {
        val vod = vod ?: return
        _share.postValue(vod.common.presentationTitle to vod.common.references.web)
        adobeService.trackShareEvent(vod.common.title)
    }

    /**
     * Removing the profile listener here covers a login started by the favourite button that never
     * led to a profile change.
     */
    override fun onCleared() {
        tv2Login.removeLoginListener(this)
        downloader.unregisterListener(this)
        profileManager.removeProfileChangeListener(this)
        super.onCleared()
    }

    /**
     * The use case returns the new favourite state; the flag in the series item is updated and add
     * or remove is tracked with the series title, even when the entity is an episode.
     */
    private fun handleFavorite() {
        vod?.let { vod ->
            favoriteUseCase.modifyFavorite(vod = vod)
                    .onResult { isFavorite ->
                        favoriteChangeObserver.notifyEvent()

                        (initializedModel.value?.seriesItem as? VodInfoItem.SeriesInfoItem)?.updateIsFavorite(isFavorite)
                        if (isFavorite) {
                            adobeService.trackAddToFavorites(vod.getSeries().common.title)
                        } else {
                            adobeService.trackRemoveFromFavorites(vod.getSeries().common.title)
                        }
                    }
        }
    }

    /**
     * Start and progress both mark the item IN_PROGRESS; start resets its progress to 0.
     */
    override fun onDownloadStarted(id: String) {
        isDownloading = true
        updateEpisodeDownloadState(id, DownloadState.IN_PROGRESS)
    }

    override fun onDownloadProgressUpdate(id: String, progress: Float) {
        isDownloading = true
        updateEpisodeDownloadState(id, DownloadState.IN_PROGRESS, progress)
    }

    override fun onDownloadCompleted(id: String) {
        isDownloading = false
        updateEpisodeDownloadState(id, DownloadState.DONE)
    }

    /**
     * The error is handed to the shared handler with login as its recovery action before the item
     * is marked FAILED.
     */
    override fun onDownloadError(id: String, throwable: Throwable) {
        handleError(throwable, loginAction = loginHelper::login)
        isDownloading = false
        updateEpisodeDownloadState(id, DownloadState.FAILED)
    }

    /**
     * A stopped download goes back to IDLE, which onDownloadClicked treats as startable again.
     */
    override fun onDownloadStopped(id: String) {
        isDownloading = false
        updateEpisodeDownloadState(id, DownloadState.IDLE)
    }

    /**
     * A series is its own series; any other Vod is cast to an episode to read its series guid.
     */
    private fun Entity.Vod.getSeriesGuid(): String {
        return if (this is Entity.Vod.Series) {
            common.guid
        } else {
            (this as Entity.Vod.Episode).seriesGuid
        }
    }

    /**
     * Same rule as getSeriesGuid, returning the series object of an episode.
     */
    private fun Entity.Vod.getSeries(): Entity.Vod.Series {
        return if (this is Entity.Vod.Series) {
            this
        } else {
            (this as Entity.Vod.Episode).series
        }
    }

    /**
     * Compose-observable state plus the callbacks the UI invokes. Being an inner class, it reads
     * and changes the view model's vod, selectedSeason and model directly.
     */
    inner class InitializedSeriesInfoModel(
        series: VodInfoItem,
        relatedEntities: List<Entity>
    ) {
        /**
         * Replacing this item notifies Compose; the update calls on the item change what is inside
         * it.
         */
        var seriesItem: VodInfoItem by mutableStateOf(series)
        val relatedEntities by mutableStateOf(relatedEntities)

        fun onShareClicked() = this@SeriesInfoViewModel.onShareClicked()
        fun onFavoriteClicked() = this@SeriesInfoViewModel.onFavoriteClick()
        fun onSeasonPickerClicked() = this@SeriesInfoViewModel.onSelectSeasonClicked()
        /**
         * The tracking data comes from the selected season's title, with the tapped row index as
         * entity number and the row's teaser title.
         */
        fun onLocalPlayClicked(relatedEpisode: RelatedEpisodeListItem, index: Int) {
            val newIcIdData = icIdInfoFactory.getSeasonEpisodeIcIdData(selectedSeason.title)
                    .copy(
                            entityNumber = index,
                            presentationTitle = relatedEpisode.teaserTitle
                    )
            this@SeriesInfoViewModel.onLocalPlayClicked(relatedEpisode.entity, newIcIdData)
        }

        /**
         * Uses the season-wide feed when a season is selected and the series-wide feed otherwise.
         * The result is appended by updateRelatedEpisodes, so offset must be the count already
         * loaded to avoid duplicate rows.
         */
        fun onLoadNextPage(offset: Int) {
            vod?.let { vod ->
                if (selectedSeason == Season.EMPTY) {
                    episodesUseCase.getSeriesEpisodes(
                            guid = vod.getSeriesGuid(),
                            offset = offset
                    ).onResult(::updateRelatedEpisodes)
                } else {
                    episodesUseCase.getSeasonEpisodes(
                            seasonId = selectedSeason.guid,
                            offset = offset
                    ).onResult(::updateRelatedEpisodes)
                }
            }
        }

        /**
         * Appends the page to the existing list with fresh download states; an empty page or a
         * missing model leaves the list unchanged.
         */
        fun updateRelatedEpisodes(episodes: List<Entity.Vod.Episode>) {
            if (initializedModel.value != null) {
                if (episodes.isNotEmpty()) {
                    episodes.map {
                        relatedEpisodeListItemMapper.map(it, false)
                    }.let {
                        (initializedModel.value?.seriesItem as? VodInfoItem.SeriesInfoItem)?.updateSeasonEpisodes((initializedModel.value?.seriesItem as? VodInfoItem.SeriesInfoItem)?.episodes.orEmpty() + it.mapEpisodesDownloadedState())
                    }
                }
            }
        }

        fun onPlayClicked() = this@SeriesInfoViewModel.onPlayClicked()
        /**
         * Related entities go through the same cast-or-local routing as play, using this entity's
         * web reference as the path, or an empty path before the first load.
         */
        fun onRelatedEntityClicked(entity: Entity, index: Int) {
            onTeaserClicked(
                    entity,
                    getRelatedEntityIcIdData(
                            index = index,
                            entity = entity,
                            path = vod?.common?.references?.web ?: ""
                    )
            )
        }

        /**
         * Starts from the factory's data for the series title, or a default IcIdData before the
         * first load, then fills gaps by setting its fields in place.
         */
        private fun getRelatedEntityIcIdData(index: Int, entity: Entity, path: String): IcIdData {
            val newIcIdData = vod?.run {
                icIdInfoFactory.getRelatedEntitiesIcIdData(this.getSeries().getTitle())
            } ?: IcIdData()

            // For example an entity number of -1 becomes the tapped index, say 3.
            if (newIcIdData.entityNumber == -1) {
                newIcIdData.entityNumber = index
            }

            // An empty or "page" teaser type is replaced by the entity's lowercased type.
            if (newIcIdData.teaserType.isEmpty() || newIcIdData.teaserType == "page") {
                newIcIdData.teaserType = entity.common.type.rawValue.lowercase(Locale.getDefault())
            }

            // An empty path keeps whatever path the factory provided.
            if (path.isNotEmpty()) {
                newIcIdData.path = path
            }

            newIcIdData.presentationTitle = entity.common.presentationTitle

            return newIcIdData
        }

        fun onCloseClicked() = this@SeriesInfoViewModel.onCloseClicked()
        /**
         * NO_INFO, IDLE and FAILED start a download tagged with the selected season and track it;
         * IN_PROGRESS pauses it; any other state, such as DONE, does nothing.
         */
        fun onDownloadClicked(episodeItem: RelatedEpisodeListItem) {
            when(episodeItem.offlineState.downloadState) {
                DownloadState.NO_INFO, DownloadState.IDLE, DownloadState.FAILED -> {
                    downloader.download(episodeItem.entity, selectedSeason)
                    trackSaveDownloadAction(episodeItem.entity)
                }
                DownloadState.IN_PROGRESS -> downloader.pauseDownload(episodeItem.entity.common.guid)
                else -> {}
            }
        }

        /**
         * Tracks the save action by the episode's production code.
         */
        private fun trackSaveDownloadAction(episode: Entity.Vod.Episode) {
            adobeService.trackSaveDownloadAction(episode.whatsOnProductionCode)
        }
    }
}
