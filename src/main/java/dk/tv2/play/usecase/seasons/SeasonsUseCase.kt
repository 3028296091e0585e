/*
 * Keeps season flows in memory per series and limit, keyed as "limit:guid", so a repeated request
 * for the same pair gets the first flow the client returned.
 */
package dk.tv2.play.usecase.seasons

import dk.tv2.play.data.entity.Season
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class SeasonsUseCase(
    private val apolloClient: dk.tv2.play.PlayApolloClient,
) {
    private val cache = mutableMapOf<String, Flow<List<Season>>>()

    fun getSeriesSeasons(
        guid: String,
        limit: Int,
    ): Flow<List<Season>> =
        if (cache.containsKey("$limit:$guid")) {
            cache["$limit:$guid"]!!
        } else {
            cache["$limit:$guid"] = apolloClient.getSeriesSeasons(guid, limit)
            cache["$limit:$guid"] ?: emptyFlow()
        }
}
