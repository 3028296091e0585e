/*
 * Checks how LoginCredentialsParser turns Auth0 Credentials into LoginCredentials: profile claims
 * come from the ID token, while expiry and token type come from the Credentials. It also checks
 * the empty fallbacks and that toCredentials followed by parsing returns an equal object.
 */
package dk.tv2.android.login.credentials

import android.util.Base64
import com.auth0.android.result.Credentials
import dk.tv2.android.login.jwt.LoginCredentialsParser
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Credentials as the Auth0 manager keeps them and as the app reads them.
 */
@RunWith(RobolectricTestRunner::class)
class LoginCredentialsTest {

    /**
     * Contains every claim the expected Profile maps, including sub, aud, iat and exp.
     */
    private val payload = """{"sub":"auth0|42","id":"user-42","adobeVid":"vid-1","convivaId":"c-1","given_name":"Anna",
        "updated_at":"2024-01-01T10:00:00.000Z","email":"anna@example.com","email_verified":false,"aud":"client","iat":1700000000,"exp":1700003600}"""

    /**
     * A fixed header part, the base64url payload, and an empty signature after the final dot.
     */
    private val idToken = "eyJhbGciOiJub25lIn0." +
        Base64.encodeToString(payload.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + "."

    @Test
    fun profileIsReadFromTheIdToken() {
        // A fixed expiry time, so the assert can compare it exactly instead of within a window.
        val expiresAt = Date(1_800_000_000_000)

        val credentials = LoginCredentialsParser().getParsedLoginCredentials(
            Credentials(idToken, "access-1", "Bearer", "refresh-1", expiresAt, "openid")
        )

        assertEquals(expiresAt, credentials.expiresAt)
        assertEquals("Bearer", credentials.type)
        assertEquals(
            Profile(
                id = "user-42", adobeVid = "vid-1", convivaId = "c-1", givenName = "Anna",
                updatedAt = "2024-01-01T10:00:00.000Z", email = "anna@example.com", emailVerified = false,
                sub = "auth0|42", aud = "client", iat = 1700000000, exp = 1700003600
            ),
            credentials.profile
        )
    }

    @Test
    fun withoutAnIdTokenTheProfileIsEmpty() {
        val credentials = LoginCredentialsParser().getParsedLoginCredentials(
            Credentials("", "access-1", "Bearer", "refresh-1", Date(), "openid")
        )

        // An empty ID token gives the empty profile instead of an error.
        assertEquals(emptyProfile(), credentials.profile)
        // An empty profile alone does not make the credentials count as empty.
        assertFalse(credentials.isEmpty())
        assertTrue(emptyLoginCredentials().isEmpty())
    }

    @Test
    fun credentialsGoToTheManagerAndBackUnchanged() {
        val parser = LoginCredentialsParser()
        val credentials = parser.getParsedLoginCredentials(Credentials(idToken, "access-1", "Bearer", "refresh-1", Date(1_800_000_000_000), "openid"))

        // Needs field-by-field equality, so every value must survive the conversion in both
        // directions.
        assertEquals(credentials, parser.getParsedLoginCredentials(credentials.toCredentials()))
    }
}
