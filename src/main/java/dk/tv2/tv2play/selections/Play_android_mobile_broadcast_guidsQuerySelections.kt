/*
 * Describes the broadcast guids query: the broadcast list, with no arguments, and for each node
 * only its non-null guid.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.tv2play.type.Broadcast
import dk.tv2.tv2play.type.BroadcastList
import dk.tv2.tv2play.type.GraphQLString

public object Play_android_mobile_broadcast_guidsQuerySelections {
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type.notNull()
    )
        .build()
  )

  /**
   * nodes is a nullable list of nullable Broadcast items, so each entry and the list itself may be
   * null; the lists nest upward, so __nodes must be declared first.
   */
  private val __broadcasts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Broadcast.type.list()
    )
        .selections(__nodes)
        .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "broadcasts",
      type = BroadcastList.type
    )
        .selections(__broadcasts)
        .build()
  )
}
