/*
 * Polls the device-code token endpoint until the user finishes authorizing, then builds
 * LoginCredentials from the first token returned. The Auth0Key supplies the device code plus the
 * interval and expiry that bound the polling, and every attempt goes through GetAuth0TokenUseCase.
 * The expiry time is computed from the current time, and the profile is parsed from the decoded id
 * token.
 */
package dk.tv2.android.login.auth0

import com.google.gson.Gson
import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.auth0.key.Auth0Key
import dk.tv2.android.login.auth0.key.GetAuth0TokenUseCase
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.credentials.Profile
import dk.tv2.android.login.jwt.JwtDecoder
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import java.util.concurrent.TimeUnit

class GetLoginCredentialsUseCase {
    private var tokenUseCase: GetAuth0TokenUseCase = GetAuth0TokenUseCase()

    fun getLoginCredentials(key: Auth0Key, config: Auth0Config): Single<LoginCredentials> {
        return tokenUseCase.getAuth0Token(config.clientId, key.deviceCode)
            // Keep polling at the key's interval until the device code expires
            .retryWhen { errors ->
                val maxRetries = (key.expiresIn / key.interval).toInt()
                // Every error, of any kind, uses one retry. For example, expiresIn 900 and
                // interval 5 give maxRetries 180. Errors 1 to 180 each resubscribe after a 5
                // second delay, and the 181st error is rethrown.
                errors
                    .zipWith(Flowable.range(1, maxRetries + 1)) { error, attempt ->
                        if (attempt > maxRetries) throw error else attempt
                    }
                    .delay(key.interval.toLong(), TimeUnit.SECONDS)
            }.map { token ->
                val now = Calendar.getInstance()
                // If expiresIn is missing, expiresAt equals the current time.
                now.add(Calendar.SECOND, token.expiresIn ?: 0)
                // Missing optional fields become empty strings, and type is always empty.
                LoginCredentials(
                    accessToken = token.accessToken,
                    type = "",
                    idToken = token.idToken ?: "",
                    refreshToken = token.refreshToken ?: "",
                    scope = token.scope ?: "",
                    expiresAt = now.time,
                    profile = Gson().fromJson(JwtDecoder.getDecodedJwt(token.idToken ?: ""), Profile::class.java)
                )
            }
    }
}
