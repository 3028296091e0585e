package stubs.backend

import android.content.Context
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
 * The stand-in backend answers the app's own GraphQL client: the app's settings point
 * PlayBaseUrlProvider at it, and ApolloModule builds the client the program uses.
 */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    private lateinit var backend: Backend
    private lateinit var client: ApolloClientWrapper
    private lateinit var player: dk.tv2.player.core.apollo.ApolloClientWrapper
    private lateinit var locks: NetworkConcurrencyRepository
    private val fresh = QueryOptions.byCachePolicy(PlayCachePolicy.NETWORK_ONLY)

    @Before
    fun setUp() {
        val data = listOf(Path.of("stubs/backend/data"), Path.of("../stubs/backend/data")).first { Files.isDirectory(it) }
        backend = Backend.start(0, data)
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("dk.tv2.tv2play", Context.MODE_PRIVATE)
        preferences.edit()
            .putString("key.environment", "CUSTOM")
            .putString("key.environment_url", backend.url())
            .commit()
        val apollo = ApolloModule.provideApolloClient(OkHttpClient(), PlayBaseUrlProvider(preferences))
        client = ApolloModule.provideApolloClientWrapper(
            apollo, MemoryCache(TimeProvider()), PlayRetryHelper(), Schedulers.trampoline(), Schedulers.trampoline()
        )
        player = dk.tv2.player.core.apollo.ApolloClientWrapper(apollo)
        locks = NetworkConcurrencyRepository(
            Retrofit.Builder().baseUrl(backend.url())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build().create(ConcurrencyApi::class.java)
        )
    }

    private fun media(guid: String, device: String): Media =
        player.getMedia(PlaybackQueryOptions(guid = guid), device, "Telefon", listOf(Codec.H264), emptyList(), emptyList())
            .blockingGet().first()

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun panel(id: String): List<Entity> =
        (client.getStructure(id, fresh, 0, 20).blockingGet() as Panel.EntitiesPanel).entities.nodes

    @Test
    fun theFrontPageShowsThePanelsOfTheCatalogue() {
        val panels = client.getPageItems("/", fresh, 10, 10, 0).blockingGet()

        val series = panels.first { it.structureID == "front-series" } as Panel.EntitiesPanel
        assertEquals(listOf("Byen vågner", "Køkkenet", "Skovens venner"), series.entities.nodes.map { it.common.title }.sorted())
    }

    @Test
    fun favouritesAddedAndRemovedShowOnMyList() {
        assertTrue(client.addFavorite("mo-3").blockingGet())
        assertEquals(listOf("mo-3"), panel("mylist-favorites").map { it.common.guid })

        assertTrue(client.removeFavorite("mo-3").blockingGet())
        assertTrue(panel("mylist-favorites").isEmpty())
    }

    @Test
    fun aChildProfileIsRestrictedAndGoesAwayWhenDeleted() {
        val child = client.createChildProfile("Barn", "a-4", "2025-01-01T00:00:00Z").blockingGet()
        assertTrue(child.restricted)
        assertTrue(client.getProfiles().blockingGet().second.any { it.profileId == child.profileId && it.name == "Barn" })

        client.deleteProfile(child.profileId).blockingGet()
        assertFalse(client.getProfiles().blockingGet().second.any { it.profileId == child.profileId })
    }

    @Test
    fun theGuideOfAChannelFollowsTheDateAskedFor() {
        val tomorrow = LocalDate.now(ZoneId.of("Europe/Copenhagen")).plusDays(1)

        val broadcast = client.getBroadcast("ch-1", tomorrow.toString()).blockingGet()

        val midnight = tomorrow.atStartOfDay(ZoneId.of("Europe/Copenhagen")).toEpochSecond()
        assertEquals(midnight, broadcast.epgs.first().start.toLong())
        assertEquals("Nattevagt", broadcast.epgs.first().title)
    }

    @Test
    fun searchFindsOnlyMatchingTitlesOfTheTypesAskedFor() {
        val found = client.search("nord", 10, listOf(TeaserEntityType.MOVIE)).blockingGet()

        assertEquals(listOf("mo-3"), found.map { it.common.guid })
        assertTrue(client.search("nord", 10, listOf(TeaserEntityType.SERIES)).blockingGet().isEmpty())
    }

    @Test
    fun progressReportedWithThePlayersLockFeedsContinueWatchingUntilMarkedWatched() {
        val media = media("se-2-s1e2", "device-1")

        locks.updateLock(media.concurrency, 600, UserConcurrencyAction.START).blockingAwait()
        assertEquals(listOf("se-2-s1e2"), panel("mylist-continue").map { it.common.guid })

        assertTrue(client.markAsWatched("se-2-s1e2").blockingGet())
        assertTrue(panel("mylist-continue").isEmpty())
    }

    @Test
    fun aThirdStreamIsRefusedUntilAnotherLockIsReleased() {
        val first = media("mo-1", "device-1")
        locks.updateLock(first.concurrency, 0).blockingAwait()
        locks.updateLock(media("mo-2", "device-2").concurrency, 0).blockingAwait()
        val third = media("mo-3", "device-3")

        val refused = assertThrows(HttpException::class.java) { locks.updateLock(third.concurrency, 0).blockingAwait() }
        assertEquals(409, refused.code())

        locks.unlockLock(first.concurrency, 0).blockingAwait()
        locks.updateLock(third.concurrency, 0).blockingAwait()
    }
}
