/*
 * Builds the series and single-title details view models the way their fragments would, over the
 * test backend, and checks what they publish through initializedModel. The series and single
 * helpers construct a model, add it to models and resume it. item() and shown() read the published
 * model and cast it, giving null until the expected item arrives, so the tests poll them with
 * awaitEquals. All models in one test share favorites, profiles, mapper and downloader, so a
 * favourite set through a model can be checked on favorites directly. The last test leaves the
 * view models aside and checks the DRM configuration built for a download's stream.
 */
package dk.tv2.tv2play.ui.details

import dk.tv2.tv2play.deliverComposeState
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.branovex.android.drm.DrmTodayUriFactory
import dk.tv2.android.login.Tv2Login
import dk.tv2.play.ApolloModule
import dk.tv2.play.network.PlayBaseUrlProvider
import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.player.presto.drm.DrmConfigurationFactory
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.player.core.utils.player.capabilities.PlaybackCapabilities
import dk.tv2.play.data.entity.DownloadState
import dk.tv2.player.downloader.Tv2PlayerDownloader
import dk.tv2.player.downloader.usecase.DownloadMediaUseCase
import dk.tv2.player.downloader.utils.DownloadsValidator
import dk.tv2.tv2play.EntityListViewModelParts
import dk.tv2.tv2play.apollo.usecase.entity.EntityExtendedUseCase
import dk.tv2.tv2play.apollo.usecase.episode.EpisodesUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.apollo.usecase.related.RelatedEntitiesUseCase
import dk.tv2.tv2play.apollo.usecase.seasons.SeasonsUseCase
import dk.tv2.tv2play.awaitEquals
import dk.tv2.tv2play.castManager
import dk.tv2.tv2play.profileManager
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.proxy
import dk.tv2.tv2play.standInBackend
import dk.tv2.tv2play.ui.epg.MapperModule
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItemMapper
import dk.tv2.tv2play.ui.player.vod.VodInfoItem
import dk.tv2.tv2play.ui.player.vod.VodModule
import dk.tv2.tv2play.ui.player.vod.VodSeasonInfoFormatter
import dk.tv2.tv2play.ui.player.vod.program.series.SeriesInfoViewModel
import dk.tv2.tv2play.ui.player.vod.single.SingleVodInfoViewModel
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdMenuFactory
import dk.tv2.tv2play.utils.download.ImageDownloader
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.formatter.ExpirationTimeFormatter
import dk.tv2.tv2play.utils.login.ActivityProvider
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder
import dk.tv2.tv2play.utils.storage.FavoritesStorage
import dk.tv2.tv2play.utils.time.TimeFormatter
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The details screens' view models (job 12; 15 and 17 as they start there), as DetailsActivity's fragments build them, over the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DetailsViewModelsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = standInBackend()
    private val client = backend.client
    private val parts = EntityListViewModelParts(context, client)
    /**
     * One profile manager, shared by favorites and by every view model built here.
     */
    private val profiles = profileManager(client, profileRepository(context))
    /**
     * Every model receives this same FavoriteUseCase, so the test can ask it directly whether a
     * click through a model changed a favourite.
     */
    private val favorites = FavoriteUseCase(client, FavoritesStorage(), profiles)
    private val expiration = ExpirationTimeFormatter(TimeProvider(), context.resources)
    /**
     * The item mapper is handed the shared favorites instance, so it works over the same favourite
     * state the models change.
     */
    private val mapper = MapperModule.provideVodInfoItemMapper(
        VodModule.provideVodInfoFactory(VodSeasonInfoFormatter(context), TimeFormatter()),
        context.resources, ParentalGuidanceMapper(), expiration, favorites,
    )
    /**
     * Both the downloader itself and the validator wrap the same player downloader instance `it`,
     * so they see one set of downloads.
     */
    private val downloader = Tv2PlayerDownloader(context).let { PlayDownloader(it, ImageDownloader(context), DownloadsValidator(it)) }
    /**
     * The login lambda reads this flag on each call rather than copying it, so a test sets it
     * before building a model; it starts false, so the first test runs signed out.
     */
    private var signedIn = false
    private val login = proxy<Tv2Login> { if (it == "hasValidCredentials") signedIn else null }
    /**
     * Every model built by series() or single() is added here so tearDown can clear each one.
     */
    private val models = ArrayList<BaseViewModel>()

    @After
    fun tearDown() {
        // Models are cleared before the backend stops, so their work ends while the server still
        // answers.
        models.forEach { it.onCleared() }
        backend.stop()
        deliverComposeState()
    }

    /** SeriesInfoFragment's view model for [guid] (the series or one of its episodes), resumed. */
    private fun series(guid: String, seriesGuid: String) = SeriesInfoViewModel(
        parts.errorProvider,
        SavedStateHandle(mapOf("key.guid" to guid, "key.series_guid" to seriesGuid)),
        EntityExtendedUseCase(client), RelatedEntitiesUseCase(client), SeasonsUseCase(client),
        EpisodesUseCase(client, EpisodeProgressHolder()), favorites, parts.adobeService, IcIdFactory(IcIdMenuFactory()),
        login, FavoriteChangeObserver, LoginHelper(ActivityProvider(context), login), castManager(context),
        EpisodeProgressHolder(), parts.icIdInfoFactory, mapper, RelatedEpisodeListItemMapper(context.resources, expiration),
        downloader, profiles,
    ).also { models += it; it.onResume() }

    /** SingleVodFragment's view model for the movie or programme [guid], resumed. */
    private fun single(guid: String) = SingleVodInfoViewModel(
        SavedStateHandle(mapOf("key.guid" to guid)), parts.errorProvider,
        EntityExtendedUseCase(client), RelatedEntitiesUseCase(client), favorites, parts.adobeService,
        IcIdFactory(IcIdMenuFactory()), login, FavoriteChangeObserver, LoginHelper(ActivityProvider(context), login),
        castManager(context), mapper, parts.icIdInfoFactory, downloader, profiles,
    ).also { models += it; it.onViewResumed() }

    /**
     * The safe cast gives null when nothing is published yet or when the model holds another item
     * type, so polling callers see null instead of an exception.
     */
    private fun SeriesInfoViewModel.item() = initializedModel.value?.seriesItem as? VodInfoItem.SeriesInfoItem

    /** The season shown and the titles of its episodes. */
    private fun SeriesInfoViewModel.shown() =
        item()?.let { it.seasons.getOrNull(it.selectedSeasonPosition)?.title to it.episodes.map { e -> e.teaserTitle } }

    /**
     * Same as the series version, but for the movie item inside the single-title model.
     */
    private fun SingleVodInfoViewModel.item() = initializedModel.value?.vodInfoItem as? VodInfoItem.MovieInfoItem

    @Test
    fun `a series opens on the season it plays from, shows another season when picked, and a movie opens with its related movies and a download button that another title's download leaves alone`() {
        // The guid equals the series guid, so the model opens the series itself; shown() pairs the
        // title of the season at selectedSeasonPosition with its episodes' teaser titles, and
        // getOrNull keeps a position outside the list from throwing.
        val series = series("se-1", "se-1")
        awaitEquals("Sæson 1" to listOf("1. Supper", "2. Brød", "3. Fisk")) { series.shown() }
        // Both seasons are listed while only the first one's episodes are shown.
        assertEquals(listOf("Sæson 1", "Sæson 2"), series.item()!!.seasons.map { it.title })
        // The position is zero-based: 1 picks the second entry of seasons, "Sæson 2", and the
        // episode list becomes its two episodes.
        series.onSeasonSelected(1)
        awaitEquals("Sæson 2" to listOf("1. Kager", "2. Grønt")) { series.shown() }

        val movie = single("mo-1")
        awaitEquals("Sidste tog") { movie.item()?.presentationTitle }
        // relatedMovies sits on the initialized model, not on the movie item.
        val related = movie.initializedModel.value!!.relatedMovies
        // Related movies must be present and must not include the movie being shown.
        assertTrue("related $related", related.isNotEmpty() && related.none { it.common.guid == "mo-1" })
        assertTrue("download offered", movie.item()!!.offlineState.isOfflinePlaybackAllowed)
        // The movie's state is captured before any event, so the events for another guid can be
        // shown to leave it unchanged.
        val state = movie.item()!!.offlineState.downloadState
        // Start and completion for "mo-3" must not touch "mo-1"'s download state.
        movie.onDownloadStarted("mo-3")
        movie.onDownloadCompleted("mo-3")
        assertEquals(state, movie.item()!!.offlineState.downloadState)
    }

    @Test
    fun `an episode opens on its own season, its favourite is its series', and a download marks only that episode`() {
        // Set before series() builds the model, so the login reports valid credentials from the
        // first call on.
        signedIn = true
        // Opening an episode guid with its series guid starts on that episode's season, season 2,
        // not on the first one.
        val episode = series("se-1-s2e1", "se-1")
        awaitEquals("Sæson 2" to listOf("1. Kager", "2. Grønt")) { episode.shown() }

        // A click on an episode's model stores the series guid "se-1" as the favourite, which the
        // next assertion checks on the shared favorites.
        episode.initializedModel.value!!.onFavoriteClicked()
        awaitEquals(true) { episode.item()!!.isFavorite }
        assertTrue(favorites.isFavorite("se-1"))
        // A second click removes the favourite again.
        episode.initializedModel.value!!.onFavoriteClicked()
        awaitEquals(false) { episode.item()!!.isFavorite }

        // Only the second episode of season 2 becomes IN_PROGRESS; the first, which is the one
        // opened, stays NO_INFO.
        episode.onDownloadStarted("se-1-s2e2")
        assertEquals(
            listOf(DownloadState.NO_INFO, DownloadState.IN_PROGRESS),
            episode.item()!!.episodes.map { it.offlineState.downloadState },
        )
    }

    @Test
    fun `a movie's download gets a DRM configuration from its token, for the licence server of the stream, and its playing time`() {
        // The app's preferences file, from which the base URL provider is built.
        val preferences = context.getSharedPreferences("dk.tv2.tv2play", Context.MODE_PRIVATE)
        // The device id proxy answers "device-1" for getDeviceId and "Telefon" for anything else;
        // the capabilities proxy returns an empty list for every call.
        val media = DownloadMediaUseCase(
            ApolloClientWrapper(ApolloModule.provideApolloClient(OkHttpClient(), PlayBaseUrlProvider(preferences))),
            proxy<DeviceIdProvider> { if (it == "getDeviceId") "device-1" else "Telefon" },
            proxy<PlaybackCapabilities> { emptyList<Any>() },
        )
        // blockingGet waits on the test thread for the request to finish and throws if it fails.
        val stream = media.getDownloadMedia("mo-3").blockingGet()

        val drm = DrmConfigurationFactory.createOfflineDrm(stream, "mo-3")!!
        // Asset id and offline id are both the guid passed in; user id is the device id from the
        // proxy.
        assertEquals(listOf("mo-3", "device-1", "mo-3"), listOf(drm.assetId, drm.userId, drm.offlineId))
        // The licence URI points to the drm path on the same backend that served the stream.
        assertEquals("${backend.backend.url()}drm/widevine", DrmTodayUriFactory.createLicenseUri(drm).build().toString())
        // 48 hours in milliseconds: 48 × 3,600,000 = 172,800,000.
        assertEquals(48 * 3_600_000L, DrmConfigurationFactory.getPlaybackExpiration(stream))
    }
}
