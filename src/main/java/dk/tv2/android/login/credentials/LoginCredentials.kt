package dk.tv2.android.login.credentials

import com.auth0.android.result.Credentials
import java.util.Date

/**
 * The user's tokens with the profile read from the id token.
 */
data class LoginCredentials(
    val accessToken: String,
    val type: String,
    val idToken: String,
    val refreshToken: String,
    val scope: String,
    val expiresAt: Date,
    val profile: Profile
)

/**
 * Credentials with no tokens, for callers that go on without a logged-in user.
 */
fun emptyLoginCredentials(): LoginCredentials = LoginCredentials(
    accessToken = "",
    type = "",
    idToken = "",
    refreshToken = "",
    scope = "",
    expiresAt = Date(),
    profile = emptyProfile()
)

/**
 * Without an access token there is nothing to authorize a request with.
 */
fun LoginCredentials.isEmpty(): Boolean = accessToken.isEmpty()

/**
 * The Auth0 form of these credentials, as the credentials manager stores them.
 */
fun LoginCredentials.toCredentials(): Credentials = Credentials(
    idToken,
    accessToken,
    type,
    refreshToken,
    expiresAt,
    scope
)
