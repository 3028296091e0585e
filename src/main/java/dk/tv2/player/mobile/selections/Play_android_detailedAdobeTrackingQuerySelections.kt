/*
 * Lays out the selection tree for the detailed Adobe tracking query: tracking for one guid,
 * narrowed to LiveTracking, then a list of Adobe blocks, each holding one program record and a
 * list of preroll records. Program and preroll records select the same eight fields, from
 * __program and __nodes1. Lists are declared leaf first since object properties initialize in
 * order and each parent captures its child when built; __root sits last and ties the chain
 * together.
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
import dk.tv2.player.mobile.type.DetailedAdobe
import dk.tv2.player.mobile.type.DetailedAdobeBlock
import dk.tv2.player.mobile.type.DetailedAdobeBlockList
import dk.tv2.player.mobile.type.DetailedAdobeList
import dk.tv2.player.mobile.type.GraphQLBoolean
import dk.tv2.player.mobile.type.GraphQLFloat
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.TrackingObject

@StabilityInferred(parameters = 0)
object Play_android_detailedAdobeTrackingQuerySelections {
  /**
   * Every field here is nullable, so any of id, title, duration, broadcast, type, ad, start or
   * stop may be null in a valid response.
   */
  private val __program = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "broadcast",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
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

  /**
   * Same eight fields as __program, so each preroll entry has the shape of the program record; a
   * field added to one list is not added to the other.
   */
  private val __nodes1 = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "broadcast",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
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

  private val __prerolls = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = DetailedAdobe.type.list()
    ).selections(__nodes1)
    .build()
  )

  /**
   * One block pairs a single program (DetailedAdobe) with a list of prerolls (DetailedAdobeList),
   * and both may be null.
   */
  private val __nodes = listOf(
    CompiledField.Builder(
      name = "program",
      type = DetailedAdobe.type
    ).selections(__program)
    .build(),
    CompiledField.Builder(
      name = "prerolls",
      type = DetailedAdobeList.type
    ).selections(__prerolls)
    .build()
  )

  private val __adobe = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = DetailedAdobeBlock.type.list()
    ).selections(__nodes)
    .build()
  )

  private val __onLiveTracking = listOf(
    CompiledField.Builder(
      name = "adobe",
      type = DetailedAdobeBlockList.type
    ).selections(__adobe)
    .build()
  )

  /**
   * __typename is non-null because the LiveTracking fragment is chosen by it: when the tracking
   * object reports a different type, only __typename is selected and adobe is absent.
   */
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
   * guid comes from the operation variables at request time, and its value becomes part of how the
   * tracking field is keyed in Apollo's normalized cache.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tracking",
      type = TrackingObject.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()
    ))
    .selections(__tracking)
    .build()
  )
}
