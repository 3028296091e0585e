/*
 * Lists the fields selected for a movie as a tree of compiled fields and fragments that the Apollo
 * runtime walks over the response. The nested objects parentalGuidance, progress and the art nodes
 * take their fields from the shared parentalGuidance, progress and art fragment selections. Each
 * of these is preceded by a required __typename so the fragment can be matched by type. The art
 * field is selected twice with different ratio arguments and aliases, giving two separate result
 * keys. Child lists are declared above __root because object properties initialize in textual
 * order.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.type.Art
import dk.tv2.play.type.ArtList
import dk.tv2.play.type.ContentProvider
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLFloat
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ParentalGuidance
import dk.tv2.play.type.Progress
import dk.tv2.play.type.StringList

object shallowMovieFragmentSelections {
  /**
   * genres and categories have the same shape: a nullable nodes list whose elements are nullable
   * strings.
   */
  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = GraphQLString.type.list()
    ).build()
  )

  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * contentProvider needs only its required guid here.
   */
  private val __contentProvider: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * This fragment's possibleTypes holds only "ParentalGuidance", so its fields apply only when
   * __typename equals exactly that name.
   */
  private val __parentalGuidance: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ParentalGuidance",
      possibleTypes = listOf("ParentalGuidance")
    ).selections(
      selections = parentalGuidanceFragmentSelections.__root
    ).build()
  )

  /**
   * progress is read entirely through the shared progress fragment, gated by __typename in the
   * same way as parentalGuidance.
   */
  private val __progress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Progress",
      possibleTypes = listOf("Progress")
    ).selections(
      selections = progressFragmentSelections.__root
    ).build()
  )

  /**
   * __nodes2 and __nodes3 have identical content but are separate lists, one for each aliased art
   * field. Editing one leaves the other unchanged.
   */
  private val __nodes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Makes __nodes2 the element selection of the nodes list, so every Art item in the list is read
   * through the art fragment.
   */
  private val __art: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(
      selections = __nodes2
    ).build()
  )

  private val __nodes3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Same structure as __art, but bound to __nodes3 and used by the posterArt entry.
   */
  private val __art1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(
      selections = __nodes3
    ).build()
  )

  /**
   * The Entity fragment applies only when __typename matches one of its eight possibleTypes, such
   * as "Movie". "art" appears twice, with ratio "r16x9" under alias imageArt and "r7x10" under
   * alias posterArt. The same field asked with different arguments can only be told apart in the
   * response by its alias, so without them both results would land under one "art" key. Both art
   * fields are notNull, so each must return a list object, though its nodes may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    ).selections(
      selections = entityFragmentSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "synopsis",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "genres",
      type = StringList.type
    ).selections(
      selections = __genres
    ).build(),
    CompiledField.Builder(
      name = "categories",
      type = StringList.type
    ).selections(
      selections = __categories
    ).build(),
    CompiledField.Builder(
      name = "contentProvider",
      type = ContentProvider.type
    ).selections(
      selections = __contentProvider
    ).build(),
    CompiledField.Builder(
      name = "firstPublicationDate",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "parentalGuidance",
      type = ParentalGuidance.type
    ).selections(
      selections = __parentalGuidance
    ).build(),
    CompiledField.Builder(
      name = "progress",
      type = Progress.type
    ).selections(
      selections = __progress
    ).build(),
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).alias(
      alias = "imageArt"
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "ratio",
          value = "r16x9"
        ).build()
      )
    ).selections(
      selections = __art
    ).build(),
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).alias(
      alias = "posterArt"
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder(
          name = "ratio",
          value = "r7x10"
        ).build()
      )
    ).selections(
      selections = __art1
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "free",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "availableEnd",
      type = GraphQLFloat.type
    ).build()
  )
}
