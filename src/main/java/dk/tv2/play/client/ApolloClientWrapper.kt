/*
 * Declares RxJava Single-based operations for reading and changing data through the GraphQL API.
 * These cover broadcasts, configuration, profiles and avatars, entities, series seasons and
 * episodes, pages and panels, search, favourites, watched state and cache clearing. Each call
 * yields either one result or an error. Reads return mapped domain types, while favourite and
 * watched-state changes report a Boolean.
 */
package dk.tv2.play.client

import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.play.data.configuration.Configuration
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Season
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.infobox.InfoBox
import dk.tv2.play.data.page.Page
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.profile.AvatarCategory
import dk.tv2.play.data.profile.Profile
import io.reactivex.rxjava3.core.Single
import kotlin.Pair

/**
 * @suppress
 * Wrapper interface for the Apollo client that provides methods to fetch data from the GraphQL API.
 */
@Deprecated("")
@Suppress("TooManyFunctions")
interface ApolloClientWrapper {
    fun getBroadcast(guid: String, date: String): Single<Entity.Broadcast>
    fun getBroadcasts(date: String): Single<List<Entity.Broadcast>>
    fun getBroadcastWithSingleEpg(guid: String): Single<List<Entity.Broadcast>>
    fun getPopUpChannelStopTime(guid: String): Single<Long>
    fun getConfiguration(): Single<Configuration>
    /**
     * Both lists arrive in one Pair, so callers destructure a single result instead of making two
     * calls.
     */
    fun getProfiles(): Single<Pair<List<String>, List<Profile>>>

    /**
     * The default is PlayCachePolicy.NORMAL_CACHE, whose duration is 3_600_000 ms.
     */
    fun getEntity(guid: String, cachePolicy: PlayCachePolicy = PlayCachePolicy.NORMAL_CACHE): Single<Entity>
    fun getRelatedEntities(guid: String, maxCount: Int): Single<List<Entity>>
    fun getSeriesSeasons(guid: String, limit: Int = 100): Single<List<Season>>
    /**
     * offset has no default and follows the defaulted limit, so Kotlin callers that want the
     * default limit must pass offset by name.
     */
    fun getSeasonEpisodes(
        seasonId: String,
        limit: Int = 50,
        offset: Int
    ): Single<List<Entity.Vod.Episode>>

    fun getSeriesEpisodes(
        guid: String,
        limit: Int = 50,
        offset: Int
    ): Single<List<Entity.Vod.Episode>>

    fun getAvatars(segment: String): Single<List<AvatarCategory>>

    fun getPageInfo(path: String): Single<Page>
    /**
     * options carries both the sort type and the cache duration for this structure.
     */
    fun getStructure(structureId: String, options: QueryOptions, offset: Int, entityLimit: Int): Single<Panel>

    /**
     * With only a path, this fetches up to 200 structures and 200 entities from entity offset 0,
     * using QueryOptions.default(): POPULAR sorting and a one-hour cache duration.
     */
    @Suppress("LongParameterList")
    fun getPageItems(
        path: String,
        options: QueryOptions = QueryOptions.default(),
        entityLimit: Int = 200,
        structureLimit: Int = 200,
        entityOffset: Int = 0
    ): Single<List<Panel>>

    fun getPageTeaserSearch(
        searchString: String,
        limit: Int,
        type: TeaserEntityType
    ): Single<List<Entity>>

    /**
     * entityType takes several teaser types at once, unlike getPageTeaserSearch, which takes a
     * single type.
     */
    fun search(
        searchQuery: String,
        limit: Int,
        entityType: List<TeaserEntityType>
    ): Single<List<Entity>>

    fun getNextEpisode(guid: String): Single<Entity.Vod.Episode>

    fun addFavorite(guid: String): Single<Boolean>

    fun removeFavorite(guid: String): Single<Boolean>

    fun markAsWatched(guid: String): Single<Boolean>

    fun removeFromContinueWatching(guid: String): Single<Boolean>
    fun clearCache()
    fun getBroadcastGuids(): Single<List<String>>
    fun deleteProfile(profileId: Int): Single<Int>
    fun createAdultProfile(profileName: String, avatarId: String): Single<Profile>
    fun updateProfile(profileId: Int, profileName: String, avatarId: String): Single<Profile>
    fun createChildProfile(profileName: String, avatarId: String, timestamp: String): Single<Profile>
    fun getEntityByPath(path: String): Single<Entity>
    fun getInfoBox(): Single<InfoBox>
    fun getBanners(path: String): Single<List<Panel.BannerPanel>>
}
