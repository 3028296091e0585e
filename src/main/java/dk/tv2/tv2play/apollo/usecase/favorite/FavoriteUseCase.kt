/*
 * Toggles whether a VOD is in the current profile's favorites. It calls the server first and
 * updates local storage only after the server reports success, so local state follows confirmed
 * server state. Episodes are stored and toggled through their series guid.
 */
package dk.tv2.tv2play.apollo.usecase.favorite

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.storage.FavoritesStorage
import io.reactivex.rxjava3.core.Single

class FavoriteUseCase(
    private val apolloClientWrapper: ApolloClientWrapper,
    private val favoriteStorage: FavoritesStorage,
    private val profileManager: ProfileManager
) {
    /**
     * Emits the resulting favorite state. On a false server reply or an error the state is
     * unchanged, so a failed removal emits true and a failed add emits false.
     */
    fun modifyFavorite(vod: Entity.Vod): Single<Boolean> {
        val id = if (vod is Entity.Vod.Episode) vod.seriesGuid else vod.common.guid
        return if (isFavorite(id)) {
            apolloClientWrapper.removeFavorite(id)
                .map {
                    if (it) {
                        removeFavorite(id)
                        false
                    } else {
                        true
                    }
                }.onErrorReturn { true }
        } else {
            apolloClientWrapper.addFavorite(id)
                .map {
                    if (it) {
                        addFavorite(vod)
                        true
                    } else {
                        false
                    }
                }.onErrorReturn { false }
        }
    }

    /**
     * Reads only local storage for the current profile and makes no network call.
     */
    fun isFavorite(guid: String) =
        favoriteStorage.isFavorite(profileManager.getCurrentProfileId(), guid)

    private fun removeFavorite(guid: String) {
        favoriteStorage.removeFavorite(profileManager.getCurrentProfileId(), guid)
    }

    private fun addFavorite(vod: Entity.Vod) {
        favoriteStorage.addFavorite(profileManager.getCurrentProfileId(), vod)
    }
}
