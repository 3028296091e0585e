/*
 * Lays out the selection tree for the entity query: one entity field looked up by the guid
 * variable, whose fields come from the full reflected entity fragment when the returned type is
 * among the listed entity types.
 */
package dk.tv2.player.mobile.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.fragments.fragment.selections.entityReflectedFragmentSelections
import dk.tv2.player.mobile.type.Entity
import dk.tv2.player.mobile.type.GraphQLString

@StabilityInferred(parameters = 0)
object Play_android_entityQuerySelections {
  /**
   * __typename is required so the fragment can be matched; a returned type not in possibleTypes
   * gets only __typename and none of the fragment's fields.
   */
  private val __entity = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    ).selections(entityReflectedFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()
    ))
    .selections(__entity)
    .build()
  )
}
