/*
 * Lays out, as a tree of Apollo compiled selections, which fields the broadcast EPG query reads:
 * broadcasts picked by the guids variable, each giving an EPG update interval and a list of EPG
 * entries whose fields come from the shared EPG fragment. Apollo walks this tree from __root
 * downward when matching response data to fields. The private lists are declared leaf first
 * because object properties initialize top to bottom, so a parent list built before its child
 * would capture null.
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
import dk.tv2.player.mobile.fragments.fragment.selections.epgFragmentSelections
import dk.tv2.player.mobile.type.Broadcast
import dk.tv2.player.mobile.type.BroadcastList
import dk.tv2.player.mobile.type.Epg
import dk.tv2.player.mobile.type.EpgList
import dk.tv2.player.mobile.type.GraphQLInt
import dk.tv2.player.mobile.type.GraphQLString

@StabilityInferred(parameters = 0)
object Play_android_broadcastEpgQuerySelections {
  /**
   * The non-null __typename lets the Epg fragment be matched per entry; its fields apply only when
   * the name returned is Epg.
   */
  private val __nodes1 = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Epg",
      possibleTypes = listOf("Epg")
    ).selections(epgFragmentSelections.__root).build()
  )

  private val __epgEntries = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Epg.type.list()
    ).selections(__nodes1)
    .build()
  )

  private val __nodes = listOf(
    CompiledField.Builder(
      name = "epgUpdateInterval",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "epgEntries",
      type = EpgList.type
    ).selections(__epgEntries)
    .build()
  )

  private val __broadcasts = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Broadcast.type.list()
    ).selections(__nodes)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcasts",
      type = BroadcastList.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guids",
        value = CompiledVariable("guids")
      ).build()
    ))
    .selections(__broadcasts)
    .build()
  )
}
