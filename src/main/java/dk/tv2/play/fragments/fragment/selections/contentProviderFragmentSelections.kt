/*
 * Describes the fields requested for a content provider: a required guid and logo, an optional
 * title, and an optional broadcast. When the broadcast's __typename is Broadcast, it brings in the
 * full broadcast selection tree.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.type.Broadcast
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ScalableLogo

object contentProviderFragmentSelections {
  /**
   * Nesting broadcastFragmentSelections.__root here initializes that object when this one
   * initializes. Any change to the broadcast selection also changes what this field requests.
   */
  private val __broadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Broadcast",
      possibleTypes = listOf("Broadcast")
    ).selections(
      selections = broadcastFragmentSelections.__root
    ).build()
  )

  private val __scalableLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "regular",
      type = GraphQLString.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "broadcast",
      type = Broadcast.type
    ).selections(__broadcast).build(),
    CompiledField.Builder(
      name = "scalableLogo",
      type = ScalableLogo.type.notNull()
    ).selections(__scalableLogo).build()
  )
}
