/*
 * Gson model of the device-authorization response. It holds the device code used for polling, the
 * user code and the verification URIs, plus expiresIn and interval in seconds, which set the
 * polling budget.
 */
package dk.tv2.android.login.auth0.key

import com.google.gson.annotations.SerializedName

data class Auth0Key(
    @SerializedName("device_code") val deviceCode: String,
    @SerializedName("user_code") val userCode: String,
    @SerializedName("verification_uri") val verificationUri: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("interval") val interval: Int,
    @SerializedName("verification_uri_complete") val verificationUriComplete: String
)
