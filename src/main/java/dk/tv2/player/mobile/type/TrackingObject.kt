/*
 * Declares the GraphQL union "TrackingObject", whose possible member types are exactly
 * LiveTracking and VodTracking.
 */
package dk.tv2.player.mobile.type

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.UnionType

@StabilityInferred(parameters = 1)
class TrackingObject {
  companion object {
    val type: UnionType = UnionType(
            "TrackingObject",
            LiveTracking.type, VodTracking.type
    )
  }
}
