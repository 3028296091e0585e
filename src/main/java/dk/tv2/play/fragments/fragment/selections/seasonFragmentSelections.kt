/*
 * Selects a season's guid, title and season number as a flat list with no nested objects; only
 * guid is typed non-null, and the other two may be absent.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import com.apollographql.apollo3.api.notNull

object seasonFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("guid", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("seasonNumber", GraphQLInt.type).build()
  )
}
