/*
 * Describes the selection tree of a mutation on the same favorite field as the add mutation,
 * returning a nullable Boolean.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import dk.tv2.tv2play.type.GraphQLBoolean

@Suppress("ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SimpleRedundantLet", "UNCHECKED_CAST", "UnusedImport")
object Play_android_mobile_favorite_removeMutationSelections {
  /**
   * The input object pairs the guid variable with the literal operation remove, so one field
   * serves both directions, chosen by this string.
   */
  val __root: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "favorite",
        type = GraphQLBoolean.type
    )
    .arguments(listOf(
        CompiledArgument.Builder(
            name = "input",
            value = mapOf<String, Any>(
                "guid" to CompiledVariable("guid"),
                "operation" to "remove"
            )
        ).build()
    ))
    .build()
  )
}
