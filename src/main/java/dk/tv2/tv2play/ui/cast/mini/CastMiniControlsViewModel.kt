/*
 * Drives the mini cast controller: it looks up the entity being cast by its guid and fills a
 * CastPlaybackState and a CastProgressState that the view reads through the two getters. Every
 * lookup goes through updateVideoData, which picks a display path by entity kind. Live broadcasts
 * and events use the EPG entry covering the current time, while VOD progress is position over
 * duration from the cast device. Clicks are passed to CastManager or the navigator. The listener
 * is registered in init and removed in onCleared.
 */
package dk.tv2.tv2play.ui.cast.mini

import com.google.android.gms.cast.MediaStatus
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.cast.CastListener
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.cast.CastLiveProgressResolver
import dk.tv2.tv2play.ui.cast.CastPlaybackState
import dk.tv2.tv2play.ui.cast.CastPlaybackType
import dk.tv2.tv2play.ui.cast.CastProgressState
import dk.tv2.tv2play.ui.cast.CastTimeFormatter
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

class CastMiniControlsViewModel @Inject constructor(adobeService: AdobeService, errorProvider: ErrorProvider, private val entityUseCase: EntityUseCase, private val timeProvider: TimeProvider, private val timeFormatter: CastTimeFormatter, private val parentalMapper: ParentalGuidanceMapper, private val castManager: CastManager, private val progressResolver: CastLiveProgressResolver, private val episodeProgressHolder: EpisodeProgressHolder, private val navigator: AppNavigator) : BaseViewModel(errorProvider, adobeService), CastListener {

    /**
     * Last entity the lookup delivered. It stays null until the first result arrives, and
     * onCastStatusUpdated keeps retrying the lookup while it is null.
     */
    private var playingEntity: Entity? = null
    private val playbackState = CastPlaybackState()
    private val progressState = CastProgressState()

    init {
        castManager.addCastListener(this)
        // Fills the state from content already being cast, so the controls are not blank before
        // the first callback.
        castManager.castContentId?.let { updateVideoData(it) }
        playbackState.videoPlaying = castManager.isCastPlayingVideo()
    }

    fun getPlaybackState() : CastPlaybackState = playbackState

    fun getProgressState() : CastProgressState = progressState

    private fun updateVideoData(guid: String) {
        // Each delivered entity replaces playingEntity, so the most recently delivered lookup
        // wins.
        entityUseCase.getEntityByGuid(guid).onResult { entity ->
            playingEntity = entity
            when (entity) {
                is Entity.Broadcast -> showBroadcastInfo(entity)
                is Entity.Vod.Episode -> showEpisodeInfo(entity)
                is Entity.Vod.Movie -> showMovieInfo(entity)
                is Entity.Event -> showBroadcastInfo(entity.broadcast)
                else -> {
                    playbackState.videoTitle = entity.common.presentationTitle
                    playbackState.videoSubtitle = entity.common.presentationSubtitle
                }
            }
        }
    }

    private fun showEpisodeInfo(entity: Entity.Vod.Episode) {
        playbackState.videoType = CastPlaybackType.VOD
        playbackState.videoTitle = entity.seriesTitle
        playbackState.videoSubtitle = entity.common.presentationSubtitle
        // Episodes and movies never enable the play-VOD action. Only live EPG entries with a
        // linked entity do.
        playbackState.vodContentAvailable(false)

        showParentalRating(entity.parentalGuidance.parentalRating)
    }

    private fun showParentalRating(parentalRating: Int) {
        val ratingImageResourceId = parentalMapper.getParentalResourceId(parentalRating)
        playbackState.videoParentalRating = ratingImageResourceId
    }

    private fun showMovieInfo(entity: Entity.Vod.Movie) {
        playbackState.videoType = CastPlaybackType.VOD
        playbackState.videoTitle = entity.common.presentationTitle
        playbackState.videoSubtitle = entity.common.presentationSubtitle
        playbackState.vodContentAvailable(false)

        showParentalRating(entity.parentalGuidance.parentalRating)
    }

    private fun showBroadcastInfo(entity: Entity.Broadcast) {
        playbackState.videoType = CastPlaybackType.LIVE
        // No parental rating for live content
        playbackState.videoParentalRating = -1
        playbackState.videoContentProviderImageUrl = entity.contentProviderLogo
        val activeEpg = getActiveEpg(entity)

        // With no entry covering now, the title and subtitle are blanked instead of keeping text
        // from an earlier entry.
        if (activeEpg == Epg.EMPTY) {
            playbackState.videoTitle = ""
            playbackState.videoSubtitle = ""
        } else {
            updateActiveEpgData(activeEpg)
        }
    }

    private fun updateActiveEpgData(activeEpg: Epg) {
        playbackState.videoTitle = activeEpg.title
        playbackState.videoSubtitle = getLiveVideoSubtitle(activeEpg)
        // The play-VOD action is enabled only when the entry links to an entity, because
        // onPlayVodClicked needs that entity's guid.
        playbackState.vodContentAvailable(activeEpg.entityCommon != null)

        // Live progress comes from the clock compared with the entry's start and stop, not from
        // the cast position.
        progressState.currentProgress = progressResolver.resolve(timeProvider.timeSeconds, activeEpg.start, activeEpg.stop)
    }

    // The EPG entry airing right now, or Epg.EMPTY if there is none
    private fun getActiveEpg(broadcast: Entity.Broadcast): Epg {
        // Both bounds are inclusive. At a second where one entry's stop equals the next one's
        // start, the entry earlier in the list wins because firstOrNull stops at the first match.
        return broadcast.epgs.firstOrNull { epg ->
            val timeSeconds = timeProvider.timeSeconds
            epg.start <= timeSeconds && timeSeconds <= epg.stop
        } ?: Epg.EMPTY
    }

    /**
     * Builds the subtitle as the formatted start and stop joined by " - ".
     */
    private fun getLiveVideoSubtitle(activeEpg: Epg) = "${timeFormatter.formatSeconds(activeEpg.start)} - ${timeFormatter.formatSeconds(activeEpg.stop)}"

    // Callbacks from CastManager
    override fun onCastProgressChanged(position: Long, duration: Long) {
        // Events are unwrapped to their broadcast so that they take the live branch.
        val entity = playingEntity.let { if (it is Entity.Event) it.broadcast else it }
        if (entity is Entity.Vod) {
            episodeProgressHolder.addEpisodeProgress(entity.common.guid, position, duration)

            // The guard skips the division while the duration is zero or unknown. For example,
            // position 30 and duration 120 give 0.25.
            if (duration > 0) {
                progressState.currentProgress = position.toFloat() / duration
            }
        } else if (entity is Entity.Broadcast) {
            val activeEpg = getActiveEpg(entity)
            // When no entry covers now, progress resets and the broadcast is looked up again by
            // its guid. This repeats on every progress tick until an entry matches.
            if (activeEpg == Epg.EMPTY) {
                progressState.currentProgress = 0F
                updateVideoData(entity.common.guid)
            } else {
                updateActiveEpgData(activeEpg)
            }
        }
    }

    override fun onCastStatusUpdated() {
        // Every status update issues another lookup until the first entity has been delivered.
        if (playingEntity == null) {
            castManager.castContentId?.let { guid -> updateVideoData(guid) }
        }
        if (castManager.getCastMediaClientStatus() == MediaStatus.PLAYER_STATE_LOADING) {
            val contentGuid = castManager.castContentId
            val playingEntityGuid = playingEntity?.common?.guid

            // While loading, a content guid that differs from the shown entity's guid means new
            // content is being cast, so the info is refreshed.
            if (playingEntityGuid != contentGuid && contentGuid != null) {
                updateVideoData(contentGuid)
            }
        }
        // Any other player state leaves the playing flag as it was.
        if (castManager.getCastMediaClientStatus() == MediaStatus.PLAYER_STATE_PLAYING) {
            playbackState.videoPlaying = true
        }
        if (castManager.getCastMediaClientStatus() == MediaStatus.PLAYER_STATE_PAUSED) {
            playbackState.videoPlaying = false
        }
    }

    // View interaction
    fun onControlsClicked() {
        castManager.castContentId?.let { guid -> navigator.navigateToCastControlsFullScreen(guid) }
    }

    fun onPlayVodClicked() {
        val entity = playingEntity.let { if (it is Entity.Event) it.broadcast else it }
        if (entity is Entity.Broadcast) {
            // Starts casting the VOD linked to the EPG entry airing now, from position 0, and then
            // shows that VOD's info.
            getActiveEpg(entity).entityCommon?.guid?.let { guid ->
                castManager.startCastingVod(guid, 0, PlayerInitiationType.LIVE_START_OVER)
                updateVideoData(guid)
            }
        }
    }

    fun onPlayPauseClicked() {
        // The local flag is flipped first, and the command matching the new value is sent. A later
        // PLAYING or PAUSED status update overwrites the flag with the device's state.
        playbackState.videoPlaying = !playbackState.isPlaying

        if (playbackState.isPlaying) {
            castManager.playCurrentVideo()
        } else {
            castManager.pauseCurrentVideo()
        }
    }

    fun onRewindClicked() { castManager.rewindVideo() }

    fun onForwardClicked() { castManager.forwardVideo() }

    override fun onCleared() {
        // Unregisters so the manager stops calling into a cleared view model.
        castManager.removeCastListener(this)
        super.onCleared()
    }
}
