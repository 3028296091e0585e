/*
 * Selects a progress object's position and duration, both nullable integers; the playback entity
 * and program selections nest it under their progress field.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import dk.tv2.play.type.GraphQLInt

object progressFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("position", GraphQLInt.type).build(),
    CompiledField.Builder("duration", GraphQLInt.type).build()
  )
}
