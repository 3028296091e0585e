/*
 * Lists the four parental guidance fields: a numeric rating, a rating image, a description and a
 * voiceover description. All are nullable, with no nested objects. The episode and movie fragments
 * apply this __root inside their ParentalGuidance wrappers.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString

object parentalGuidanceFragmentSelections {
  val __root: List<CompiledSelection>

  init {
    __root = listOf(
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
}
