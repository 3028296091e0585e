/*
 * Declares the selections of the event fragment: the shared entity fields, a "referred" object
 * whose entity is expanded only when it is a Broadcast, and a list of transmissions that each
 * carry their own sub-program list. The lists are assigned innermost first: broadcast wrapper,
 * entity, referred, sub-programs, transmissions, then root. Each later list reads an earlier one
 * within the same init block.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.type.Entity
import dk.tv2.play.type.EventTransmission
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ReferredType
import dk.tv2.play.type.SubProgram

object eventFragmentSelections {
  private val __onBroadcast: List<CompiledSelection>

  private val __entity: List<CompiledSelection>

  private val __referred: List<CompiledSelection>

  private val __subPrograms: List<CompiledSelection>

  private val __transmissions: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    // This is the innermost Broadcast layer: __typename plus a fragment that applies
    // broadcastFragmentSelections.
    __onBroadcast = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Broadcast",
          possibleTypes = listOf("Broadcast")
        ).selections(broadcastFragmentSelections.__root).build()
      )
    // The entity field wraps __onBroadcast in a second Broadcast fragment, so the same type
    // condition is checked twice on one object. For any other entity type, only __typename is
    // read.
    __entity = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Broadcast",
          possibleTypes = listOf("Broadcast")
        ).selections(__onBroadcast).build()
      )
    // The referred object selects no scalar of its own; entity is its only field.
    __referred = listOf(
        CompiledField.Builder(
          name = "entity",
          type = Entity.type
        ).selections(__entity).build()
      )
    // Sub-program timing is read from programStart and programStop, not from the start and stop
    // names used by EPG entries.
    __subPrograms = listOf(
        CompiledField.Builder(
          name = "live",
          type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
          name = "programStart",
          type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
          name = "programStop",
          type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
        ).build()
      )
    // Each transmission selects the same four scalars as a sub-program, plus imageUrl. Its
    // sub-programs are nested as a list of SubProgram.
    __transmissions = listOf(
        CompiledField.Builder(
          name = "imageUrl",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "live",
          type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
          name = "programStart",
          type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
          name = "programStop",
          type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
          name = "title",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "subPrograms",
          type = SubProgram.type.list()
        ).selections(__subPrograms).build()
      )
    // Neither "transmissions" nor its elements are marked notNull, so the list as a whole and any
    // single entry may be null.
    __root = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Entity",
          possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
        ).selections(entityFragmentSelections.__root).build(),
        CompiledField.Builder(
          name = "referred",
          type = ReferredType.type
        ).selections(__referred).build(),
        CompiledField.Builder(
          name = "transmissions",
          type = EventTransmission.type.list()
        ).selections(__transmissions).build()
      )
  }
}
