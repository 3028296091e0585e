/*
 * Bundles a sort order with a cache lifetime in milliseconds for a query. Options are built
 * through the fluent Builder, which starts from POPULAR sorting and the NORMAL_CACHE duration.
 * Each companion factory changes one setting and leaves the other at its default.
 */
package dk.tv2.tv2play.apollo.client

import dk.tv2.tv2play.apollo.cache.PlayCachePolicy

data class QueryOptions(val sortType: QuerySortType, val cacheDurationMs: Long) {
    companion object {
        fun bySortType(sortType: QuerySortType): QueryOptions {
            return Builder()
                .sortType(sortType)
                .build()
        }

        fun byCachePolicy(cachePolicy: PlayCachePolicy): QueryOptions {
            return Builder()
                .cachePolicy(cachePolicy)
                .build()
        }

        fun byCacheDuration(durationMs: Long): QueryOptions {
            return Builder()
                .cacheDuration(durationMs)
                .build()
        }

        fun default(): QueryOptions {
            return Builder().build()
        }
    }

    /**
     * Only sortType is printed, so two options that differ only in cache duration give the same
     * string.
     */
    override fun toString(): String {
        return "$sortType"
    }

    class Builder {
        private var sortType = QuerySortType.POPULAR
        private var cacheDurationMs = PlayCachePolicy.NORMAL_CACHE.durationMs

        fun sortType(sortType: QuerySortType) = apply { this.sortType = sortType }
        fun cacheDuration(cacheDurationMs: Long) = apply { this.cacheDurationMs = cacheDurationMs }
        /**
         * Only the policy's durationMs is copied, so this and cacheDuration write the same field,
         * and whichever is called last wins.
         */
        fun cachePolicy(cachePolicy: PlayCachePolicy) =
            apply { cacheDurationMs = cachePolicy.durationMs }

        fun build(): QueryOptions {
            return QueryOptions(sortType, cacheDurationMs)
        }
    }
}
