/*
 * Describes a query that fetches one entity by the guid variable and reads it through the
 * reflected entity fragment. The private __entity list is built first and embedded in the public
 * __root.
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
public object Play_android_entityQuerySelections {
  /**
   * __typename is read so that the Entity fragment, valid for eight concrete types, is applied
   * only when the returned type is among them; for any other type only __typename is kept.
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
   * The entity field is nullable and keyed by the guid variable; its sub-selection is identical to
   * the one in the by-path query, and only the argument differs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()))
    .selections(__entity).build()
  )
}
