package dk.tv2.tv2play.cast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TV2ReceiverCustomData(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "deviceName") val deviceName: String,
    @Json(name = "deviceUid") val deviceUid: String,
    @Json(name = "traceId") val traceId: String,
    @Json(name = "userId") val userId: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "appVersion") val appVersion: String,
    @Json(name = "subtitlesEnabled") val subtitlesEnabled: Boolean,
    @Json(name = "modelName") val modelName: String,
    @Json(name = "resettableDeviceId") val deviceIdentifier: String,
    @Json(name = "adTrackingLimited") val adTrackingLimited: String,
    @Json(name = "resettableDeviceIdType") val deviceType: String,
    @Json(name = "playbackInitiationType") val initiationType: String,
    @Json(name = "profile") val profile: ProfileCustomData?
) {
}
