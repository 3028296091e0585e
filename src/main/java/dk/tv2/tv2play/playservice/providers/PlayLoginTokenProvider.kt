/*
 * Supplies the play service network layer with the saved login's access token, loaded
 * synchronously from the credentials use case.
 */
package dk.tv2.tv2play.playservice.providers

import dk.tv2.android.login.credentials.emptyLoginCredentials
import dk.tv2.play.service.network.LoginTokenProvider
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase

class PlayLoginTokenProvider(
    private val loginCredentialsUseCase: GetSavedLoginCredentialsUseCase,
) : LoginTokenProvider {
    override fun getLoginToken(): String {
        // blockingGet holds the calling thread until the credentials load finishes.
        return loginCredentialsUseCase.getLoginCredentials()
            .onErrorReturn {
                // A failed load falls back to empty credentials instead of throwing.
                emptyLoginCredentials()
            }
            .blockingGet().accessToken
    }
}
