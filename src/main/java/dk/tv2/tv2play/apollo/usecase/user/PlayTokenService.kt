/*
 * Supplies player user credentials by asking the login provider for valid credentials and mapping
 * them with toUserDataTokens. Errors from the provider's Single pass through unchanged.
 */
package dk.tv2.tv2play.apollo.usecase.user

import dk.tv2.android.login.Tv2Login
import dk.tv2.player.core.token.UserCredentials
import dk.tv2.player.core.token.UserCredentialsService
import dk.tv2.tv2play.utils.mapper.toUserDataTokens
import io.reactivex.rxjava3.core.Single

class PlayTokenService(
    private val loginProvider: Tv2Login
) : UserCredentialsService {
    override fun getUserCredentials(): Single<UserCredentials> {
        return loginProvider.getValidCredentials()
            .map { it.toUserDataTokens() }
    }
}
