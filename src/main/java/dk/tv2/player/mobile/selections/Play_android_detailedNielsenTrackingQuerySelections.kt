/*
 * Lays out the selection tree for the detailed Nielsen tracking query: tracking for one guid,
 * narrowed to LiveTracking, then a list of Nielsen entries, each with a tracking object string, an
 * ad flag and start and stop values. Lists follow the same leaf-first declaration order, since
 * each parent list captures its child when the object initializes.
 */
package dk.tv2.player.mobile.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.DetailedNielsen
import dk.tv2.player.mobile.type.DetailedNielsenList
import dk.tv2.player.mobile.type.GraphQLBoolean
import dk.tv2.player.mobile.type.GraphQLFloat
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.TrackingObject

@StabilityInferred(parameters = 0)
object Play_android_detailedNielsenTrackingQuerySelections {
  /**
   * All four fields are nullable, and the nodes list above allows null elements, so consumers must
   * handle missing values at both levels.
   */
  private val __nodes = listOf(
    CompiledField.Builder(
      name = "trackingObject",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ad",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "stop",
      type = GraphQLFloat.type
    ).build()
  )

  private val __nielsen = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = DetailedNielsen.type.list()
    ).selections(__nodes)
    .build()
  )

  private val __onLiveTracking = listOf(
    CompiledField.Builder(
      name = "nielsen",
      type = DetailedNielsenList.type
    ).selections(__nielsen)
    .build()
  )

  private val __tracking = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LiveTracking",
      possibleTypes = listOf("LiveTracking")
    ).selections(__onLiveTracking)
    .build()
  )

  /**
   * Unlike guid, nielsenVersion is a literal written into the selection, so every request sends
   * the same value, and it forms part of the field's cache key alongside guid.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tracking",
      type = TrackingObject.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build(),
      CompiledArgument.Builder(
        name = "nielsenVersion",
        value = "2"
      ).build()
    ))
    .selections(__tracking)
    .build()
  )
}
