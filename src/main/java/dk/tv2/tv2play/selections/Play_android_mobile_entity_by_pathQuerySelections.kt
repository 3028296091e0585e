/*
 * Describes the selection tree of a query that looks up one entity by a reference input object
 * rather than by guid. The selections under entity match the guid lookup: a non-null __typename
 * plus an Entity type condition over eight concrete types, filled from
 * entityReflectedFragmentSelections.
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
object Play_android_mobile_entity_by_pathQuerySelections {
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

  /**
   * The reference object mixes a fixed literal with a variable. Its type is always web and only
   * key comes from the caller, so a key of abc resolves to {type: web, key: abc}.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "entity",
        type = Entity.type
    )
    .arguments(listOf(
        CompiledArgument.Builder(
            name = "reference",
            value = mapOf<String, Any>(
                "type" to "web",
                "key" to CompiledVariable("key")
            )
        ).build()
    ))
    .selections(entity)
    .build()
  )
}
