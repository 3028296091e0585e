/*
 * Describes the single-EPG broadcast query: broadcasts filtered by the guids variable, with each
 * node carrying __typename and the shared single-EPG broadcast fragment fields. The local lists
 * only wrap that fragment in the broadcasts and nodes levels, with __root as the entry point.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.tv2play.fragments.fragment.selections.singleEpgBroadcastFragmentSelections
import dk.tv2.tv2play.type.Broadcast
import dk.tv2.tv2play.type.BroadcastList
import dk.tv2.tv2play.type.GraphQLString

public object Play_android_mobile_broadcast_single_epgQuerySelections {
  /**
   * __typename lets the fragment be matched; it applies only to nodes typed Broadcast.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "Broadcast",
      possibleTypes = listOf("Broadcast")
    )
        .selections(singleEpgBroadcastFragmentSelections.__root)
        .build()
  )

  private val __broadcasts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Broadcast.type.list()
    )
        .selections(__nodes)
        .build()
  )

  /**
   * The guids argument is resolved at run time from the query variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcasts",
      type = BroadcastList.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "guids",
            value = CompiledVariable("guids")
          )
              .build()
        ))
        .selections(__broadcasts)
        .build()
  )
}
