/*
 * Describes a query that looks up an entity by the guid variable and, when it is an Event, reads
 * the stop value of its referred object as a nullable float. Selections are declared innermost
 * first, referred, then onEvent, then entity, so each is set before the next one nests it.
 */
package dk.tv2.tv2play.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.tv2play.type.Entity
import dk.tv2.tv2play.type.GraphQLFloat
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.ReferredType

@StabilityInferred(parameters = 0)
object Play_android_mobile_pop_up_channel_stopQuerySelections {
  private val referred: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stop",
      type = GraphQLFloat.type
    )
    .build()
  )

  private val onEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "referred",
      type = ReferredType.type
    )
    .selections(referred)
    .build()
  )

  /**
   * Only __typename is read for entities that are not Event; its value decides whether the Event
   * fragment's fields apply.
   */
  private val entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Event",
      possibleTypes = listOf("Event")
    )
    .selections(onEvent)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("guid", CompiledVariable("guid")).build()
    ))
    .selections(entity)
    .build()
  )
}
