/*
 * Lists the three nullable fields of a season: id, title and an integer seasonNumber. No episode
 * field is selected, and any of the three may come back null.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import dk.tv2.player.mobile.type.GraphQLID
import dk.tv2.player.mobile.type.GraphQLInt
import dk.tv2.player.mobile.type.GraphQLString

object seasonWithoutEpisodesFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "seasonNumber",
      type = GraphQLInt.type
    ).build()
  )
}
