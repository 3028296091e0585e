/*
 * Selects a content provider's non-null guid, its optional title and, when present, its broadcast.
 * The broadcast receives the full Broadcast selection, so a provider carries the same broadcast
 * data and Epg entries as broadcastFragmentSelections.__root.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.Broadcast
import dk.tv2.player.mobile.type.GraphQLString

@StabilityInferred(parameters = 0)
public object contentProviderFragmentSelections {
  /**
   * __typename lets the runtime apply the Broadcast fragment only when the nested object really is
   * a Broadcast, the single name in its possibleTypes.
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

  public val __root: List<CompiledSelection> = listOf(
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
    ).selections(
      selections = __broadcast
    ).build()
  )
}
