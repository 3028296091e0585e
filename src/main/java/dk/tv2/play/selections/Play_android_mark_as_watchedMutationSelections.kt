/*
 * Describes the markAsWatched mutation, which passes the guid variable directly as an argument,
 * with no input object, and selects only the nullable Boolean result.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import dk.tv2.play.type.GraphQLBoolean

public object Play_android_mark_as_watchedMutationSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "markAsWatched",
      type = GraphQLBoolean.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()
    )).build()
  )
}
