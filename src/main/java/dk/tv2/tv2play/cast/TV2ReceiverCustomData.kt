/*
 * Holds the custom data sent to a cast receiver. Moshi turns it into JSON through a generated
 * adapter, and many properties are written under JSON keys that differ from their Kotlin names
 * (sourceId goes out as deviceUid).
 */
package dk.tv2.tv2play.cast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only profile is nullable, so every other value must be given when the payload is built;
 * limitAdTracking goes out as a string, not a boolean.
 */
@JsonClass(generateAdapter = true)
data class TV2ReceiverCustomData(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "deviceName") val castDeviceModel: String,
    @Json(name = "deviceUid") val sourceId: String,
    @Json(name = "traceId") val traceId: String,
    @Json(name = "userId") val userId: String,
    @Json(name = "platform") val appName: String,
    @Json(name = "appVersion") val version: String,
    @Json(name = "subtitlesEnabled") val subtitles: Boolean,
    @Json(name = "modelName") val initialCastModel: String,
    @Json(name = "resettableDeviceId") val deviceIdentifier: String,
    @Json(name = "adTrackingLimited") val limitAdTracking: String,
    @Json(name = "resettableDeviceIdType") val deviceType: String,
    @Json(name = "playbackInitiationType") val typeOfStart: String,
    @Json(name = "profile") val profile: ProfileCustomData?
) {
}
