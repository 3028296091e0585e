/*
 * Selects the scalar closeProfile field, with its id argument bound to the profileId variable.
 * Because the result is an Int, there are no nested selections, and the type permits null.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import dk.tv2.play.type.GraphQLInt

public object Play_android_profile_deleteMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "closeProfile",
      type = GraphQLInt.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("profileId")
      )
      .build()
    ))
    .build()
  )
}
