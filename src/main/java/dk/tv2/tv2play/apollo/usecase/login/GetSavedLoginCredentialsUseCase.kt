/*
 * Passes the login library's valid saved credentials through as a Single, with its results and
 * errors unchanged.
 */
package dk.tv2.tv2play.apollo.usecase.login

import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.LoginCredentials
import io.reactivex.rxjava3.core.Single

class GetSavedLoginCredentialsUseCase(
    private val tv2Login: Tv2Login
) {

    fun getLoginCredentials(): Single<LoginCredentials> = tv2Login.getValidCredentials()
}
