/*
 * Moshi model of a feature group; both fields stay null when missing from the JSON.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag

import com.squareup.moshi.Json

data class FeatureGroupResponse(
    val testGroup: String?,
    @Json(name = "featureflags")
    val featureFlags: List<FeatureFlag>?,
)
