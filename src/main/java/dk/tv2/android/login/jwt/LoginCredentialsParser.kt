/*
 * Turns Auth0 credentials into LoginCredentials, replacing null fields with empty strings or the
 * current time and building the Profile from the ID token's decoded payload with Gson.
 */
package dk.tv2.android.login.jwt

import com.auth0.android.result.Credentials
import com.google.gson.Gson
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.credentials.Profile
import dk.tv2.android.login.credentials.emptyProfile
import java.util.Date

internal class LoginCredentialsParser(
    private val jwtDecoder: JwtDecoder = JwtDecoder
) {

    fun getParsedLoginCredentials(credentials: Credentials): LoginCredentials {
        // A null ID token becomes an empty string, for which the decoder returns an empty payload.
        val idToken = credentials.idToken ?: ""

        val payloadJWT = jwtDecoder.getDecodedJwt(idToken)
        val accessToken = credentials.accessToken ?: ""
        val type = credentials.type ?: ""
        val refreshToken = credentials.refreshToken ?: ""
        val scope = credentials.scope ?: ""
        val expiresAt = credentials.expiresAt ?: Date()
        // An empty payload, such as from a token with fewer than two sections, gives
        // emptyProfile() without parsing.
        val profile: Profile = if (payloadJWT.isEmpty()) emptyProfile() else Gson().fromJson(payloadJWT, Profile::class.java)

        return LoginCredentials(
            accessToken,
            type,
            idToken,
            refreshToken,
            scope,
            expiresAt,
            profile
        )
    }
}
