/*
 * Implements ApolloClientWrapper by turning each GraphQL read or write into an RxJava Single of an
 * app model. Most reads build a cache key from a prefix plus the call's arguments. They then hand
 * it to PlayMemoryCache.cachedQuery along with a duration, a lambda that runs the network call,
 * and a mapper from ApolloResponse to the model. That lambda, and the two reads that skip the
 * cache, use the one-argument query helper, which retries through retryHelper, subscribes on
 * ioScheduler and delivers on uiScheduler. Mutations skip both the cache and the retry, and they
 * map their response only after it arrives. clearCache empties the shared memory cache.
 */
package dk.tv2.tv2play.apollo.client

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.rx3.rxSingle

import dk.tv2.tv2play.Play_android_mobile_avatarsQuery
import dk.tv2.tv2play.Play_android_mobile_bannersQuery
import dk.tv2.tv2play.Play_android_mobile_broadcastQuery
import dk.tv2.tv2play.Play_android_mobile_broadcast_guidsQuery
import dk.tv2.tv2play.Play_android_mobile_broadcast_single_epgQuery
import dk.tv2.tv2play.Play_android_mobile_broadcastsQuery
import dk.tv2.tv2play.Play_android_mobile_configurationQuery
import dk.tv2.tv2play.Play_android_mobile_continue_watching_removeMutation
import dk.tv2.tv2play.Play_android_mobile_entityQuery
import dk.tv2.tv2play.Play_android_mobile_entity_by_pathQuery
import dk.tv2.tv2play.Play_android_mobile_favorite_addMutation
import dk.tv2.tv2play.Play_android_mobile_favorite_removeMutation
import dk.tv2.tv2play.Play_android_mobile_infoBoxQuery
import dk.tv2.tv2play.Play_android_mobile_mark_as_watchedMutation
import dk.tv2.tv2play.Play_android_mobile_nextQuery
import dk.tv2.tv2play.Play_android_mobile_page_infoQuery
import dk.tv2.tv2play.Play_android_mobile_page_teaser_searchQuery
import dk.tv2.tv2play.Play_android_mobile_pop_up_channel_stopQuery
import dk.tv2.tv2play.Play_android_mobile_profile_create_adultMutation
import dk.tv2.tv2play.Play_android_mobile_profile_create_childMutation
import dk.tv2.tv2play.Play_android_mobile_profile_deleteMutation
import dk.tv2.tv2play.Play_android_mobile_profile_updateMutation
import dk.tv2.tv2play.Play_android_mobile_profilesQuery
import dk.tv2.tv2play.Play_android_mobile_relatedQuery
import dk.tv2.tv2play.Play_android_mobile_searchQuery
import dk.tv2.tv2play.Play_android_mobile_season_episodesQuery
import dk.tv2.tv2play.Play_android_mobile_series_episodesQuery
import dk.tv2.tv2play.Play_android_mobile_series_seasonQuery
import dk.tv2.tv2play.Play_android_mobile_structureQuery
import dk.tv2.tv2play.Play_android_mobile_structuresQuery
import dk.tv2.tv2play.apollo.cache.PlayCachePolicy
import dk.tv2.tv2play.apollo.cache.PlayMemoryCache
import dk.tv2.tv2play.apollo.entity.configuration.Configuration
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.Season
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType
import dk.tv2.tv2play.apollo.entity.infobox.InfoBox
import dk.tv2.tv2play.apollo.entity.page.Page
import dk.tv2.tv2play.apollo.entity.panel.Panel
import dk.tv2.tv2play.apollo.retry.RetryHelper
import dk.tv2.tv2play.apollo.usecase.profile.AvatarCategory
import dk.tv2.tv2play.apollo.usecase.profile.Profile
import dk.tv2.tv2play.type.EntityType
import dk.tv2.tv2play.type.PageTeaserType
import dk.tv2.tv2play.type.PlatformType
import dk.tv2.tv2play.type.SortType

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Apollo calls are subscribed on ioScheduler and their results observed on uiScheduler.
 * retryHelper supplies the retry policy for queries only. cache receives each cached read's key,
 * duration, network lambda and mapper.
 */
class PlayApolloClientWrapper(
    private val client: ApolloClient,
    private val cache: PlayMemoryCache,
    private val retryHelper: RetryHelper,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ApolloClientWrapper {

    companion object {
        /**
         * The configuration, page-info, structures and structure-list queries receive this enum
         * value itself, while getBanners sends its name as a string.
         */
        private val PLATFORM = PlatformType.play_android
    }

    // ----- EPG -----
    override fun getBroadcast(guid: String, date: String): Single<Entity.Broadcast> {
        // Uses LONG_CACHE instead of the default NORMAL_CACHE duration. The key appends guid and
        // then date, so each guid and date combination gets its own entry.
        return query(
            cacheKey = "Play_android_mobile_broadcastQuery" + guid + date,
            apolloQuery = Play_android_mobile_broadcastQuery(guid, date),
            successMapper = broadcastMapper,
            cacheDuration = PlayCachePolicy.LONG_CACHE.durationMs
        )
    }

    override fun getBroadcasts(date: String): Single<List<Entity.Broadcast>> {
        // The date is wrapped in Optional.Present so the variable is sent with a value. The result
        // is cached for LONG_CACHE, like a single broadcast.
        return query(
            cacheKey = "Play_android_mobile_broadcastsQuery$date",
            apolloQuery = Play_android_mobile_broadcastsQuery(Optional.Present(date)),
            successMapper = broadcastsMapper,
            cacheDuration = PlayCachePolicy.LONG_CACHE.durationMs
        )
    }

    override fun getBroadcastGuids(): Single<List<String>> {
        // Takes no arguments, so one fixed key serves every call for the default NORMAL_CACHE
        // duration.
        return query(
            cacheKey = "play_android_mobile_broadcast_guids",
            apolloQuery = Play_android_mobile_broadcast_guidsQuery(),
            successMapper = broadcastGuidsMapper
        )
    }

    override fun getBroadcastWithSingleEpg(guid: String): Single<List<Entity.Broadcast>> {
        // The query takes a list of guids, and this method wraps its one guid in a list, so the
        // result is a list even for a single guid.
        return query(
            cacheKey = "play_android_mobile_broadcast_single_epgQuery$guid",
            apolloQuery = Play_android_mobile_broadcast_single_epgQuery(listOf(guid)),
            successMapper = singleEpgMapper
        )
    }

    // ----- Entity -----

    override fun getAvatars(segment: String): Single<List<AvatarCategory>> {
        // The segment is part of the key, so each segment's avatar categories are cached
        // separately.
        return query(
            cacheKey = "Play_android_mobile_avatarsQuery$segment",
            apolloQuery = Play_android_mobile_avatarsQuery(segment),
            successMapper = avatarsMapper
        )
    }

    override fun getBanners(path: String): Single<List<Panel.BannerPanel>> {
        // The key holds only path, although the platform name is also sent. PLATFORM is a
        // constant, so leaving it out does not merge entries.
        return query(
            cacheKey = "Play_android_mobile_bannersQuery" + path,
            apolloQuery = Play_android_mobile_bannersQuery(path, Optional.Present(PLATFORM.name)),
            successMapper = bannersMapper
        )
    }

    override fun getConfiguration(): Single<Configuration> {
        // One fixed key with the LONG_CACHE duration, so every caller shares a single
        // configuration entry.
        return query(
            cacheKey = "Play_android_mobile_configurationQuery",
            apolloQuery = Play_android_mobile_configurationQuery(PLATFORM),
            successMapper = configurationMapper,
            cacheDuration = PlayCachePolicy.LONG_CACHE.durationMs
        )
    }

    override fun getEntity(guid: String, cachePolicy: PlayCachePolicy): Single<Entity> {
        // Here the caller picks the duration through cachePolicy, but the key is guid alone. Calls
        // with different policies therefore address the same entry.
        return query(
            cacheKey = "Play_android_mobile_entityQuery" + guid,
            apolloQuery = Play_android_mobile_entityQuery(guid),
            successMapper = entityMapper,
            cacheDuration = cachePolicy.durationMs
        )
    }

    override fun getEntityByPath(path: String): Single<Entity> {
        return query(
            cacheKey = "Play_android_mobile_entity_extended_by_pathQuery" + path,
            apolloQuery = Play_android_mobile_entity_by_pathQuery(path),
            successMapper = entityByPathMapper
        )
    }

    /**
     * Asks for the episode that follows guid, keyed by that guid. Turning the response into an
     * Episode is left to nextEpisodeMapper.
     */
    override fun getNextEpisode(guid: String): Single<Entity.Vod.Episode> {
        return query(
            cacheKey = "Play_android_mobile_nextQuery" + guid,
            apolloQuery = Play_android_mobile_nextQuery(guid),
            successMapper = nextEpisodeMapper
        )
    }

    override fun getPageInfo(path: String): Single<Page> {
        return query(
            cacheKey = "Play_android_mobile_page_infoQuery" + path,
            apolloQuery = Play_android_mobile_page_infoQuery(PLATFORM, path),
            successMapper = pageInfoMapper
        )
    }

    override fun getPageItems(
        path: String,
        options: QueryOptions,
        entityLimit: Int,
        structureLimit: Int,
        entityOffset: Int
    ): Single<List<Panel>> {
        // The key lists entityLimit before structureLimit, while the query takes structureLimit,
        // entityOffset and entityLimit positionally. Keep the constructor order when editing.
        // options enters the key through its string form, the sort type is matched by its raw
        // value's name, and the duration comes from options rather than a fixed policy.
        return query(
            cacheKey = "Play_android_mobile_structuresQuery$path$entityLimit$structureLimit" +
                "$options$entityOffset",
            apolloQuery = Play_android_mobile_structuresQuery(
                PLATFORM, path, structureLimit, entityOffset, entityLimit, SortType.valueOf(options.sortType.rawValue)
            ),
            successMapper = pageItemsMapper,
            cacheDuration = options.cacheDurationMs
        )
    }

    override fun getPageTeaserSearch(searchString: String, limit: Int, type: TeaserEntityType): Single<List<Entity>> {
        // CATEGORY asks only for category teasers. Every other type sends the same pair of teaser
        // types. The cache key and the mapper still use type itself, so those types keep separate
        // entries. limit is part of the key as well.
        val pageTeaserTypes = when (type) {
            TeaserEntityType.CATEGORY -> listOf(PageTeaserType.CATEGORY)
            else -> listOf(PageTeaserType.FOCUS_PAGE, PageTeaserType.CHANNEL)
        }

        return query(
            cacheKey = "Play_android_mobile_pageTeaserSearch$searchString${type.name}$limit",
            apolloQuery = Play_android_mobile_page_teaser_searchQuery(
                Optional.present(searchString),
                Optional.present(limit),
                Optional.present(pageTeaserTypes)
            ),
            successMapper = pageTeaserSearchMapper(type)
        )
    }

    override fun getProfiles(): Single<Pair<List<String>, List<Profile>>> {
        // Still goes through the cache, but passes NETWORK_ONLY's duration instead of the
        // NORMAL_CACHE default.
        return query(
            cacheKey = "Play_android_mobile_profilesQuery",
            apolloQuery = Play_android_mobile_profilesQuery(),
            successMapper = profilesMapper,
            cacheDuration = PlayCachePolicy.NETWORK_ONLY.durationMs
        )
    }

    override fun getRelatedEntities(guid: String, maxCount: Int): Single<List<Entity>> {
        // maxCount is sent as the count variable and is also in the key, so requests with
        // different counts never share an entry.
        return query(
            cacheKey = "Play_android_mobile_relatedQuery$guid$maxCount",
            apolloQuery = Play_android_mobile_relatedQuery(guid = guid, count = Optional.Present(maxCount)),
            successMapper = relatedMapper
        )
    }

    override fun getSeasonEpisodes(seasonId: String, limit: Int, offset: Int): Single<List<Entity.Vod.Episode>> {
        // Colons separate seasonId, limit and offset in the key, so each page is its own entry.
        // For example, seasonId s1, limit 20 and offset 40 gives a key ending in s1:20:40.
        return query(
            cacheKey = "Play_android_mobile_season_episodesQuery$seasonId:$limit:$offset",
            apolloQuery = Play_android_mobile_season_episodesQuery(seasonId, Optional.Present(limit), Optional.Present(offset)),
            successMapper = seasonEpisodesMapper
        )
    }

    override fun getSeriesEpisodes(guid: String, limit: Int, offset: Int): Single<List<Entity.Vod.Episode>> {
        // The data and result types are given explicitly here. The key follows the same
        // colon-separated page layout as season episodes.
        return query<Play_android_mobile_series_episodesQuery.Data, List<Entity.Vod.Episode>>(
            cacheKey = "Play_android_mobile_series_episodesQuery$guid:$limit:$offset",
            apolloQuery = Play_android_mobile_series_episodesQuery(
                Optional.Present(guid),
                Optional.Present(limit),
                Optional.Present(offset)
            ),
            successMapper = seriesEpisodesMapper
        )
    }

    override fun getSeriesSeasons(guid: String, limit: Int): Single<List<Season>> {
        // Only the first limit seasons are requested. guid and limit are appended to the key
        // without a separator.
        return query(
            cacheKey = "Play_android_mobile_series_seasonQuery$guid$limit",
            apolloQuery = Play_android_mobile_series_seasonQuery(Optional.Present(guid), Optional.Present(limit)),
            successMapper = seriesSeasonsMapper
        )
    }

    override fun getStructure(structureId: String, options: QueryOptions, offset: Int, entityLimit: Int): Single<Panel> {
        // The key appends offset, structureId, the string form of options and entityLimit in that
        // order. The sort type is converted by name, and the duration is taken from options.
        return query(
            cacheKey = "Play_android_mobile_structureQuery" + offset + structureId + options + entityLimit,
            apolloQuery = Play_android_mobile_structureQuery(
                guid = structureId,
                offset = offset,
                limit = entityLimit,
                sortType = SortType.valueOf(options.sortType.rawValue)
            ),
            successMapper = structureMapper,
            cacheDuration = options.cacheDurationMs
        )
    }

    override fun search(
        searchQuery: String,
        limit: Int,
        entityType: List<TeaserEntityType>
    ): Single<List<Entity>> {
        // Each TeaserEntityType is converted to the EntityType whose name equals its rawValue.
        // This runs when search is called, before any Single exists.
        val entityTypes = entityType.map { teaserEntityType ->
            EntityType.valueOf(teaserEntityType.rawValue)
        }

        // The key holds the original TeaserEntityType list in its string form, not the converted
        // EntityType values.
        return query(
            cacheKey = " Play_android_mobile_searchQuery$searchQuery$limit$entityType",
            apolloQuery = Play_android_mobile_searchQuery(searchQuery, limit, entityTypes),
            successMapper = searchMapper
        )
    }

    // ----- Favorite -----
    override fun addFavorite(guid: String): Single<Boolean> {
        // Mutations bypass the memory cache. Because map follows observeOn inside mutate,
        // addFavoriteMapper turns the raw ApolloResponse into a Boolean on uiScheduler.
        return mutate<Play_android_mobile_favorite_addMutation.Data>(Play_android_mobile_favorite_addMutation(guid))
            .map(addFavoriteMapper)
    }

    override fun removeFavorite(guid: String): Single<Boolean> {
        // Same path as addFavorite: an uncached, non-retried mutation whose response
        // removeFavoriteMapper reduces to a Boolean.
        return mutate<Play_android_mobile_favorite_removeMutation.Data>(Play_android_mobile_favorite_removeMutation(guid))
            .map(removeFavoriteMapper)
    }

    override fun removeFromContinueWatching(guid: String): Single<Boolean> {
        // Reports the outcome as a Boolean produced by removeFromContinueWatchingMapper from the
        // mutation response.
        return mutate<Play_android_mobile_continue_watching_removeMutation.Data>(Play_android_mobile_continue_watching_removeMutation(guid))
            .map(removeFromContinueWatchingMapper)
    }

    // ----- Watched -----

    override fun markAsWatched(guid: String): Single<Boolean> {
        // Runs once without retry, and markAsWatchedMapper derives the Boolean from the response
        // on uiScheduler.
        return mutate<Play_android_mobile_mark_as_watchedMutation.Data>(Play_android_mobile_mark_as_watchedMutation(guid))
            .map(markAsWatchedMapper)
    }

    // ----- InfoBox -----

    override fun getInfoBox(): Single<InfoBox> {
        // Skips the memory cache, so every call runs the network query with retry. infoBoxMapper
        // runs on uiScheduler because map is applied after observeOn.
        return query<Play_android_mobile_infoBoxQuery.Data>(Play_android_mobile_infoBoxQuery())
            .map(infoBoxMapper)
    }

    // ----- PopUp -----

    override fun getPopUpChannelStopTime(guid: String): Single<Long> {
        // Also uncached. The stop time reaches the caller as a Long built by
        // popUpChannelStopTimeMapper from the raw response.
        return query<Play_android_mobile_pop_up_channel_stopQuery.Data>(Play_android_mobile_pop_up_channel_stopQuery(guid))
            .map(popUpChannelStopTimeMapper)
    }

    // ----- Mutation -----

    override fun deleteProfile(profileId: Int): Single<Int> {
        // The Int returned is whatever deleteProfileMapper reads from the delete mutation's
        // response.
        return mutate<Play_android_mobile_profile_deleteMutation.Data>(Play_android_mobile_profile_deleteMutation(profileId))
            .map(deleteProfileMapper)
    }

    override fun updateProfile(profileId: Int, profileName: String, avatarId: String): Single<Profile> {
        // Sends the id, new name and avatar as named variables, and updateProfileMapper builds the
        // resulting Profile from the response.
        return mutate<Play_android_mobile_profile_updateMutation.Data>(
            Play_android_mobile_profile_updateMutation(
                profileId = profileId,
                profileName = profileName,
                avatarId = avatarId
            )
        ).map(updateProfileMapper)
    }

    override fun createAdultProfile(profileName: String, avatarId: String): Single<Profile> {
        // An adult profile needs only a name and an avatar, and createAdultProfileMapper turns the
        // response into a Profile.
        return mutate<Play_android_mobile_profile_create_adultMutation.Data>(
            Play_android_mobile_profile_create_adultMutation(
                profileName = profileName,
                avatarId = avatarId
            )
        ).map(createAdultProfileMapper)
    }

    override fun createChildProfile(profileName: String, avatarId: String, timestamp: String): Single<Profile> {
        // Only the name, avatar and timestamp come from the caller. The consent type, app and
        // platform are fixed strings sent with every child profile.
        return mutate<Play_android_mobile_profile_create_childMutation.Data>(
            Play_android_mobile_profile_create_childMutation(
                profileName = profileName,
                avatarId = avatarId,
                type = "parental-consent",
                timestamp = timestamp,
                app = "android",
                platform = "play"
            )
        ).map(createChildProfileMapper)
    }

    // ----- Cache -----
    override fun clearCache() {
        // Delegates to PlayMemoryCache, the same cache that every keyed read in this class goes
        // through.
        cache.clearCache()
    }

    // region Helpers

    private fun <D : Query.Data, A> query(
        cacheKey: String,
        apolloQuery: Query<D>,
        successMapper: (ApolloResponse<D>) -> A,
        cacheDuration: Long = PlayCachePolicy.NORMAL_CACHE.durationMs
    ): Single<A> {
        // The cache gets a lambda rather than a started call, together with the mapper. The lambda
        // resolves to the one-argument query overload below, so cached reads also get the retry
        // and the scheduler switches.
        return cache.cachedQuery(
            cacheKey,
            cacheDuration,
            { query(apolloQuery) },
            successMapper
        )
    }

    /**
     * Unlike queries, there is no retryWhen here, so a failed mutation surfaces on its first
     * error. The call is subscribed on ioScheduler and observed on uiScheduler.
     */
    private fun <D : Mutation.Data> mutate(
        mutation: Mutation<D>
    ): Single<ApolloResponse<D>> =
        client.mutation(mutation).rxSingle()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)

    /**
     * retryWhen sits upstream of subscribeOn and observeOn, so each retry subscribes to the Apollo
     * call again. Only what gets past the retry policy is delivered on uiScheduler.
     */
    private fun <D : Query.Data> query(query: Query<D>): Single<ApolloResponse<D>> =
        client.query(query).rxSingle()
            .retryWhen(retryHelper.retry())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)

    // endregion
}
