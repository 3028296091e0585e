/*
 * Describes the field tree of the broadcast guids query for Apollo's runtime: broadcasts, which
 * takes no arguments, leads to nodes and then to each node's guid. __nodes comes first because
 * object properties initialize top to bottom.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import dk.tv2.play.type.Broadcast
import dk.tv2.play.type.BroadcastList
import dk.tv2.play.type.GraphQLString
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object Play_android_broadcast_guidsQuerySelections {
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * nodes and its elements may be null, but each node that is present must have a guid.
   */
  private val __broadcasts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Broadcast.type.list()
    ).selections(__nodes).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcasts",
      type = BroadcastList.type
    ).selections(__broadcasts).build()
  )
}
