/*
 * Runs full-screen video-on-demand playback, either locally or on a connected cast device,
 * starting from the playback info held in saved state. Player callbacks (position, ads,
 * completion, metadata, errors) come in through PlayerControlsPromoterListener and update uiState,
 * progressUiState, the shared CurrentlyPlayingItemStorage and per-episode progress. Near the end
 * of a video it looks up the next episode or related entities and emits them through one-shot
 * LiveData; the screen's clicks on these come back into playVideo with a new OvpRequest.
 * playingPlaybackInfo tracks what is playing now and is replaced before each new playVideo call,
 * so tracking and next-episode lookups follow the new item. Cast listening is registered in init
 * and removed in onCleared.
 */
package dk.tv2.tv2play.ui.player.fullscreen.vod

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.squareup.moshi.JsonAdapter

import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.PlayerInitiationType.AUTO_NEXT
import dk.tv2.player.core.PlayerInitiationType.AUTO_PLAY
import dk.tv2.player.core.PlayerInitiationType.CONTINUE
import dk.tv2.player.core.PlayerInitiationType.LIVE_START_OVER
import dk.tv2.player.core.PlayerInitiationType.MANUAL
import dk.tv2.player.core.PlayerInitiationType.MANUAL_NEXT
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.promoter.PlayerErrorException
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.core.subtitles.SubtitlesManager
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase
import dk.tv2.tv2play.apollo.usecase.episode.NextEpisodeUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.rating.RatingUseCase
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingChangeObserver
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.cast.CastListener
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.cast.CastControlsMediaState.ADS_PLAYING
import dk.tv2.tv2play.ui.cast.CastControlsMediaState.VIDEO_PLAYING
import dk.tv2.tv2play.ui.dialogs.SubtitlesStateHolder
import dk.tv2.tv2play.ui.player.fullscreen.BaseVodPlayerViewModel
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState.BUFFERING
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState.BUFFERING_AD
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState.COMPLETED
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState.PLAYING
import dk.tv2.tv2play.ui.player.overlay.PlayerPlaybackState.PLAYING_AD
import dk.tv2.tv2play.ui.player.overlay.PlayerThumbnailState
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.extensions.toPlaybackInfo
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import dk.tv2.tv2play.utils.player.PlayerControlsPromoter
import dk.tv2.tv2play.utils.player.PlayerControlsPromoterListener
import dk.tv2.tv2play.utils.player.SubtitlesManagerProvider
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder
import dk.tv2.tv2play.utils.storage.CurrentlyPlayingItemStorage
import dk.tv2.tv2play.utils.time.RatingPlaybackTime
import dk.tv2.tv2play.utils.timer.Timer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Dependencies kept as properties are used directly here; the rest are only forwarded to
 * BaseVodPlayerViewModel, which owns request, progressUiState, onResult/onComplete and the error
 * handling used below.
 */
class VodPlayerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val adobeService: AdobeService,
    private val castManager: CastManager,
    private val currentlyPlayingItemStorage: CurrentlyPlayingItemStorage,
    private val ratingPlaybackTime: RatingPlaybackTime,
    private val ratingUseCase: RatingUseCase,
    private val nextEpisodeUseCase: NextEpisodeUseCase,
    private val relatedEntitiesUseCase: RelatedEntitiesUseCase,
    private val episodesUseCase: EpisodesUseCase,
    private val icIdFactory: IcIdFactory,
    private val episodeProgressHolder: EpisodeProgressHolder,
    private val parentalGuidanceMapper: ParentalGuidanceMapper,
    private val icIdInfoFactory: IcIdInfoFactory,
    private val entityUseCase: EntityUseCase,
    private val loginHelper: LoginHelper,
    private val featureFlagUseCase: FeatureFlagUseCase,
    subtitlesManagerProvider: SubtitlesManagerProvider,
    volumeSettingsSetter: VolumeSettingsSetter,
    timer: Timer,
    playerControlsPromoter: PlayerControlsPromoter,
    subtitlesStateHolder: SubtitlesStateHolder,
    errorProvider: ErrorProvider,
    continueWatchingUpdate: ContinueWatchingStorage,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    encoder: NavigationEncoder,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    icIdAdapter: JsonAdapter<IcIdData>,
) : BaseVodPlayerViewModel(
    playerControlsPromoter = playerControlsPromoter,
    timer = timer,
    subtitlesStateHolder = subtitlesStateHolder,
    volumeSettingsSetter = volumeSettingsSetter,
    errorProvider = errorProvider,
    entityExtendedByPathUseCase = entityExtendedByPathUseCase,
    getPageInfoUseCase = getPageInfoUseCase,
    adobeService = adobeService,
    icIdInfoFactory = icIdInfoFactory,
    navigator = navigator,
    encoder = encoder,
    pageTitleProvider = pageTitleProvider,
    uriPathProvider = uriPathProvider,
    icIdAdapter = icIdAdapter,
),
    CastListener,
    PlayerControlsPromoterListener {

    companion object {
        /**
         * Appended to the subtitle line only when a parental rating icon is shown next to it, see
         * getVodInfoSubtitle.
         */
        private const val SEPARATOR = "  •  "
        /**
         * Milliseconds before the end within which saved progress is ignored: with a 60000 ms
         * duration, progress 56000 falls outside 0..55000, so playback starts over instead of
         * resuming.
         */
        private const val VOD_PROGRESS_THRESHOLD = 5000L
    }

    private val subtitlesManager: SubtitlesManager = subtitlesManagerProvider.subtitlesManager
    // Custom getter, so saved state is read on every access; a missing key means tracking is off.
    private val trackingEnabled get() = savedStateHandle.get<Boolean>("key.tracking_enabled") ?: false
    // Also a getter, so it always reflects saved state and never follows later episode switches;
    // the explicit casts on it elsewhere are needed because smart casts do not apply to getters.
    private val initialPlaybackInfo: PlaybackInfo get() = savedStateHandle.get<PlaybackInfo>("key.playback_info") ?: PlaybackInfo.EMPTY
    // Starts as the initial item and is overwritten when the user or auto-advance moves to another
    // episode or entity.
    private var playingPlaybackInfo: PlaybackInfo = initialPlaybackInfo
    // Mutable because it is cleared after the first playVideo(PlaybackInfo) call, so
    // LIVE_START_OVER applies only to the first start.
    private var isVodFromLive = savedStateHandle.get<Boolean>("key.vod_from_live") ?: false

    // SingleLiveData fields deliver each posted value as a one-off event for the screen to act on.
    private val _showRelatedEpisodes = SingleLiveData<PlaybackInfo.EpisodePlaybackInfo>()
    private val _castStarted = SingleLiveData<Unit>()
    private val _castPlaybackStarted = SingleLiveData<String>()
    private val _nextVideo = SingleLiveData<Triple<Entity.Vod.Episode, Long, IcIdData>>()
    private val _relatedEntities = SingleLiveData<Triple<List<Entity>, Long, IcIdData>>()
    private val _relatedEntity = SingleLiveData<Pair<Entity, IcIdData>>()
    private val _closeScreen = SingleLiveData<Unit>()

    // Triple of the next episode, the milliseconds remaining in the current video and the tracking
    // data for the countdown.
    val nextVideo: LiveData<Triple<Entity.Vod.Episode, Long, IcIdData>> = _nextVideo
    val showRelatedEpisodes: LiveData<PlaybackInfo.EpisodePlaybackInfo> = _showRelatedEpisodes
    val castStarted: LiveData<Unit> = _castStarted
    val castPlaybackStarted: LiveData<String> = _castPlaybackStarted
    val relatedEntities: LiveData<Triple<List<Entity>, Long, IcIdData>> = _relatedEntities
    val relatedEntity: LiveData<Pair<Entity, IcIdData>> = _relatedEntity
    val closeScreen: LiveData<Unit> = _closeScreen

    override val uiState = PlayerVodUiState()

    // Listeners are registered and controls set up before playback is chosen, so callbacks from
    // the first start are not missed and the state begins at BUFFERING.
    init {
        playerControlsPromoter.subscribe(this)
        continueWatchingUpdate.allowUpdates()
        castManager.addCastListener(this)

        setUpInitialControls()

        // With no cast device the video plays locally; when the receiver already plays the same
        // guid only castStarted is signalled so its playback is not restarted; otherwise playVideo
        // runs and, since a device is connected, routes into startCasting.
        if (!castManager.isCastDeviceConnected) {
            playVideo(initialPlaybackInfo)
        } else if (castManager.isPlayingTheSame(initialPlaybackInfo.guid)) {
            _castStarted.postValue(Unit)
        } else {
            playVideo(initialPlaybackInfo)
        }
    }

    // Converts the integer volume to a fraction for the base overload, so 50 becomes 0.5f.
    override fun onVolumeChanged(newVolume: Int) {
        val newFloatVolume = (newVolume.toFloat() / 100)
        onVolumeChanged(newFloatVolume)
    }

    override fun onVideoLoaded(video: Stream) {
        // Subtitles are forced only when the stream is a VideoStream whose first subtitle track is
        // flagged as default; an empty track list or any other stream type unforces them.
        if (video is VideoStream && video.subtitles.isNotEmpty() && video.subtitles.first().useAsDefault) {
            subtitlesManager.enforceSubtitles()
        } else {
            subtitlesManager.unforceSubtitles()
        }
    }

    override fun onThumbnailsAvailable() {
        progressUiState.updateThumbnailState(PlayerThumbnailState.AVAILABLE)
    }

    override fun onThumbnailsNotAvailable() {
        progressUiState.updateThumbnailState(PlayerThumbnailState.UNAVAILABLE)
    }

    // Focus landing on the ad view is handled as a tap on the controls.
    override fun onAdsViewFocusGained() {
        onControlsClicked()
    }

    // Plain VOD items hide the episode selector at once; every other kind goes through the
    // asynchronous episode check, which acts only for episodes.
    private fun setUpInitialControls() {
        when (initialPlaybackInfo) {
            is PlaybackInfo.VodPlaybackInfo -> {
                uiState.hideRelatedEpisodes()
            }
            else -> {
                setUpEpisodeSelectorVisibility()
            }
        }
        uiState.updatePlaybackState(BUFFERING)
    }

    // The selector stays in its current state until the series episode query returns, then is
    // shown only if at least one episode came back.
    private fun setUpEpisodeSelectorVisibility() {
        if (initialPlaybackInfo is PlaybackInfo.EpisodePlaybackInfo) {
            onResult(
                episodesUseCase.getSeriesEpisodes(
                    (initialPlaybackInfo as PlaybackInfo.EpisodePlaybackInfo).seriesGuid,
                    0
                ),
                { episodes ->
                    if (episodes.isEmpty()) {
                        uiState.hideRelatedEpisodes()
                    } else {
                        uiState.showRelatedEpisodes()
                    }
                }
            )
        }
    }

    // Tracks the item playing now rather than the initial one, and only when tracking is enabled
    // for this screen.
    override fun onViewResumed() {
        if (trackingEnabled) {
            val icId = icIdFactory.getContentIcId(playingPlaybackInfo.icIdData)
            trackPage(playingPlaybackInfo, icId)
        }
    }

    private fun trackPage(playbackInfo: PlaybackInfo, icId: Map<String, String>) {
        // Non-episode items report season -1.
        val seasonNumber = (playbackInfo as? PlaybackInfo.EpisodePlaybackInfo)?.seasonNumber ?: -1

        adobeService.trackPageByReference(
            webReference = playbackInfo.webReference,
            seasonNumber = seasonNumber,
            guid = playbackInfo.guid,
            pageSubtype = playbackInfo.type,
            icId = icId
        )
    }

    // Resumes only when saved progress lies between 0 and 5 s before the end: progress 30000 with
    // duration 120000 resumes at 30 s with CONTINUE. With no saved progress both values are 0, the
    // range 0..-5000 is empty, and the video starts fresh with the computed initiation type.
    private fun playVideo(playbackInfo: PlaybackInfo) {
        val progress = getProgress(playbackInfo)
        val duration = getDuration(playbackInfo)

        if (progress in 0..duration - VOD_PROGRESS_THRESHOLD) {
            playVideo(
                OvpRequest(
                    playbackInfo.guid,
                    startPosition = progress,
                    initiationType = CONTINUE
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
        // Cleared after the request is built so later starts, such as next episodes, no longer
        // report a live start-over.
        clearVodFromLiveState()
    }

    // Live start-over wins; otherwise an episode's own initiation type is used, and everything
    // else falls back to MANUAL.
    private fun getInitiationType(playbackInfo: PlaybackInfo) = if (isVodFromLive) {
        LIVE_START_OVER
    } else {
        (playbackInfo as? PlaybackInfo.EpisodePlaybackInfo)?.initiationType ?: MANUAL
    }

    private fun clearVodFromLiveState() {
        isVodFromLive = false
    }

    // When the storage already holds this guid, its in-memory millisecond position is used, as it
    // is updated on every position tick; otherwise the saved position in seconds is converted, so
    // 90 becomes 90000, and missing progress gives 0.
    private fun getProgress(playbackInfo: PlaybackInfo): Long {
        val progress = playbackInfo.progress
        return if (currentlyPlayingItemStorage.current.guid == playbackInfo.guid) {
            currentlyPlayingItemStorage.progress
        } else {
            progress?.let { TimeUnit.SECONDS.toMillis(it.position.toLong()) } ?: 0L
        }
    }

    // Saved duration in seconds converted to milliseconds; 0 when there is no progress data.
    private fun getDuration(playbackInfo: PlaybackInfo) = playbackInfo.progress?.let {
        TimeUnit.SECONDS.toMillis(it.duration.toLong())
    } ?: 0L

    // The current item is stored before playback starts so position ticks and cast hand-over use
    // it; rating time recording restarts and a stream is registered without waiting for a result.
    // With a cast device connected the request goes to the receiver, otherwise it is handed over
    // by assigning request.
    private fun playVideo(request: OvpRequest, playbackInfo: PlaybackInfo) {
        currentlyPlayingItemStorage.setCurrentItem(playbackInfo, request.initiationType)
        ratingPlaybackTime.startRecording()
        onComplete(ratingUseCase.addStream())

        if (castManager.isCastDeviceConnected) {
            startCasting(request.id, request.startPosition, request.initiationType)
        } else {
            this.request = request
        }
    }

    // When a cast session starts mid-playback, the item in storage moves to the receiver at its
    // last local position as CONTINUE; nothing is sent if no item is playing.
    override fun onCastSessionStarted() {
        if (currentlyPlayingItemStorage.hasPlayingItem()) {
            startCasting(
                guid = currentlyPlayingItemStorage.current.guid,
                resumePosition = currentlyPlayingItemStorage.progress,
                initiationType = CONTINUE
            )
        }
    }

    // Content id is emitted only once the receiver reports video or ad playback, and only when it
    // is non-null.
    override fun onCastStatusUpdated() {
        if (castManager.castMediaStatus == VIDEO_PLAYING || castManager.castMediaStatus == ADS_PLAYING) {
            castManager.castContentId?.let { _castPlaybackStarted.postValue(it) }
        }
    }

    // castStarted is posted on every connected call, but new media is sent only when the receiver
    // is not already playing this guid, which avoids restarting it.
    private fun startCasting(guid: String, resumePosition: Long, initiationType: PlayerInitiationType) {
        if (castManager.isCastDeviceConnected) {
            _castStarted.postValue(Unit)
            if (!castManager.isPlayingTheSame(guid)) {
                castManager.startCastingVod(guid, resumePosition, initiationType)
            }
        }
    }

    override fun onAdPlaying() {
        uiState.updatePlaybackState(PLAYING_AD)
    }

    override fun onAdBuffering() {
        uiState.updatePlaybackState(BUFFERING_AD)
    }

    override fun onAdCompleted() {
        uiState.updatePlaybackState(PLAYING)
    }

    // Storage progress is updated on every tick. While the user is seeking the progress bar is
    // left alone and visible controls are kept from hiding, so the ticks do not fight the scrub
    // position.
    override fun onVideoPositionChanged(progressMs: Long) {
        currentlyPlayingItemStorage.progress = progressMs

        if (!progressUiState.isProgressSeeking) {
            progressUiState.updateProgressMs(progressMs)
        } else if (progressUiState.isProgressSeeking && uiState.isControlsVisible) {
            keepControlsVisible()
        }

        playingPlaybackInfo.let {
            if (it is PlaybackInfo.EpisodePlaybackInfo) {
                storeEpisodeProgress(it, progressMs)
            }
        }

        // Evaluated after progress is stored so the ending check sees the latest position.
        handleVideoEnding()
    }

    // isVideoEndingShown limits the next-episode or related lookup to the first tick inside the
    // ending window; seeking or leaving the window hides it, so entering again triggers a new
    // lookup.
    private fun handleVideoEnding() {
        if (progressUiState.isInVideoEnding && !progressUiState.isProgressSeeking) {
            if (!uiState.isVideoEndingShown) {
                uiState.showVideoEnding()
                showVideoEnding(progressUiState.remainingMs)
            }
        } else {
            uiState.hideVideoEnding()
        }
    }

    // Episodes offer the next episode; everything else offers related entities.
    private fun showVideoEnding(remainingTimeMs: Long) {
        if (playingPlaybackInfo is PlaybackInfo.EpisodePlaybackInfo) {
            initNextEpisode(remainingTimeMs)
        } else {
            loadRelatedEntities(remainingTimeMs)
        }
    }

    // Duration comes from progressUiState, not the playback info, so it matches what the player
    // reports.
    private fun storeEpisodeProgress(playbackInfo: PlaybackInfo, progressMs: Long) {
        episodeProgressHolder.addEpisodeProgress(
            episodeGuid = playbackInfo.guid,
            position = progressMs,
            duration = progressUiState.durationMs,
        )
    }

    // If no next episode can be fetched, related entities are loaded instead so the ending still
    // offers something.
    private fun initNextEpisode(remainingTimeMs: Long) {
        onResult(
            nextEpisodeUseCase.getNextEpisode(playingPlaybackInfo.guid),
            { episode ->
                _nextVideo.postValue(
                    Triple(
                        episode,
                        remainingTimeMs,
                        icIdInfoFactory.getNextEpisodeIcIdData(episode.common.presentationTitle)
                    )
                )
            },
            onError = { loadRelatedEntities(remainingTimeMs) }
        )
    }

    // No error handler is passed here, so a failed lookup posts nothing and the ending shows no
    // related content.
    private fun loadRelatedEntities(remainingTimeMs: Long) {
        onResult(
            relatedEntitiesUseCase.getRelatedEntities(getCurrentlyPlayingGuid()),
            {
                _relatedEntities.postValue(
                    Triple(
                        first = it,
                        second = remainingTimeMs,
                        third = icIdInfoFactory.getRelatedEntitiesIcIdData(playingPlaybackInfo.title)
                    )
                )
            },
        )
    }

    // Episodes look up related content by their series guid, other items by their own guid.
    private fun getCurrentlyPlayingGuid() = if (playingPlaybackInfo is PlaybackInfo.EpisodePlaybackInfo) {
        (playingPlaybackInfo as PlaybackInfo.EpisodePlaybackInfo).seriesGuid
    } else {
        playingPlaybackInfo.guid
    }

    // Metadata from the player drives title, subtitle and parental icon together, using one
    // resource lookup.
    override fun onContentChanged(info: Meta) {
        val parentalRes = parentalGuidanceMapper.getParentalResourceId(info.parentalRating)
        uiState.updateTitle(info.title)
        uiState.updateSubtitle(getVodInfoSubtitle(info, parentalRes))
        uiState.updateParentalResId(parentalRes)
    }

    // With an icon present, a subtitle "Drama" becomes "Drama  •  " so the icon follows the
    // separator; View.NO_ID means no icon.
    private fun getVodInfoSubtitle(info: Meta, parentalRes: Int) = if (parentalRes != View.NO_ID) "${info.subtitle}$SEPARATOR" else info.subtitle

    // Error display is delegated to the base class with the services it needs for rating,
    // tracking, login and feature flags.
    override fun onPlaybackError(error: PlayerErrorException) {
        showPlaybackError(
            error,
            ratingPlaybackTime,
            adobeService,
            loginHelper,
            featureFlagUseCase,
        )
    }

    override fun closePlayer() {
        _closeScreen.postValue(Unit)
    }

    // Rating time recording restarts before the retry so the retried playback is measured too.
    fun onVideoRestartRequested() {
        ratingPlaybackTime.startRecording()
        retryPlayback()
    }

    // Only episodes have a related-episode list; for other items the click does nothing.
    fun onRelatedEpisodesClicked() {
        if (playingPlaybackInfo is PlaybackInfo.EpisodePlaybackInfo) {
            _showRelatedEpisodes.postValue((playingPlaybackInfo as PlaybackInfo.EpisodePlaybackInfo))
        }
    }

    fun onRelatedEpisodeClicked(episodeGuid: String, icIdData: IcIdData) {
        // Captured before playingPlaybackInfo is replaced, so the tracking path holds the previous
        // item's web reference.
        val seasonId = playingPlaybackInfo.webReference
        onResult(
            entityUseCase.getEntityByGuid(episodeGuid),
            { entity ->
                playingPlaybackInfo = entity.toPlaybackInfo()

                if (trackingEnabled) {
                    trackPage(playingPlaybackInfo, icIdFactory.getPlayerIcId(icIdData.copy(path = seasonId)))
                }

                // Plays as AUTO_PLAY from saved progress, which getProgress takes from storage if
                // this guid is already the current item.
                playVideo(
                    OvpRequest(
                        playingPlaybackInfo.guid,
                        startPosition = getProgress(playingPlaybackInfo),
                        initiationType = AUTO_PLAY,
                    ),
                    playingPlaybackInfo
                )
            }
        )
    }

    // Completion advances to the next episode; if none can be fetched, controls are pinned visible
    // and the screen is closed.
    override fun onVideoCompleted() {
        uiState.updatePlaybackState(COMPLETED)
        onResult(
            nextEpisodeUseCase.getNextEpisode(playingPlaybackInfo.guid),
            { episode -> onNextEpisode(episode, icIdInfoFactory.getNextEpisodeIcIdData(episode.common.presentationTitle)) },
            onError = {
                keepControlsVisible()
                uiState.showControls()
                closePlayer()
            }
        )
    }

    // Same flow as onNextEpisode but reached by a click, so it reports MANUAL_NEXT.
    fun onNextEpisodeClicked(nextEpisode: Entity.Vod.Episode, icIdData: IcIdData) {
        val seasonId = playingPlaybackInfo.webReference
        uiState.hideVideoEnding()
        playingPlaybackInfo = nextEpisode.toPlaybackInfo()
        if (trackingEnabled) {
            trackPage(
                playingPlaybackInfo,
                icIdFactory.getPlayerIcId(icIdData.copy(path = seasonId))
            )
        }
        playNextEpisode(nextEpisode, MANUAL_NEXT)
    }

    // Called by onVideoCompleted when a next episode exists.
    fun onNextEpisode(nextEpisode: Entity.Vod.Episode, icIdData: IcIdData) {
        val seasonId = playingPlaybackInfo.webReference
        uiState.hideVideoEnding()
        // AUTO_NEXT marks this episode as reached by automatic advance, unlike the clicked path
        // above.
        playingPlaybackInfo = nextEpisode.toPlaybackInfo(initiationType = AUTO_NEXT)
        if (trackingEnabled) {
            trackPage(
                playingPlaybackInfo,
                icIdFactory.getPlayerIcId(icIdData.copy(path = seasonId))
            )
        }
        playNextEpisode(nextEpisode, AUTO_NEXT)
    }

    // No start position is set, so the next episode always plays from the beginning; callers must
    // already have set playingPlaybackInfo, as it is what gets stored.
    private fun playNextEpisode(
        nextEpisode: Entity.Vod.Episode,
        initiationType: PlayerInitiationType = MANUAL
    ) {
        uiState.updatePlaybackState(BUFFERING)
        playVideo(
            OvpRequest(
                nextEpisode.common.guid,
                initiationType = initiationType,
            ),
            playingPlaybackInfo
        )
    }

    // Does not start playback; the page is tracked and the entity posted so the screen handles it,
    // with the tracking path set to the currently playing item's web reference.
    fun onRelatedEntityClicked(selectedEntity: Entity.Vod, icIdData: IcIdData) {
        val icIdDataWithCurrentlyPlayingSeasonId = icIdData.copy(path = playingPlaybackInfo.webReference)
        trackPage(
            playbackInfo = selectedEntity.toPlaybackInfo(),
            icId = icIdFactory.getPlayerIcId(icIdDataWithCurrentlyPlayingSeasonId)
        )
        _relatedEntity.postValue(Pair(selectedEntity, icIdDataWithCurrentlyPlayingSeasonId))
    }

    // Clears the shared playing item, stops rating time and detaches from cast updates when the
    // ViewModel goes away.
    override fun onCleared() {
        super.onCleared()
        currentlyPlayingItemStorage.clear()
        ratingPlaybackTime.stopRecording()
        castManager.removeCastListener(this)
    }

    // Tied to the view's lifecycle rather than the ViewModel's: forced subtitles are released and
    // continue-watching observers are notified.
    fun onDestroyView() {
        subtitlesManager.unforceSubtitles()
        ContinueWatchingChangeObserver.notifyEvent()
    }
}
