/*
 * Declares the operations callers use to read entities, pages, broadcasts, profiles and avatars,
 * and to change profiles, favourites and watch state. Every member except clearCache returns a
 * Single that emits one result or an error. Default argument values declared here are the ones all
 * implementations use, since Kotlin overrides cannot redeclare them.
 */
package dk.tv2.tv2play.apollo.client

import dk.tv2.tv2play.apollo.cache.PlayCachePolicy
import dk.tv2.tv2play.apollo.entity.configuration.Configuration
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.Season
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType
import dk.tv2.tv2play.apollo.entity.infobox.InfoBox
import dk.tv2.tv2play.apollo.entity.page.Page
import dk.tv2.tv2play.apollo.entity.panel.Panel
import dk.tv2.tv2play.apollo.usecase.profile.AvatarCategory
import dk.tv2.tv2play.apollo.usecase.profile.Profile
import io.reactivex.rxjava3.core.Single

interface ApolloClientWrapper {
    fun getConfiguration(): Single<Configuration>
    /**
     * NORMAL_CACHE keeps the result for one hour; NETWORK_ONLY makes each call fetch again.
     */
    fun getEntity(guid: String, cachePolicy: PlayCachePolicy = PlayCachePolicy.NORMAL_CACHE): Single<Entity>
    fun getEntityByPath(path: String): Single<Entity>
    fun getPageInfo(path: String): Single<Page>
    /**
     * A call with no extra arguments asks for up to 200 entities and 200 structures from entity
     * offset 0.
     */
    fun getPageItems(
        path: String,
        options: QueryOptions = QueryOptions.default(),
        entityLimit: Int = 200,
        structureLimit: Int = 200,
        entityOffset: Int = 0
    ): Single<List<Panel>>
    /**
     * No defaults here, so options, offset and entityLimit must always be passed, unlike in
     * getPageItems.
     */
    fun getStructure(structureId: String, options: QueryOptions, offset: Int, entityLimit: Int): Single<Panel>
    fun getPageTeaserSearch(searchString: String, limit: Int, type: TeaserEntityType): Single<List<Entity>>
    /**
     * offset follows a defaulted limit but has none itself, so getSeasonEpisodes(id, offset = 50)
     * must name it and then uses limit 50.
     */
    fun getSeasonEpisodes(seasonId: String, limit: Int = 50, offset: Int): Single<List<Entity.Vod.Episode>>
    fun search(searchQuery: String, limit: Int, entityType: List<TeaserEntityType>): Single<List<Entity>>
    /**
     * The same rule as getSeasonEpisodes applies: offset must be passed, and limit falls back to
     * 50.
     */
    fun getSeriesEpisodes(guid: String, limit: Int = 50, offset: Int): Single<List<Entity.Vod.Episode>>
    /**
     * The limit defaults to 100 seasons, and there is no offset for reading further ones.
     */
    fun getSeriesSeasons(guid: String, limit: Int = 100): Single<List<Season>>
    fun getBroadcast(guid: String, date: String): Single<Entity.Broadcast>
    fun getBroadcasts(date: String): Single<List<Entity.Broadcast>>
    fun getBroadcastWithSingleEpg(guid: String): Single<List<Entity.Broadcast>>
    fun getBroadcastGuids(): Single<List<String>>
    fun getBanners(path: String): Single<List<Panel.BannerPanel>>
    fun getProfiles(): Single<Pair<List<String>, List<Profile>>>
    fun createChildProfile(profileName: String, avatarId: String, timestamp: String): Single<Profile>
    fun createAdultProfile(profileName: String, avatarId: String): Single<Profile>
    fun updateProfile(profileId: Int, profileName: String, avatarId: String): Single<Profile>
    fun deleteProfile(profileId: Int): Single<Int>
    fun getAvatars(segment: String): Single<List<AvatarCategory>>
    fun getPopUpChannelStopTime(guid: String): Single<Long>
    fun getInfoBox(): Single<InfoBox>
    fun addFavorite(guid: String): Single<Boolean>
    fun removeFavorite(guid: String): Single<Boolean>
    fun markAsWatched(guid: String): Single<Boolean>
    fun removeFromContinueWatching(guid: String): Single<Boolean>
    fun getNextEpisode(guid: String): Single<Entity.Vod.Episode>
    fun getRelatedEntities(guid: String, maxCount: Int): Single<List<Entity>>
    /**
     * This is the only member without a Single result.
     */
    fun clearCache()
}
