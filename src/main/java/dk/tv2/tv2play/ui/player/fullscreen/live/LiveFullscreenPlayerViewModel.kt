/*
 * Runs the live fullscreen player screen. It resolves the entity for a guid held in the saved
 * state, then either builds a player request or starts a cast session, and exposes the resulting
 * UI state through LiveData that the screen observes. Player, subtitle and cast callbacks come in
 * through the listener interfaces and update one ControlsVisibilityState value, but that value is
 * posted to _controlsVisibility only at some steps. Loading an entity sets playingEntity before
 * onVideoSelected runs, and updateEpgInfo reads playingEntity to choose the title. A Timer hides
 * the controls after playback starts or after user input, and onCleared unregisters the cast
 * listener and clears the shared currently-playing storage.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.Request
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.promoter.PlayerErrorException
import dk.tv2.player.core.promoter.PlayerListener
import dk.tv2.player.core.promoter.SubtitlesListener
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.EpgDate
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.epg.CurrentlyPlayingEpgUseCase
import dk.tv2.tv2play.apollo.usecase.popup.PopupChannelUseCase
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase
import dk.tv2.tv2play.cast.CastListener
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.ui.cast.CastControlsMediaState
import dk.tv2.tv2play.ui.dialogs.SubtitlesOption
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder
import dk.tv2.tv2play.ui.epg.IcIdDateFormatter
import dk.tv2.tv2play.ui.live.PopupChannels
import dk.tv2.tv2play.ui.player.fullscreen.ControlsVisibilityState
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.toPlaybackInfo
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage
import dk.tv2.tv2play.utils.time.LivePlaybackTimeFormatter
import dk.tv2.tv2play.utils.time.RatingPlaybackTime
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.timer.Timer
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The init block registers this instance as a cast listener, and onCleared removes it, so cast
 * callbacks arrive only for the lifetime of the view model.
 */
class LiveFullscreenPlayerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
    private val broadcastsUseCase: CurrentlyPlayingEpgUseCase,
    private val entityUseCase: EntityUseCase,
    private val popupChannelUseCase: PopupChannelUseCase,
    private val castManager: CastManager,
    private val currentlyPlayingItemStorage: CurrentlyPlayingItemStorage,
    private val ratingPlaybackTime: RatingPlaybackTime,
    private val ratingUseCase: RatingUseCase,
    private val timeProvider: TimeProvider,
    private val timer: Timer,
    private val livePlaybackTimeFormatter: LivePlaybackTimeFormatter,
    private val dateFormatter: IcIdDateFormatter,
    private val subtitlesStateHolder: SubtitlesStateHolder,
    private val icIdFactory: IcIdFactory,
    private val profileManager: ProfileManager,
    private val loginHelper: LoginHelper,
    private val featureFlagUseCase: FeatureFlagUseCase
) : BaseViewModel(errorProvider, adobeService), PlayerListener, SubtitlesListener, CastListener {

    /**
     * Holds the last Epg passed to updateEpgInfo. While it is null, onVideoPositionChanged reports
     * 0 for both start and stop.
     */
    private var epg: Epg? = null
    /**
     * Set true by onVideoPlaying and false by onVideoStopped. Taps, mute and volume seeks restart
     * the auto-hide timer only while this is true.
     */
    private var isPlaying = false

    private val _volumeProgress = MutableLiveData<Int>()
    private val _stopSelected = SingleLiveData<Boolean>()
    private val _video = MutableLiveData<Request>()
    private val _castStarted = SingleLiveData<Unit>()
    private val _castPlaybackLoading = SingleLiveData<Unit>()
    private val _castPlaybackStarted = SingleLiveData<String>()
    private val _closeScreen = SingleLiveData<Unit>()
    private val _retryPlay = SingleLiveData<Unit>()
    private val _vod = MutableLiveData<String>()
    private val _contentProviderLogo = SingleLiveData<String?>()
    private val _programTitle = SingleLiveData<String>()
    private val _programSubtitle = SingleLiveData<String>()
    private val _controlsVisibility = MutableLiveData<ControlsVisibilityState>()
    private val _playbackState = SingleLiveData<Boolean>()
    private val _videoBuffering = MutableLiveData<Boolean>()
    private val _subtitlesAvailable = MutableLiveData<Boolean>()
    private val _subtitlesEnabled = MutableLiveData<Boolean>()
    private val _subtitlesDialog = SingleLiveData<Unit>()
    /**
     * Holds epg start, epg stop and the current time from timeProvider, all in seconds. For
     * example, start 1000, stop 4600 and now 2800 place the playhead halfway through the program.
     */
    private val _contentProgress = SingleLiveData<Triple<Int, Int, Int>>()
    /**
     * Holds the guid to select and a flag. The flag is true when a popup channel has ended and
     * false when the user opens the selector.
     */
    private val _selectBroadcast = SingleLiveData<Pair<String, Boolean>>()
    private val _playFromBeginning = SingleLiveData<PlaybackInfo>()
    private val _playPopupChannelEndAnimation = SingleLiveData<Unit>()
    private val _stopPopupChannelEndAnimation = SingleLiveData<Unit>()

    val volumeProgress: LiveData<Int> = _volumeProgress
    val videoBuffering: LiveData<Boolean> = _videoBuffering
    val stopSelected: LiveData<Boolean> = _stopSelected
    val video: LiveData<Request> = _video
    val castStarted: LiveData<Unit> = _castStarted
    val castPlaybackLoading: LiveData<Unit> = _castPlaybackLoading
    val castPlaybackStarted: LiveData<String> = _castPlaybackStarted
    val closeScreen: LiveData<Unit> = _closeScreen
    val retryPlay: LiveData<Unit> = _retryPlay
    val contentProviderLogo: LiveData<String?> = _contentProviderLogo
    val programTitle: LiveData<String> = _programTitle
    val programSubtitle: LiveData<String> = _programSubtitle
    val controlsVisibility: LiveData<ControlsVisibilityState> = _controlsVisibility
    val playbackState: LiveData<Boolean> = _playbackState
    val subtitlesAvailable: LiveData<Boolean> = _subtitlesAvailable
    val subtitlesEnabled: LiveData<Boolean> = _subtitlesEnabled
    val subtitlesDialog: LiveData<Unit> = _subtitlesDialog
    val contentProgress: LiveData<Triple<Int, Int, Int>> = _contentProgress
    val selectBroadcast: LiveData<Pair<String, Boolean>> = _selectBroadcast
    val playFromBeginning: LiveData<PlaybackInfo> = _playFromBeginning
    val playPopupChannelEndAnimation: LiveData<Unit> = _playPopupChannelEndAnimation
    val stopPopupChannelEndAnimation: LiveData<Unit> = _stopPopupChannelEndAnimation

    /**
     * Kotlin runs property initializers and init blocks in the order they are written, so this
     * guid and the two fields below must stay above the init block that reads them.
     */
    private var playingGuid: String = getInitialGuid()
    private var controlsVisibilityState = ControlsVisibilityState()
    /**
     * Placeholder until getBroadcastFrom stores the loaded Event or Broadcast. updateEpgInfo reads
     * its type to choose the title.
     */
    private var playingEntity: Entity = Entity.Broadcast.EMPTY

    /**
     * The spinner and the initial controls are posted before the entity request, and the page is
     * tracked with the initial guid, not with a later selection.
     */
    init {
        setUpInitialControls()
        loadBroadcasts()
        trackPage(getIcIdData(), playingGuid)
        castManager.addCastListener(this)
    }

    private fun getIcIdData(): IcIdData {
        // Falls back to a default IcIdData when the screen was opened without one.
        return savedStateHandle.get<IcIdData>("key.icid") ?: IcIdData()
    }

    private fun getInitialGuid(): String {
        return savedStateHandle.get<String>("key.guid") ?: ""
    }

    private fun getInitiationType(): PlayerInitiationType {
        // Falls back to AUTO_PLAY when no initiation type was passed in.
        return savedStateHandle.get<PlayerInitiationType>("key.live_player_initiation_type")
            ?: PlayerInitiationType.AUTO_PLAY
    }

    /**
     * The play/stop button stays hidden until onVideoPlaying, and the broadcast selector is hidden
     * for restricted profiles.
     */
    private fun setUpInitialControls() {
        controlsVisibilityState = controlsVisibilityState.copy(
            showPlayStopButton = false,
            showBroadcastSelector = shouldShowBroadcastSelector()
        )
        _controlsVisibility.postValue(controlsVisibilityState)
        _videoBuffering.postValue(true)
    }

    private fun shouldShowBroadcastSelector() = !profileManager.isCurrentProfileRestricted

    private fun loadBroadcasts() {
        entityUseCase.getEntityByGuid(playingGuid)
            .onResult {
                // An entity that is neither an Event nor a Broadcast yields null, so nothing is
                // played and the spinner posted earlier stays on.
                getBroadcastFrom(it)?.let(this::onVideoSelected)
            }
    }

    /**
     * Has side effects as well as a result: it stores the entity in playingEntity, and for an
     * Event it starts the popup-channel end countdown. An Event is unwrapped to its broadcast for
     * playback, while playingEntity keeps the Event so its presentationTitle is shown.
     */
    private fun getBroadcastFrom(entity: Entity): Entity.Broadcast? =
        when (entity) {
            is Entity.Event -> {
                startPopUpChannelStopTimeCounter(entity)
                playingEntity = entity
                entity.broadcast
            }
            is Entity.Broadcast -> {
                playingEntity = entity
                entity
            }
            else -> {
                null
            }
        }

    private fun trackPage(icIdData: IcIdData, selectedBroadcastGuid: String) {
        val icIdMap = icIdFactory.getContentIcId(icIdData)

        // The page is tracked as an event when the content icId map has the event key, and as a
        // broadcast otherwise.
        val pageType = if (icIdMap.containsKey(TeaserEntityType.EVENT.rawValue)) {
            TeaserEntityType.EVENT.rawValue
        } else {
            TeaserEntityType.BROADCAST.rawValue
        }

        adobeService.trackPageByChannel("/live", icIdMap, selectedBroadcastGuid, pageType)
    }

    /**
     * Runs only for popup channels that have a positive stop time. When popupChannelEnd delivers,
     * it asks the screen to open the selector on the event guid, starts the end animation and sets
     * isPopupChannelEnded. The new state is not posted here; it reaches the UI with the next post
     * of _controlsVisibility.
     */
    private fun startPopUpChannelStopTimeCounter(entity: Entity.Event) {
        if (PopupChannels.isPopUpChannel(entity.broadcast.common.guid)) {
            val stopTimeSeconds = getPopUpChannelStopTimeInSeconds(entity)
            if (stopTimeSeconds > 0) {
                popupChannelUseCase.popupChannelEnd(
                    guid = entity.common.guid,
                    stop = stopTimeSeconds
                ).onResult {
                    _selectBroadcast.postValue(entity.common.guid to true)
                    _playPopupChannelEndAnimation.postValue(Unit)
                    controlsVisibilityState = controlsVisibilityState.copy(
                        isPopupChannelEnded = true
                    )
                }
            }
        }
    }

    /**
     * A referred content stop is in milliseconds and is converted, for example 90000 ms becomes 90
     * s. Without referred content, the first epg's stop is used, and 0 when there are no epgs,
     * which keeps the countdown from starting.
     */
    private fun getPopUpChannelStopTimeInSeconds(entity: Entity.Event): Int {
        val referredContent = entity.common.referred
        return if (referredContent == null) {
            entity.broadcast.epgs.firstOrNull()?.stop ?: 0
        } else {
            TimeUnit.MILLISECONDS.toSeconds(referredContent.stop).toInt()
        }
    }

    /**
     * Stores the item first, because retry and cast-session start read it from
     * currentlyPlayingItemStorage. It then starts rating time and registers a stream before
     * choosing between casting and local playback.
     */
    private fun onVideoSelected(entity: Entity) {
        currentlyPlayingItemStorage.setCurrentItem(
            entity = entity.toPlaybackInfo(),
            initiationType = getInitiationType()
        )

        ratingPlaybackTime.startRecording()
        ratingUseCase.addStream()
            .onComplete()
        // A connected cast device takes precedence over the local player.
        if (castManager.isCastDeviceConnected) {
            startCasting(entity.common.guid, getInitiationType())
        } else if (video.value?.id != entity.common.guid) {
            _video.postValue(
                OvpRequest(
                    entity.common.guid,
                    initiationType = getInitiationType(),
                    channelImageUrl = (entity as Entity.Broadcast).contentProviderLogo
                )
            )
        }

        // The VOD lookup runs whether the content is cast or played locally.
        initPlayerVod(entity.common.guid)
    }

    /**
     * A blank VOD guid or a failed lookup hides the VOD button and posts an empty value, which
     * onVodButtonClicked treats as no VOD. The visibility change is not posted here.
     */
    private fun initPlayerVod(guid: String) {
        broadcastsUseCase
            .getCurrentlyPlayingEpgEntity(guid)
            .onResult({
                val vodGuid = it.entityCommon?.guid
                if (vodGuid.isNullOrBlank()) {
                    controlsVisibilityState = controlsVisibilityState.copy(
                        showVodButton = false
                    )
                    _vod.postValue("")
                } else {
                    controlsVisibilityState = controlsVisibilityState.copy(
                        showVodButton = true
                    )
                    _vod.postValue(vodGuid)
                }
            }, {
                controlsVisibilityState = controlsVisibilityState.copy(
                    showVodButton = false
                )
                _vod.postValue("")
            })
    }

    /**
     * With a cast device connected, retry re-casts the stored guid and initiation type; otherwise
     * it restarts local playback.
     */
    fun onRetryClicked() {
        if (castManager.isCastDeviceConnected) {
            startCasting(currentlyPlayingItemStorage.current.guid, currentlyPlayingItemStorage.getInitiationType())
        } else {
            retryPlayback()
        }
    }

    /**
     * The logo is posted on each content change, and the epg info only when the meta carries one.
     */
    override fun onContentChanged(info: Meta) {
        _contentProviderLogo.postValue(info.channelImageUrl)

        info.epg?.let {
            updateEpgInfo(it)
        }
    }

    fun onEpgInfoLoaded(epg: Epg) {
        updateEpgInfo(epg)
    }

    private fun updateEpgInfo(epg: Epg) {
        this.epg = epg
        // Events show the event's presentationTitle; broadcasts show the current epg program
        // title.
        val playingEntityTitle = if (playingEntity.common.type == TeaserEntityType.EVENT) {
            playingEntity.common.presentationTitle
        } else epg.title

        _programTitle.postValue(playingEntityTitle)
        // Posts the program's start and stop times as a formatted range separated by a dash.
        _programSubtitle.postValue("${livePlaybackTimeFormatter.formatSec(epg.start)} - ${livePlaybackTimeFormatter.formatSec(epg.stop)}")

        val dateTimeStart = epg.start
        val dateTimeStop = epg.stop
        val dateTime = timeProvider.getTimeSeconds()
        _contentProgress.postValue(Triple(dateTimeStart, dateTimeStop, dateTime))
    }

    /**
     * progressMs is ignored. For live content, progress comes from the wall clock measured against
     * the epg bounds.
     */
    override fun onVideoPositionChanged(progressMs: Long) {
        val dateTimeStart = epg?.start ?: 0
        val dateTimeStop = epg?.stop ?: 0
        val dateTime = timeProvider.getTimeSeconds()
        _contentProgress.postValue(Triple(dateTimeStart, dateTimeStop, dateTime))
    }

    fun onPlayStopClicked(isPlaying: Boolean) {
        _playbackState.postValue(isPlaying)
    }

    /**
     * Hides play/stop in the stored state without posting it, while the spinner is posted.
     */
    override fun onVideoBuffering() {
        controlsVisibilityState = controlsVisibilityState.copy(
            showPlayStopButton = false
        )
        _videoBuffering.postValue(true)
    }

    /**
     * Shows the controls with play/stop, then starts the auto-hide timer.
     */
    override fun onVideoPlaying() {
        isPlaying = true
        _videoBuffering.postValue(false)
        _stopSelected.postValue(isPlaying)
        controlsVisibilityState = controlsVisibilityState.copy(
            showControls = true,
            showPlayStopButton = true
        )
        _controlsVisibility.postValue(controlsVisibilityState)
        hideControlsWithTimer()
    }

    /**
     * The timer is stopped only when the controls are shown, so they stay visible while playback
     * is stopped.
     */
    fun onVideoStopped() {
        isPlaying = false
        _stopSelected.postValue(isPlaying)
        if (controlsVisibilityState.showControls) {
            timer.stop()
        }
    }

    /**
     * Stops rating time, shows play/stop and retry, and passes handleError three callbacks: retry,
     * close the screen and log in.
     */
    override fun onPlaybackError(error: PlayerErrorException) {
        ratingPlaybackTime.stopRecording()

        controlsVisibilityState = controlsVisibilityState.copy(
            showPlayStopButton = true,
            showRetryButton = true
        )
        _videoBuffering.postValue(false)
        _controlsVisibility.postValue(controlsVisibilityState)

        handleError(error, { retryPlayback() }, { _closeScreen.postValue(Unit) }, { showLoginScreen() })
    }

    /**
     * Login is tracked when it starts and again on success or failure. On a result, feature flags
     * are reloaded and profile selection is requested.
     */
    private fun showLoginScreen() {
        adobeService.trackLoginAction("tv2.login.login button")
        loginHelper.login()
            .doOnSuccess {
                adobeService.trackLoginAction("tv2.login.successful login")
            }
            .doOnError {
                adobeService.trackLoginAction("tv2.login.failed login")
            }.onResult {
                initFeatureFlags()
                _showProfileSelection.postValue(Unit)
            }
    }

    private fun initFeatureFlags() {
        featureFlagUseCase.loadFeatureFlags("Android", "6.1.5", viewModelScope)
    }

    /**
     * Posts the retry event and the spinner. Clearing showRetryButton is stored but not posted.
     */
    private fun retryPlayback() {
        _retryPlay.postValue(Unit)
        _videoBuffering.postValue(true)
        controlsVisibilityState =
            controlsVisibilityState.copy(showRetryButton = false)
    }

    fun onCloseScreenRequested() {
        _closeScreen.postValue(Unit)
    }

    /**
     * playingGuid is updated before loading, so a later selector opening starts from the new
     * channel. Any popup-end animation is stopped, and the ended flag is reset once the entity has
     * loaded.
     */
    fun onBroadcastSelected(selectedBroadcastGuid: String) {
        playingGuid = selectedBroadcastGuid
        _stopPopupChannelEndAnimation.postValue(Unit)
        entityUseCase.getEntityByGuid(playingGuid)
            .onResult {
                controlsVisibilityState = controlsVisibilityState.copy(
                    isPopupChannelEnded = false
                )
                getBroadcastFrom(it)
                    ?.let(this::onVideoSelected)
            }
    }

    /**
     * Re-casts only when a playing item has been stored.
     */
    override fun onCastSessionStarted() {
        if (currentlyPlayingItemStorage.hasPlayingItem()) {
            startCasting(currentlyPlayingItemStorage.current.guid, currentlyPlayingItemStorage.getInitiationType())
        }
    }

    /**
     * Returns to local playback with the stored guid, using OvpRequest's remaining parameters as
     * written here.
     */
    override fun onCastSessionEnded() {
        ratingPlaybackTime.stopRecording()

        _video.postValue(
            OvpRequest(
                currentlyPlayingItemStorage.current.guid
            )
        )
    }

    /**
     * When the cast device reports video playing and has a content id, that id is posted.
     */
    override fun onCastStatusUpdated() {
        val castMediaStatus = castManager.castMediaStatus
        if (castMediaStatus == CastControlsMediaState.VIDEO_PLAYING) {
            castManager.castContentId?.let { _castPlaybackStarted.postValue(it) }
        }
    }

    override fun onCastError(error: Throwable) {
        handleCastError(error) {
            // The retry fetches the entity of the currently playing item again.
            if (currentlyPlayingItemStorage.hasPlayingItem()) {
                onVideoSelected(currentlyPlayingItemStorage.current.guid)
            }
        }
    }

    /**
     * Resolves the guid to an entity and sends it through the entity overload of onVideoSelected.
     */
    private fun onVideoSelected(guid: String) {
        entityUseCase.getEntityByGuid(guid).onResult(::onVideoSelected)
    }

    /**
     * castStarted is posted even when the device already plays this guid. Loading is posted and
     * the stream started only for different content.
     */
    private fun startCasting(guid: String, initiationType: PlayerInitiationType) {
        if (castManager.isCastDeviceConnected) {
            _castStarted.postValue(Unit)
            if (!castManager.isPlayingTheSame(guid)) {
                _castPlaybackLoading.postValue(Unit)
                castManager.startCastingLive(contentId = guid, initiationType)
            }
        }
    }

    private fun handleCastError(error: Throwable, retryAction: () -> Unit) {
        ratingPlaybackTime.stopRecording()

        handleError(error, retryAction)
    }

    /**
     * Toggles the controls. Hiding them cancels the timer, and showing them restarts it only
     * during playback.
     */
    fun onControlsClicked() {
        if (controlsVisibilityState.showControls) {
            timer.stop()
            controlsVisibilityState = controlsVisibilityState.copy(
                showControls = false
            )
            _controlsVisibility.postValue(controlsVisibilityState)
        } else {
            controlsVisibilityState = controlsVisibilityState.copy(
                showControls = true
            )
            _controlsVisibility.postValue(controlsVisibilityState)

            if (isPlaying) {
                hideControlsWithTimer()
            }
        }
    }

    /**
     * Reposts the current visibility so the recreated view gets it, and restarts auto-hide when
     * the controls are shown during playback.
     */
    fun onRotation() {
        if (controlsVisibilityState.showControls) {
            controlsVisibilityState = controlsVisibilityState.copy(
                showControls = true
            )
            _controlsVisibility.postValue(controlsVisibilityState)

            if (isPlaying) {
                hideControlsWithTimer()
            }
        } else {
            controlsVisibilityState = controlsVisibilityState.copy(
                showControls = false
            )
            _controlsVisibility.postValue(controlsVisibilityState)
        }
    }

    fun onSubtitlesButtonPressed() {
        _subtitlesDialog.postValue(Unit)
    }

    fun onBroadcastSelectorClicked() {
        _selectBroadcast.postValue(playingGuid to false)
    }

    override fun onSubtitlesAvailable() {
        controlsVisibilityState =
            controlsVisibilityState.copy(showSubtitlesButton = true)
        _subtitlesAvailable.postValue(true)
    }

    override fun onSubtitlesNotAvailable() {
        controlsVisibilityState =
            controlsVisibilityState.copy(showSubtitlesButton = false)
        _subtitlesAvailable.postValue(false)
    }

    override fun onSubtilesEnabled() {
        subtitlesStateHolder.setEnabled()
        _subtitlesEnabled.postValue(true)
    }

    override fun onSubtitlesDisabled() {
        subtitlesStateHolder.setDisabled()
        _subtitlesEnabled.postValue(false)
    }

    /**
     * Updates only the LiveData; subtitlesStateHolder is changed by the enable and disable
     * callbacks.
     */
    fun onSubtitlesSelected(selectedSubtitles: SubtitlesOption) {
        _subtitlesEnabled.postValue(selectedSubtitles == SubtitlesOption.ON)
    }

    /**
     * Toggles mute. A volume of 0 becomes DEFAULT_VOLUME; any other value, for example 70, becomes
     * 0, and unmuting then gives 33, not 70.
     */
    fun onMuteButtonPressed() {
        if (_volumeProgress.value == 0) {
            _volumeProgress.postValue(DEFAULT_VOLUME)
        } else {
            _volumeProgress.postValue(0)
        }
        if (isPlaying) {
            hideControlsWithTimer()
        }
    }

    fun onVolumeChanged(newVolume: Int) {
        _volumeProgress.postValue(newVolume)
    }

    /**
     * Pauses auto-hide while the volume slider is being dragged.
     */
    fun onVolumeSeekStarted() {
        if (isPlaying) {
            timer.stop()
        }
    }

    /**
     * Restarts auto-hide once dragging ends.
     */
    fun onVolumeSeekStopped() {
        if (isPlaying) {
            hideControlsWithTimer()
        }
    }

    /**
     * When the timer fires, it hides the controls and posts the new state.
     */
    private fun hideControlsWithTimer() {
        timer.start {
            controlsVisibilityState = controlsVisibilityState.copy(
                showControls = false
            )
            _controlsVisibility.postValue(controlsVisibilityState)
        }
    }

    fun onVodButtonClicked() {
        val vodGuid = _vod.value
        // Acts only when initPlayerVod has stored a non-empty VOD guid.
        if (vodGuid?.isNotEmpty() == true) {
            onVodClicked(vodGuid)
        }
    }

    /**
     * Only Vod entities are played. Autoplay is set on the entity, and the icId is built from its
     * presentationTitle, the current date and its type.
     */
    override fun onVodClicked(guid: String) {
        entityUseCase
            .getEntityByGuid(guid)
            .onResult {
                if (it is Entity.Vod) {
                    it.common.autoplay = true
                    _playFromBeginning.postValue(
                        it.toPlaybackInfo(
                            icIdData = IcIdData(
                                epgId = it.common.presentationTitle,
                                payOffMethod = dateFormatter.format(EpgDate.now()),
                                contentTypeId = it.common.type.rawValue
                            )
                        )
                    )
                }
            }
    }

    /**
     * Removes the cast listener, clears the shared playing item and stops rating time, so no cast
     * callbacks reach a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        castManager.removeCastListener(this)
        currentlyPlayingItemStorage.clear()
        ratingPlaybackTime.stopRecording()
    }

    companion object {
        /**
         * The volume restored on unmute.
         */
        private const val DEFAULT_VOLUME = 33
    }
}
