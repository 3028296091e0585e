/*
 * Tests QuickSearchUseCase with GraphQlTestServer and FeatureFlagProvider's flags. With
 * enablePageTeasersSearch on, both the entity search and the page teaser search are sent, and the
 * teasers become FocusPage entities. With the flag off, or a blank query, no teaser request is
 * sent. tearDown clears the flags, because FeatureFlagProvider holds them outside this test
 * instance.
 */
package dk.tv2.tv2play.apollo.usecase.search

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.featureflag.FeatureFlagProvider
import dk.tv2.play.featureflag.model.FeatureFlag
import dk.tv2.tv2play.apollo.usecase.GraphQlTestServer
import dk.tv2.tv2play.featureflag.PageTeaserSearchFeatureFlagProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class QuickSearchUseCaseTest {

    private val server = GraphQlTestServer()
    private val useCase = QuickSearchUseCase(server.client, PageTeaserSearchFeatureFlagProvider())

    /**
     * Replaces the flag list with a single flag that turns page teaser search on or off.
     */
    private fun pageTeaserSearch(enabled: Boolean) = FeatureFlagProvider.setFeatureFlags(
        "", listOf(FeatureFlag("enablePageTeasersSearch", "play", "android", enabled, "6.2.0"))
    )

    @Before
    fun setUp() {
        // The entity search answers with no nodes, so every result in the first test comes from
        // the page teaser answer.
        server.answer("play_android_search", """{"data":{"search":{"entities":{"nodes":[]}}}}""")
        server.answer(
            "play_android_page_teaser_search",
            """{"data":{"pageTeaserSearch":{"type":null,"teasers":[
                 {"teaserImage":"https://img.example/ol.png","path":"/fokus/ol","page":{"title":"OL","path":"/ol"}},
                 {"teaserImage":null,"path":"/fokus/valg","page":{"title":"Valg","path":"/valg"}}]}}}"""
        )
    }

    @After
    fun tearDown() = FeatureFlagProvider.clearFeatureFlags()

    @Test
    fun searchAddsFocusPagesAfterTheEntitiesWhenTheFlagIsOn() {
        pageTeaserSearch(enabled = true)

        val result = useCase.search("ol").blockingGet()

        // the two searches run side by side: their order on the wire is not fixed
        assertEquals(setOf("play_android_search", "play_android_page_teaser_search"), server.operationNames().toSet())
        // The teaser request is expected to ask for the FOCUS_PAGE and CHANNEL types.
        assertTrue(server.requests.any { it.contains("\"types\":[\"FOCUS_PAGE\",\"CHANNEL\"]") })
        // A FocusPage's page.path is expected to be the teaser's path (/fokus/ol), not the nested
        // page's path (/ol). Its title, checked below, comes from the nested page.
        assertEquals(listOf("/fokus/ol", "/fokus/valg"), result.map { (it as Entity.FocusPage).page.path })
        assertEquals("OL", (result[0] as Entity.FocusPage).page.title)
    }

    @Test
    fun noPageTeaserRequestWhenTheFlagIsOffOrTheQueryIsBlank() {
        pageTeaserSearch(enabled = false)

        assertEquals(emptyList<Entity>(), useCase.search("ol").blockingGet())
        assertEquals(emptyList<Entity>(), useCase.search("  ").blockingGet())
        // Across both searches, only one entity search reaches the server, and no teaser search at
        // all.
        assertEquals(listOf("play_android_search"), server.operationNames())
    }
}
