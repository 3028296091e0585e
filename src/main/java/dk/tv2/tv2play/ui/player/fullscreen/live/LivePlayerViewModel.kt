/*
 * Runs full-screen live playback. On creation it reads a guid, an initiation type and tracking
 * data from the saved state, then fetches the entity for that guid and turns an event or broadcast
 * into either a local playback request or a cast session. Player callbacks from the base class
 * feed EPG data into the title, the time range and the live progress bar, and feed playback state
 * into uiState. Cast callbacks move playback between the cast device and the local player, and
 * currentlyPlayingItemStorage holds the item that both sides resume from. One-shot events reach
 * the screen through SingleLiveData, while _vod keeps the guid of the program that can be
 * replayed.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.squareup.moshi.JsonAdapter

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EpgDate
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.controls.PlayerControls
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.promoter.PlayerErrorException
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.epg.CurrentlyPlayingEpgUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.popup.PopupChannelUseCase
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase
import dk.tv2.tv2play.cast.CastListener
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.cast.CastControlsMediaState
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder
import dk.tv2.tv2play.ui.epg.IcIdDateFormatter
import dk.tv2.tv2play.ui.live.PopupChannels
import dk.tv2.tv2play.ui.player.fullscreen.BasePlayerViewModel
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState
import dk.tv2.tv2play.ui.player.overlay.components.progress.live.PlayerLiveProgressUiState
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.toPlaybackInfo
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter
import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage
import dk.tv2.tv2play.utils.time.LivePlaybackTimeFormatter
import dk.tv2.tv2play.utils.time.RatingPlaybackTime
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.timer.Timer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Constructor parameters that are not kept as fields are only passed on to BasePlayerViewModel or
 * used in the init block.
 */
class LivePlayerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val adobeService: AdobeService,
    private val broadcastsUseCase: CurrentlyPlayingEpgUseCase,
    private val entityUseCase: EntityUseCase,
    private val popupChannelUseCase: PopupChannelUseCase,
    private val castManager: CastManager,
    private val currentlyPlayingItemStorage: CurrentlyPlayingItemStorage,
    private val ratingPlaybackTime: RatingPlaybackTime,
    private val ratingUseCase: RatingUseCase,
    private val timeProvider: TimeProvider,
    timer: Timer,
    private val livePlaybackTimeFormatter: LivePlaybackTimeFormatter,
    private val dateFormatter: IcIdDateFormatter,
    private val icIdFactory: IcIdFactory,
    private val profileManager: ProfileManager,
    private val loginHelper: LoginHelper,
    private val featureFlagUseCase: FeatureFlagUseCase,
    volumeSettingsSetter: VolumeSettingsSetter,
    playerControlsPromoter: PlayerControlsPromoter,
    subtitlesStateHolder: SubtitlesStateHolder,
    errorProvider: ErrorProvider,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    icIdInfoFactory: IcIdInfoFactory,
    navigator: AppNavigator,
    encoder: NavigationEncoder,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    icIdAdapter: JsonAdapter<IcIdData>
) : BasePlayerViewModel(
    timer, subtitlesStateHolder, volumeSettingsSetter, playerControlsPromoter, errorProvider,
    entityExtendedByPathUseCase, getPageInfoUseCase, adobeService, icIdInfoFactory, navigator, encoder, pageTitleProvider, uriPathProvider, icIdAdapter
), CastListener {

    // Posted every time casting begins, even when the device already plays the same guid.
    private val _castStarted: SingleLiveData<Unit> = SingleLiveData()
    // Posted only when a new cast load is actually started, not when the device already plays the
    // requested guid.
    private val _castPlaybackLoading: SingleLiveData<Unit> = SingleLiveData()
    // Carries the content id reported by the cast device once its status shows the video playing.
    private val _castPlaybackStarted: SingleLiveData<String> = SingleLiveData()
    private val _closeScreen: SingleLiveData<Unit> = SingleLiveData()
    // Holds the guid of the replayable program, or an empty string when there is none; it is a
    // plain MutableLiveData so onVodButtonClicked can read its last value.
    private val _vod: MutableLiveData<String> = MutableLiveData()
    private val _subtitlesDialog: SingleLiveData<Unit> = SingleLiveData()
    // The Boolean is true when the picker opens because a popup channel ended, and false when the
    // user opens it.
    private val _selectBroadcast: SingleLiveData<Pair<String, Boolean>> = SingleLiveData()
    private val _playFromBeginning: SingleLiveData<PlaybackInfo> = SingleLiveData()

    val castStarted: LiveData<Unit> = _castStarted
    val castPlaybackLoading: LiveData<Unit> = _castPlaybackLoading
    val castPlaybackStarted: LiveData<String> = _castPlaybackStarted
    val closeScreen: LiveData<Unit> = _closeScreen
    val subtitlesDialog: LiveData<Unit> = _subtitlesDialog
    val selectBroadcast: LiveData<Pair<String, Boolean>> = _selectBroadcast
    val playFromBeginning: LiveData<PlaybackInfo> = _playFromBeginning

    val progressUiState: PlayerLiveProgressUiState = PlayerLiveProgressUiState()
    override val uiState: PlayerLiveUiState = PlayerLiveUiState()

    // Last EPG received; until one arrives, position updates pass 0 for both start and stop.
    private var epg: Epg? = null
    // Starts as the guid from saved state, or an empty string if none was given, and is replaced
    // by each broadcast the user picks.
    private var playingGuid = getInitialGuid()
    // Placeholder until the first entity loads; updateEpgInfo reads its type to choose the title.
    private var playingEntity: Entity = Entity.Broadcast.EMPTY

    // The fields above must be initialised first, since loadBroadcasts and trackPage read
    // playingGuid.
    init {
        playerControlsPromoter.subscribe(this)
        playerControlsPromoter.addListener(createControlsListener())
        setupBroadcastSelector()
        loadBroadcasts()
        trackPage(getIcIdData(), playingGuid)
        castManager.addCastListener(this)
    }

    // Falls back to an empty IcIdData when the screen was opened without tracking data.
    private fun getIcIdData(): IcIdData = savedStateHandle.get<IcIdData>("key.icid") ?: IcIdData()

    private fun getInitialGuid(): String = savedStateHandle.get<String>("key.guid") ?: ""

    // Defaults to AUTO_PLAY and is read again on every selection, so all selections in this screen
    // share the same initiation type.
    private fun getInitiationType(): PlayerInitiationType =
        savedStateHandle.get<PlayerInitiationType>("key.live_player_initiation_type") ?: PlayerInitiationType.AUTO_PLAY

    // A stop requested from the player controls goes through onVideoStopped, so the playback state
    // and controls visibility follow it.
    private fun createControlsListener() = object : PlayerControls.Listener {
        override fun onStopRequested() {
            onVideoStopped()
        }
    }

    private fun setupBroadcastSelector() {
        // Restricted profiles never see the broadcast selector.
        if (profileManager.isCurrentProfileRestricted()) {
            uiState.hideBroadcastSelector()
        } else {
            uiState.showBroadcastSelector()
        }
    }

    private fun loadBroadcasts() {
        // Only events and broadcasts start playback; any other entity type leaves the screen
        // without a new request.
        onResult(entityUseCase.getEntityByGuid(playingGuid)) { entity ->
            getBroadcastFrom(entity)?.let { broadcast ->
                onVideoSelected(broadcast)
            }
        }
    }

    // Sets playingEntity as a side effect before returning, so the title choice in updateEpgInfo
    // follows the latest selection. An event yields its inner broadcast and also starts the popup
    // channel countdown.
    private fun getBroadcastFrom(entity: Entity): Entity.Broadcast? = when (entity) {
        is Entity.Event -> {
            startPopUpChannelStopTimeCounter(entity)
            playingEntity = entity
            entity.broadcast
        }
        is Entity.Broadcast -> {
            playingEntity = entity
            entity
        }
        else -> null
    }

    // The content type is EVENT only when the content icid map holds the event key; otherwise it
    // is BROADCAST.
    private fun trackPage(icIdData: IcIdData, selectedBroadcastGuid: String) {
        val contentIcId = icIdFactory.getContentIcId(icIdData)
        val contentType = when {
            contentIcId.containsKey(TeaserEntityType.EVENT.rawValue) -> TeaserEntityType.EVENT.rawValue
            else -> TeaserEntityType.BROADCAST.rawValue
        }
        adobeService.trackPageByChannel("/live", contentIcId, selectedBroadcastGuid, contentType)
    }

    private fun startPopUpChannelStopTimeCounter(event: Entity.Event) {
        // Only popup channels with a positive stop time schedule an end. On success the picker
        // opens with the event guid and the flag set to true, and the end animation is shown.
        if (PopupChannels.isPopUpChannel(event.broadcast.common.guid)) {
            val popUpChannelStopTimeInSeconds = getPopUpChannelStopTimeInSeconds(event)
            if (popUpChannelStopTimeInSeconds > 0) {
                onResult(
                    popupChannelUseCase.popupChannelEnd(
                        event.common.guid,
                        popUpChannelStopTimeInSeconds
                    ),
                    onSuccess = {
                        _selectBroadcast.postValue(Pair(event.common.guid, true))
                        uiState.showPopupChannelEndAnimation()
                    }
                )
            }
        }
    }

    // The referred stop time is in milliseconds, the EPG stop time already in seconds
    private fun getPopUpChannelStopTimeInSeconds(event: Entity.Event) =
        event.common.referred?.let {
            // toSeconds truncates, so a referred stop of 90_500 ms becomes 90 seconds.
            TimeUnit.MILLISECONDS.toSeconds(it.stop).toInt()
        } ?: run {
            // Without a referred entry the first EPG's stop is used, and 0 when there is none,
            // which skips the countdown.
            val epg = event.broadcast.epgs.firstOrNull()
            epg?.stop ?: 0
        }

    // The item is stored and rating time restarted before choosing where to play, so retry and
    // cast handoff can read the stored guid.
    private fun onVideoSelected(entity: Entity) {
        currentlyPlayingItemStorage.setCurrentItem(
            entity.toPlaybackInfo(),
            getInitiationType()
        )
        ratingPlaybackTime.startRecording()
        onComplete(ratingUseCase.addStream())
        // A connected cast device takes priority. The local request is replaced only when its id
        // differs from the selected guid, so reselecting the playing broadcast keeps the current
        // request.
        if (castManager.isCastDeviceConnected) {
            startCasting(entity.common.guid, getInitiationType())
        } else if (request?.id != entity.common.guid) {
            // The provider logo is passed into the request as channelImageUrl.
            val contentProviderLogo = (entity as Entity.Broadcast).contentProviderLogo
            request = OvpRequest(entity.common.guid, initiationType = getInitiationType(), channelImageUrl = contentProviderLogo)
        }
        // Runs for both cast and local playback, so the play-from-beginning button is updated
        // after every selection.
        initPlayerVod(entity.common.guid)
    }

    private fun initPlayerVod(guid: String) {
        // The button shows only when the currently playing EPG entity has a non-blank guid. A
        // blank guid or a failed lookup hides the button and resets _vod to an empty string.
        onResult(broadcastsUseCase.getCurrentlyPlayingEpgEntity(guid), {
            if (!it.entityCommon?.guid.isNullOrBlank()) {
                uiState.showPlayFromBeginningButton()
                _vod.postValue(it.entityCommon?.guid ?: "")
            } else {
                uiState.hidePlayFromBeginningButton()
                _vod.postValue("")
            }
        }, {
            uiState.hidePlayFromBeginningButton()
            _vod.postValue("")
        })
    }

    fun onRetryClicked() {
        if (castManager.isCastDeviceConnected) {
            // With a cast device connected, retry restarts casting of the stored item with its
            // stored initiation type instead of retrying local playback.
            startCasting(currentlyPlayingItemStorage.current.guid, currentlyPlayingItemStorage.initiationType)
        } else {
            ratingPlaybackTime.startRecording()
            retryPlayback()
        }
    }

    override fun onContentChanged(info: Meta) {
        uiState.updateContentProviderLogo(info.channelImageUrl)
        info.epg?.let { updateEpgInfo(it) }
    }

    override fun onVolumeChanged(newVolume: Int) {
        // The volume arrives as a percentage; for example, 40 becomes 0.4f for the base overload.
        onVolumeChanged(newVolume / 100.toFloat())
    }

    override fun onEpgInfoLoaded(epg: Epg) {
        updateEpgInfo(epg)
    }

    private fun updateEpgInfo(epg: Epg) {
        this.epg = epg
        // Events keep their own presentation title; for broadcasts the title follows the current
        // EPG program.
        val title = if (playingEntity.common.type == TeaserEntityType.EVENT) playingEntity.common.presentationTitle else epg.title
        uiState.updateTitle(title)

        // Progress compares wall-clock seconds against the EPG start and stop, not the player
        // position.
        val currentTimeInSeconds = timeProvider.timeSeconds
        val startTime = livePlaybackTimeFormatter.formatSec(epg.start)
        val endTime = livePlaybackTimeFormatter.formatSec(epg.stop)
        uiState.updateProgramTime("$startTime - $endTime")

        progressUiState.setProgress(
            start = epg.start,
            stop = epg.stop,
            currentTimeSeconds = currentTimeInSeconds
        )
    }

    // Each position tick recomputes progress from the current clock time and the last EPG, so the
    // bar moves with the clock.
    override fun onVideoPositionChanged(progressMs: Long) {
        progressUiState.setProgress(
            start = epg?.start ?: 0,
            stop = epg?.stop ?: 0,
            currentTimeSeconds = timeProvider.timeSeconds
        )
    }

    override fun onTogglePlayback() {
        // Toggling stops or restarts the stream rather than pausing it, and the UI state is set
        // before the promoter call.
        if (uiState.isPlaying) {
            uiState.updatePlaybackState(PlayerPlaybackState.STOPPED)
            playerControlsPromoter.stop()
        } else {
            uiState.updatePlaybackState(PlayerPlaybackState.PLAYING)
            playerControlsPromoter.restart()
        }
    }

    override fun onVideoBuffering() {
        uiState.updatePlaybackState(PlayerPlaybackState.BUFFERING)
    }

    fun onVideoStopped() {
        uiState.updatePlaybackState(PlayerPlaybackState.STOPPED)

        // Controls that are already showing are kept visible after a stop.
        if (uiState.isControlsVisible) {
            keepControlsVisible()
        }
    }

    override fun onPlaybackError(error: PlayerErrorException) {
        // The base error handler receives the rating timer, analytics, login and feature flag
        // helpers it works with.
        showPlaybackError(error, ratingPlaybackTime, adobeService, loginHelper, featureFlagUseCase)
    }

    override fun closePlayer() {
        _closeScreen.postValue(Unit)
    }

    fun onBroadcastSelected(selectedBroadcastGuid: String) {
        // playingGuid is updated before the lookup, so the broadcast picker opens on the new guid
        // even if the lookup fails.
        playingGuid = selectedBroadcastGuid
        uiState.hidePopupChannelEndAnimation()
        onResult(entityUseCase.getEntityByGuid(playingGuid)) { entity ->
            getBroadcastFrom(entity)?.let { broadcast ->
                onVideoSelected(broadcast)
            }
        }
    }

    override fun onCastSessionStarted() {
        // Casting starts only if an earlier selection stored an item.
        if (currentlyPlayingItemStorage.hasPlayingItem()) {
            startCasting(currentlyPlayingItemStorage.current.guid, currentlyPlayingItemStorage.initiationType)
        }
    }

    override fun onCastSessionEnded() {
        // Ending a cast stops rating time and hands playback back to the local player with a plain
        // request for the stored guid, without an initiation type or logo.
        ratingPlaybackTime.stopRecording()
        request = OvpRequest(currentlyPlayingItemStorage.current.guid)
    }

    override fun onCastStatusUpdated() {
        // Only a playing status is reported, and the id comes from the cast device, not from the
        // stored item.
        if (castManager.castMediaStatus == CastControlsMediaState.VIDEO_PLAYING) {
            castManager.castContentId?.let { id ->
                _castPlaybackStarted.postValue(id)
            }
        }
    }

    override fun onCastError(error: Throwable) {
        handleCastError(error) {
            // The retry refetches the entity of the currently playing item and runs the full
            // selection again, including rating and storage updates.
            if (currentlyPlayingItemStorage.hasPlayingItem()) {
                onVideoSelected(currentlyPlayingItemStorage.current.guid)
            }
        }
    }

    private fun onVideoSelected(guid: String) {
        // Resolves the guid to an entity first, since the entity overload needs the full entity
        // for storage and the request.
        onResult(entityUseCase.getEntityByGuid(guid)) { onVideoSelected(it) }
    }

    private fun startCasting(guid: String, initiationType: PlayerInitiationType) {
        // Checked again here because onCastSessionStarted and onRetryClicked call this method
        // directly.
        if (castManager.isCastDeviceConnected) {
            _castStarted.postValue(Unit)
            if (!castManager.isPlayingTheSame(guid)) {
                _castPlaybackLoading.postValue(Unit)
                castManager.startCastingLive(guid, initiationType)
            }
        }
    }

    private fun handleCastError(error: Throwable, retryAction: () -> Unit) {
        // Rating time stops before the base error handling, which receives the retry action.
        ratingPlaybackTime.stopRecording()
        handleError(error = error, retryAction = retryAction)
    }

    fun onSubtitlesButtonPressed() {
        _subtitlesDialog.postValue(Unit)
    }

    fun onBroadcastSelectorClicked() {
        // The false flag marks a picker opened by the user, unlike a popup channel end, which
        // posts true.
        _selectBroadcast.postValue(Pair(playingGuid, false))
    }

    // The path reported to the base class is the TV guide, not the "/live" path used for page
    // tracking.
    override val path: String
        get() = "/tv-guide"

    fun onVodButtonClicked() {
        // An empty or unset value means there is no replayable program, so the click is ignored.
        if (_vod.value?.isNotEmpty() == true) {
            onVodClicked(_vod.value!!)
        }
    }

    override fun onVodClicked(guid: String) {
        // Only VOD entities are played. Autoplay is set on the entity before conversion, and the
        // tracking label is today's EPG date formatted by dateFormatter.
        onResult(entityUseCase.getEntityByGuid(guid), { entity ->
            if (entity is Entity.Vod) {
                entity.common.autoplay = true
                _playFromBeginning.postValue(
                    entity.toPlaybackInfo(
                        icIdData = IcIdData(
                            presentationTitle = entity.common.presentationTitle,
                            label = dateFormatter.format(EpgDate.now()),
                            teaserType = entity.common.type.rawValue
                        )
                    )
                )
            }
        })
    }

    // Removes the cast listener, clears the stored item and stops rating time once the screen's
    // view model is cleared.
    override fun onCleared() {
        super.onCleared()
        castManager.removeCastListener(this)
        currentlyPlayingItemStorage.clear()
        ratingPlaybackTime.stopRecording()
    }
}
