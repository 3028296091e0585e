/*
 * Exercises RecentSearchUseCase over RecentSearchQueries backed by fresh empty preferences, a
 * login whose credentials always name user-1, and a cleared profile repository. The tests observe
 * only the stored list: newest first, trimmed, without blanks or repeats, capped at
 * MAX_SEARCH_QUERIES, and emptied by removal and clearing.
 */
package dk.tv2.tv2play.ui.search.usecase

import dk.tv2.tv2play.emptyPreferences
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.proxy
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.emptyLoginCredentials
import dk.tv2.android.login.credentials.Profile as LoginProfile
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.featureflag.PlayLoginDataProvider
import dk.tv2.tv2play.ui.search.provider.RecentSearchQueries
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecentSearchUseCaseTest {

    private lateinit var useCase: RecentSearchUseCase

    @Before
    fun setUp() {
        val profiles = profileRepository(RuntimeEnvironment.getApplication())
        // Cleared so each test starts without a stored current profile.
        profiles.clear().blockingAwait()
        val queries = RecentSearchQueries(
            emptyPreferences("recent-search-test"),
            PlayLoginDataProvider(GetSavedLoginCredentialsUseCase(signedIn("user-1"))),
            profiles
        )
        useCase = RecentSearchUseCase(queries)
    }

    @Test
    fun searchesAreKeptNewestFirstWithoutRepeats() {
        // Once trimmed, the third entry repeats the first, so "Ma og Pa" moves back to the front
        // instead of being stored twice. The blank last entry is not stored.
        listOf("Ma og Pa", "Kakerne", "  Ma og Pa  ", "   ").forEach {
            useCase.saveSearchQuery(it).blockingAwait()
        }

        assertEquals(listOf("Ma og Pa", "Kakerne"), useCase.getSearchQueries().blockingGet())
    }

    @Test
    fun onlyTheLatestTwentySearchesAreKept() {
        (1..21).forEach { useCase.saveSearchQuery("query $it").blockingAwait() }

        // Twenty-one saves against the limit drop only the oldest, "query 1", so the list runs
        // from "query 21" down to "query 2".
        val stored = useCase.getSearchQueries().blockingGet()

        assertEquals(RecentSearchQueries.MAX_SEARCH_QUERIES, stored.size)
        assertEquals("query 21", stored.first())
        assertEquals("query 2", stored.last())
    }

    @Test
    fun aSwipedSearchIsRemovedAndClearingEmptiesTheList() {
        listOf("a", "b", "c").forEach { useCase.saveSearchQuery(it).blockingAwait() }

        // Removal trims its argument too, so " b " removes "b" and leaves the other two newest
        // first.
        useCase.removeSearchQuery(" b ").blockingAwait()
        assertEquals(listOf("c", "a"), useCase.getSearchQueries().blockingGet())

        useCase.clearAllSearchQueries().blockingAwait()
        assertEquals(emptyList<String>(), useCase.getSearchQueries().blockingGet())
    }

    /** A signed-in user; the recent searches are stored under this user's id. */
    private fun signedIn(userId: String): Tv2Login =
        proxy {
            // Only getValidCredentials is answered. Any other Tv2Login call throws, so the test
            // fails if the code under test needs more of the login.
            when (it) {
                "getValidCredentials" -> Single.just(emptyLoginCredentials().copy(profile = LoginProfile(id = userId)))
                else -> throw UnsupportedOperationException(it)
            }
        }
}
