/*
 * Describes the selection tree of a query that looks up one entity by the guid variable. The
 * nullable entity field selects __typename and an Entity type condition whose fields come from
 * entityReflectedFragmentSelections, so those fields apply to any of the eight listed concrete
 * types. The non-null __typename is what the runtime compares against those types.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import dk.tv2.tv2play.fragments.fragment.selections.entityReflectedFragmentSelections
import dk.tv2.tv2play.type.Entity
import dk.tv2.tv2play.type.GraphQLString

@Suppress("ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SimpleRedundantLet", "UNCHECKED_CAST", "UnusedImport")
object Play_android_mobile_entityQuerySelections {
  /**
   * A returned type that is absent from possibleTypes gets only __typename, without the fragment
   * fields.
   */
  private val entity: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
	CompiledFragment.Builder(
        typeCondition = "Entity",
        possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    )
    .selections(entityReflectedFragmentSelections.__root)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "entity",
        type = Entity.type
    )
    .arguments(listOf(
        CompiledArgument.Builder(
            name = "guid",
            value = CompiledVariable("guid")
        ).build()
    ))
    .selections(entity)
    .build()
  )
}
