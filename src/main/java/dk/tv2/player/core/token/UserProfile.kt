/*
 * Holds a user's profile fields as an immutable value, along with one shared instance whose
 * strings are empty, whose emailVerified is false and whose iat and exp are zero.
 */
package dk.tv2.player.core.token

/**
 * Class defining a user profile.
 */
data class UserProfile(
    val id: String,
    val googlePpId: String,
    val dwhId: String,
    val convivaId: String,
    val adobeVid: String,
    val givenName: String,
    val nickname: String,
    val name: String,
    val picture: String,
    val updatedAt: String,
    val email: String,
    val emailVerified: Boolean,
    val iss: String,
    val sub: String,
    val aud: String,
    val iat: Long,
    val exp: Long,
) {
    companion object {
        /**
         * Arguments are positional, so the false fills emailVerified and the two zeros fill iat
         * and exp; adding or reordering constructor parameters means updating this list.
         */
        val EMPTY = UserProfile(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            false,
            "",
            "",
            "",
            0,
            0,
        )
    }
}
