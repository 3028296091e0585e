package dk.tv2.player.conviva

import dk.tv2.player.core.token.IUserCredentialsProvider
import io.reactivex.rxjava3.core.Single

/**
 * Gives the viewer id reported to Conviva: the Conviva id of the signed-in profile, or UNKNOWN when
 * there is none.
 */
class ConvivaIdManager(private val userCredentialsProvider: IUserCredentialsProvider) {

    fun getConvivaId(): Single<String> =
        userCredentialsProvider.getUserCredentials()
            .map { it.profile.convivaId.ifEmpty { USER_UNKNOWN } }
            .onErrorReturnItem(USER_UNKNOWN)

    companion object {
        private const val USER_UNKNOWN = "UNKNOWN"
    }
}
