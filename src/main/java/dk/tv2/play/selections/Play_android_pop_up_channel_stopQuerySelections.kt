/*
 * Describes the query that reads the referred stop value for the entity named by the guid
 * variable. Only Event entities select referred; any other type returns just __typename. Children
 * are declared above their parents because the object initialises properties in order.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.type.Entity
import dk.tv2.play.type.GraphQLFloat
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ReferredType

public object Play_android_pop_up_channel_stopQuerySelections {
  /**
   * stop is typed as a nullable Float, so it may be fractional or null.
   */
  private val __referred: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stop",
      type = GraphQLFloat.type
    ).build()
  )

  private val __onEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "referred",
      type = ReferredType.type
    ).selections(__referred).build()
  )

  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Event",
      possibleTypes = listOf("Event")
    ).selections(__onEvent).build()
  )

  /**
   * entity is nullable and keyed only by guid, so a missing entity yields null and no stop value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()
    )).selections(__entity).build()
  )
}
