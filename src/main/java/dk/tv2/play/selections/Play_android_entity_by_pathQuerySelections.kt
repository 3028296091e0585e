/*
 * Describes a query that looks up one entity by a reference instead of a guid and reads it through
 * the reflected entity fragment, using the same __entity selection as the guid-based entity query.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.fragments.fragment.selections.entityReflectedFragmentSelections
import dk.tv2.play.type.Entity
import dk.tv2.play.type.GraphQLString

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused",
  "replaceArrayOfWithLiteral",
  "LocalVariableName",
  "LocalVariableType",
  "PropertyName",
  "PrivatePropertyName",
)
public object Play_android_entity_by_pathQuerySelections {
  /**
   * If the returned type is outside the eight listed in possibleTypes, only __typename is
   * selected.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast",
          "Episode",
          "Event",
          "Movie",
          "Program",
          "Series",
          "SportingEvent",
          "Station")
    ).selections(entityReflectedFragmentSelections.__root).build()
  )

  /**
   * reference is an input object literal in which the type part is fixed to "web" and only key
   * comes from the operation variables. A caller supplying key "abc" therefore sends reference
   * {type: "web", key: "abc"}.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "reference",
        value = mapOf<String, Any?>(
          "type" to "web",
          "key" to CompiledVariable("key")
        )
      ).build()))
    .selections(__entity).build()
  )
}
