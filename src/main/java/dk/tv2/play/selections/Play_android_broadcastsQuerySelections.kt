/*
 * Describes the selection shape of a broadcasts listing query. For each broadcast node it reads
 * the shared entity fragment, the regular logo, the programme-guide entries for a date variable
 * and a free flag. The leaf lists __scalableLogo, __epgNodes and __epgEntries feed __entityNodes,
 * which feeds __broadcasts and then the public __root, and the declaration order follows that
 * nesting.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.fragments.fragment.selections.entityFragmentSelections
import dk.tv2.play.fragments.fragment.selections.epgFragmentSelections
import dk.tv2.play.type.Broadcast
import dk.tv2.play.type.BroadcastList
import dk.tv2.play.type.Epg
import dk.tv2.play.type.EpgList
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ScalableLogo

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused",
  "replaceArrayOfWithLiteral",
  "LocalVariableName",
  "LocalVariableType",
  "PropertyName",
  "PrivatePropertyName",
)
public object Play_android_broadcastsQuerySelections {
  private val __scalableLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "regular",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Within each guide entry only __typename is read directly; the remaining fields come from the
   * Epg fragment, which is applied when the type name is Epg.
   */
  private val __epgNodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Epg",
      possibleTypes = listOf("Epg")
    ).selections(epgFragmentSelections.__root).build()
  )

  private val __epgEntries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Epg.type.list()
    ).selections(__epgNodes).build()
  )

  /**
   * The Entity fragment is spread over eight concrete types, so its fields apply whenever the
   * node's __typename is one of them; the four fields after it carry no type condition and are
   * selected on the node's own type, Broadcast.
   */
  private val __entityNodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast",
          "Episode",
          "Event",
          "Movie",
          "Program",
          "Series",
          "SportingEvent",
          "Station")
    ).selections(entityFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "scalableLogo",
      type = ScalableLogo.type.notNull()
    ).selections(__scalableLogo).build(),
    CompiledField.Builder(
      name = "epgEntries",
      type = EpgList.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "date",
        value = CompiledVariable("date")
      ).build()))
    .selections(__epgEntries).build(),
    CompiledField.Builder(
      name = "free",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * nodes is a nullable list of nullable Broadcast values, so a response may hold nulls at either
   * level.
   */
  private val __broadcasts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Broadcast.type.list()
    ).selections(__entityNodes).build()
  )

  /**
   * The broadcasts field takes no arguments here; the only variable, date, is consumed deeper, at
   * epgEntries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcasts",
      type = BroadcastList.type
    ).selections(__broadcasts).build()
  )
}
