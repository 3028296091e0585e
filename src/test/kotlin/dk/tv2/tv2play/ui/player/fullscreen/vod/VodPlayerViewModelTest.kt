/*
 * Exercises the VOD player view model against a client stub that knows a three-episode series, its
 * next-episode links and one related movie. Every view model is built through viewModel, which
 * records it so that clear can call onCleared on each after the test. The tests cover how the
 * first request's initiation type and start position are chosen, and how completion or a clicked
 * next episode moves through the series. They also cover what the ending offers near the end and
 * how the parental rating becomes a badge and subtitle.
 */
package dk.tv2.tv2play.ui.player.fullscreen.vod

import dk.tv2.tv2play.deliverComposeState
import dk.tv2.tv2play.unusedLogin
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.Progress
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.meta.Meta
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase
import dk.tv2.tv2play.apollo.usecase.episode.NextEpisodeUseCase
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.ui.player.fullscreen.PlayerViewModelParts
import dk.tv2.tv2play.ui.player.fullscreen.client
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.extensions.toPlaybackInfo
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import dk.tv2.tv2play.utils.player.SubtitlesManagerProvider
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder
import io.reactivex.rxjava3.core.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VodPlayerViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Collects every view model made by viewModel, so that clear can call onCleared on each.
     */
    private val models = mutableListOf<VodPlayerViewModel>()

    private fun common(guid: String, type: TeaserEntityType, title: String) =
        EntityCommon.EMPTY.copy(id = guid, guid = guid, type = type, presentationTitle = title)

    // Episodes e1 to e3 of one series; e3 is the last.
    private fun episode(n: Int, progress: Progress = Progress(0, 0)) = Entity.Vod.Episode.EMPTY.copy(
        common = common("e$n", TeaserEntityType.EPISODE, "Afsnit $n"),
        seriesGuid = "serien",
        episodeNumber = n,
        progress = progress,
    )
    private val movie = Entity.Vod.Movie.EMPTY.copy(common = common("filmen", TeaserEntityType.MOVIE, "Filmen"))
    private val show = Entity.Vod.Program.EMPTY.copy(common = common("aftenshowet", TeaserEntityType.PROGRAM, "Aftenshowet"))

    /**
     * getNextEpisode links e1 to e2 and e2 to e3. Any other guid, including e3, gets
     * Entity.Vod.Episode.EMPTY, which the tests below treat as the end of the series.
     * getRelatedEntities returns the movie only for the series guid "serien".
     */
    private val client = client { method, guid ->
        when (method) {
            "getNextEpisode" -> Single.just(
                when (guid) {
                    "e1" -> episode(2)
                    "e2" -> episode(3)
                    else -> Entity.Vod.Episode.EMPTY
                }
            )
            "getSeriesEpisodes" -> Single.just(listOf(episode(1), episode(2), episode(3)))
            "getRelatedEntities" -> Single.just(if (guid == "serien") listOf<Entity>(movie) else emptyList())
            else -> throw UnsupportedOperationException(method)
        }
    }

    /**
     * fromLive goes into saved state under key.vod_from_live next to the playback info, with
     * tracking on. The same stub client feeds the parts and all the episode and entity use cases.
     */
    private fun viewModel(playing: PlaybackInfo, fromLive: Boolean = false): VodPlayerViewModel {
        val parts = PlayerViewModelParts(context, client)
        return VodPlayerViewModel(
            SavedStateHandle(
                mapOf("key.playback_info" to playing, "key.tracking_enabled" to true, "key.vod_from_live" to fromLive)
            ),
            parts.adobeService, parts.castManager, parts.storage, parts.ratingPlaybackTime, parts.ratingUseCase,
            NextEpisodeUseCase(client),
            RelatedEntitiesUseCase(client),
            EpisodesUseCase(client, EpisodeProgressHolder()),
            parts.icIdFactory,
            EpisodeProgressHolder(),
            ParentalGuidanceMapper(),
            parts.icIdInfoFactory,
            EntityUseCase(client),
            unusedLogin(context),
            parts.featureFlagUseCase,
            SubtitlesManagerProvider(),
            parts.volumeSettingsSetter, parts.timer, parts.promoter, parts.subtitlesStateHolder, parts.errorProvider,
            ContinueWatchingStorage(),
            parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.navigator,
            parts.encoder, parts.pageTitleProvider, parts.uriPathProvider, parts.icIdAdapter,
        ).also { models += it }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun clear() {
        models.forEach { it.onCleared() }
        deliverComposeState()
    }

    @Test
    fun `the first request is a start-over when the VOD comes from live, a resume when watched part-way, else as chosen`() {
        // From live, the request is a start-over at position 0.
        val fromLive = viewModel(show.toPlaybackInfo(), fromLive = true).request!!
        assertEquals("aftenshowet", fromLive.id)
        assertEquals(PlayerInitiationType.LIVE_START_OVER, fromLive.initiationType)
        assertEquals(0L, fromLive.startPosition)

        // Progress is in seconds and the start position is in milliseconds: 120 s becomes 120_000
        // ms, with initiation type CONTINUE.
        val partWay = viewModel(episode(1, Progress(position = 120, duration = 1_200)).toPlaybackInfo()).request!!
        assertEquals(PlayerInitiationType.CONTINUE, partWay.initiationType)
        assertEquals(120_000L, partWay.startPosition)

        // Less than five seconds left counts as watched: it starts over, as the episode was chosen.
        val nearlyDone = viewModel(
            episode(1, Progress(position = 1_197, duration = 1_200)).toPlaybackInfo(initiationType = PlayerInitiationType.AUTO_PLAY)
        ).request!!
        assertEquals(PlayerInitiationType.AUTO_PLAY, nearlyDone.initiationType)
        assertEquals(0L, nearlyDone.startPosition)
    }

    @Test
    fun `a finished episode runs on to the next by itself, a picked next one is marked as picked, and the last closes the player`() {
        val vm = viewModel(episode(1).toPlaybackInfo())
        // Completion without a click moves to the stub's next episode, e2, as AUTO_NEXT.
        vm.onVideoCompleted()
        assertEquals("e2", vm.request!!.id)
        assertEquals(PlayerInitiationType.AUTO_NEXT, vm.request!!.initiationType)

        // A click goes straight to e3 while e2 is playing, and it is tagged MANUAL_NEXT.
        vm.onNextEpisodeClicked(episode(3), IcIdData())
        assertEquals("e3", vm.request!!.id)
        assertEquals(PlayerInitiationType.MANUAL_NEXT, vm.request!!.initiationType)

        // e3's next episode is EMPTY, so the request stays on e3 and closeScreen is set once the
        // looper runs.
        vm.onVideoCompleted()
        idle()
        assertEquals("e3", vm.request!!.id)
        assertEquals(Unit, vm.closeScreen.value)
    }

    @Test
    fun `near the end an episode offers the next one with the time left, the last one the series' related titles`() {
        // 2^20 ms long, 2^14 ms left: exact in the float progress.
        val duration = 1_048_576L
        // 16_384 of 1_048_576 ms is 1/64, so the played share is exactly 63/64 = 0.984375.
        val position = duration - 16_384L

        val first = viewModel(episode(1).toPlaybackInfo())
        first.onVideoDurationChanged(duration)
        first.onVideoPositionChanged(position)
        idle()
        // nextVideo carries the next episode, the milliseconds left and icId data titled after the
        // next episode.
        val (next, remaining, icId) = first.nextVideo.value!!
        assertEquals("e2", next.common.guid)
        assertEquals(16_384L, remaining)
        assertEquals("Afsnit 2", icId.presentationTitle)
        // While a next episode is on offer, related titles are not set.
        assertNull(first.relatedEntities.value)

        // e3 has no next episode, so the ending offers related entities for its series guid
        // instead, and the stub answers with the movie.
        val last = viewModel(episode(3).toPlaybackInfo())
        last.onVideoDurationChanged(duration)
        last.onVideoPositionChanged(position)
        idle()
        assertEquals(listOf("filmen"), last.relatedEntities.value!!.first.map { it.common.guid })
        assertNull(last.nextVideo.value)
    }

    @Test
    fun `the age rating shows as its badge after the subtitle, and an unknown rating shows none`() {
        val vm = viewModel(movie.toPlaybackInfo())

        // Rating 15 maps to its badge, and the subtitle gets a "  •  " separator appended to sit
        // before the badge.
        vm.onContentChanged(Meta(id = "filmen", title = "Filmen", subtitle = "Drama", parentalRating = 15))
        assertEquals(R.drawable.ic_parental_15, vm.uiState.parentalResId)
        assertEquals("Drama  •  ", vm.uiState.subtitle)

        // Rating 0 maps to the "alle" badge.
        vm.onContentChanged(Meta(id = "filmen", title = "Filmen", subtitle = "Drama", parentalRating = 0))
        assertEquals(R.drawable.ic_parental_alle, vm.uiState.parentalResId)

        vm.onContentChanged(Meta(id = "filmen", title = "Filmen", subtitle = "Drama", parentalRating = 12))
        // Rating 12 gets no badge (id −1), and the subtitle is left without the separator.
        assertEquals(-1, vm.uiState.parentalResId)
        assertEquals("Drama", vm.uiState.subtitle)
    }
}
