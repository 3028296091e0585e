package dk.tv2.android.login.credentials

import com.google.gson.annotations.SerializedName

/**
 * The claims of the id token. Every field has a default, so a claim missing from the token keeps
 * it when Gson reads the payload.
 */
data class Profile(
    val id: String = "",
    val iss: String? = null,
    val googlePpId: String? = null,
    val dwhId: String? = null,
    val convivaId: String? = null,
    val adobeVid: String? = null,
    @SerializedName("given_name") val givenName: String? = null,
    val nickname: String? = null,
    val name: String? = null,
    val picture: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    val email: String? = null,
    @SerializedName("email_verified") val emailVerified: Boolean? = null,
    val sub: String? = null,
    val aud: String? = null,
    val iat: Long? = null,
    val exp: Long? = null
)

fun emptyProfile(): Profile = Profile()
