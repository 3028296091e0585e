/*
 * Selects one Epg entry: its title, its start and stop as integers, and the entity being shown.
 * The entity receives the shared Entity fields when its __typename is one of the eight Entity
 * types.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.Entity
import dk.tv2.player.mobile.type.GraphQLInt
import dk.tv2.player.mobile.type.GraphQLString

@StabilityInferred(parameters = 0)
public object epgFragmentSelections {
  /**
   * The Entity fragment has the same eight possibleTypes as elsewhere, so an entity typed, for
   * example, "Movie" or "Station" gets entityFragmentSelections.__root.
   */
  private val __entity: List<CompiledSelection> = listOf(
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
    ).build()
  )

  /**
   * All four fields are nullable, so an entry with no entity still yields its title and times.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).selections(
      selections = __entity
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "stop",
      type = GraphQLInt.type
    ).build()
  )
}
