package dk.tv2.tv2play.cast

import com.squareup.moshi.Json

/**
 * The profile part of TV2ReceiverCustomData: which of the account's profiles casts, so the receiver
 * plays and tracks for that profile.
 */
data class ProfileCustomData(
    @Json(name = "profileId") val profileId: Int,
    @Json(name = "profileToken") val profileToken: String,
    @Json(name = "restricted") val restricted: Boolean,
    @Json(name = "visitorId") val visitorId: String
)
