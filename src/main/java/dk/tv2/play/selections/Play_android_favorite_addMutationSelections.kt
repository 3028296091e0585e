/*
 * Describes the favorite mutation that adds an item: the input object sends the guid variable with
 * the fixed operation "add", and only the nullable Boolean result comes back, with no
 * sub-selections.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import dk.tv2.play.type.GraphQLBoolean

public object Play_android_favorite_addMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "favorite",
      type = GraphQLBoolean.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf<String, Any?>(
          "guid" to CompiledVariable("guid"),
          "operation" to "add"
        )
      ).build()
    )).build()
  )
}
