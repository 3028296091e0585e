/*
 * Describes a mutation that calls markAsWatched with the operation's guid variable and reads back
 * a nullable Boolean. There are no nested fields because the result is a scalar.
 */
package dk.tv2.tv2play.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import dk.tv2.tv2play.type.GraphQLBoolean

@StabilityInferred(parameters = 0)
object Play_android_mobile_mark_as_watchedMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "markAsWatched",
      type = GraphQLBoolean.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("guid", CompiledVariable("guid")).build()
    ))
    .build()
  )
}
