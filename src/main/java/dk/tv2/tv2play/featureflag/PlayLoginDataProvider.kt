/*
 * Gives the feature flag library the saved login's access token and profile id, read synchronously
 * from the credentials use case.
 */
package dk.tv2.tv2play.featureflag

import dk.tv2.android.login.credentials.emptyLoginCredentials
import dk.tv2.play.featureflag.network.LoginDataProvider
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import javax.inject.Inject

class PlayLoginDataProvider @Inject constructor(
    private val loginCredentialsUseCase: GetSavedLoginCredentialsUseCase
) : LoginDataProvider {
    /**
     * blockingGet blocks the calling thread until the use case finishes; on error it falls back to
     * empty credentials instead of throwing. Each getter fetches the credentials again on its own.
     */
    override fun getLoginToken(): String = loginCredentialsUseCase.getLoginCredentials().onErrorReturn { emptyLoginCredentials() }.blockingGet().accessToken
    override fun getUserId(): String = loginCredentialsUseCase.getLoginCredentials().onErrorReturn { emptyLoginCredentials() }.blockingGet().profile.id

}
