/*
 * Selects an Event as only __typename plus two Entity fragments, one for the shared entity fields
 * and one for tags. This is the same pair that broadcastFragmentSelections uses, without its Epg
 * part.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.GraphQLString

@StabilityInferred(parameters = 0)
public object eventFragmentSelections {
  /**
   * Both fragments use the same eight possibleTypes, so any object matching one also matches the
   * other and receives both field sets.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series",
        "SportingEvent", "Station")
    ).selections(
      selections = entityFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series",
        "SportingEvent", "Station")
    ).selections(
      selections = tagsFragmentSelections.__root
    ).build()
  )
}
