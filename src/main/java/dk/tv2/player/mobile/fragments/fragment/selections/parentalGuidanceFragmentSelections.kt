/*
 * Lists the four nullable fields read from a parental guidance object: an integer rating, an image
 * string and two descriptions. The movie and program selections pull this list in through their
 * ParentalGuidance fragments, so edits here reach both.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import dk.tv2.player.mobile.type.GraphQLInt
import dk.tv2.player.mobile.type.GraphQLString

object parentalGuidanceFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "parentalRating",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "parentalRatingImage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "voiceoverDescription",
      type = GraphQLString.type
    ).build()
  )
}
