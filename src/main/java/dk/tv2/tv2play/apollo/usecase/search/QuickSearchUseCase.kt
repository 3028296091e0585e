/*
 * Combines several client searches with Single.zip and concatenates their entity lists into one
 * result. Page teaser lookups for focus pages and categories run only for a non-blank query while
 * the page teaser search flag is on. Otherwise they emit an empty list, so the zips still
 * complete.
 */
package dk.tv2.tv2play.apollo.usecase.search

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.featureflag.PageTeaserSearchFeatureFlagProvider
import io.reactivex.rxjava3.core.Single

class QuickSearchUseCase(
    private val apolloClient: ApolloClientWrapper,
    private val pageTeaserSearchFeatureFlagProvider: PageTeaserSearchFeatureFlagProvider
) {

    /**
     * Order is fixed: episodes, events, focus pages, categories, then series, movies and programs,
     * each capped at limit; an error from any one source fails the whole result.
     */
    fun quickSearch(query: String, limit: Int = DEFAULT_QUICK_SEARCH_LIMIT): Single<List<Entity>> =
        Single.zip(
            apolloClient.search(query, limit, listOf(TeaserEntityType.EPISODE)),
            apolloClient.search(query, limit, listOf(TeaserEntityType.EVENT)),
            focusPageSearch(query, limit),
            categorySearch(query, limit),
            apolloClient.search(query, limit, listOf(TeaserEntityType.SERIES, TeaserEntityType.MOVIE, TeaserEntityType.PROGRAM))
        ) { episodes, events, focusPages, categories, topResults -> episodes + events + focusPages + categories + topResults }

    fun search(
        query: String,
        limit: Int = DEFAULT_LIMIT,
        types: List<TeaserEntityType> = DEFAULT_TYPES
    ): Single<List<Entity>> =
        if (query.isNotBlank()) {
            Single.zip(
                apolloClient.search(query, limit, types.toMutableList()),
                focusPageSearch(query, limit)
            ) { entities, focusPages ->
                entities + focusPages
            }
        } else {
            Single.just(listOf())
        }

    fun focusPageSearch(
        query: String,
        limit: Int = DEFAULT_LIMIT
    ): Single<List<Entity>> =
        if (query.isNotBlank() && pageTeaserSearchFeatureFlagProvider.isPageTeaserSearchEnabled()) {
            apolloClient.getPageTeaserSearch(query, limit, TeaserEntityType.FOCUS_PAGE)
        } else {
            Single.just(listOf())
        }

    private fun categorySearch(query: String, limit: Int = DEFAULT_QUICK_SEARCH_LIMIT): Single<List<Entity>> =
        if (query.isNotBlank() && pageTeaserSearchFeatureFlagProvider.isPageTeaserSearchEnabled()) {
            apolloClient.getPageTeaserSearch(query, limit, TeaserEntityType.CATEGORY)
        } else {
            Single.just(listOf())
        }

    companion object {
        private val DEFAULT_TYPES = listOf(
            TeaserEntityType.SERIES,
            TeaserEntityType.EPISODE,
            TeaserEntityType.MOVIE,
            TeaserEntityType.PROGRAM
        )
        /**
         * With this default, quickSearch can return up to 100 entities across its five sources.
         */
        private const val DEFAULT_QUICK_SEARCH_LIMIT = 20
        private const val DEFAULT_LIMIT = 100
    }
}
