/*
 * Describes a mutation that closes a profile by passing the profileId variable as the id argument
 * and reads back a nullable Int. The variable name differs from the name of the argument it feeds.
 */
package dk.tv2.tv2play.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import dk.tv2.tv2play.type.GraphQLInt

@StabilityInferred(parameters = 0)
object Play_android_mobile_profile_deleteMutationSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "closeProfile",
      type = GraphQLInt.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("profileId")).build()
    ))
    .build()
  )
}
