/*
 * Holds a user's tokens, scope, expiry and profile, with EMPTY serving as the no-credentials
 * result.
 */
package dk.tv2.player.core.token

import java.util.Date

data class UserCredentials(
    val accessToken: String,
    val type: String,
    val idToken: String,
    val refreshToken: String,
    val scope: String,
    val expiresAt: Date = Date(),
    val profile: UserProfile,
) {
    companion object {
        /**
         * This Date() runs once, when the companion is first loaded, so EMPTY carries that fixed
         * moment rather than the current time at each use.
         */
        val EMPTY = UserCredentials(
            accessToken = "",
            type = "",
            idToken = "",
            refreshToken = "",
            scope = "",
            expiresAt = Date(),
            profile = UserProfile.EMPTY
        )
    }
}
