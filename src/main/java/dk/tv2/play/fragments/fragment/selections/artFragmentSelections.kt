/*
 * Lists the four fields selected on an art object, url, type, ratio and width, with their GraphQL
 * types; none is wrapped in notNull(), so each is nullable in this selection set.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import dk.tv2.play.type.ArtRatioType
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString

object artFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ratio",
      type = ArtRatioType.type
    ).build(),
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build()
  )
}
