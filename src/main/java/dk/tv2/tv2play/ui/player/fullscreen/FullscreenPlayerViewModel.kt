/*
 * Drives the fullscreen video screen by turning player, cast and user events into LiveData the
 * view observes. The starting item comes from SavedStateHandle, and init decides between local
 * playback and handing it to a connected cast device. The most recent immutable
 * ControlsVisibilityState is kept in one field, replaced by copy on each event and posted whole,
 * while a shared Timer hides the controls after playback starts or resumes. Position callbacks
 * feed progress into CurrentlyPlayingItemStorage and the episode progress holder, and the same
 * callbacks detect the last seconds of a video to offer the next episode or related content.
 * Tracking, rating-time recording and continue-watching notifications are triggered along these
 * paths.
 */
package dk.tv2.tv2play.ui.player.fullscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.promoter.PlayerErrorException
import dk.tv2.player.core.promoter.PlayerListener
import dk.tv2.player.core.promoter.SubtitlesListener
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.Entity.Vod
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo.EpisodePlaybackInfo
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase
import dk.tv2.tv2play.apollo.usecase.episode.NextEpisodeUseCase
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingChangeObserver
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.cast.CastListener
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.ui.cast.CastControlsMediaState
import dk.tv2.tv2play.ui.dialogs.SubtitlesOption
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.toPlaybackInfo
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder
import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage
import dk.tv2.tv2play.utils.time.RatingPlaybackTime
import dk.tv2.tv2play.utils.timer.Timer
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FullscreenPlayerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
    private val castManager: CastManager,
    private val currentlyPlayingItemStorage: CurrentlyPlayingItemStorage,
    private val ratingPlaybackTime: RatingPlaybackTime,
    private val ratingUseCase: RatingUseCase,
    private val timer: Timer,
    private val nextEpisodeUseCase: NextEpisodeUseCase,
    private val relatedEntitiesUseCase: RelatedEntitiesUseCase,
    private val episodesUseCase: EpisodesUseCase,
    private val icIdFactory: IcIdFactory,
    private val episodeProgressHolder: EpisodeProgressHolder,
    private val subtitlesStateHolder: SubtitlesStateHolder,
    private val parentalGuidanceMapper: ParentalGuidanceMapper,
    private val icIdInfoFactory: IcIdInfoFactory,
    private val entityUseCase: EntityUseCase,
    private val loginHelper: LoginHelper,
    private val featureFlagUseCase: FeatureFlagUseCase,
    continueWatchingUpdate: ContinueWatchingStorage
) : BaseViewModel(errorProvider, adobeService), PlayerListener, SubtitlesListener, CastListener {

    companion object {
        private const val SEPARATOR = "  •  "

        /**
         * Minimum gap in ms between saved progress and the end of the video for playback to resume
         * there rather than start fresh.
         */
        private const val VOD_PROGRESS_THRESHOLD = 5000L
        /**
         * Distance in ms moved by each skip forward or backward press.
         */
        private const val VOD_SKIP_DURATION = 15000L
        /**
         * Window in ms before the end in which the next-episode or related prompt is shown.
         */
        private const val VOD_ENDING_TIME = 31000L
        /**
         * Volume restored when unmuting from 0.
         */
        private const val DEFAULT_VOLUME = 33
    }

    private val _volumeProgress = MutableLiveData<Int>()
    private val _vodTitle = SingleLiveData<String>()
    private val _vodInfo = SingleLiveData<String>()
    private val _parentalRatingResId = SingleLiveData<Int>()
    private val _playVideo = SingleLiveData<OvpRequest>()
    private val _playbackState = SingleLiveData<Boolean>()
    private val _pauseSelected = SingleLiveData<Boolean>()
    private val _vodDuration = SingleLiveData<Long>()
    private val _vodProgress = SingleLiveData<Long>()

    private val _vodSeekTo = SingleLiveData<Long>()
    private val _vodSkipTo = SingleLiveData<Long>()
    private val _showRelatedEpisodes = SingleLiveData<PlaybackInfo.EpisodePlaybackInfo>()
    private val _castStarted = SingleLiveData<Unit>()
    private val _castPlaybackLoading = SingleLiveData<Unit>()
    private val _castPlaybackStarted = SingleLiveData<String>()
    private val _controlsVisibility = MutableLiveData<ControlsVisibilityState>()
    private val _videoBuffering = MutableLiveData<Boolean>()
    private val _subtitlesAvailable = MutableLiveData<Boolean>()
    private val _subtitlesEnabled = MutableLiveData<Boolean>()
    private val _subtitlesDialog = SingleLiveData<Unit>()
    private val _nextVideo = SingleLiveData<Triple<Vod.Episode, Long, IcIdData>>()
    private val _relatedEntities = SingleLiveData<Triple<List<Entity>, Long, IcIdData>>()
    private val _relatedEntity = SingleLiveData<Triple<Entity, IcIdData, Boolean>>()
    private val _retryPlay = SingleLiveData<Unit>()
    private val _closeScreen = SingleLiveData<Unit>()

    val nextVideo: LiveData<Triple<Vod.Episode, Long, IcIdData>> = _nextVideo
    val volumeProgress: LiveData<Int> = _volumeProgress
    val vodTitle: LiveData<String> = _vodTitle
    val vodInfo: LiveData<String> = _vodInfo
    val parentalRatingResId: LiveData<Int> = _parentalRatingResId
    val playVideo: LiveData<OvpRequest> = _playVideo
    val playbackState: LiveData<Boolean> = _playbackState
    val pauseSelected: LiveData<Boolean> = _pauseSelected
    val vodDuration: LiveData<Long> = _vodDuration
    val vodProgress: LiveData<Long> = _vodProgress

    val vodSeekTo: LiveData<Long> = _vodSeekTo
    val vodSkipTo: LiveData<Long> = _vodSkipTo
    val showRelatedEpisodes: LiveData<PlaybackInfo.EpisodePlaybackInfo> = _showRelatedEpisodes
    val castStarted: LiveData<Unit> = _castStarted
    val castPlaybackStarted: LiveData<String> = _castPlaybackStarted
    val controlsVisibility: LiveData<ControlsVisibilityState> =
        _controlsVisibility
    val videoBuffering: LiveData<Boolean> = _videoBuffering
    val subtitlesAvailable: LiveData<Boolean> = _subtitlesAvailable
    val subtitlesEnabled: LiveData<Boolean> = _subtitlesEnabled
    val subtitlesDialog: LiveData<Unit> = _subtitlesDialog
    val relatedEntities: LiveData<Triple<List<Entity>, Long, IcIdData>> = _relatedEntities
    val relatedEntity: LiveData<Triple<Entity, IcIdData, Boolean>> = _relatedEntity
    val retryPlay: LiveData<Unit> = _retryPlay
    val closeScreen: LiveData<Unit> = _closeScreen

    /**
     * Item currently playing; starts as the saved-state item and is replaced when a next or
     * related episode is chosen.
     */
    private var playingPlaybackInfo: PlaybackInfo
    /**
     * Read once in init and cleared after the first playVideo, so only the first request can be a
     * live start-over.
     */
    private var isVodFromLive: Boolean
    /**
     * Last reported position and duration in ms; both stay 0 until the player reports, which makes
     * canSkip false and keeps the ending check at remaining 0.
     */
    private var progressMs = 0L
    private var durationMs = 0L
    private var isPlaying = false
    private var isSeeking = false
    /**
     * Guards the end-of-video prompt so it fires once per entry into the ending window.
     */
    private var isShown = false
    private var controlsVisibilityState: ControlsVisibilityState

    init {
        // Assignment order matters: playingPlaybackInfo and controlsVisibilityState must exist
        // before setUpInitialControls and playVideo read them.
        playingPlaybackInfo = initialPlaybackInfo
        isVodFromLive = savedStateHandle["key.vod_from_live"] ?: false
        controlsVisibilityState = ControlsVisibilityState()
        continueWatchingUpdate.allowUpdates()
        // Registered here and removed in onCleared, so cast callbacks only reach this instance
        // while it lives.
        castManager.addCastListener(this)
        setUpInitialControls()
        if (!castManager.isCastDeviceConnected) {
            playVideo(initialPlaybackInfo)
        } else {
            // When the cast device already plays this guid, only the cast UI is shown and no new
            // request is sent.
            if (castManager.isPlayingTheSame(initialPlaybackInfo.guid)) {
                _castStarted.postValue(Unit)
            } else {
                playVideo(initialPlaybackInfo)
            }
        }
    }

    private fun getTrackingEnabled(): Boolean {
        return savedStateHandle["key.tracking_enabled"] ?: false
    }

    /**
     * Read fresh from saved state on every access; a missing key falls back to PlaybackInfo.EMPTY.
     */
    private val initialPlaybackInfo: PlaybackInfo
        get() = savedStateHandle["key.playback_info"] ?: PlaybackInfo.EMPTY

    private fun setUpInitialControls() {
        // Plain VOD items never show the episode selector; other items query the series first.
        if (initialPlaybackInfo is PlaybackInfo.VodPlaybackInfo) {
            controlsVisibilityState = controlsVisibilityState.copy(areEpisodesVisible = false)
        } else {
            setUpEpisodeSelectorVisibility()
        }
        // Audio controls stay hidden until onVideoPlaying reports actual playback, and buffering
        // is shown until then.
        controlsVisibilityState = controlsVisibilityState.copy(showAudioControls = false)
        _controlsVisibility.postValue(controlsVisibilityState)
        _videoBuffering.postValue(true)
    }

    private fun setUpEpisodeSelectorVisibility() {
        val playbackInfo = initialPlaybackInfo
        if (playbackInfo is PlaybackInfo.EpisodePlaybackInfo) {
            // Asks for the series episodes with argument 0; an empty result hides the selector and
            // any result updates only the stored state, which reaches observers with the next
            // controlsVisibility post.
            onResult(
                observable = episodesUseCase.getSeriesEpisodes(playbackInfo.seriesGuid, 0),
                onSuccess = { episodes: List<Vod.Episode> ->
                    controlsVisibilityState = if (episodes.isEmpty()) {
                        controlsVisibilityState.copy(areEpisodesVisible = false)
                    } else {
                        controlsVisibilityState.copy(areEpisodesVisible = true)
                    }
                }
            )
        }
    }

    override fun onViewResumed() {
        if (getTrackingEnabled()) {
            // Page tracking only happens when the screen was opened with tracking enabled.
            trackPage(playingPlaybackInfo, icIdFactory.getContentIcId(playingPlaybackInfo.icIdData))
        }
    }

    private fun trackPage(playbackInfo: PlaybackInfo, icId: Map<String, String>) {
        adobeService.trackPageByReference(
            playbackInfo.webReference,
            (playbackInfo as? EpisodePlaybackInfo)?.seasonNumber ?: -1,
            playbackInfo.guid,
            playbackInfo.type,
            icId
        )
    }

    fun onControlsClicked() {
        // Toggles controls; hiding stops the pending auto-hide, and showing restarts it only while
        // playing or during ads so paused content keeps controls on screen.
        if (controlsVisibilityState.showControls) {
            timer.stop()
            controlsVisibilityState = controlsVisibilityState.copy(showControls = false)
            _controlsVisibility.postValue(controlsVisibilityState)
        } else {
            controlsVisibilityState = controlsVisibilityState.copy(showControls = true)
            _controlsVisibility.postValue(controlsVisibilityState)
            if (isPlaying || controlsVisibilityState.showAdControls) {
                hideControlsWithTimer()
            }
        }
    }

    private fun playVideo(playbackInfo: PlaybackInfo) {
        val savedProgressMs = getProgress(playbackInfo)
        val currentVideoDuration = getDuration(playbackInfo)
        // Resume rule: with 1800 s duration (1800000 ms) the limit is 1795000, so saved 120000
        // resumes at 120000 with CONTINUE, while saved 1797000 starts fresh. Without progress data
        // the duration is 0, the limit is -5000, and playback starts fresh.
        if (0 <= savedProgressMs && savedProgressMs <= currentVideoDuration - VOD_PROGRESS_THRESHOLD) {
            playVideo(
                OvpRequest(
                    playbackInfo.guid,
                    startPosition = savedProgressMs,
                    initiationType = PlayerInitiationType.CONTINUE
                ),
                playbackInfo
            )
        } else {
            playVideo(
                OvpRequest(
                    playbackInfo.guid,
                    initiationType = getInitiationType(playbackInfo)
                ),
                playbackInfo
            )
        }
        // Runs after the request is built so getInitiationType still sees the flag for this first
        // play.
        clearVodFromLiveState()
    }

    private fun getInitiationType(playbackInfo: PlaybackInfo): PlayerInitiationType {
        return when {
            // Live start-over wins over the episode's own initiation type; other items fall back
            // to MANUAL.
            isVodFromLive -> PlayerInitiationType.LIVE_START_OVER
            playbackInfo is EpisodePlaybackInfo -> playbackInfo.initiationType
            else -> PlayerInitiationType.MANUAL
        }
    }

    private fun getProgress(playbackInfo: PlaybackInfo): Long {
        val progress = playbackInfo.progress
        return when {
            // In-memory progress in ms for the same guid takes priority over server progress,
            // which is in seconds; position 90 becomes 90000 ms.
            currentlyPlayingItemStorage.current.guid == playbackInfo.guid -> currentlyPlayingItemStorage.progress
            progress != null -> TimeUnit.SECONDS.toMillis(progress.position)
            else -> 0L
        }
    }

    private fun getDuration(playbackInfo: PlaybackInfo): Long {
        // Server duration is in seconds; 1800 becomes 1800000 ms, and a missing progress gives 0.
        return playbackInfo.progress?.let { progress ->
            TimeUnit.SECONDS.toMillis(progress.duration.toLong())
        } ?: 0
    }

    private fun playVideo(request: OvpRequest, playbackInfo: PlaybackInfo) {
        // Stored before casting or posting so onCastSessionStarted and getProgress can later
        // resume this item at its latest position.
        currentlyPlayingItemStorage.setCurrentItem(playbackInfo, request.initiationType)
        // Every play request restarts rating-time recording and registers one stream with the
        // rating use case.
        ratingPlaybackTime.startRecording()
        onComplete(ratingUseCase.addStream())
        // A connected cast device takes the request instead of the local player.
        if (castManager.isCastDeviceConnected) {
            startCasting(
                guid = request.id,
                playPosition = request.startPosition,
                initiationType = request.initiationType
            )
        } else {
            _playVideo.postValue(request)
        }
    }

    override fun onCastSessionStarted() {
        // When a session starts mid-playback, the stored item is moved to the cast device at its
        // last known position.
        if (currentlyPlayingItemStorage.hasPlayingItem()) {
            // start casting latest item on start
            startCasting(
                currentlyPlayingItemStorage.current.guid,
                currentlyPlayingItemStorage.progress,
                PlayerInitiationType.CONTINUE
            )
        }
    }

    override fun onCastStatusUpdated() {
        // Only video or ad playback on the cast device reports the cast content id; a null id
        // posts nothing.
        if (
            castManager.castMediaStatus == CastControlsMediaState.VIDEO_PLAYING ||
            castManager.castMediaStatus == CastControlsMediaState.ADS_PLAYING
        ) {
            castManager.castContentId?.let {
                _castPlaybackStarted.postValue(it)
            }
        }
    }

    private fun startCasting(guid: String, playPosition: Long, initiationType: PlayerInitiationType) {
        if (castManager.isCastDeviceConnected) {
            // The cast UI is signalled whenever a device is connected, but loading and
            // startCastingVod only happen for a different guid, so an item already playing is not
            // restarted.
            _castStarted.postValue(Unit)
            if (!castManager.isPlayingTheSame(guid)) {
                _castPlaybackLoading.postValue(Unit)
                castManager.startCastingVod(guid, playPosition, initiationType)
            }
        }
    }

    /**
     * Relays the requested play or pause state to the view unchanged.
     */
    fun onPlayPausePressed(isPlaying: Boolean) {
        _playbackState.postValue(isPlaying)
    }

    override fun onAdPlaying() {
        // Ad controls turn on with ad playback; onControlsClicked uses this flag to auto-hide
        // controls during ads too.
        controlsVisibilityState = controlsVisibilityState.copy(showAdControls = true)
        _videoBuffering.postValue(false)
        _controlsVisibility.postValue(controlsVisibilityState)
    }

    override fun onAdBuffering() {
        _videoBuffering.postValue(true)
    }

    override fun onAdCompleted() {
        // Clears the ad flag in state only; it is posted with the next visibility update.
        controlsVisibilityState = controlsVisibilityState.copy(showAdControls = false)
    }

    override fun onVideoPaused() {
        isPlaying = false
        // A pending auto-hide is cancelled so controls stay visible while paused.
        if (controlsVisibilityState.showControls) {
            timer.stop()
        }
        _pauseSelected.postValue(isPlaying)
    }

    /**
     * Playback start shows audio controls and the controls bar, ends buffering, then schedules the
     * auto-hide.
     */
    override fun onVideoPlaying() {
        isPlaying = true
        _pauseSelected.postValue(true)
        // Audio Controls
        controlsVisibilityState = controlsVisibilityState.copy(showAudioControls = true)

        // Buffering
        _videoBuffering.postValue(false)

        // Show Controls
        controlsVisibilityState = controlsVisibilityState.copy(showControls = true)
        _controlsVisibility.postValue(controlsVisibilityState)
        hideControlsWithTimer()
    }

    override fun onVideoDurationChanged(durationMs: Long) {
        this.durationMs = durationMs
        _vodDuration.postValue(durationMs)
    }

    override fun onVideoPositionChanged(progressMs: Long) {
        // Storage always receives the position, even during a seek, so resume and casting use the
        // newest value.
        currentlyPlayingItemStorage.progress = progressMs
        // While the user drags the seek bar, the local position and progress LiveData are not
        // updated, which keeps the slider from jumping back; the auto-hide is held off instead.
        if (!isSeeking) {
            this.progressMs = progressMs
            _vodProgress.postValue(progressMs)
        } else if (isSeeking && controlsVisibilityState.showControls) {
            timer.stop()
        }

        (playingPlaybackInfo as? EpisodePlaybackInfo)?.let {
            storeEpisodeProgress(it, progressMs)
        }
        handleVideoEnding()
    }

    private fun handleVideoEnding() {
        // Example: duration 600000 and progress 580000 leave 20000, inside 1..31000, so the prompt
        // fires once. Remaining 0 or more than 31000 resets isShown so it can fire again after a
        // seek back.
        val remainingTimeMs = durationMs - progressMs
        if (remainingTimeMs in 1..VOD_ENDING_TIME) {
            if (!isShown) {
                isShown = true
                showVideoEnding(remainingTimeMs)
            }
        } else {
            isShown = false
        }
    }

    private fun showVideoEnding(remainingTimeMs: Long) {
        // Episodes look for a next episode first; everything else goes straight to related
        // content.
        if (playingPlaybackInfo is EpisodePlaybackInfo) {
            initNextEpisode(remainingTimeMs)
        } else {
            loadRelatedEntities(remainingTimeMs)
        }
    }

    private fun storeEpisodeProgress(playbackInfo: PlaybackInfo, progressMs: Long) {
        episodeProgressHolder.addEpisodeProgress(playbackInfo.guid, progressMs, durationMs)
    }

    private fun initNextEpisode(remainingTimeMs: Long) {
        // A failed next-episode lookup falls back to related content with the same remaining time.
        onResult(
            observable = nextEpisodeUseCase.getNextEpisode(playingPlaybackInfo.guid),
            onSuccess = { episode ->
                _nextVideo.postValue(
                    Triple(
                        episode,
                        remainingTimeMs,
                        icIdInfoFactory.getNextEpisodeIcIdData(
                            episode.common.presentationTitle
                        )
                    )
                )
            },
            onError = {
                loadRelatedEntities(remainingTimeMs)
            }
        )
    }

    private fun loadRelatedEntities(remainingTimeMs: Long) {
        // For episodes, related content is looked up by series guid rather than episode guid.
        val currentlyPlayingGuid = getCurrentlyPlayingGuid()
        onResult(
            observable = relatedEntitiesUseCase.getRelatedEntities(currentlyPlayingGuid),
            onSuccess = { entities: List<Entity> ->
                _relatedEntities.postValue(
                    Triple(
                        entities,
                        remainingTimeMs,
                        icIdInfoFactory.getRelatedEntitiesIcIdData(
                            playingPlaybackInfo.title
                        )
                    )
                )
            }
        )
    }

    private fun getCurrentlyPlayingGuid(): String {
        return if (playingPlaybackInfo is PlaybackInfo.EpisodePlaybackInfo) {
            (playingPlaybackInfo as PlaybackInfo.EpisodePlaybackInfo).seriesGuid
        } else {
            playingPlaybackInfo.guid
        }
    }

    override fun onContentChanged(info: Meta) {
        _vodTitle.postValue(info.title)
        // The mapper result -1 is treated as no rating: no rating resource is posted and no
        // separator is appended.
        val parentalResourceId = parentalGuidanceMapper.getParentalResourceId(info.parentalRating)
        val vodInfoSubtitle = getVodInfoSubtitle(info, parentalResourceId)
        _vodInfo.postValue(vodInfoSubtitle)
        if (parentalResourceId != -1) {
            _parentalRatingResId.postValue(parentalResourceId)
        }
    }

    private fun getVodInfoSubtitle(info: Meta, parentalRes: Int): String {
        // The separator is appended so the view can place the rating after the subtitle text.
        return if (parentalRes != -1) {
            "${info.subtitle}$SEPARATOR"
        } else {
            info.subtitle
        }
    }

    fun onVodSkipForwardClicked() {
        // Posts the target position only when it stays inside the video; see canSkip.
        if (canSkip(skipDuration = VOD_SKIP_DURATION)) {
            _vodSkipTo.postValue(progressMs + VOD_SKIP_DURATION)
        }
    }

    /**
     * Error state shows audio controls and the error flag and stops the buffering indicator before
     * handleError offers retry, close and login actions.
     */
    override fun onPlaybackError(error: PlayerErrorException) {
        // Rating time recording stops here, and a retry or playVideo starts it again.
        ratingPlaybackTime.stopRecording()
        controlsVisibilityState = controlsVisibilityState.copy(
            showAudioControls = true,
            showError = true
        )
        _videoBuffering.postValue(false)
        _controlsVisibility.postValue(controlsVisibilityState)
        handleError(
            exception = error,
            retryAction = {
                retryVideoPlayback()
            },
            closeAction = {
                _closeScreen.postValue(Unit)
            },
            loginAction = {
                showLoginScreen()
            }
        )
    }

    private fun showLoginScreen() {
        // Tracks the button press, then success or failure of the login result, before the success
        // path runs.
        adobeService.trackLoginAction("tv2.login.login button")
        val loginObservable = loginHelper.login()
            .doOnSuccess {
                adobeService.trackLoginAction("tv2.login.successful login")
            }.doOnError {
                adobeService.trackLoginAction("tv2.login.failed login")
            }
        // After a successful login, feature flags are loaded before profile selection is
        // requested.
        onResult(
            observable = loginObservable,
            onSuccess = {
                initFeatureFlags()
                _showProfileSelection.postValue(Unit)
            }
        )
    }

    private fun initFeatureFlags() {
        // Loading is tied to viewModelScope, so it ends when this ViewModel is cleared.
        featureFlagUseCase.loadFeatureFlags("Android", "6.1.5", viewModelScope)
    }

    fun onVideoRestartRequested() {
        retryVideoPlayback()
    }

    /**
     * Pairs with stopRecording in onPlaybackError; the cleared error flag is sent with the next
     * controlsVisibility post.
     */
    private fun retryVideoPlayback() {
        ratingPlaybackTime.startRecording()
        _retryPlay.postValue(Unit)
        _videoBuffering.postValue(true)
        controlsVisibilityState = controlsVisibilityState.copy(
            showError = false
        )
    }

    fun onVodSkipBackwardClicked() {
        // Backward skip uses the same bounds check with a negative offset.
        if (canSkip(skipDuration = -VOD_SKIP_DURATION)) {
            _vodSkipTo.postValue(progressMs - VOD_SKIP_DURATION)
        }
    }

    /**
     * Starts the seeking state that onVideoPositionChanged checks; auto-hide is stopped for the
     * drag.
     */
    fun onProgressSeekStarted() {
        timer.stop()
        controlsVisibilityState = controlsVisibilityState.copy(showAudioControls = false)
        _videoBuffering.postValue(true)
        isSeeking = true
    }

    /**
     * Ends seeking, requests the player move to the chosen position and restarts the auto-hide.
     */
    fun onVodProgressSeekStopped(progress: Int) {
        isSeeking = false
        controlsVisibilityState = controlsVisibilityState.copy(
            showAudioControls = true
        )
        _videoBuffering.postValue(false)
        _vodSeekTo.postValue(progress.toLong())
        hideControlsWithTimer()
    }

    fun onRelatedEpisodesClicked() {
        val playbackInfo = playingPlaybackInfo
        // Only episodes can open the related-episodes list.
        if (playbackInfo is EpisodePlaybackInfo) {
            _showRelatedEpisodes.postValue(playbackInfo)
        }
    }

    /**
     * Reposts the current visibility so the recreated view matches it, restarting the auto-hide
     * only while playing.
     */
    fun onRotation() {
        if (controlsVisibilityState.showControls) {
            controlsVisibilityState = controlsVisibilityState.copy(showControls = true)
            _controlsVisibility.postValue(controlsVisibilityState)
            if (isPlaying) {
                hideControlsWithTimer()
            }
        } else {
            controlsVisibilityState = controlsVisibilityState.copy(showControls = false)
            _controlsVisibility.postValue(controlsVisibilityState)
        }
    }

    fun onRelatedEpisodeClicked(episodeGuid: String, icIdData: IcIdData) {
        // Captured before playingPlaybackInfo is replaced so tracking reports the previous item as
        // the asset reference.
        val webReference = playingPlaybackInfo.webReference
        onResult(
            observable = entityUseCase.getEntityByGuid(episodeGuid),
            onSuccess = { entity: Entity ->
                playingPlaybackInfo = entity.toPlaybackInfo()
                if (getTrackingEnabled()) {
                    // Tracking uses the newly loaded item with the player icId built from the
                    // previous web reference.
                    trackPage(
                        playingPlaybackInfo,
                        icIdFactory.getPlayerIcId(
                            icIdData.copy(
                                assetReferenceId = webReference
                            )
                        )
                    )
                }

                val savedProgressMs = getProgress(playingPlaybackInfo)
                val request = OvpRequest(playingPlaybackInfo.guid, savedProgressMs, initiationType = PlayerInitiationType.AUTO_PLAY)
                playVideo(request, playingPlaybackInfo)
            }
        )
    }

    override fun onVideoCompleted() {
        isPlaying = false
        // On completion the next episode auto-plays; if none is found, controls are shown, the
        // pause state is posted and the screen closes.
        onResult(
            observable = nextEpisodeUseCase.getNextEpisode(playingPlaybackInfo.guid),
            onSuccess = { episode ->
                onNextEpisode(
                    episode,
                    icIdInfoFactory.getNextEpisodeIcIdData(
                        episode.common.presentationTitle
                    )
                )
            },
            onError = {
                timer.stop()
                controlsVisibilityState = controlsVisibilityState.copy(showControls = true)
                _controlsVisibility.postValue(controlsVisibilityState)
                _pauseSelected.postValue(isPlaying)
                _closeScreen.postValue(Unit)
            }
        )
    }

    fun onMuteButtonPressed() {
        // Toggle between mute and DEFAULT_VOLUME. Before any post the value is null, which is not
        // 0, so the first press mutes.
        if (_volumeProgress.value != 0) {
            _volumeProgress.postValue(0)
        } else {
            _volumeProgress.postValue(DEFAULT_VOLUME)
        }
        if (isPlaying) {
            hideControlsWithTimer()
        }
    }

    fun onNextEpisodeClicked(nextEpisode: Vod.Episode, icIdData: IcIdData) {
        val webReference = playingPlaybackInfo.webReference
        // Reset so the ending prompt can fire again for the new episode.
        isShown = false
        playingPlaybackInfo = nextEpisode.toPlaybackInfo()
        if (getTrackingEnabled()) {
            trackPage(
                playingPlaybackInfo,
                icIdFactory.getPlayerIcId(
                    icIdData.copy(
                        assetReferenceId = webReference
                    )
                )
            )
        }
        // User-chosen next episode is sent as MANUAL_NEXT; onNextEpisode uses AUTO_NEXT and the
        // auto-play flag instead.
        playNextEpisode(nextEpisode, initiationType = PlayerInitiationType.MANUAL_NEXT)
    }

    fun onNextEpisode(nextEpisode: Vod.Episode, icIdData: IcIdData) {
        val webReference = playingPlaybackInfo.webReference
        isShown = false
        // Auto-play path used from onVideoCompleted; the previous web reference is captured before
        // the swap for tracking.
        playingPlaybackInfo = nextEpisode.toPlaybackInfo(isAutoPlay = true)
        if (getTrackingEnabled()) {
            trackPage(
                playingPlaybackInfo,
                icIdFactory.getPlayerIcId(
                    icIdData.copy(
                        assetReferenceId = webReference
                    )
                )
            )
        }
        playNextEpisode(nextEpisode, initiationType = PlayerInitiationType.AUTO_NEXT)
    }

    private fun playNextEpisode(nextEpisode: Vod.Episode, initiationType: PlayerInitiationType) {
        // Hides audio controls and shows buffering until onVideoPlaying reports the new episode.
        controlsVisibilityState = controlsVisibilityState.copy(showAudioControls = false)
        _videoBuffering.postValue(true)
        // No start position is passed for the next episode.
        playVideo(OvpRequest(nextEpisode.common.guid, initiationType = initiationType), playingPlaybackInfo)
    }

    fun onVolumeChanged(newVolume: Int) {
        _volumeProgress.postValue(newVolume)
    }

    /**
     * Auto-hide is paused while the volume slider is dragged and restarted when the drag ends, but
     * only during playback.
     */
    fun onVolumeSeekStarted() {
        if (isPlaying) {
            timer.stop()
        }
    }

    fun onVolumeSeekStopped() {
        if (isPlaying) {
            hideControlsWithTimer()
        }
    }

    private fun hideControlsWithTimer() {
        // Shared timer; any later start or stop call affects this pending hide.
        timer.start(
            onFinished = {
                controlsVisibilityState = controlsVisibilityState.copy(showControls = false)
                _controlsVisibility.postValue(controlsVisibilityState)
            }
        )
    }

    override fun onSubtitlesAvailable() {
        // Subtitle availability updates both stored state and a separate LiveData without
        // reposting controlsVisibility.
        controlsVisibilityState = controlsVisibilityState.copy(areSubtitlesVisible = true)
        _subtitlesAvailable.postValue(true)
    }

    override fun onSubtitlesNotAvailable() {
        controlsVisibilityState = controlsVisibilityState.copy(areSubtitlesVisible = false)
        _subtitlesAvailable.postValue(false)
    }

    fun onSubtitlesButtonPressed() {
        _subtitlesDialog.postValue(Unit)
    }

    fun onRelatedEntityClicked(selectedEntity: Vod, icIdData: IcIdData) {
        val webReference = playingPlaybackInfo.webReference
        val fullIcIdData = icIdData.copy(
            assetReferenceId = webReference
        )
        // Tracked with the full icId data, which also travels with the entity to the view; the
        // final flag is always false.
        trackPage(selectedEntity.toPlaybackInfo(), icIdFactory.getPlayerIcId(fullIcIdData))
        _relatedEntity.postValue(Triple(selectedEntity, fullIcIdData, false))
    }

    override fun onSubtilesEnabled() {
        // Player subtitle state is also saved in the shared SubtitlesStateHolder.
        subtitlesStateHolder.setEnabled()
        _subtitlesEnabled.postValue(true)
    }

    override fun onSubtitlesDisabled() {
        subtitlesStateHolder.setDisabled()
        _subtitlesEnabled.postValue(false)
    }

    fun onSubtitlesSelected(selectedSubtitles: SubtitlesOption) {
        // A user selection only updates the enabled indicator; the holder is not changed here.
        _subtitlesEnabled.postValue(selectedSubtitles == SubtitlesOption.ON)
    }

    override fun onCleared() {
        super.onCleared()
        // Clears shared playback storage, stops rating recording and detaches from the cast
        // manager.
        currentlyPlayingItemStorage.clear()
        ratingPlaybackTime.stopRecording()
        castManager.removeCastListener(this)
    }

    fun onDestroyView() {
        // Tells continue-watching observers that progress may have changed.
        ContinueWatchingChangeObserver.notifyEvent()
    }

    /**
     * Target must be at least 1 and below durationMs: at progress 10000 a back skip gives -5000
     * and is refused; at 590000 of 600000 a forward skip gives 605000 and is refused.
     */
    private fun canSkip(skipDuration: Long) = 1 <= progressMs + skipDuration && progressMs + skipDuration < durationMs

    private fun clearVodFromLiveState() {
        isVodFromLive = false
    }
}
