package dk.tv2.tv2play.apollo.usecase

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity

import io.reactivex.rxjava3.core.Single

/**
 * Gets an extended entity based on the given path
 */
class EntityExtendedByPathUseCase(private val apolloClient: ApolloClientWrapper) {

    /**
     * This passes straight through, so errors and threading come from the wrapper's Single.
     */
    fun getEntityByPath(path: String): Single<Entity> {
        return apolloClient.getEntityByPath(path)
    }
}
