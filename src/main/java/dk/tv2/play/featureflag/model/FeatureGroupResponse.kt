/*
 * Raw service reply; both fields are nullable, so keys missing from the JSON decode to null. The
 * list is read from "featureflags".
 */
package dk.tv2.play.featureflag.model

import com.squareup.moshi.Json

data class FeatureGroupResponse(
    val testGroup: String?,
    @Json(name = "featureflags")
    val featureFlags: List<FeatureFlag>?,
)
