/*
 * Describes, as Apollo compiled selections, the shape of a query that looks up broadcasts by a
 * guids variable and reads each returned node through the single-EPG broadcast fragment. The lists
 * nest from leaf to root: __nodes sits inside __broadcasts, which sits inside __root, the only
 * public entry point.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.fragments.fragment.selections.singleEpgBroadcastFragmentSelections
import dk.tv2.play.type.Broadcast
import dk.tv2.play.type.BroadcastList
import dk.tv2.play.type.GraphQLString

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
public object Play_android_broadcast_single_epgQuerySelections {
  /**
   * __typename is selected for every node so that the fragment, limited to the Broadcast type, is
   * applied only when the returned type name matches.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Broadcast",
      possibleTypes = listOf("Broadcast")
    ).selections(singleEpgBroadcastFragmentSelections.__root).build()
  )

  /**
   * Object properties initialize top to bottom, so this list must stay below __nodes, which it
   * embeds, and above __root, which embeds it.
   */
  private val __broadcasts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Broadcast.type.list()
    ).selections(__nodes).build()
  )

  /**
   * The guids argument is bound to the operation variable of the same name at execution, not to a
   * fixed value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcasts",
      type = BroadcastList.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guids",
        value = CompiledVariable("guids")
      ).build()))
    .selections(__broadcasts).build()
  )
}
