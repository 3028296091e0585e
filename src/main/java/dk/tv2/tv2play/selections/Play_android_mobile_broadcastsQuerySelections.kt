/*
 * Describes the broadcasts query: the full broadcast list, without arguments, where each node
 * brings the shared entity fields, a scalable logo, EPG entries for a date and a free flag. It
 * follows the single-broadcast shape but selects these fields directly on each list node rather
 * than behind a Broadcast type check, and it has no teaser. Lists are declared from the deepest
 * EPG nodes upward so each one exists before the field that uses it.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.tv2play.fragments.fragment.selections.entityFragmentSelections
import dk.tv2.tv2play.fragments.fragment.selections.epgFragmentSelections
import dk.tv2.tv2play.type.Broadcast
import dk.tv2.tv2play.type.BroadcastList
import dk.tv2.tv2play.type.Epg
import dk.tv2.tv2play.type.EpgList
import dk.tv2.tv2play.type.GraphQLBoolean
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.ScalableLogo

public object Play_android_mobile_broadcastsQuerySelections {
  private val __scalableLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "regular",
      type = GraphQLString.type.notNull()
    )
        .build()
  )

  /**
   * __nodes1 holds the EPG nodes and is distinct from __nodes, which holds broadcast nodes.
   */
  private val __nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "Epg",
      possibleTypes = listOf("Epg")
    )
        .selections(epgFragmentSelections.__root)
        .build()
  )

  private val __epgEntries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Epg.type.list()
    )
        .selections(__nodes1)
        .build()
  )

  /**
   * Per-broadcast fields. The Entity fragment lists eight possible types including Broadcast, so
   * it matches each broadcast node, and epgEntries takes its date from the query variable of that
   * name.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series",
          "SportingEvent", "Station")
    )
        .selections(entityFragmentSelections.__root)
        .build(),
    CompiledField.Builder(
      name = "scalableLogo",
      type = ScalableLogo.type.notNull()
    )
        .selections(__scalableLogo)
        .build(),
    CompiledField.Builder(
      name = "epgEntries",
      type = EpgList.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "date",
            value = CompiledVariable("date")
          )
              .build()
        ))
        .selections(__epgEntries)
        .build(),
    CompiledField.Builder(
      name = "free",
      type = GraphQLBoolean.type
    )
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
   * __root is the only public list; broadcasts is nullable, as are its node list and each node.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcasts",
      type = BroadcastList.type
    )
        .selections(__broadcasts)
        .build()
  )
}
