/*
 * Converts login-library LoginCredentials into the player core's UserCredentials and UserProfile
 * types.
 */
package dk.tv2.tv2play.utils.mapper

import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.player.core.token.UserCredentials
import dk.tv2.player.core.token.UserProfile

/**
 * Token fields are passed through unchanged. Missing profile fields become "", false or 0L, so the
 * UserProfile holds no nulls.
 */
fun LoginCredentials.toUserDataTokens(): UserCredentials {
    // Token fields keep whatever nullability they have, and profile.id is the only profile field
    // copied without a default. Because emailVerified falls back to false, a missing value cannot
    // be told apart from an unverified email. Likewise, missing iat or exp cannot be told apart
    // from a real 0L.
    return UserCredentials(
        accessToken = accessToken,
        type = type,
        idToken = idToken,
        refreshToken = refreshToken,
        scope = scope,
        expiresAt = expiresAt,
        profile = UserProfile(
            id = profile.id,
            iss = profile.iss.orEmpty(),
            googlePpId = profile.googlePpId.orEmpty(),
            dwhId = profile.dwhId.orEmpty(),
            convivaId = profile.convivaId.orEmpty(),
            adobeVid = profile.adobeVid.orEmpty(),
            givenName = profile.givenName.orEmpty(),
            nickname = profile.nickname.orEmpty(),
            name = profile.name.orEmpty(),
            picture = profile.picture.orEmpty(),
            updatedAt = profile.updatedAt.orEmpty(),
            email = profile.email.orEmpty(),
            emailVerified = profile.emailVerified ?: false,
            sub = profile.sub.orEmpty(),
            aud = profile.aud.orEmpty(),
            iat = profile.iat ?: 0L,
            exp = profile.exp ?: 0L
        )
    )
}
