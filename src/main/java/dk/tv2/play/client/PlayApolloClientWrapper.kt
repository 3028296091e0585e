/*
 * Runs the app's GraphQL queries and mutations through an Apollo client and returns each result as
 * an RxJava Single. All queries except the info box and pop-up stop time go through the keyed
 * query overload. That overload hands MemoryCache a cache key, a cache duration, a lazily built
 * network call and a mapper. The mapper casts the untyped response data to that query's Data type
 * and maps it to view data, with an empty value as fallback when data is null. The low-level query
 * adds RetryHelper retries and mutate does not; both work on the IO scheduler and deliver on the
 * UI scheduler.
 */
package dk.tv2.play.client

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.rx3.rxSingle

import dk.tv2.play.Play_android_avatarsQuery
import dk.tv2.play.Play_android_bannersQuery
import dk.tv2.play.Play_android_broadcastQuery
import dk.tv2.play.Play_android_broadcast_guidsQuery
import dk.tv2.play.Play_android_broadcast_single_epgQuery
import dk.tv2.play.Play_android_broadcastsQuery
import dk.tv2.play.Play_android_configurationQuery
import dk.tv2.play.Play_android_continue_watching_removeMutation
import dk.tv2.play.Play_android_entityQuery
import dk.tv2.play.Play_android_entity_by_pathQuery
import dk.tv2.play.Play_android_favorite_addMutation
import dk.tv2.play.Play_android_favorite_removeMutation
import dk.tv2.play.Play_android_infoBoxQuery
import dk.tv2.play.Play_android_mark_as_watchedMutation
import dk.tv2.play.Play_android_nextQuery
import dk.tv2.play.Play_android_page_infoQuery
import dk.tv2.play.Play_android_page_teaser_searchQuery
import dk.tv2.play.Play_android_pop_up_channel_stopQuery
import dk.tv2.play.Play_android_profile_create_adultMutation
import dk.tv2.play.Play_android_profile_create_childMutation
import dk.tv2.play.Play_android_profile_deleteMutation
import dk.tv2.play.Play_android_profile_updateMutation
import dk.tv2.play.Play_android_profilesQuery
import dk.tv2.play.Play_android_relatedQuery
import dk.tv2.play.Play_android_searchQuery
import dk.tv2.play.Play_android_season_episodesQuery
import dk.tv2.play.Play_android_series_episodesQuery
import dk.tv2.play.Play_android_series_seasonQuery
import dk.tv2.play.Play_android_structureQuery
import dk.tv2.play.Play_android_structuresQuery
import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.client.retry.RetryHelper
import dk.tv2.play.data.configuration.Configuration
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Season
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.infobox.InfoBox
import dk.tv2.play.data.page.Page
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.profile.AvatarCategory
import dk.tv2.play.data.profile.Profile
import dk.tv2.play.mapper.configuration.toViewData
import dk.tv2.play.mapper.entity.toPanelList
import dk.tv2.play.mapper.entity.toStopTime
import dk.tv2.play.mapper.entity.toViewData
import dk.tv2.play.mapper.infobox.toViewData
import dk.tv2.play.mapper.profile.toViewData
import dk.tv2.play.type.EntityType
import dk.tv2.play.type.PageTeaserType
import dk.tv2.play.type.PlatformType
import dk.tv2.play.type.SortType

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Implements ApolloClientWrapper over one ApolloClient and one MemoryCache, so every cached query
 * and clearCache share the same cache. ioScheduler and uiScheduler are fixed per instance and
 * apply to every call.
 */
@Deprecated("")
internal class PlayApolloClientWrapper constructor(
    private val client: ApolloClient,
    private val cache: MemoryCache,
    private val retryHelper: RetryHelper,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ApolloClientWrapper {

    /**
     * Builds the uncached network Single. retryWhen comes before the scheduler switch, so a
     * subscriber sees only the final success, or the error left once RetryHelper's policy stops
     * resubscribing. subscribeOn runs the request on ioScheduler, and observeOn delivers the
     * outcome on uiScheduler.
     */
    private fun <D : Query.Data> query(query: Query<D>): Single<ApolloResponse<D>> =
        client.query(query).rxSingle()
        .retryWhen(retryHelper.retry())
        .subscribeOn(ioScheduler)
        .observeOn(uiScheduler)

    /**
     * Unlike query, this adds no retryWhen and no cache, so the first failure of a mutation
     * reaches the caller as an error.
     */
    private fun <D : Mutation.Data> mutate(mutation: Mutation<D>): Single<ApolloResponse<D>> =
        client.mutation(mutation).rxSingle()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)

    /**
     * Cached entry point used by most overrides. The network Single is wrapped in a lambda, so it
     * is only built if MemoryCache invokes it. successMapper gets ApolloResponse<*>, so each
     * caller must cast data back to its own Data type. When no duration is given, NORMAL_CACHE's
     * duration applies. Each caller builds its key from a fixed prefix plus its arguments, so
     * different arguments use different entries.
     */
    private fun <D : Query.Data, T : Any> query(
        cacheKey: String,
        query: Query<D>,
        successMapper: (ApolloResponse<*>) -> T,
        cacheDuration: Long = PlayCachePolicy.NORMAL_CACHE.durationMs
    ): Single<T> = cache.cachedQuery(cacheKey, cacheDuration, { query<D>(query) }, successMapper)

    // region queries

    override fun getAvatars(segment: String): Single<List<AvatarCategory>> =
        query<Play_android_avatarsQuery.Data, List<AvatarCategory>>("Play_android_avatarsQuery$segment", Play_android_avatarsQuery(segment), { response ->
            val data = response.data as Play_android_avatarsQuery.Data?
            data?.toViewData() ?: emptyList()
        })

    /**
     * Takes no arguments, so one fixed key serves every call; null data maps to an empty list.
     */
    override fun getBroadcastGuids(): Single<List<String>> =
        query<Play_android_broadcast_guidsQuery.Data, List<String>>("Play_android_broadcast_guids", Play_android_broadcast_guidsQuery(), { response ->
            val responseData = response.data as Play_android_broadcast_guidsQuery.Data?
            responseData?.toViewData() ?: emptyList()
        })

    /**
     * The query takes a list of guids, but only the single guid is passed, wrapped in a
     * one-element list. The key holds that guid, so each channel gets its own entry.
     */
    override fun getBroadcastWithSingleEpg(guid: String): Single<List<Entity.Broadcast>> =
        query<Play_android_broadcast_single_epgQuery.Data, List<Entity.Broadcast>>("Play_android_broadcast_single_epgQuery$guid", Play_android_broadcast_single_epgQuery(listOf(guid)), { response ->
            val responseData = response.data as Play_android_broadcast_single_epgQuery.Data?
            responseData?.toViewData() ?: emptyList()
        })

    /**
     * Null data falls back to Entity.Vod.Episode.EMPTY, so callers get an empty episode rather
     * than an error when the path resolves to nothing.
     */
    override fun getEntityByPath(path: String): Single<Entity> =
        query<Play_android_entity_by_pathQuery.Data, Entity>("Play_android_entity_extended_by_pathQuery$path", Play_android_entity_by_pathQuery(path), { response ->
            val responseData = response.data as Play_android_entity_by_pathQuery.Data?
            responseData?.toViewData() ?: Entity.Vod.Episode.EMPTY
        })

    /**
     * Keyed by guid. A missing next episode shows up as Entity.Vod.Episode.EMPTY, not as an error.
     */
    override fun getNextEpisode(guid: String): Single<Entity.Vod.Episode> =
        query<Play_android_nextQuery.Data, Entity.Vod.Episode>("Play_android_nextQuery$guid", Play_android_nextQuery(guid), { response ->
            val responseData = response.data as Play_android_nextQuery.Data?
            responseData?.toViewData() ?: Entity.Vod.Episode.EMPTY
        })

    /**
     * Sends the fixed PLATFORM along with the path; the key holds only the path, since the
     * platform never changes here.
     */
    override fun getPageInfo(path: String): Single<Page> =
        query<Play_android_page_infoQuery.Data, Page>("Play_android_page_infoQuery$path", Play_android_page_infoQuery(PLATFORM, path), { response ->
            val responseData = response.data as Play_android_page_infoQuery.Data?
            responseData?.toViewData() ?: Page.EMPTY
        })

    /**
     * Searches page teasers, with the teaser kind chosen by the caller's TeaserEntityType.
     */
    override fun getPageTeaserSearch(
        searchString: String,
        limit: Int,
        type: TeaserEntityType
    ): Single<List<Entity>> {

        // Chooses which PageTeaserType values the server is asked for. Only CATEGORY narrows to
        // one type; every other TeaserEntityType asks for FOCUS_PAGE and CHANNEL together.
        val types = when (type) {
            // For example, type CATEGORY sends types [CATEGORY], while any other type sends
            // [FOCUS_PAGE, CHANNEL].
            TeaserEntityType.CATEGORY -> listOf(PageTeaserType.CATEGORY)
            else -> listOf(PageTeaserType.FOCUS_PAGE, PageTeaserType.CHANNEL)
        }

        // type.name is in the key, so the same text and limit cached for CATEGORY does not serve
        // another type. For example, "news", CATEGORY, 10 gives
        // "Play_android_pageTeaserSearchnewsCATEGORY10".
        val cacheKey = "Play_android_pageTeaserSearch$searchString${type.name}$limit"
        // All three arguments are wrapped as present Optionals, so each one is always sent to the
        // server.
        val query = Play_android_page_teaser_searchQuery(
            query = Optional.present(searchString),
            limit = Optional.present(limit),
            types = Optional.present(types)
        )

        // The original type is passed to toViewData, so the mapper knows which kind of teaser it
        // is building.
        return query<Play_android_page_teaser_searchQuery.Data, List<Entity>>(cacheKey, query, { response ->
            val data = response.data as Play_android_page_teaser_searchQuery.Data?
            data?.toViewData(type) ?: emptyList()
        })
    }

    /**
     * maxCount is in the key and is sent as seasonEpisodeLimit, so asking for a different count
     * makes a separate request and cache entry.
     */
    override fun getRelatedEntities(guid: String, maxCount: Int): Single<List<Entity>> =
        query<Play_android_relatedQuery.Data, List<Entity>>(
            cacheKey = "Play_android_relatedQuery$guid$maxCount",
            Play_android_relatedQuery(guid = guid, seasonEpisodeLimit = Optional.Present(maxCount)),
            { response ->
                val responseData = response.data as Play_android_relatedQuery.Data?
                responseData?.toViewData() ?: emptyList()
            }
        )

    /**
     * Each page is its own cache entry. For example, seasonId "s1", limit 20, offset 40 gives the
     * key "Play_android_season_episodesQuerys1:20:40".
     */
    override fun getSeasonEpisodes(
        seasonId: String,
        limit: Int,
        offset: Int
    ): Single<List<Entity.Vod.Episode>> {
        // limit and offset are always sent as present Optionals, so every page request carries
        // explicit paging values.
        return query<Play_android_season_episodesQuery.Data, List<Entity.Vod.Episode>>(
            cacheKey = "Play_android_season_episodesQuery$seasonId:$limit:$offset",
            Play_android_season_episodesQuery(
                guid = seasonId,
                limit = Optional.Present(limit),
                offset = Optional.Present(offset)
            ),
            { response ->
                val responseData = response.data as Play_android_season_episodesQuery.Data?
                responseData?.toViewData() ?: emptyList()
            }
        )
    }

    /**
     * Same paging scheme as getSeasonEpisodes, but by series guid. The key joins guid, limit and
     * offset with colons, one entry per page.
     */
    override fun getSeriesEpisodes(
        guid: String,
        limit: Int,
        offset: Int
    ): Single<List<Entity.Vod.Episode>> {
        // Here guid is also wrapped in Optional.Present, unlike the season query, whose guid
        // argument takes a plain string.
        return query<Play_android_series_episodesQuery.Data, List<Entity.Vod.Episode>>(
            cacheKey = "Play_android_series_episodesQuery$guid:$limit:$offset",
            Play_android_series_episodesQuery(
                guid = Optional.Present(guid),
                limit = Optional.Present(limit),
                offset = Optional.Present(offset)
            ),
            { response ->
                val responseData = response.data as Play_android_series_episodesQuery.Data?
                responseData?.toViewData() ?: emptyList()
            }
        )
    }

    /**
     * Fetches up to limit seasons of a series.
     */
    override fun getSeriesSeasons(
        guid: String,
        limit: Int
    ): Single<List<Season>> {
        // The key appends guid and limit with no separator. For example, guid "abc" and limit 5
        // give "Play_android_series_seasonQueryabc5".
        return query<Play_android_series_seasonQuery.Data, List<Season>>(
            cacheKey = "Play_android_series_seasonQuery$guid$limit",
            Play_android_series_seasonQuery(
                guid = Optional.Present(guid),
                limit = Optional.Present(limit)
            ),
            { response ->
                val responseData = response.data as Play_android_series_seasonQuery.Data?
                responseData?.toViewData() ?: emptyList()
            }
        )
    }

    /**
     * Free-text search over the requested entity kinds. The whole entityType list goes into the
     * key through its string form, so each combination of kinds gets its own entry.
     */
    override fun search(
        searchQuery: String,
        limit: Int,
        entityType: List<TeaserEntityType>
    ): Single<List<Entity>> =
        query<Play_android_searchQuery.Data, List<Entity>>(
            " Play_android_searchQuery$searchQuery$limit$entityType",
            Play_android_searchQuery(
                query = searchQuery,
                limit = limit,
                type = entityType.map { EntityType.valueOf(it.rawValue) }
            ),
            {
                // Each TeaserEntityType is converted through EntityType.valueOf on its rawValue,
                // so that rawValue must match an EntityType constant name; otherwise the standard
                // enum valueOf throws before the query is built.
                val responseData = it.data as Play_android_searchQuery.Data?
                responseData?.toViewData() ?: emptyList()
            }
        )

    /**
     * Sends PLATFORM.name as a string. The cast result, possibly null, goes straight to toViewData
     * and then toPanelList, so null handling rests with those mappers rather than an elvis
     * fallback here.
     */
    override fun getBanners(path: String): Single<List<Panel.BannerPanel>> =
        query<Play_android_bannersQuery.Data, List<Panel.BannerPanel>>("Play_android_bannersQuery$path", Play_android_bannersQuery(path, Optional.Present(PLATFORM.name)), { response ->
            (response.data as Play_android_bannersQuery.Data?).toViewData().toPanelList()
        })

    /**
     * Keyed by both guid and date and kept for LONG_CACHE's duration; null data yields
     * Entity.Broadcast.EMPTY.
     */
    override fun getBroadcast(guid: String, date: String): Single<Entity.Broadcast> =
        query<Play_android_broadcastQuery.Data, Entity.Broadcast>("Play_android_broadcastQuery$guid$date", Play_android_broadcastQuery(guid, date), { response ->
            val responseData = response.data as Play_android_broadcastQuery.Data?
            responseData?.toViewData() ?: Entity.Broadcast.EMPTY
        }, cacheDuration = PlayCachePolicy.LONG_CACHE.durationMs)

    /**
     * One entry per date, held for LONG_CACHE's duration.
     */
    override fun getBroadcasts(date: String): Single<List<Entity.Broadcast>> =
        query<Play_android_broadcastsQuery.Data, List<Entity.Broadcast>>("Play_android_broadcastsQuery$date", Play_android_broadcastsQuery(Optional.Present(date)), { response ->
            val responseData = response.data as Play_android_broadcastsQuery.Data?
            responseData?.toViewData() ?: emptyList()
        }, cacheDuration = PlayCachePolicy.LONG_CACHE.durationMs)

    /**
     * One fixed key and LONG_CACHE's duration. The mapper reads data.configuration, and if data or
     * configuration is null it returns a default Configuration().
     */
    override fun getConfiguration(): Single<Configuration> =
        query<Play_android_configurationQuery.Data, Configuration>("Play_android_configurationQuery", Play_android_configurationQuery(PLATFORM), { response ->
            val data = response.data as Play_android_configurationQuery.Data?
            data?.configuration?.toViewData() ?: Configuration()
        }, cacheDuration = PlayCachePolicy.LONG_CACHE.durationMs)

    /**
     * The only override whose cache duration is chosen by the caller, through
     * cachePolicy.durationMs. The policy is not part of the key, so calls with different policies
     * share one entry.
     */
    override fun getEntity(guid: String, cachePolicy: PlayCachePolicy): Single<Entity> =
        query<Play_android_entityQuery.Data, Entity>("Play_android_entityQuery$guid", Play_android_entityQuery(guid), { response ->
            val responseData = response.data as Play_android_entityQuery.Data?
            responseData?.toViewData() ?: Entity.Vod.Episode.EMPTY
        }, cacheDuration = cachePolicy.durationMs)

    /**
     * Loads the panels of a page.
     */
    override fun getPageItems(
        path: String,
        options: QueryOptions,
        entityLimit: Int,
        structureLimit: Int,
        entityOffset: Int
    ): Single<List<Panel>> =
        query<Play_android_structuresQuery.Data, List<Panel>>(
            cacheKey = "Play_android_structuresQuery$path$entityLimit$structureLimit$options$entityOffset",
            query = Play_android_structuresQuery(
                PLATFORM,
                path,
                structureLimit,
                entityOffset,
                entityLimit,
                SortType.valueOf(options.sortType.rawValue)
            ),
            successMapper = { response ->
                val responseData = response.data as Play_android_structuresQuery.Data?
                responseData?.toViewData() ?: emptyList()
            },
            cacheDuration = options.cacheDurationMs
        )

    /**
     * Takes no arguments and uses one fixed key. It passes NETWORK_ONLY's duration, so how long
     * the profile list is reused depends on that policy. A null response gives a pair of two empty
     * lists.
     */
    override fun getProfiles(): Single<Pair<List<String>, List<Profile>>> =
        query<Play_android_profilesQuery.Data, Pair<List<String>, List<Profile>>>(
            cacheKey = "Play_android_profilesQuery",
            query = Play_android_profilesQuery(),
            successMapper = { response ->
                val data = response.data as Play_android_profilesQuery.Data?
                data?.let { it.toViewData() } ?: Pair(emptyList(), emptyList())
            },
            cacheDuration = PlayCachePolicy.NETWORK_ONLY.durationMs
        )

    /**
     * Loads one structure page. Offset, id, options and limit all go into the key, with options
     * through its string form. The duration comes from options.cacheDurationMs, so the caller
     * decides how long each structure page lives.
     */
    override fun getStructure(
        structureId: String,
        options: QueryOptions,
        offset: Int,
        entityLimit: Int
    ): Single<Panel> =
        query<Play_android_structureQuery.Data, Panel>(
            cacheKey = "Play_android_structureQuery$offset$structureId$options$entityLimit",
            query = Play_android_structureQuery(
                structureId = structureId,
                structureEntityOffset = offset,
                structureEntityLimit = entityLimit,
                structureEntitySort = SortType.valueOf(options.sortType.rawValue)
            ),
            successMapper = { response ->
                val data = response.data as Play_android_structureQuery.Data?
                data?.let { it.toViewData() } ?: Panel.EMPTY
            },
            cacheDuration = options.cacheDurationMs
        )

    // endregion

    // region Mutations

    override fun addFavorite(guid: String): Single<Boolean> =
        mutate(Play_android_favorite_addMutation(guid)).map { response ->
            response.data?.favorite ?: false
        }

    /**
     * Returns the mutation's favorite field, the same field addFavorite reads; missing data yields
     * false.
     */
    override fun removeFavorite(guid: String): Single<Boolean> =
        mutate(Play_android_favorite_removeMutation(guid)).map { response ->
            response.data?.favorite ?: false
        }

    /**
     * Result is the server's removeEntryFromContinueWatching flag; a response without data maps to
     * false.
     */
    override fun removeFromContinueWatching(guid: String): Single<Boolean> =
        mutate(Play_android_continue_watching_removeMutation(guid)).map { response ->
            response.data?.removeEntryFromContinueWatching ?: false
        }

    /**
     * Returns the markAsWatched flag, or false when data is null.
     */
    override fun markAsWatched(guid: String): Single<Boolean> =
        mutate(Play_android_mark_as_watchedMutation(guid)).map { response ->
            response.data?.markAsWatched ?: false
        }

    /**
     * Uses the uncached query overload, so every call goes to the network, with RetryHelper
     * retries. Null data maps to InfoBox.EMPTY.
     */
    override fun getInfoBox(): Single<InfoBox> =
        query(query = Play_android_infoBoxQuery()).map { response ->
            response.data?.toViewData() ?: InfoBox.EMPTY
        }

    /**
     * Also bypasses MemoryCache, retrying like other queries. When data is null the stop time is
     * 0L.
     */
    override fun getPopUpChannelStopTime(guid: String): Single<Long> =
        query(query = Play_android_pop_up_channel_stopQuery(guid)).map { response ->
            response.data?.toStopTime() ?: 0L
        }

    /**
     * Returns closeProfile from the response, or 0 when data is null, so callers cannot tell
     * missing data from a server value of 0.
     */
    override fun deleteProfile(profileId: Int): Single<Int> =
        mutate(Play_android_profile_deleteMutation(profileId)).map { response ->
            response.data?.closeProfile ?: 0
        }

    /**
     * Sends id, new name and avatar. A response without data maps to Profile.EMPTY instead of an
     * error.
     */
    override fun updateProfile(profileId: Int, profileName: String, avatarId: String): Single<Profile> =
        mutate(
            Play_android_profile_updateMutation(
                profileId,
                profileName,
                avatarId
            )
        ).map { response ->
            response.data?.toViewData() ?: Profile.EMPTY
        }

    /**
     * Creates an adult profile from just a name and avatar. Missing data maps to Profile.EMPTY.
     */
    override fun createAdultProfile(profileName: String, avatarId: String): Single<Profile> =
        mutate(
            Play_android_profile_create_adultMutation(profileName, avatarId)
        ).map { response ->
            response.data?.toViewData() ?: Profile.EMPTY
        }

    /**
     * consentName, contextPlatform and contextApplication are always these fixed strings. Only
     * name, avatar and timestamp come from the caller.
     */
    override fun createChildProfile(profileName: String, avatarId: String, timestamp: String): Single<Profile> =
        mutate(
            Play_android_profile_create_childMutation(
                profileName,
                avatarId,
                consentName = "parental-consent",
                timestamp = timestamp,
                contextPlatform = "android",
                contextApplication = "play"
            )
        ).map { response ->
            response.data?.toViewData() ?: Profile.EMPTY
        }

    // endregion

    override fun clearCache() {
        // Empties the shared MemoryCache, so the next cached query refetches; uncached calls and
        // mutations are not affected.
        cache.clearCache()
    }

    /**
     * Holds the platform constant shared by every query that needs one.
     */
    companion object {
        /**
         * Sent as PlatformType to the page info, configuration and structures queries, and as its
         * name string to the banners query.
         */
        private val PLATFORM = PlatformType.play_android
    }
}
