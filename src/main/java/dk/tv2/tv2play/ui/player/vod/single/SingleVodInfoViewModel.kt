/*
 * Backs the info screen for a single movie or program. It loads the item by the guid in saved
 * state, together with its related entities, and builds a Compose-observable model whose handlers
 * turn user actions into one-shot LiveData events or into calls to the cast, download, favorite
 * and analytics services. The last loaded entity is kept in `vod`, and the play, share and
 * favorite actions do nothing until a load has succeeded. The download listener is registered at
 * construction, the login and profile listeners in onViewCreated, and all three are removed in
 * onCleared. Download callbacks change the item's offline state only when the event id equals the
 * guid of `vod`.
 */
package dk.tv2.tv2play.ui.player.vod.single

import androidx.compose.runtime.mutableStateOf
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
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.usecase.entity.EntityExtendedUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase
import dk.tv2.tv2play.cast.CastManager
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
import dk.tv2.tv2play.utils.extensions.isOfflinePlaybackAllowed
import dk.tv2.tv2play.utils.extensions.isRestricted
import dk.tv2.tv2play.utils.extensions.toPlaybackInfo
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Implements the login, download and profile listener interfaces itself, so it is the single
 * receiver of those callbacks for this screen.
 */
class SingleVodInfoViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    errorProvider: ErrorProvider,
    private val entityUseCase: EntityExtendedUseCase,
    private val relatedEntitiesUseCase: RelatedEntitiesUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val adobeService: AdobeService,
    private val icIdFactory: IcIdFactory,
    private val tv2Login: Tv2Login,
    private val favoriteChangeObserver: FavoriteChangeObserver,
    private val loginHelper: LoginHelper,
    private val castManager: CastManager,
    private val vodInfoItemMapper: VodInfoItemMapper,
    private val icIdInfoFactory: IcIdInfoFactory,
    private val downloader: PlayDownloader,
    private val profileManager: ProfileManager
) : BaseViewModel(errorProvider, adobeService),
    LoginListener,
    PlayDownloadEventsListener,
    ProfileChangeListener {

    /**
     * Holds the entity from the latest successful load and is replaced on every reload, including
     * reloads after login or logout.
     */
    private var vod: Entity.Vod? = null

    /**
     * Single-shot events are used so that a configuration change does not replay a close, play or
     * share action.
     */
    private val _close = SingleLiveData<Unit>()
    val close: LiveData<Unit>
        get() = _close

    private val _playMovie = SingleLiveData<Pair<Entity.Vod.Movie, IcIdData>>()
    val playMovie: LiveData<Pair<Entity.Vod.Movie, IcIdData>>
        get() = _playMovie

    private val _playProgram = SingleLiveData<Pair<Entity.Vod.Program, IcIdData>>()
    val playProgram: LiveData<Pair<Entity.Vod.Program, IcIdData>>
        get() = _playProgram

    private val _vodDetails = SingleLiveData<Pair<Entity, PlaybackInfo>>()
    val vodDetails: LiveData<Pair<Entity, PlaybackInfo>>
        get() = _vodDetails

    private val _share = SingleLiveData<Pair<String, String>>()
    val share: SingleLiveData<Pair<String, String>>
        get() = _share

    /**
     * Plain MutableLiveData, so an observer that subscribes later still receives the last casting
     * guid.
     */
    private val _showCastControls = MutableLiveData<String>()
    val showCastControls: LiveData<String>
        get() = _showCastControls

    /**
     * onViewResumed reloads the data on every resume, and this flag limits the details-page
     * analytics call to the first successful load.
     */
    private var isInitialTrack = true

    /**
     * Stays null until the first load completes, and the UI reads it as Compose state.
     */
    val initializedModel = mutableStateOf<SingleVodInfoInitializedModel?>(null)
    /**
     * Reflects any download reported by the downloader, not only this item's, because every
     * download callback sets it before checking the id.
     */
    private val isDownloadingState = mutableStateOf(false)

    /**
     * Registered here rather than in onViewCreated, so download events also reach a ViewModel
     * whose view has not been created yet.
     */
    init {
        downloader.registerListener(this)
    }

    fun onViewCreated() {
        tv2Login.setLoginListener(this)
        profileManager.addProfileChangeListener(this)
    }

    /**
     * On the first resume `vod` is still null, so only the asynchronous load runs and the details
     * page is tracked from its callback. Later resumes track the page using the entity from the
     * previous load.
     */
    override fun onViewResumed() {
        updateVodData(getGuid())
        vod?.let { trackPage(it) }
    }

    override fun onLogin(loginCredentials: LoginCredentials) {
        // The empty callback means only `vod` is refreshed; initializedModel is not rebuilt until
        // the next resume calls updateVodData.
        vod?.let { vod -> loadEntity(vod.common.guid) { _, _ -> } }
    }

    override fun onLogout() {
        vod?.let { vod -> loadEntity(vod.common.guid) { _, _ -> } }
    }

    /**
     * Reached after the login that onFavoriteClicked starts. If the profile may see the item, the
     * favorite click is replayed, and this time the credentials are present.
     */
    override fun onCurrentProfileChanged() {
        if (shouldAddToFavorites()) {
            initializedModel.value?.onFavoriteClicked()
        } else {
            _close.postValue(Unit)
        }
        // Removal makes the listener one-shot: later profile changes are ignored until
        // onViewCreated or onFavoriteClicked adds it again.
        profileManager.removeProfileChangeListener(this)
    }

    /**
     * Example: a restricted profile with a restricted item gives false, so the screen closes. A
     * restricted profile with no loaded `vod` gives true. An unrestricted profile always gives
     * true.
     */
    private fun shouldAddToFavorites(): Boolean =
        if (profileManager.isCurrentProfileRestricted()) {
            vod?.let { !it.isRestricted() } ?: true
        } else {
            true
        }

    private fun trackPage(vod: Entity.Vod) {
        adobeService.trackPageByReference(
            vod.common.references.web, -1, vod.common.guid,
            vod.common.type.rawValue, icIdFactory.getContentIcId(getIcIdData())
        )
    }

    /**
     * Each successful load builds a fresh model, which replaces the previous one and resets any
     * state the UI held in it.
     */
    private fun updateVodData(guid: String) {
        loadEntity(guid) { vod, related ->
            val vodItem = vodInfoItemMapper.map(vod, isBackEnabled())
            // The offline state is written into the item before it is wrapped in the model, so the
            // first composition already shows an existing download.
            mapSingleVodDownloadedState(vod.isOfflinePlaybackAllowed, vodItem)

            // Related entities are split by type, and anything that is neither a Movie nor a
            // Series is left out of both lists.
            initializedModel.value = SingleVodInfoInitializedModel(
                vodInfoItem = vodItem,
                relatedMovies = related.filterIsInstance<Entity.Vod.Movie>(),
                relatedPrograms = related.filterIsInstance<Entity.Vod.Series>()
            )

            if (isInitialTrack) {
                trackDetailsPage(vod)
                isInitialTrack = false
            }
        }
    }

    /**
     * Progress defaults to 0, so completed, failed and stopped events also reset the shown
     * progress. With no model loaded, the call changes nothing.
     */
    private fun updateSingleVodDownloadState(state: DownloadState, progress: Float = 0.0F) {
        val vodItem = initializedModel.value?.vodInfoItem as? VodInfoItem.MovieInfoItem

        when {
            vodItem is VodInfoItem.MovieInfoItem ->
                vodItem.updateOfflineState(vodItem.offlineState.copy(downloadState = state, downloadProgress = progress))
            initializedModel.value?.vodInfoItem is VodInfoItem.ProgramInfoItem ->
                (initializedModel.value?.vodInfoItem as? VodInfoItem.ProgramInfoItem)?.let {
                    it.updateOfflineState(it.offlineState.copy(downloadState = state, downloadProgress = progress))
                }
        }
    }

    private fun trackDetailsPage(vod: Entity.Vod) {
        adobeService.trackDetailsPage(
            vod.common.references.web, -1, vod.common.guid,
            vod.common.type.rawValue, icIdFactory.getContentIcId(getIcIdData()), vod.whatsOnProductionCode
        )
    }

    /**
     * NETWORK_ONLY bypasses the cache. Because the two requests are zipped, an error from either
     * one means no pair is emitted and onNext is not called.
     */
    private fun loadEntity(guid: String, onNext: (Entity.Vod, List<Entity>) -> Unit) {
        val entitySingle = entityUseCase.getEntityByGuid(guid, PlayCachePolicy.NETWORK_ONLY)
            .zipWith(relatedEntitiesUseCase.getRelatedEntities(guid)) { entity, related -> entity to related }

        // A non-VOD entity is ignored, which leaves both `vod` and the model as they were.
        onResult(entitySingle) { (entity, related) ->
            when (entity) {
                is Entity.Vod -> {
                    vod = entity
                    onNext.invoke(entity, related)
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    fun onCloseClicked() {
        _close.postValue(Unit)
    }

    /**
     * Casting is retried only while a cast device is still connected; otherwise the call does
     * nothing.
     */
    fun retryCasting() {
        vod?.let { if (castManager.isCastDeviceConnected) startCasting(it) }
    }

    /**
     * A connected cast device takes precedence over local playback. A VOD that is neither a Movie
     * nor a Program produces no event.
     */
    private fun onPlayClicked() {
        vod?.let { vod ->
            when {
                castManager.isCastDeviceConnected -> startCasting(vod)
                vod is Entity.Vod.Movie -> _playMovie.postValue(
                    vod to getIcIdData().copy(
                        path = getIcIdData().path
                    )
                )
                vod is Entity.Vod.Program -> _playProgram.postValue(
                    vod to getIcIdData().copy(
                        path = getIcIdData().path
                    )
                )
            }
        }
    }

    /**
     * Related items open the details flow rather than playback, with the screen's icid path copied
     * into the item's analytics data.
     */
    private fun onMovieClicked(movie: Entity, icIdData: IcIdData) {
        if (castManager.isCastDeviceConnected) {
            startCasting(movie)
        } else {
            _vodDetails.postValue(
                movie to movie.toPlaybackInfo(
                    icIdData = icIdData.copy(
                        path = getIcIdData().path
                    )
                )
            )
        }
    }

    private fun onProgramClicked(program: Entity, icIdData: IcIdData) {
        if (castManager.isCastDeviceConnected) {
            startCasting(program)
        } else {
            _vodDetails.postValue(
                program to program.toPlaybackInfo(
                    icIdData = icIdData.copy(
                        path = getIcIdData().path
                    )
                )
            )
        }
    }

    /**
     * Free items cast without login. Otherwise the base error handling is given a retry that
     * re-enters this method and a login action.
     */
    private fun startCasting(entity: Entity) {
        if (entity.common.isFree || tv2Login.hasValidCredentials()) {
            onResult(
                getSingleVodProgress(entity.common.guid),
                { progress ->
                    if (progress > 0) {
                        onCastResume(entity, progress)
                    } else {
                        onCastFromBeginning(entity)
                    }
                }
            ) {
                onCastFromBeginning(entity)
            }
        } else {
            handleError(
                error = NoLoginCredentialsException(),
                retryAction = { startCasting(entity) },
                loginAction = { showLoginScreen() }
            )
        }
    }

    private fun showLoginScreen() {
        // Three analytics events mark the button press, then either success or failure of the
        // login Single.
        adobeService.trackLoginAction("tv2.login.login button")
        val loginSingle = loginHelper.login()
            .doOnSuccess { adobeService.trackLoginAction("tv2.login.successful login") }
            .doOnError { adobeService.trackLoginAction("tv2.login.failed login") }
        onResult(loginSingle) {
            // Shows profile selection only after a successful login.
            _showProfileSelection.postValue(Unit)
        }
    }

    /**
     * Reuses the entity endpoint to read the saved progress, bypassing the cache so the position
     * is current.
     */
    private fun getSingleVodProgress(guid: String): Single<Long> =
        entityUseCase.getEntityByGuid(guid, PlayCachePolicy.NETWORK_ONLY)
            .map { it.getProgressPosition() }

    private fun onCastResume(entity: Entity, progress: Long) {
        castManager.startCastingVod(entity.common.guid, progress)
        _showCastControls.postValue(entity.common.guid)
    }

    private fun onCastFromBeginning(entity: Entity) {
        castManager.startCastingVod(entity.common.guid, 0)
        _showCastControls.postValue(entity.common.guid)
    }

    private fun onShareClicked() {
        vod?.let { vod ->
            _share.postValue(vod.common.presentationTitle to vod.common.references.web)
            adobeService.trackShareEvent(vod.common.title)
        }
    }

    /**
     * Releases the listeners added in init, onViewCreated and onFavoriteClicked, so the login,
     * downloader and profile manager stop calling back into a cleared ViewModel.
     */
    override fun onCleared() {
        tv2Login.removeLoginListener(this)
        downloader.unregisterListener(this)
        profileManager.removeProfileChangeListener(this)
        super.onCleared()
    }

    /**
     * An inner class, so its handlers can reach the ViewModel's private `vod`, services and
     * actions. Each value sits in mutableStateOf so that Compose recomposes when it is read.
     */
    inner class SingleVodInfoInitializedModel(
        vodInfoItem: VodInfoItem,
        relatedMovies: List<Entity.Vod.Movie>,
        relatedPrograms: List<Entity.Vod.Series>
    ) {

        private val vodInfoItemState = mutableStateOf(vodInfoItem)
        val vodInfoItem: VodInfoItem
            get() = vodInfoItemState.value

        private val relatedMoviesState = mutableStateOf(relatedMovies)
        val relatedMovies: List<Entity.Vod.Movie>
            get() = relatedMoviesState.value

        private val relatedProgramsState = mutableStateOf(relatedPrograms)
        val relatedPrograms: List<Entity.Vod.Series>
            get() = relatedProgramsState.value

        fun onPlayMovieClicked() {
            onPlayClicked()
        }

        fun onPlayProgramClicked() {
            onPlayClicked()
        }

        /**
         * The index must fall within the related list it refers to. It is also stored as
         * entityNumber so analytics records the clicked position.
         */
        fun onRelatedMovieClicked(index: Int) {
            onMovieClicked(relatedMovies[index], icIdInfoFactory.getRelatedMoviesIcIdData().copy(entityNumber = index))
        }

        fun onRelatedProgramClicked(index: Int) {
            onProgramClicked(relatedPrograms[index], icIdInfoFactory.getRelatedMoviesIcIdData().copy(entityNumber = index))
        }

        /**
         * Example: NO_INFO, IDLE or FAILED (re)starts the download and tracks it, IN_PROGRESS
         * pauses it, and any other state such as DONE is ignored.
         */
        fun onDownloadClicked(singleVodItem: VodInfoItem.SingleVodInfoItem) {
            when (singleVodItem.offlineState.downloadState) {
                DownloadState.NO_INFO, DownloadState.IDLE, DownloadState.FAILED -> {
                    downloader.download(singleVodItem)
                    adobeService.trackSaveDownloadAction(singleVodItem.whatsOnProductionCode)
                }
                DownloadState.IN_PROGRESS -> {
                    downloader.pauseDownload(singleVodItem.guid)
                }
                else -> { /* no-op */ }
            }
        }

        fun onCloseClicked() {
            this@SingleVodInfoViewModel.onCloseClicked()
        }

        fun onShareClicked() {
            this@SingleVodInfoViewModel.onShareClicked()
        }

        /**
         * Without credentials the profile listener is added before login starts, so the profile
         * chosen after login triggers onCurrentProfileChanged, which calls this method again.
         */
        fun onFavoriteClicked() {
            if (tv2Login.hasValidCredentials()) {
                handleFavorite(vodInfoItem)
            } else {
                profileManager.addProfileChangeListener(this@SingleVodInfoViewModel)
                loginHelper.login()
            }
        }

        /**
         * Uses the ViewModel's `vod` rather than the item for the request. The returned flag
         * drives the item update, the observer notification and the choice of analytics event.
         */
        private fun handleFavorite(vodInfoItem: VodInfoItem) {
            vod?.let { vod ->
                onResult(favoriteUseCase.modifyFavorite(vod)) { isFavorite ->
                    updateFavoriteVod(vodInfoItem, isFavorite)
                    favoriteChangeObserver.notifyEvent()
                    if (isFavorite) {
                        adobeService.trackAddToFavorites(vod.common.title)
                    } else {
                        adobeService.trackRemoveFromFavorites(vod.common.title)
                    }
                }
            }
        }

        /**
         * Only movie and program items carry a favorite flag, so other item types are left
         * unchanged.
         */
        private fun updateFavoriteVod(vodInfoItem: VodInfoItem, isFavorite: Boolean) {
            when (vodInfoItem) {
                is VodInfoItem.MovieInfoItem -> vodInfoItem.updateIsFavorite(isFavorite)
                is VodInfoItem.ProgramInfoItem -> vodInfoItem.updateIsFavorite(isFavorite)
                else -> { /* no-op */ }
            }
        }
    }

    /**
     * Looks up the state of any existing download by guid in the downloader's current list, so
     * reopening the screen shows downloads that are already saved or in progress.
     */
    private fun mapSingleVodDownloadedState(isOfflinePlaybackAllowed: Boolean, vodInfoItem: VodInfoItem) {
        when (vodInfoItem) {
            is VodInfoItem.MovieInfoItem -> {
                vodInfoItem.updateOfflineState(
                    vodInfoItem.offlineState.copy(
                        isOfflinePlaybackAllowed = isOfflinePlaybackAllowed,
                        downloadState = downloader.getDownloadState(downloader.getDownloads(), vodInfoItem.guid)
                    )
                )
            }
            is VodInfoItem.ProgramInfoItem -> {
                vodInfoItem.updateOfflineState(
                    vodInfoItem.offlineState.copy(
                        isOfflinePlaybackAllowed = isOfflinePlaybackAllowed,
                        downloadState = downloader.getDownloadState(downloader.getDownloads(), vodInfoItem.guid)
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * Exposed as plain functions over Compose state, so readers recompose when any download starts
     * or stops.
     */
    fun isDownloading() = isDownloadingState.value

    fun setDownloading(isDownloading: Boolean) {
        isDownloadingState.value = isDownloading
    }

    /**
     * Missing saved-state entries fall back to defaults: an empty IcIdData, an empty guid and back
     * navigation disabled.
     */
    private fun getIcIdData(): IcIdData = savedStateHandle.get<IcIdData>("key.icid") ?: IcIdData()
    private fun getGuid(): String = savedStateHandle.get<String>("key.guid").orEmpty()
    private fun isBackEnabled(): Boolean = savedStateHandle.get<Boolean>("key.back_enabled") ?: false

    /**
     * The id check keeps events from other downloads from changing this item, although the global
     * downloading flag is still updated.
     */
    override fun onDownloadStarted(id: String) {
        setDownloading(true)
        if (vod?.common?.guid == id) updateSingleVodDownloadState(DownloadState.IN_PROGRESS)
    }

    override fun onDownloadProgressUpdate(id: String, progress: Float) {
        setDownloading(true)

        if (vod?.common?.guid == id) {
            updateSingleVodDownloadState(DownloadState.IN_PROGRESS, progress)
        }
    }

    override fun onDownloadCompleted(id: String) {
        setDownloading(false)
        if (vod?.common?.guid == id) updateSingleVodDownloadState(DownloadState.DONE)
    }

    /**
     * The error is passed to the base handler first, then the item is marked FAILED so that the
     * next download click restarts it.
     */
    override fun onDownloadError(id: String, throwable: Throwable) {
        setDownloading(false)
        handleError(throwable)
        if (vod?.common?.guid == id) updateSingleVodDownloadState(DownloadState.FAILED)
    }

    override fun onDownloadStopped(id: String) {
        setDownloading(false)
        if (vod?.common?.guid == id) updateSingleVodDownloadState(DownloadState.IDLE)
    }
}
