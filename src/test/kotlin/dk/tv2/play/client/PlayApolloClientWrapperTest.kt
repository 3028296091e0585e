/*
 * Drives the GraphQL client wrapper against a GraphQlTestServer that answers each operation name
 * with a canned JSON body and records every request it receives. Each test builds a fresh server
 * through client(), calls a wrapper method and blocks on its Rx result. It then checks the mapped
 * models and, through requestsFor, how many requests reached the server. That count is what tells
 * a memory-cache hit from a network call. The search test also reads the raw request body to see
 * the variables that were sent.
 */
package dk.tv2.play.client

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.apollo.usecase.GraphQlTestServer
import java.security.Security
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The GraphQL client as ApolloModule wires it, against a local endpoint: the operation sent, the
 * mapping of its answer and the memory cache in front of it.
 */
class PlayApolloClientWrapperTest {

    /**
     * The profiles answer mixes a null message and a null node in with two real profiles, and both
     * nulls are dropped from the lists. The second profile has a null avatar, which must map to an
     * empty URL.
     */
    private val profiles = """{"data":{"profiles":{"messages":["Velkommen",null],"nodes":[null,
        {"profileId":7,"name":"Anna","profileToken":"t7","restricted":false,"avatarId":"a1","avatar":{"id":"a1","altText":"Ræv","url":"fox.png"}},
        {"profileId":8,"name":"Bo","profileToken":"t8","restricted":true,"avatarId":"a2","avatar":null}]}}}"""

    /**
     * A null node sits between two GUIDs. Unlike the profile nodes it keeps its place, mapped to
     * an empty string.
     */
    private val guids = """{"data":{"broadcasts":{"nodes":[{"guid":"tv2"},null,{"guid":"news"}]}}}"""

    /**
     * One leading null node that the mapping drops, then a Movie whose genre list holds a null and
     * whose availableEnd becomes the expiration time.
     */
    private val search = """{"data":{"search":{"entities":{"nodes":[null,
        {"__typename":"Movie","id":"m1","guid":"g-m1","title":"Filmen","type":"MOVIE",
         "references":{"guid":"g-m1","web":"/film"},"art":{"nodes":[]},
         "synopsis":"Om filmen","genres":{"nodes":["Drama",null]},"categories":{"nodes":["film"]},
         "contentProvider":{"guid":"cp1"},"imageArt":{"nodes":[]},"posterArt":{"nodes":[]},
         "duration":5400,"free":true,"availableEnd":1700000000000}]}}}}"""

    /**
     * Set by client() in each test, so requestsFor and the request-body checks read the server of
     * the latest client built.
     */
    private lateinit var server: GraphQlTestServer

    @Before
    fun setUp() {
        // A Robolectric test run before this one may leave its Conscrypt provider first in line,
        // which OkHttp would then pick on a plain JVM.
        Security.removeProvider("Conscrypt")
    }

    /**
     * Every answer is registered before the wrapper is handed out, so the very first call already
     * finds it.
     */
    private fun client(answers: Map<String, String>): ApolloClientWrapper {
        server = GraphQlTestServer()
        answers.forEach { (operationName, body) -> server.answer(operationName, body) }
        return server.client
    }

    /**
     * Counts by operation name rather than in total, so one test can check a cached and an
     * uncached operation side by side.
     */
    private fun requestsFor(operationName: String) = server.operationNames().count { it == operationName }

    @Test
    fun profilesAreMappedAndTheFirstOneIsPrimary() {
        val wrapper = client(mapOf("play_android_profiles" to profiles))

        // getProfiles yields a pair of the server messages and the mapped profiles.
        val (messages, result) = wrapper.getProfiles().blockingGet()

        assertEquals(listOf("Velkommen"), messages)
        assertEquals(listOf(7, 8), result.map { it.profileId })
        // Only the first profile in the answer is primary, here profile 7.
        assertEquals(listOf(true, false), result.map { it.isPrimary })
        assertEquals("fox.png", result[0].avatar.url)
        assertEquals("", result[1].avatar.url)
    }

    @Test
    fun cachedQueryGoesToTheNetworkOnceButProfilesEveryTime() {
        val wrapper = client(mapOf("play_android_profiles" to profiles, "play_android_broadcast_guids" to guids))

        assertEquals(listOf("tv2", "", "news"), wrapper.getBroadcastGuids().blockingGet())
        // This second call must be answered from memory, as the count below proves.
        assertEquals(listOf("tv2", "", "news"), wrapper.getBroadcastGuids().blockingGet())
        wrapper.getProfiles().blockingGet()
        wrapper.getProfiles().blockingGet()

        // One network request for two calls to the cached query, but two for two calls to
        // profiles.
        assertEquals(1, requestsFor("play_android_broadcast_guids"))
        assertEquals(2, requestsFor("play_android_profiles"))

        // clearCache empties the memory cache, so the next call goes to the server again and the
        // count rises to 2.
        wrapper.clearCache()
        wrapper.getBroadcastGuids().blockingGet()
        assertEquals(2, requestsFor("play_android_broadcast_guids"))
    }

    @Test
    fun emptyResultIsNotKeptInTheCache() {
        val wrapper = client(mapOf("play_android_broadcast_guids" to """{"data":{"broadcasts":{"nodes":[]}}}"""))

        assertEquals(emptyList<String>(), wrapper.getBroadcastGuids().blockingGet())
        wrapper.getBroadcastGuids().blockingGet()

        // Both calls reach the server: an empty list is not stored, so the second call misses the
        // cache.
        assertEquals(2, requestsFor("play_android_broadcast_guids"))
    }

    @Test
    fun searchSendsItsVariablesAndMapsTheFoundEntities() {
        val wrapper = client(mapOf("play_android_search" to search))

        val found = wrapper.search("film", 5, listOf(TeaserEntityType.MOVIE, TeaserEntityType.SERIES)).blockingGet()

        // Requests are matched by the quoted operation name in their JSON body; single fails if
        // search was sent zero times or more than once.
        val request = server.requests.single { it.contains("\"play_android_search\"") }
        // The request text doubles as the assertion message, so a failure shows the whole body
        // that was sent.
        assertTrue(request, request.contains("\"query\":\"film\""))
        assertTrue(request, request.contains("\"limit\":5"))
        assertTrue(request, request.contains("\"entityTypes\":[\"MOVIE\",\"SERIES\"]"))
        // With the null node dropped, the Movie is the only entity; the cast fails if its
        // __typename mapped to another kind.
        val movie = found.single() as Entity.Vod.Movie
        assertEquals("g-m1", movie.common.guid)
        assertEquals("Om filmen", movie.synopsis)
        // A null genre becomes a genre whose name is an empty string, keeping its place in the
        // list.
        assertEquals(listOf("Drama", ""), movie.genres.map { it.name })
        assertEquals("cp1", movie.contentProvider.guid)
        assertEquals(1700000000000L, movie.expirationTimeMs)
    }
}
