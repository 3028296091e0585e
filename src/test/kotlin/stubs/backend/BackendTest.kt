/*
 * Runs the app's GraphQL client, the player's GraphQL client and several Retrofit interfaces
 * against a Backend started afresh for each test from the data folder, so state changed by one
 * test never reaches another. setUp writes a custom environment URL into the app's preferences
 * before PlayBaseUrlProvider reads them. It builds the app client with trampoline schedulers so
 * every blocking call runs on the test thread, and the player shares the same underlying Apollo
 * client. Each test calls public client methods and checks what the catalogue and the changed
 * state give back; tearDown stops the backend.
 */
package stubs.backend

import android.content.Context
import dk.tv2.android.login.Platform
import dk.tv2.android.login.consent.AcceptRequest
import dk.tv2.android.login.consent.ConsentsService
import dk.tv2.android.login.consent.filterPrompt
import dk.tv2.android.login.consent.filterTerms
import dk.tv2.play.data.entity.Entity.CategoryEntity
import dk.tv2.play.data.profile.AvatarSegment
import dk.tv2.play.featureflag.usecase.FeatureFlagUseCase
import dk.tv2.play.featureflag.FeatureFlagService
import dk.tv2.play.featureflag.network.LoginDataProvider
import dk.tv2.play.featureflag.model.FeatureFlagEnvironment
import dk.tv2.play.featureflag.network.FeatureFlagEnvironmentProvider
import dk.tv2.play.featureflag.network.BaseUrlProvider as FlagUrls
import dk.tv2.tv2play.network.NetworkModule
import dk.tv2.tv2play.start.PhoneSettings
import dk.tv2.player.core.apollo.data.playback.EntityPlaybackMeta
import dk.tv2.player.core.utils.extension.active
import dk.tv2.tv2play.apollo.usecase.epg.GetBroadcastUseCase
import dk.tv2.tv2play.apollo.usecase.profile.AvatarUseCase
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcastService
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcastUseCase
import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusService
import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusUseCase
import dk.tv2.tv2play.apollo.usecase.status.SortServiceStatusMessagesUseCase
import dk.tv2.tv2play.utils.storage.RecoveryBroadcastStorage
import dk.tv2.tv2play.utils.mapper.ParentalGuidanceMapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import retrofit2.converter.gson.GsonConverterFactory
import dk.tv2.play.ApolloModule
import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.cache.TimeProvider
import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.client.MemoryCache
import dk.tv2.play.client.QueryOptions
import dk.tv2.play.client.retry.PlayRetryHelper
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.network.PlayBaseUrlProvider
import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.core.apollo.data.playback.PlaybackQueryOptions
import dk.tv2.player.mobile.type.Codec
import dk.tv2.player.ovp.concurrency.ConcurrencyApi
import dk.tv2.player.ovp.concurrency.NetworkConcurrencyRepository
import dk.tv2.player.ovp.concurrency.UserConcurrencyAction
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import java.time.ZoneId

/**
 * The stand-in backend answers the app's own GraphQL client (the app's settings point
 * PlayBaseUrlProvider at it, and ApolloModule builds the client the program uses), the player's
 * client, and the program's REST interfaces, from its catalogue and the state the calls change;
 * the hosts that the code names reach it through the phone's proxy (PhoneSettings).
 */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    private lateinit var backend: Backend
    private lateinit var client: ApolloClientWrapper
    private lateinit var player: dk.tv2.player.core.apollo.ApolloClientWrapper
    private lateinit var locks: NetworkConcurrencyRepository
    /**
     * Network-only, so each read reaches the backend and sees changes made earlier in the same
     * test instead of a cached answer.
     */
    private val fresh = QueryOptions.byCachePolicy(PlayCachePolicy.NETWORK_ONLY)
    /**
     * The preferences file the app's providers read; setUp points its environment keys at the
     * backend.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("dk.tv2.tv2play", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Takes the first of the two relative folders that exists, so the test runs from either
        // working directory; first throws NoSuchElementException when neither exists.
        val data = listOf(Path.of("stubs/backend/data"), Path.of("../stubs/backend/data")).first { Files.isDirectory(it) }
        // Given 0 and the data folder; every client then takes its address from url() instead of a
        // fixed one.
        backend = Backend.start(0, data)
        // commit writes synchronously, so the CUSTOM environment and its URL are in place when
        // PlayBaseUrlProvider is built on the next line.
        preferences.edit()
            .putString("key.environment", "CUSTOM")
            .putString("key.environment_url", backend.url())
            .commit()
        val apollo = ApolloModule.provideApolloClient(OkHttpClient(), PlayBaseUrlProvider(preferences))
        // Trampoline schedulers run both subscription and delivery on the calling thread, so
        // blockingGet returns without any other scheduler being set up.
        client = ApolloModule.provideApolloClientWrapper(
            apollo, MemoryCache(TimeProvider()), PlayRetryHelper(), Schedulers.trampoline(), Schedulers.trampoline()
        )
        // The player's own wrapper type over the same Apollo client, so player queries reach the
        // same backend.
        player = dk.tv2.player.core.apollo.ApolloClientWrapper(apollo)
        // The concurrency lock repository over the Moshi Retrofit; its calls carry the concurrency
        // value taken from media().
        locks = NetworkConcurrencyRepository(retrofit().create(ConcurrencyApi::class.java))
    }

    /** A Retrofit for the program's REST interfaces, with the converter their own modules use (Moshi, or Gson for consents). */
    private fun retrofit(converter: retrofit2.Converter.Factory = MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())) =
        Retrofit.Builder().baseUrl(backend.url()).addConverterFactory(converter)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build()

    /**
     * Asks the player client for the playback media of guid on the named device and keeps the
     * first entry. The lock tests send its concurrency value and use a different device name for
     * each stream.
     */
    private fun media(guid: String, device: String): Media =
        player.getMedia(PlaybackQueryOptions(guid = guid), device, "Telefon", listOf(Codec.H264), emptyList(), emptyList())
            .blockingGet().first()

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Reads the entities of one structure; the cast throws ClassCastException if the backend
     * answers with any other kind of panel.
     */
    private fun panel(id: String): List<Entity> =
        (client.getStructure(id, fresh, 0, 20).blockingGet() as Panel.EntitiesPanel).entities.nodes

    @Test
    fun theFrontPageShowsThePanelsOfTheCatalogue() {
        // Titles are sorted before comparison, so only the set of series in the panel is checked,
        // not their order.
        val panels = client.getPageItems("/", fresh, 10, 10, 0).blockingGet()

        val series = panels.first { it.structureID == "front-series" } as Panel.EntitiesPanel
        assertEquals(listOf("Byen vågner", "Køkkenet", "Skovens venner"), series.entities.nodes.map { it.common.title }.sorted())
    }

    @Test
    fun favouritesAddedAndRemovedShowOnMyList() {
        // addFavorite answers true, and the network-only read of the favourites panel shows the
        // change straight away.
        assertTrue(client.addFavorite("mo-3").blockingGet())
        assertEquals(listOf("mo-3"), panel("mylist-favorites").map { it.common.guid })

        assertTrue(client.removeFavorite("mo-3").blockingGet())
        assertTrue(panel("mylist-favorites").isEmpty())
    }

    @Test
    fun aChildProfileIsRestrictedAndGoesAwayWhenDeleted() {
        // The backend marks the new child profile restricted, and its id and name then appear in
        // the listed profiles.
        val child = client.createChildProfile("Barn", "a-4", "2025-01-01T00:00:00Z").blockingGet()
        assertTrue(child.restricted)
        assertTrue(client.getProfiles().blockingGet().second.any { it.profileId == child.profileId && it.name == "Barn" })

        // After the delete, no listed profile has that id.
        client.deleteProfile(child.profileId).blockingGet()
        assertFalse(client.getProfiles().blockingGet().second.any { it.profileId == child.profileId })
    }

    @Test
    fun theGuideOfAChannelFollowsTheDateAskedFor() {
        // Tomorrow and its midnight use the same zone, so the first programme's start, in epoch
        // seconds, equals that midnight even when the local date differs from the UTC date.
        val tomorrow = LocalDate.now(ZoneId.of("Europe/Copenhagen")).plusDays(1)

        val broadcast = client.getBroadcast("ch-1", tomorrow.toString()).blockingGet()

        val midnight = tomorrow.atStartOfDay(ZoneId.of("Europe/Copenhagen")).toEpochSecond()
        assertEquals(midnight, broadcast.epgs.first().start.toLong())
        assertEquals("Nattevagt", broadcast.epgs.first().title)
    }

    @Test
    fun theGuideUseCaseAnswersEachDayWithThatDaysProgrammes() {
        val guide = GetBroadcastUseCase(client)
        val today = LocalDate.now(ZoneId.of("Europe/Copenhagen"))
        val tomorrow = today.plusDays(1)

        guide.getBroadcast("ch-1", today.year, today.monthValue, today.dayOfMonth).blockingGet()
        val next = guide.getBroadcast("ch-1", tomorrow.year, tomorrow.monthValue, tomorrow.dayOfMonth).blockingGet()

        // Asking for today first and tomorrow second shows that the use case answers the second
        // day on its own, not with the earlier result.
        assertEquals(tomorrow.atStartOfDay(ZoneId.of("Europe/Copenhagen")).toEpochSecond(), next.epgs.first().start.toLong())
    }

    @Test
    fun searchFindsOnlyMatchingTitlesOfTheTypesAskedFor() {
        // Both calls search for nord. Limiting the types to movies gives mo-3 and series alone
        // give nothing, so the type filter is applied.
        val found = client.search("nord", 10, listOf(TeaserEntityType.MOVIE)).blockingGet()

        assertEquals(listOf("mo-3"), found.map { it.common.guid })
        assertTrue(client.search("nord", 10, listOf(TeaserEntityType.SERIES)).blockingGet().isEmpty())
    }

    @Test
    fun progressReportedWithThePlayersLockFeedsContinueWatchingUntilMarkedWatchedOrTakenOff() {
        // A START lock update carries a playback position. 600 and 1200 for two titles on one
        // device put both on the continue watching panel, with mo-2, reported last, listed first.
        locks.updateLock(media("se-2-s1e2", "device-1").concurrency, 600, UserConcurrencyAction.START).blockingAwait()
        locks.updateLock(media("mo-2", "device-1").concurrency, 1200, UserConcurrencyAction.START).blockingAwait()
        assertEquals(listOf("mo-2", "se-2-s1e2"), panel("mylist-continue").map { it.common.guid })

        // Marking one title watched and removing the other empties the panel. Removing mo-2 a
        // second time answers false, since it is no longer there.
        assertTrue(client.markAsWatched("se-2-s1e2").blockingGet())
        assertTrue(client.removeFromContinueWatching("mo-2").blockingGet())
        assertTrue(panel("mylist-continue").isEmpty())
        assertFalse(client.removeFromContinueWatching("mo-2").blockingGet())
    }

    @Test
    fun aThirdStreamIsRefusedUntilAnotherLockIsReleased() {
        // Locks from two devices are accepted. A third device's lock is refused with HTTP 409
        // until the first lock is released, after which the same request succeeds.
        val first = media("mo-1", "device-1")
        locks.updateLock(first.concurrency, 0).blockingAwait()
        locks.updateLock(media("mo-2", "device-2").concurrency, 0).blockingAwait()
        val third = media("mo-3", "device-3")

        // assertThrows returns the HttpException, so its status code can be read.
        val refused = assertThrows(HttpException::class.java) { locks.updateLock(third.concurrency, 0).blockingAwait() }
        assertEquals(409, refused.code())

        locks.unlockLock(first.concurrency, 0).blockingAwait()
        locks.updateLock(third.concurrency, 0).blockingAwait()
    }

    @Test
    fun aSeriesOpensByItsPathWithItsSeasonsEpisodesTheNextOneAndRelatedTitles() {
        // Opening by path resolves to the series guid, and the episode query carries the series
        // title and its season and episode numbers.
        val series = client.getEntityByPath("/serier/koekkenet").blockingGet()
        assertEquals("se-1", series.common.guid)
        val episode = client.getEntity("se-1-s2e1", PlayCachePolicy.NETWORK_ONLY).blockingGet() as Entity.Vod.Episode
        assertEquals(Triple("Køkkenet", 2, 1), Triple(episode.seriesTitle, episode.seasonNumber, episode.episodeNumber))

        assertEquals(listOf(1, 2), client.getSeriesSeasons("se-1").blockingGet().map { it.seasonNumber })
        // With 5 and 1, season 1 answers from its second episode on, s1e2 and s1e3. The whole
        // series holds five episodes.
        assertEquals(listOf("se-1-s1e2", "se-1-s1e3"), client.getSeasonEpisodes("se-1-s1", 5, 1).blockingGet().map { it.common.guid })
        assertEquals(5, client.getSeriesEpisodes("se-1", 10, 0).blockingGet().size)
        // the last episode of season 1 leads on to the first of season 2
        assertEquals("se-1-s2e1", client.getNextEpisode("se-1-s1e3").blockingGet().common.guid)
        // no other title shares its genre or category, so the other series follow
        assertEquals(listOf("se-2", "se-3"), client.getRelatedEntities("se-1", 10).blockingGet().map { it.common.guid })
    }

    @Test
    fun theDetailsOfAMovieShowTheImageOfItsRating() {
        val movie = client.getEntity("mo-1", PlayCachePolicy.NETWORK_ONLY).blockingGet() as Entity.Vod

        // The expected address lies under the backend's own URL, so the rating image comes from
        // the catalogue rather than from a fixed host.
        val image = ParentalGuidanceMapper().getParentalGuidanceImageUrl(movie.entityDetails.contentInfo.parts)

        assertEquals(backend.url() + "art/pg/15.png", image)
    }

    @Test
    fun profilesAreCreatedAndRenamedWithTheAvatarsOfTheirSegment() {
        val avatars = AvatarUseCase(client)
        // The child segment offers a-4 to a-6 and the default segment a-1 to a-5, so a-4 and a-5
        // belong to both.
        assertEquals(listOf("a-4", "a-5", "a-6"), avatars.getAvatars(AvatarSegment.CHILD).blockingGet().map { it.id })
        val adultAvatars = avatars.getAvatars(AvatarSegment.DEFAULT).blockingGet().map { it.id }
        assertEquals(listOf("a-1", "a-2", "a-3", "a-4", "a-5"), adultAvatars)

        val adult = client.createAdultProfile("Far", adultAvatars.first()).blockingGet()
        assertFalse(adult.restricted)
        // The update changes both the name and the avatar, and the stored profile shows both
        // changes.
        client.updateProfile(adult.profileId, "Farfar", "a-2").blockingGet()

        val stored = client.getProfiles().blockingGet().second.single { it.profileId == adult.profileId }
        assertEquals("Farfar" to "a-2", stored.name to stored.avatar.id)
    }

    @Test
    fun theLiveChannelsCarryTheProgrammesOfTheDayForTheAppAndThePlayer() {
        val today = LocalDate.now(ZoneId.of("Europe/Copenhagen")).toString()
        assertEquals(listOf("ch-1", "ch-2", "ch-3", "TV2NEWS", "POPUP-1"), client.getBroadcastGuids().blockingGet())
        assertEquals(9, client.getBroadcasts(today).blockingGet().first { it.common.guid == "ch-1" }.epgs.size)

        // Programme start and stop are in epoch seconds, hence the division. The running programme
        // is the one whose start is at or before now and whose stop is after it.
        val now = System.currentTimeMillis() / 1000
        val running = client.getBroadcastWithSingleEpg("ch-2").blockingGet().single().epgs.first()
        assertTrue(running.start <= now && now < running.stop)

        // the player's live info refreshes the channel it plays
        val playing = player.getBroadcast("ch-2").blockingGet()
        assertEquals("ch-2", playing.common.guid)
        assertTrue(player.getBroadcastEpgs("ch-2").blockingGet().first().let { it.start <= now && now < it.stop })
    }

    @Test
    fun theLivePageListsItsEventsAndThePopUpChannelsEndIsTheEventsEnd() {
        val events = client.getPageItems("/live", fresh, 10, 10, 0).blockingGet()
            .filterIsInstance<Panel.EntitiesPanel>().flatMap { it.entities.nodes }
        assertEquals(listOf("ev-1", "ev-2"), events.map { it.common.guid })
        val popUp = events.last().common.referred!!
        assertEquals("POPUP-1", popUp.guid)
        // The pop-up channel's start and stop are compared with epoch milliseconds, unlike the
        // programme times above.
        val now = System.currentTimeMillis()
        assertTrue(popUp.start <= now && now <= popUp.stop)

        // The stop time asked for through the event equals the stop of the channel the event
        // refers to.
        assertEquals(popUp.stop, client.getPopUpChannelStopTime("ev-2").blockingGet())
    }

    @Test
    fun theStartAsksForConfigurationInfoBoxBannersAndPageTeasers() {
        assertEquals("support@example.invalid", client.getConfiguration().blockingGet().links.supportMail)
        assertEquals("Velkommen", client.getInfoBox().blockingGet().title)
        // Banners follow the page path: the front page and /sport each get their own.
        assertEquals(listOf("banner-1"), client.getBanners("/").blockingGet().map { it.structureID })
        assertEquals(listOf("banner-2"), client.getBanners("/sport").blockingGet().map { it.structureID })
        assertEquals("Film", client.getPageInfo("/film").blockingGet().title)

        // Searching with the broadcast type answers with category entities that carry channel page
        // paths; the cast throws if any other kind comes back, and the category type gives none.
        val channels = client.getPageTeaserSearch("kanal", 10, TeaserEntityType.BROADCAST).blockingGet()
        assertEquals(listOf("/tv2", "/zulu", "/charlie"), channels.map { (it as CategoryEntity).page.path })
        assertTrue(client.getPageTeaserSearch("kanal", 10, TeaserEntityType.CATEGORY).blockingGet().isEmpty())
    }

    @Test
    fun thePlayerGetsTheAdsTrackingAndRadioStreamOfWhatItPlays() {
        val ad = player.getMediaAd(PlaybackQueryOptions(guid = "mo-1"), "device-1", "Telefon", listOf(Codec.H264), emptyList(), emptyList())
            .blockingGet()
        // the ad service stand-in has no break to serve
        assertEquals("", ad.url)
        // Even without a break to serve, the answer carries the playable media.
        assertTrue(ad.medias.isNotEmpty())

        // The playback meta of an episode carries the episode's own title in the entity and the
        // series title in its tracking.
        val meta: EntityPlaybackMeta = player.getEntityPlaybackMeta(PlaybackQueryOptions(guid = "se-1-s1e2")).blockingGet()
        assertEquals("Brød", meta.entity.common.title)
        assertEquals("Køkkenet", meta.media.tracking.adobe.programTitle)

        assertTrue(player.getRadio("ch-3").blockingGet().url.startsWith(backend.url()))
    }

    @Test
    fun liveTrackingBlocksAreTimedSoThatThePlayersClockFindsTheRunningOne() {
        // The assertion needs a live tracking block that the player's active() returns at the
        // current time.
        assertNotNull(player.getDetailedAdobeTracking("ch-1").blockingGet().active())

        val now = System.currentTimeMillis()
        // These tracking blocks are compared in epoch milliseconds.
        assertTrue(player.getDetailedNielsenTracking("ch-1").blockingGet().any { it.start <= now && now <= it.stop })
    }

    @Test
    fun theFlagStatusAndRecoveryHostsNamedInTheCodeReachTheStandInThroughThePhonesProxy() {
        // Routes the named hosts to the backend. The finally block restores the phone's network
        // even when an assertion fails, so later tests are unaffected.
        PhoneSettings.network(backend)
        try {
            // The staging environment's flag host, which now reaches the backend through the
            // proxy.
            val flagHost = FlagUrls(object : FeatureFlagEnvironmentProvider {
                override fun getEnvironment() = FeatureFlagEnvironment.STAGING
            }).featureFlagBaseUrl
            val flagService = Retrofit.Builder().baseUrl(flagHost).client(OkHttpClient())
                .addConverterFactory(MoshiConverterFactory.create(NetworkModule.providesMoshi())).build().create(FeatureFlagService::class.java)
            // getFeatureFlags is a suspend function, so runBlocking waits for it on the test
            // thread.
            val flags = runBlocking {
                FeatureFlagUseCase(flagService, object : LoginDataProvider {
                    override fun getLoginToken() = ""
                    override fun getUserId() = "user-1"
                }).getFeatureFlags("Android", "6.2.0")
            }
            assertTrue(flags.featureFlags.single { it.name == "enablePageTeasersSearch" }.isEnabled)

            val context = RuntimeEnvironment.getApplication()
            // The status Retrofit built by NetworkModule with its own host; the single message it
            // gives has recovery turned off.
            val status = NetworkModule.provideStatusRetrofit(Schedulers.trampoline(), OkHttpClient(), NetworkModule.providesMoshi())
            val message = ServiceStatusUseCase(
                context, NetworkModule.provideServiceStatusService(status), SortServiceStatusMessagesUseCase(),
                RecoveryBroadcastStorage(preferences), Schedulers.trampoline(), Schedulers.trampoline()
            ).getServiceStatus().blockingGet().single()
            assertFalse(message.recoveryEnabled)
            assertEquals("https://status.service.example/driftsstatus", message.link)

            // the custom environment takes the staging recovery host
            val urls = PlayBaseUrlProvider(preferences)
            val recoveryService = NetworkModule.provideRecoveryBroadcastService(
                NetworkModule.provideRecoveryRetrofit(Schedulers.trampoline(), OkHttpClient(), urls, NetworkModule.providesMoshi())
            )
            // The recovery broadcasts list the same five channel guids as getBroadcastGuids.
            val recovery = RecoveryBroadcastUseCase(recoveryService, urls, Schedulers.trampoline(), Schedulers.trampoline())
                .getRecoveryBroadcasts().blockingGet()
            assertEquals(listOf("ch-1", "ch-2", "ch-3", "TV2NEWS", "POPUP-1"), recovery.map { it.guid })
        } finally {
            PhoneSettings.restoreNetwork()
        }
    }

    @Test
    fun anAnsweredConsentIsNotAskedForAgain() {
        // The consents interface uses Gson, and the answer is split into the terms and the prompts
        // to ask for.
        val consents = retrofit(GsonConverterFactory.create()).create(ConsentsService::class.java)
        val asked = consents.getConsents("android", "play").blockingGet()
        val term = asked.filterTerms().single()
        assertEquals(listOf(90), asked.filterPrompt(Platform.Play).map { it.id })

        // Accepts the single term, sending back its id, condition type and context text with the
        // answer ACCEPT.
        consents.acceptConsent("android", "play", AcceptRequest(term.id!!, term.conditionType!!, term.contextText!!, "ACCEPT", "play"))
            .blockingAwait()

        // Once accepted, the term is no longer among those asked for.
        assertTrue(consents.getConsents("android", "play").blockingGet().filterTerms().isEmpty())
    }
}
