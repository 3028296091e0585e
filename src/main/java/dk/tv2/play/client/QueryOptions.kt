/*
 * Bundles a sort order and a cache duration for queries that accept them. A fluent Builder starts
 * from POPULAR sorting and the NORMAL_CACHE duration, and each companion factory overrides one of
 * those fields.
 */
package dk.tv2.play.client

import dk.tv2.play.cache.PlayCachePolicy

/**
 * This is used for queries where we can choose sorting and cache duration for,
 * e.g. [ApolloClientWrapper.getPageItems].
 */
data class QueryOptions(
    val sortType: QuerySortType,
    val cacheDurationMs: Long
) {

    /**
     * Only the sort type appears in the string form, so two options that differ only in cache
     * duration print the same.
     */
    override fun toString(): String = sortType.toString()

    class Builder {
        private var sortType: QuerySortType = QuerySortType.POPULAR
        private var cacheDurationMs = PlayCachePolicy.NORMAL_CACHE.durationMs

        fun sortType(sortType: QuerySortType): Builder {
            this.sortType = sortType
            return this
        }

        // cachePolicy and cacheDuration write the same field, so whichever is called last wins.
        fun cachePolicy(cachePolicy: PlayCachePolicy): Builder {
            cacheDurationMs = cachePolicy.durationMs
            return this
        }

        fun cacheDuration(cacheDurationMs: Long): Builder {
            this.cacheDurationMs = cacheDurationMs
            return this
        }

        fun build(): QueryOptions = QueryOptions(sortType, cacheDurationMs)
    }

    companion object {
        fun bySortType(sortType: QuerySortType): QueryOptions = Builder()
            .sortType(sortType)
            .build()

        fun byCachePolicy(cachePolicy: PlayCachePolicy): QueryOptions = Builder()
            .cachePolicy(cachePolicy)
            .build()

        fun byCacheDuration(durationMs: Long): QueryOptions = Builder()
            .cacheDuration(durationMs)
            .build()

        fun default(): QueryOptions = Builder().build()
    }
}
