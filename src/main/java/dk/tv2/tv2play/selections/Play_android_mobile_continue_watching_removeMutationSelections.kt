/*
 * Describes the one-field selection tree of a mutation: removeEntryFromContinueWatching, called
 * with the guid variable, returns a nullable Boolean and has nothing selected beneath it.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import dk.tv2.tv2play.type.GraphQLBoolean

@Suppress("ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SimpleRedundantLet", "UNCHECKED_CAST", "UnusedImport")
object Play_android_mobile_continue_watching_removeMutationSelections {
  /**
   * The argument holds a CompiledVariable, so guid is looked up by that exact name in the
   * operation's variables when arguments are resolved.
   */
  val __root: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "removeEntryFromContinueWatching",
        type = GraphQLBoolean.type
    )
    .arguments(listOf(
        CompiledArgument.Builder(
            name = "guid",
            value = CompiledVariable("guid")
        ).build()
    ))
    .build()
  )
}
