/*
 * Describes the selection tree of a mutation on the favorite field, which takes an input object
 * and returns a nullable Boolean with nothing selected beneath it.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import dk.tv2.tv2play.type.GraphQLBoolean

@Suppress("ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SimpleRedundantLet", "UNCHECKED_CAST", "UnusedImport")
object Play_android_mobile_favorite_addMutationSelections {
  /**
   * Only guid comes from variables; operation is fixed to add, which is the sole difference from
   * the remove mutation.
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
                "operation" to "add"
            )
        ).build()
    ))
    .build()
  )
}
