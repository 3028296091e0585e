/*
 * Declares, as Apollo compiled selections, the field tree for an EPG entry. It covers the title,
 * timing and text scalars, an entity object expanded through the shared entity fragment, and a
 * list of sub-programs with their own timing. The init block assigns both nested lists before
 * __root, because Kotlin rejects reading a val before it has been assigned in the same init block.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.type.Entity
import dk.tv2.play.type.Epg
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString

object epgFragmentSelections {
  /**
   * __typename is selected next to the Entity fragment so that the returned type can be matched
   * against the fragment's eight possible types before entityFragmentSelections applies.
   */
  private val __entity: List<CompiledSelection>

  private val __subPrograms: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    __entity = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Entity",
          possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
        ).selections(entityFragmentSelections.__root).build()
      )
    // Sub-programs reuse the Epg type, but only start, stop and live are selected for them, not
    // the title or entity of the root.
    __subPrograms = listOf(
        CompiledField.Builder(
          name = "start",
          type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
          name = "stop",
          type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
          name = "live",
          type = GraphQLBoolean.type
        ).build()
      )
    // Because "subPrograms" is wrapped with list(), its selections apply to each element. No field
    // here is marked notNull, so every value may be absent.
    __root = listOf(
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
        ).build(),
        CompiledField.Builder(
          name = "entity",
          type = Entity.type
        ).selections(__entity).build(),
        CompiledField.Builder(
          name = "synopsis",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "imageUrl",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "live",
          type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
          name = "subPrograms",
          type = Epg.type.list()
        ).selections(__subPrograms).build()
      )
  }
}
