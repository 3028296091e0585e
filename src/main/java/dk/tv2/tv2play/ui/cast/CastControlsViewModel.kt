/*
 * Drives a remote-control screen for content playing on a cast device. On creation it registers as
 * a cast listener; if a device is connected it loads the entity named by the saved GUID (or by the
 * cast manager's current content id), and if not it signals the screen to close. The loaded entity
 * is sent by type, or to an ads state while ads play, to a builder that either creates the single
 * CastControlsInitializedModel or updates its playback and progress state in place. Cast callbacks
 * are forwarded into that inner model, whose user actions call back into CastManager.
 * currentEntity is shared by the builders and the inner model's live progress, ads and start-over
 * logic, so it is only usable after an entity has been shown.
 */
package dk.tv2.tv2play.ui.cast

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.cast.CastListener
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.ui.dialogs.SubtitlesOption
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl
import dk.tv2.tv2play.utils.extensions.getProgramTeaserArt
import dk.tv2.tv2play.utils.extensions.getPromotionArt
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CastControlsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val entityUseCase: EntityUseCase,
    private val timeProvider: TimeProvider,
    private val timeFormatter: CastTimeFormatter,
    private val progressResolver: CastLiveProgressResolver,
    adobeService: AdobeService,
    errorProvider: ErrorProvider,
    private val parentalMapper: ParentalGuidanceMapper,
    private val castManager: CastManager,
    private val subtitlesStateHolder: SubtitlesStateHolder,
    continueWatchingUpdate: ContinueWatchingStorage
) : BaseViewModel(errorProvider, adobeService), CastListener {

    /**
     * Last entity passed to showEntityData; the inner model reads it to rebuild content after ads,
     * to find the live EPG slot and to start over.
     */
    private var currentEntity: Entity? = null
    /**
     * One-shot close signal, set to Unit when no device is connected at creation, when the session
     * ends or when the video finishes; null means the screen stays open.
     */
    var closeScreen by mutableStateOf<Unit?>(null)

    /**
     * Stays null until the first entity is shown; the builders create it only when it is null and
     * afterwards mutate its states, so the same instance lives for the rest of the ViewModel.
     */
    val initializedModel = mutableStateOf<CastControlsInitializedModel?>(null)

    init {
        continueWatchingUpdate.allowUpdates()
        // Registered before loading, so callbacks can arrive while the entity request runs; the
        // forwarding handlers use safe calls and do nothing until initializedModel exists.
        castManager.addCastListener(this)
        if (castManager.isCastDeviceConnected) {
            loadEntityData(getGuid())
        } else {
            closeScreen = Unit
        }
    }

    /**
     * A missing key yields an empty string, which loadEntityData treats as a request to use the
     * content id the cast manager already holds.
     */
    private fun getGuid(): String = savedStateHandle.get<String>(CastControlsActivity.KEY_VIDEO_GUID) ?: ""

    private fun loadEntityData(guid: String) {
        // With an empty GUID and a null castContentId nothing is fetched, initializedModel stays
        // null and the screen shows no model.
        if (guid.isEmpty()) {
            val castContentId = castManager.castContentId
            if (castContentId != null) {
                fetchEntityData(castContentId)
            }
        } else {
            fetchEntityData(guid)
        }
    }

    private fun fetchEntityData(guid: String) {
        // The entity request is passed to onResult with showEntityData as its handler, so the
        // model is built only once the entity has been delivered there.
        onResult(entityUseCase.getEntityByGuid(guid), ::showEntityData)
    }

    private fun showEntityData(entity: Entity) {
        this.currentEntity = entity
        // Branch order matters: the ads check comes first, so while ads play any entity type gets
        // the ads state. An Event is shown as its broadcast, and a Series is shown through its
        // playbackEntity. Any other type throws IllegalStateException via error.
        when {
            castManager.castMediaStatus == CastControlsMediaState.ADS_PLAYING -> {
                createOrUpdateAdsStateModel(entity)
            }
            entity is Entity.Vod.Episode -> {
                createOrUpdateVodEpisodeStateModel(entity)
            }
            entity is Entity.Vod.Movie -> {
                createOrUpdateVodMovieStateModel(entity)
            }
            entity is Entity.Vod.Program -> {
                createOrUpdateVodProgramStateModel(entity)
            }
            entity is Entity.Broadcast -> {
                createOrUpdateBroadcastStateModel(entity)
            }
            entity is Entity.Event -> {
                val broadcast = entity.broadcast
                createOrUpdateBroadcastStateModel(broadcast)
            }
            entity is Entity.Vod.Series -> {
                createOrUpdateSeriesPlaybackStateModel(entity)
            }
            else -> {
                error("Wrong $entity type")
            }
        }
    }

    /**
     * The ads state treats the video as playing. It counts as muted when the session is muted or
     * the volume is exactly 0.0. On first creation its progress is zeroed, with empty time
     * strings.
     */
    private fun createOrUpdateAdsStateModel(entity: Entity) {
        val videoState = CastPlaybackState(
            deviceName = castManager.getCastDeviceName(),
            playbackType = CastPlaybackType.ADS,
            videoTitle = entity.common.presentationTitle,
            videoMuted = castManager.isCastSessionMuted() || castManager.getVolume() == 0.0,
            videoPlaying = true
        )

        // When a model already exists, only the type, title and subtitle of its playback state
        // change; its progress state is left as it was.
        if (initializedModel.value == null) {
            initializedModel.value = CastControlsInitializedModel(
                playbackState = videoState,
                progressState = CastProgressState(0f, 0, "", "")
            )
        } else {
            initializedModel.value!!.playbackState.apply {
                this.videoType = CastPlaybackType.ADS
                this.videoTitle = entity.common.presentationTitle
                this.videoSubtitle = subtitle
            }
        }
    }

    private fun createOrUpdateSeriesPlaybackStateModel(series: Entity.Vod.Series) {
        // A series is shown through its playback entity's title, art and progress, while the
        // provider logo and parental rating come from the series itself.
        val entity = series.playbackEntity
        // Time left in seconds, for example a duration of 3600 and a position of 1200 give 2400
        // for formatEndTime.
        val timeLeft = entity.progress.duration - entity.progress.position
        // Entity progress and durations are in seconds and are stored in milliseconds, e.g. 3600 s
        // becomes 3_600_000 ms.
        val durationUnit = TimeUnit.SECONDS
        val progressState = CastProgressState(
            currentProgress = progressResolver.resolve(entity.progress.position.toLong(), entity.progress.duration.toLong()),
            duration = durationUnit.toMillis(entity.progress.duration.toLong()),
            currentTime = timeFormatter.formatCurrentTime(entity.progress.position),
            endTime = timeFormatter.formatEndTime(timeLeft)
        )
        val videoState = CastPlaybackState(
            deviceName = castManager.getCastDeviceName(),
            playbackType = CastPlaybackType.VOD,
            videoTitle = entity.common.presentationTitle,
            videoMuted = castManager.isCastSessionMuted() || castManager.getVolume() <= 0,
            videoPlaying = castManager.isCastPlayingVideo(),
            videoImageUrl = entity.common.presentationArt.url,
            videoSubtitle = entity.common.presentationSubtitle,
            videoContentProviderImageUrl = series.getContentProviderLogoUrl(),
            videoParentalRating = parentalMapper.getParentalResourceId(series.parentalGuidance.parentalRating)
        )

        if (initializedModel.value == null) {
            initializedModel.value = CastControlsInitializedModel(
                playbackState = videoState,
                progressState = progressState
            )
        } else {
            // On update only metadata and duration are refreshed; the current progress and time
            // strings wait for the next onCastProgressChanged. vodContentAvailable gets false, the
            // value the broadcast path derives from whether the EPG slot has an entityCommon.
            initializedModel.value!!.run {
                playbackState.videoType = CastPlaybackType.VOD
                playbackState.videoTitle = entity.common.presentationTitle
                playbackState.videoSubtitle = entity.common.presentationSubtitle
                playbackState.videoImageUrl = entity.common.presentationArt.url
                playbackState.vodContentAvailable(false)
                playbackState.videoContentProviderImageUrl = series.getContentProviderLogoUrl()
                playbackState.videoParentalRating = parentalMapper.getParentalResourceId(series.parentalGuidance.parentalRating)

                progressState.videoDuration = durationUnit.toMillis(entity.progress.duration.toLong())
            }
        }
    }

    private fun createOrUpdateVodEpisodeStateModel(entity: Entity.Vod.Episode) {
        // Episodes, movies and programs take the total length from entity.duration rather than
        // from progress.duration as the series path does; both are seconds converted to
        // milliseconds below.
        val timeLeft = entity.duration - entity.progress.position
        val durationUnit = TimeUnit.SECONDS
        val progressState = CastProgressState(
            currentProgress = progressResolver.resolve(entity.progress.position.toLong(), entity.duration.toLong()),
            duration = durationUnit.toMillis(entity.duration.toLong()),
            currentTime = timeFormatter.formatCurrentTime(entity.progress.position),
            endTime = timeFormatter.formatEndTime(timeLeft)
        )
        val videoState = CastPlaybackState(
            deviceName = castManager.getCastDeviceName(),
            playbackType = CastPlaybackType.VOD,
            videoTitle = entity.common.presentationTitle,
            videoMuted = castManager.isCastSessionMuted() || castManager.getVolume() <= 0,
            videoPlaying = castManager.isCastPlayingVideo(),
            videoImageUrl = entity.common.presentationArt.url,
            videoSubtitle = entity.common.presentationSubtitle,
            videoContentProviderImageUrl = entity.getContentProviderLogoUrl(),
            videoParentalRating = parentalMapper.getParentalResourceId(entity.parentalGuidance.parentalRating)
        )

        if (initializedModel.value == null) {
            initializedModel.value = CastControlsInitializedModel(
                playbackState = videoState,
                progressState = progressState
            )
        } else {
            initializedModel.value!!.run {
                playbackState.videoType = CastPlaybackType.VOD
                playbackState.videoTitle = entity.common.presentationTitle
                playbackState.videoSubtitle = entity.common.presentationSubtitle
                playbackState.videoImageUrl = entity.common.presentationArt.url
                playbackState.vodContentAvailable(false)
                playbackState.videoContentProviderImageUrl = entity.getContentProviderLogoUrl()
                playbackState.videoParentalRating = parentalMapper.getParentalResourceId(entity.parentalGuidance.parentalRating)

                progressState.videoDuration = durationUnit.toMillis(entity.duration.toLong())
            }
        }
    }

    private fun createOrUpdateVodMovieStateModel(entity: Entity.Vod.Movie) {
        val timeLeft = entity.duration - entity.progress.position
        val durationUnit = TimeUnit.SECONDS
        val progressState = CastProgressState(
            currentProgress = progressResolver.resolve(entity.progress.position.toLong(), entity.duration.toLong()),
            duration = durationUnit.toMillis(entity.duration.toLong()),
            currentTime = timeFormatter.formatCurrentTime(entity.progress.position),
            endTime = timeFormatter.formatEndTime(timeLeft)
        )
        // Movies prefer promotion art and fall back to the presentation art when getPromotionArt
        // returns null.
        val moviePicture = entity.getPromotionArt() ?: entity.common.presentationArt
        val videoState = CastPlaybackState(
            deviceName = castManager.getCastDeviceName(),
            playbackType = CastPlaybackType.VOD,
            videoTitle = entity.common.presentationTitle,
            videoMuted = castManager.isCastSessionMuted() || castManager.getVolume() == 0.0,
            videoPlaying = castManager.isCastPlayingVideo(),
            videoImageUrl = moviePicture.url,
            videoSubtitle = entity.common.presentationSubtitle,
            videoContentProviderImageUrl = entity.getContentProviderLogoUrl(),
            videoParentalRating = parentalMapper.getParentalResourceId(entity.parentalGuidance.parentalRating)
        )

        if (initializedModel.value == null) {
            initializedModel.value = CastControlsInitializedModel(
                playbackState = videoState,
                progressState = progressState
            )
        } else {
            initializedModel.value!!.run {
                playbackState.videoType = CastPlaybackType.VOD
                playbackState.videoTitle = entity.common.presentationTitle
                playbackState.videoSubtitle = entity.common.presentationSubtitle
                playbackState.videoImageUrl = moviePicture.url
                playbackState.vodContentAvailable(false)
                playbackState.videoContentProviderImageUrl = entity.getContentProviderLogoUrl()
                playbackState.videoParentalRating = parentalMapper.getParentalResourceId(entity.parentalGuidance.parentalRating)
                progressState.videoDuration = durationUnit.toMillis(entity.duration.toLong())
            }
        }
    }

    private fun createOrUpdateVodProgramStateModel(entity: Entity.Vod.Program) {
        val timeLeft = entity.duration - entity.progress.position
        val durationUnit = TimeUnit.SECONDS
        val progressState = CastProgressState(
            currentProgress = progressResolver.resolve(entity.progress.position.toLong(), entity.duration.toLong()),
            duration = durationUnit.toMillis(entity.duration.toLong()),
            currentTime = timeFormatter.formatCurrentTime(entity.progress.position),
            endTime = timeFormatter.formatEndTime(timeLeft)
        )
        // Programs prefer the teaser art URL and fall back to the presentation art URL.
        val programPicture = entity.getProgramTeaserArt()?.url ?: entity.common.presentationArt.url
        val videoState = CastPlaybackState(
            deviceName = castManager.getCastDeviceName(),
            playbackType = CastPlaybackType.VOD,
            videoTitle = entity.common.presentationTitle,
            videoMuted = castManager.isCastSessionMuted() || castManager.getVolume() <= 0,
            videoPlaying = castManager.isCastPlayingVideo(),
            videoImageUrl = programPicture,
            videoSubtitle = entity.common.presentationSubtitle,
            videoContentProviderImageUrl = entity.getContentProviderLogoUrl(),
            videoParentalRating = parentalMapper.getParentalResourceId(entity.parentalGuidance.parentalRating)
        )

        if (initializedModel.value == null) {
            initializedModel.value = CastControlsInitializedModel(
                playbackState = videoState,
                progressState = progressState
            )
        } else {
            initializedModel.value!!.run {
                playbackState.videoType = CastPlaybackType.VOD
                playbackState.videoTitle = entity.common.presentationTitle
                playbackState.videoSubtitle = entity.common.presentationSubtitle
                playbackState.videoImageUrl = programPicture
                playbackState.vodContentAvailable(false)
                playbackState.videoContentProviderImageUrl = entity.getContentProviderLogoUrl()
                playbackState.videoParentalRating = parentalMapper.getParentalResourceId(entity.parentalGuidance.parentalRating)
                progressState.videoDuration = durationUnit.toMillis(entity.duration.toLong())
            }
        }
    }

    private fun createOrUpdateBroadcastStateModel(entity: Entity.Broadcast) {
        // When no slot covers the current time, getActiveEpg returns Epg.EMPTY and the title and
        // times below come from that value.
        val epg = getActiveEpg(entity)

        val startTimeFormatted = timeFormatter.formatSeconds(epg.start)
        val endTimeFormatted = timeFormatter.formatSeconds(epg.stop)
        // The subtitle shows the slot range, the formatted start and stop joined by " - ".
        val formattedTime = "$startTimeFormatted - $endTimeFormatted"

        val currentTime = timeProvider.timeSeconds
        val currentTimeFormatted = timeFormatter.formatSeconds(currentTime)

        // Live progress compares the current time in seconds with the slot bounds instead of using
        // a device position.
        val progress = progressResolver.resolve(currentTime, epg.start, epg.stop)
        // This is the full slot length. For example, start 72000 and stop 75600 give 3600 s,
        // stored as 3_600_000 ms.
        val slotDuration = epg.stop - epg.start

        // On update the progress state is not touched here; the live branch of
        // onCastProgressChanged refreshes it from the EPG slot.
        if (initializedModel.value == null) {
            val computedProgress = CastProgressState(
                currentProgress = progress,
                duration = TimeUnit.SECONDS.toMillis(slotDuration.toLong()),
                currentTime = currentTimeFormatted,
                endTime = endTimeFormatted
            )
            // Start-over is offered only when the active slot has an entityCommon, the same thing
            // onStartOverClicked needs to start the VOD.
            val playbackState = CastPlaybackState(
                deviceName = castManager.getCastDeviceName(),
                playbackType = CastPlaybackType.LIVE,
                videoTitle = epg.title,
                videoMuted = castManager.isCastSessionMuted() || castManager.getVolume() == 0.0,
                videoPlaying = castManager.isCastPlayingVideo(),
                videoImageUrl = entity.common.presentationArt.url,
                videoStartOverAvailable = epg.entityCommon != null,
                videoSubtitle = formattedTime,
                videoContentProviderImageUrl = entity.contentProviderLogo
            )
            initializedModel.value = CastControlsInitializedModel(
                playbackState = playbackState,
                progressState = computedProgress
            )
        } else {
            initializedModel.value!!.run {
                playbackState.videoType = CastPlaybackType.LIVE
                playbackState.videoTitle = epg.title
                playbackState.videoSubtitle = formattedTime
                playbackState.videoImageUrl = entity.common.presentationArt.url
                // vodContentAvailable receives the same slot test that videoStartOverAvailable
                // gets on creation.
                playbackState.vodContentAvailable(epg.entityCommon != null)
                playbackState.videoContentProviderImageUrl = entity.contentProviderLogo
            }
        }
    }

    /**
     * Picks the first slot in list order whose inclusive range start..stop contains the current
     * time in seconds. At a shared boundary, such as 75600 for slots 72000..75600 and
     * 75600..79200, the earlier slot wins.
     */
    private fun getActiveEpg(broadcast: Entity.Broadcast): Epg {
        return broadcast.epgs.firstOrNull {
            timeProvider.timeSeconds in it.start..it.stop
        } ?: Epg.EMPTY
    }

    fun onVolumeChanged() {
        // Sets the muted flag from the volume alone, true only when it is exactly 0.0; the session
        // mute flag is not consulted here.
        initializedModel.value?.playbackState?.videoMuted = castManager.getVolume() == 0.0
    }

    /**
     * Device updates before the first entity is shown are dropped by the safe call.
     */
    override fun onCastStatusUpdated() {
        initializedModel.value?.onCastStatusUpdated()
    }

    override fun onCastProgressChanged(position: Long, duration: Long) {
        initializedModel.value?.onCastProgressChanged(position, duration)
    }

    override fun onCastSessionEnded() {
        closeScreen = Unit
    }

    override fun onCleared() {
        // The listener is removed so the cast manager stops calling into this ViewModel after it
        // is cleared.
        castManager.removeCastListener(this)
        super.onCleared()
    }

    /**
     * Inner class, so it reads the outer castManager, currentEntity, formatter and resolver
     * directly. Only the builders construct it, and each instance subscribes to subtitle changes
     * in its init.
     */
    inner class CastControlsInitializedModel(
        val playbackState: CastPlaybackState,
        val progressState: CastProgressState
    ) {
        /**
         * True from the first drag update until the drag finishes; while set, device progress
         * callbacks are ignored so they cannot overwrite the position the user is dragging.
         */
        private var seekingInProgress: Boolean = false
        /**
         * Computed at construction; getCurrentSubtitlesState may already activate the device
         * subtitle track here.
         */
        var subtitlesState by mutableStateOf(getCurrentSubtitlesState())

        init {
            // Each emitted option recomputes the displayed state and pushes the chosen option to
            // the device track.
            onResult(subtitlesStateHolder.observe(), ::updateSelectedSubtitlesState)
        }

        private fun updateSelectedSubtitlesState(newOption: SubtitlesOption) {
            subtitlesState = getCurrentSubtitlesState()
            updateCastManagerSubtitles(newOption)
        }

        /**
         * Only ACTIVE turns the track on; AVAILABLE and DISABLED both turn it off.
         */
        private fun updateCastManagerSubtitles(newOption: CastSubtitlesState) {
            if (newOption == CastSubtitlesState.ACTIVE) {
                castManager.activateSubtitlesMediaTrack()
            } else {
                castManager.deactivateSubtitlesMediaTrack()
            }
        }

        private fun updateCastManagerSubtitles(newOption: SubtitlesOption) {
            if (newOption == SubtitlesOption.ON) {
                castManager.activateSubtitlesMediaTrack()
            } else {
                castManager.deactivateSubtitlesMediaTrack()
            }
        }

        fun onCastProgressChanged(position: Long, duration: Long) {
            if (!seekingInProgress) {
                // Live progress ignores the device position and compares the current time with the
                // active EPG slot. It only updates when currentEntity is a Broadcast or an Event, and endTime
                // is left as it was.
                if (playbackState.type == CastPlaybackType.LIVE) {
                    // An Event is resolved to its broadcast; for any other entity type epg is null
                    // and nothing is updated.
                    val epg = (currentEntity as? Entity.Broadcast ?: (currentEntity as? Entity.Event)?.broadcast)?.let { getActiveEpg(it) }
                    if (epg != null) {
                        val currentTime = timeProvider.timeSeconds
                        val formattedTime = timeFormatter.formatSeconds(currentTime)
                        val epgProgress = progressResolver.resolve(currentTime, epg.start, epg.stop)

                        progressState.currentProgress = epgProgress
                        progressState.currentTime = formattedTime
                        playbackState.videoTitle = epg.title
                    }
                } else {
                    // VOD values are device milliseconds, for example position 600_000 and
                    // duration 3_600_000 give an end time formatted from 3_000_000.
                    progressState.currentProgress = progressResolver.resolve(position, duration)
                    progressState.currentTime = timeFormatter.formatCurrentTimeFromMillis(position)
                    progressState.endTime = timeFormatter.formatEndTimeFromMillis(duration - position)
                }
            }
        }

        fun onCastStatusUpdated() {
            // Other states fall into the empty else branch and change nothing.
            when (castManager.castMediaStatus) {
                CastControlsMediaState.VIDEO_PLAYING -> {
                    updatePlaybackState(true)
                    subtitlesState = getCurrentSubtitlesState() // Checking if subtitles are available once playing started
                    updateCastManagerSubtitles(subtitlesState)
                    // A type of ADS means the ads state is shown; rerunning showEntityData now
                    // that the status is no longer ADS_PLAYING rebuilds the content state through
                    // the type dispatch.
                    if (playbackState.type == CastPlaybackType.ADS) {
                        // Video started after ads, show the entity data again
                        currentEntity?.let(::showEntityData)
                    }
                }
                CastControlsMediaState.VIDEO_PAUSED -> updatePlaybackState(false)
                CastControlsMediaState.VIDEO_FINISHED -> closeScreen = Unit
                CastControlsMediaState.ADS_PLAYING -> {
                    // The guard stops repeated ADS_PLAYING updates from rebuilding the ads state
                    // each time.
                    if (playbackState.type != CastPlaybackType.ADS) {
                        // Ads started while other content was shown, switch to the ads state
                        currentEntity?.let(::createOrUpdateAdsStateModel)
                    }
                }
                else -> {}
            }
        }

        private fun updatePlaybackState(status: Boolean) {
            // Goes through initializedModel, which the builders assign only once, so this reaches
            // the same playbackState as this instance.
            initializedModel.value?.playbackState?.videoPlaying = status
        }

        private fun getCurrentSubtitlesState(): CastSubtitlesState {
            val castMediaSubtitlesAvailable = castManager.isCastMediaSubtitlesAvailable()
            // ACTIVE needs both device subtitles and the user option ON; available but off gives
            // AVAILABLE, and no device subtitles gives DISABLED.
            return if (castMediaSubtitlesAvailable && subtitlesStateHolder.selectedOption() == SubtitlesOption.ON) {
                castManager.activateSubtitlesMediaTrack() // to enable global subtitles option
                CastSubtitlesState.ACTIVE
            } else if (castMediaSubtitlesAvailable) CastSubtitlesState.AVAILABLE
            else CastSubtitlesState.DISABLED
        }

        fun onProgressChangedByUser(newProgress: Float) {
            seekingInProgress = true
            // newProgress is a fraction of the duration in milliseconds, for example 0.25 of
            // 3_600_000 gives 900_000. Only the displayed values change; nothing is sent to the
            // device until the drag finishes.
            val newPosition = (progressState.duration * newProgress).toLong()
            progressState.currentProgress = newProgress
            progressState.currentTime = timeFormatter.formatCurrentTimeFromMillis(newPosition)
            progressState.endTime = timeFormatter.formatEndTimeFromMillis(progressState.duration - newPosition)
        }

        fun onProgressChangeFinished() {
            seekingInProgress = false
            // The seek target is the fraction held at release times the duration in milliseconds,
            // and clearing the flag first lets later device updates through.
            val videoPosition = (progressState.progress * progressState.duration).toLong()
            castManager.setVideoProgress(videoPosition)
        }

        fun onMuteClicked() {
            // The local flag is flipped first, and the command sent follows the new value.
            playbackState.videoMuted = playbackState.isMuted.not()
            if (playbackState.isMuted) {
                castManager.muteCastSession()
            } else {
                castManager.unmuteCastSession()
            }
        }

        fun onPlayPauseClicked() {
            // The flag is toggled before the command, so the UI reflects the change at once; the
            // next status update sets it from VIDEO_PLAYING or VIDEO_PAUSED.
            playbackState.videoPlaying = !playbackState.isPlaying
            if (playbackState.isPlaying) {
                castManager.playCurrentVideo()
            } else {
                castManager.pauseCurrentVideo()
            }
        }

        fun onRewindClicked() {
            castManager.rewindVideo()
        }

        fun onForwardClicked() {
            castManager.forwardVideo()
        }

        fun onStartOverClicked() {
            // Start-over works only for a Broadcast or Event whose active slot has an
            // entityCommon. It casts that GUID from position 0 with LIVE_START_OVER, then loads
            // the same GUID so the builders switch the existing model to the VOD state.
            val entityCommon = (currentEntity as? Entity.Broadcast ?: (currentEntity as? Entity.Event)?.broadcast)?.let { getActiveEpg(it) }?.entityCommon
            if (entityCommon != null) {
                castManager.startCastingVod(entityCommon.guid, 0, PlayerInitiationType.LIVE_START_OVER)
                fetchEntityData(entityCommon.guid)
            }
        }
    }
}
