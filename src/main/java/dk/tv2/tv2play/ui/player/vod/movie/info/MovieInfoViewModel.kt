/*
 * Backs a movie details screen. It reads a guid from saved state, loads that movie and its related
 * entities, and maps them into a Compose-observable MovieInfoInitializedModel. It also exposes
 * LiveData events for closing, playing, opening a related movie, sharing and showing cast
 * controls. User actions enter through the inner model, which calls back into the view model's
 * private handlers; playback goes to a connected cast device, otherwise to the video or details
 * events. The movie field is set by each successful load and read by the play, share, favorite,
 * login and download handlers. Listeners for downloads, login and profile changes are added in
 * init and onViewCreated and removed in onCleared.
 */
package dk.tv2.tv2play.ui.player.vod.movie.info

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import dk.tv2.android.login.LoginListener
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.exception.NoLoginCredentialsException
import dk.tv2.tv2play.apollo.cache.PlayCachePolicy
import dk.tv2.tv2play.apollo.entity.entity.DownloadState
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.usecase.entity.EntityExtendedUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.player.vod.VodInfoItem.MovieInfoItem
import dk.tv2.tv2play.utils.analytics.adobe.AdobeService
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

class MovieInfoViewModel @Inject constructor(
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
    private val profileManager: ProfileManager,
) : BaseViewModel(errorProvider, adobeService), LoginListener, PlayDownloadEventsListener, ProfileChangeListener {

    /**
     * Last movie returned by loadEntity; it stays null until a load succeeds, and the play, share,
     * favorite and login handlers do nothing while it is null.
     */
    private var movie: Entity.Vod.Movie? = null

    private val _close = SingleLiveData<Unit>()
    private val _video = SingleLiveData<Pair<Entity.Vod.Movie, IcIdData>>()
    private val _vodDetails = SingleLiveData<Pair<Entity, PlaybackInfo>>()
    private val _share = SingleLiveData<Pair<String, String>>()
    /**
     * Carries the guid of the movie just sent to the cast device; unlike the other events it is a
     * plain MutableLiveData.
     */
    private val _showCastControls = MutableLiveData<String>()

    val close: LiveData<Unit> = _close
    val video: LiveData<Pair<Entity.Vod.Movie, IcIdData>> = _video
    val vodDetails: LiveData<Pair<Entity, PlaybackInfo>> = _vodDetails
    val share: SingleLiveData<Pair<String, String>> = _share
    val showCastControls: LiveData<String> = _showCastControls

    /**
     * Lets trackDetailsPage run only after the first successful load, while trackPage runs on each
     * later resume.
     */
    private var isInitialTrack = true
    /**
     * Missing saved-state keys fall back to defaults: a new IcIdData here and false for back
     * navigation below.
     */
    private fun getIcIdData() = savedStateHandle.get<IcIdData>("key.icid") ?: IcIdData()
    private fun getGuid() = savedStateHandle.get<String>("key.guid") ?: ""
    private fun isBackEnabled() = savedStateHandle.get<Boolean>("key.back_enabled") ?: false

    /**
     * Registered at construction so download events reach this model before any view exists;
     * unregistered in onCleared.
     */
    init {
        downloader.registerListener(this)
    }

    fun onViewCreated() {
        tv2Login.setLoginListener(this)
        // Also added in onFavoriteClicked; onCurrentProfileChanged removes it again after the
        // first change it receives.
        profileManager.addProfileChangeListener(this)
    }

    /**
     * Reloads from the network on every resume; trackPage uses the movie from the previous load,
     * so on the first resume movie is still null and only trackDetailsPage records the visit.
     */
    override fun onViewResumed() {
        updateMovieData(getGuid())
        movie?.let { trackPage(it) }
    }

    override fun onLogin(loginCredentials: LoginCredentials) {
        // The empty callback means only the movie field is refreshed; initializedModel is not
        // rebuilt after login or logout.
        movie?.let { loadEntity(it.common.guid) { _, _ -> } }
    }

    override fun onLogout() {
        movie?.let { loadEntity(it.common.guid) { _, _ -> } }
    }

    /**
     * Reached after the login started by onFavoriteClicked changes profile: the favorite toggle is
     * retried unless the movie is blocked for the new profile, in which case the screen closes.
     */
    override fun onCurrentProfileChanged() {
        if (shouldAddToFavorites()) {
            initializedModel.value?.onFavoriteClicked()
        } else {
            _close.postValue(Unit)
        }
        profileManager.removeProfileChangeListener(this)
    }

    /**
     * Example: restricted profile and restricted movie gives false; an unrestricted profile, or no
     * movie loaded yet, gives true.
     */
    private fun shouldAddToFavorites(): Boolean {
        val movie = movie
        val profileRestricted = profileManager.isCurrentProfileRestricted()
        return if (profileRestricted && movie != null) {
            movie.isRestricted().not()
        } else {
            true
        }
    }

    private fun trackPage(movie: Entity.Vod.Movie) {
        adobeService.trackPage(adobeService.getPage(movie, icIdFactory.getContentIcId(getIcIdData())))
    }

    /**
     * Each successful load replaces initializedModel with a new model, so the UI always shows the
     * latest network data.
     */
    private fun updateMovieData(guid: String) {
        loadEntity(guid) { movieData, related ->
            val movieInfo = vodInfoItemMapper.map(movieData, isBackEnabled())
            // Mutates movieInfo in place, so the returned value is not needed here.
            mapMovieDownloadedState(movieData, movieInfo)
            initializedModel.value = MovieInfoInitializedModel(movieInfo, related.filterIsInstance<Entity.Vod.Movie>())
            if (isInitialTrack) {
                trackDetailsPage(movieData)
                isInitialTrack = false
            }
        }
    }

    /**
     * Does nothing before the first load or when the item is not a MovieInfoItem; progress
     * defaults to 0, so a state change without a progress value clears the progress.
     */
    private fun updateMovieDownloadState(state: DownloadState, progress: Float = 0f) {
        (initializedModel.value?.movieData as? MovieInfoItem)?.apply {
            updateOfflineState(offlineState.copy(downloadState = state, downloadProgress = progress))
        }
    }

    private fun trackDetailsPage(movieData: Entity.Vod.Movie) {
        adobeService.trackDetailsPage(
            adobeService.getPage(movieData, icIdFactory.getContentIcId(getIcIdData())),
            movieData.whatsOnProductionCode
        )
    }

    /**
     * The entity and its related entities are requested together; zipWith emits only when both
     * succeed, and a failure of either fails the pair. A non-movie entity leaves movie unchanged
     * and skips onNext.
     */
    private fun loadEntity(guid: String, onNext: (Entity.Vod.Movie, List<Entity>) -> Unit) {
        val single = entityUseCase.getEntityByGuid(guid, PlayCachePolicy.NETWORK_ONLY)
            .zipWith(relatedEntitiesUseCase.getRelatedEntities(guid)) { entity: Entity, relatedEntities ->
                Pair(entity, relatedEntities)
            }
        onResult(single) { pair ->
            val entity = pair.first
            val related = pair.second
            if (entity is Entity.Vod.Movie) {
                movie = entity
                onNext(entity, related)
            }
        }
    }

    fun onCloseClicked() {
        _close.postValue(Unit)
    }

    /**
     * Plays the current movie on the cast device when one is connected, otherwise emits it with
     * the screen's icId data for local playback.
     */
    private fun onPlayClicked() {
        movie?.let {
            if (castManager.isCastDeviceConnected) {
                startCasting(it)
            } else {
                _video.postValue(Pair(it, getIcIdData().copy(path = getIcIdData().path)))
            }
        }
    }

    private fun onMovieClicked(movie: Entity, icIdData: IcIdData) {
        if (castManager.isCastDeviceConnected) {
            startCasting(movie)
        } else {
            // The related movie keeps the related-movies icId values and list position but takes
            // the path from this screen's icId data.
            _vodDetails.postValue(Pair(movie, movie.toPlaybackInfo(icIdData = icIdData.copy(path = getIcIdData().path))))
        }
    }

    private fun startCasting(movie: Entity) {
        // Casting needs free content or valid credentials; otherwise the error handler receives a
        // retry that calls startCasting again.
        if (movie.common.isFree == true || tv2Login.hasValidCredentials()) {
            onResult(
                getMovieProgress(movie.common.guid),
                onSuccess = { progress ->
                    if (progress > 0) {
                        onCastResume(movie, progress)
                    } else {
                        onCastFromBeginning(movie)
                    }
                },
                onError = { onCastFromBeginning(movie) }
            )
        } else {
            handleError(NoLoginCredentialsException()) { startCasting(movie) }
        }
    }

    private fun getMovieProgress(guid: String): Single<Long> {
        // Fetched again with NETWORK_ONLY so the resume position reflects the latest watch
        // progress.
        return entityUseCase.getEntityByGuid(guid, PlayCachePolicy.NETWORK_ONLY)
            .map { it.getProgressPosition() }
    }

    private fun onCastResume(entity: Entity, progress: Long) {
        castManager.startCastingVod(entity.common.guid, entity.common.isFree, progress)
        _showCastControls.postValue(entity.common.guid)
    }

    private fun onCastFromBeginning(entity: Entity) {
        castManager.startCastingVod(entity.common.guid, entity.common.isFree, 0)
        _showCastControls.postValue(entity.common.guid)
    }

    private fun onShareClicked() {
        movie?.let {
            _share.postValue(Pair(it.common.title, it.common.references.web))
            adobeService.trackShareEvent(it)
        }
    }

    /**
     * Removes every listener this model added so the downloader, login and profile manager no
     * longer call back into a cleared view model.
     */
    override fun onCleared() {
        tv2Login.removeLoginListener(this)
        downloader.unregisterListener(this)
        profileManager.removeProfileChangeListener(this)
        super.onCleared()
    }

    /**
     * Holds its data in Compose state so readers recompose when it changes; the getters are
     * read-only, so changes come from the VodInfoItem update methods.
     */
    inner class MovieInfoInitializedModel(movieData: VodInfoItem, relatedMovies: List<Entity.Vod.Movie>) {
        private val movieDataState = mutableStateOf(movieData)
        val movieData: VodInfoItem get() = movieDataState.value
        private val relatedMoviesState = mutableStateOf(relatedMovies)
        val relatedMovies: List<Entity.Vod.Movie> get() = relatedMoviesState.value

        fun onPlayMovieClicked() = onPlayClicked()

        /**
         * Index is zero-based and must be within relatedMovies; it is also sent as the analytics
         * position number.
         */
        fun onRelatedMovieClicked(index: Int) {
            onMovieClicked(
                movie = relatedMovies[index],
                icIdData = icIdInfoFactory.getRelatedMoviesIcIdData().copy(positionNumber = index)
            )
        }

        fun onDownloadClicked(movie: MovieInfoItem) {
            // NO_INFO, IDLE and FAILED start a download and track it, IN_PROGRESS pauses, and any
            // other state, such as DONE, is ignored.
            when (movie.offlineState.downloadState) {
                DownloadState.NO_INFO,
                DownloadState.IDLE,
                DownloadState.FAILED -> {
                    downloader.download(movie)
                    trackSaveDownloadAction(movie)
                }
                DownloadState.IN_PROGRESS -> downloader.pauseDownload(movie.guid)
                else -> Unit
            }
        }

        fun onCloseClicked() = this@MovieInfoViewModel.onCloseClicked()

        fun onShareClicked() = this@MovieInfoViewModel.onShareClicked()

        fun onFavoriteClicked() {
            // Without credentials it starts login and listens for the profile change, after which
            // onCurrentProfileChanged calls this method again.
            if (tv2Login.hasValidCredentials()) {
                handleFavorite(movieData)
            } else {
                profileManager.addProfileChangeListener(this@MovieInfoViewModel)
                loginHelper.login()
            }
        }

        private fun handleFavorite(movieData: VodInfoItem) {
            movie?.let { movie ->
                onResult(favoriteUseCase.modifyFavorite(movie)) { isFavorite ->
                    (movieData as MovieInfoItem).updateIsFavorite(isFavorite)
                    favoriteChangeObserver.notifyEvent()
                    if (isFavorite) {
                        adobeService.trackAddToFavorites(movie)
                    } else {
                        adobeService.trackRemoveFromFavorites(movie)
                    }
                }
            }
        }

        private fun trackSaveDownloadAction(movie: MovieInfoItem) {
            adobeService.trackSaveDownloadAction(movie.whatsOnProductionCode)
        }
    }

    /**
     * Stays null until the first load finishes; the UI has nothing to show before then.
     */
    val initializedModel: MutableState<MovieInfoInitializedModel?> = mutableStateOf(null)

    /**
     * Sets whether offline playback is licensed and looks up this movie's current state in the
     * downloader's download list.
     */
    private fun mapMovieDownloadedState(movie: Entity.Vod.Movie, movieInfo: VodInfoItem): VodInfoItem {
        if (movieInfo is MovieInfoItem) {
            val downloadList = downloader.getDownloads()
            movieInfo.updateOfflineState(
                movieInfo.offlineState.copy(
                    hasDownloadLicence = movie.isOfflinePlaybackAllowed(),
                    downloadState = downloader.getDownloadState(downloadList, movieInfo.guid)
                )
            )
        }
        return movieInfo
    }

    /**
     * The download callbacks react only to events for the loaded movie's guid; other downloads are
     * ignored, except that any download error is still reported through handleError.
     */
    override fun onDownloadStarted(id: String) {
        if (movie?.common?.guid == id) {
            updateMovieDownloadState(DownloadState.IN_PROGRESS)
        }
    }

    override fun onDownloadProgressUpdate(id: String, progress: Float) {
        if (movie?.common?.guid == id) {
            updateMovieDownloadState(DownloadState.IN_PROGRESS, progress)
        }
    }

    override fun onDownloadCompleted(id: String) {
        if (movie?.common?.guid == id) updateMovieDownloadState(DownloadState.DONE)
    }

    override fun onDownloadError(id: String, throwable: Throwable) {
        handleError(throwable)
        if (movie?.common?.guid == id) updateMovieDownloadState(DownloadState.FAILED)
    }

    override fun onDownloadStopped(id: String) {
        if (movie?.common?.guid == id) updateMovieDownloadState(DownloadState.IDLE)
    }
}
