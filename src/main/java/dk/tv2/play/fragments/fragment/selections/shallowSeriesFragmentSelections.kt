/*
 * Defines the fields selected for a series as a tree of compiled fields and fragments for the
 * Apollo runtime. __root lists the scalars directly and links to small child lists for categories,
 * genres, parentalGuidance and contentProvider. parentalGuidance is resolved through the shared
 * parentalGuidance fragment, which __typename gates. Child lists are placed above __root because
 * object properties initialize top to bottom.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.type.ContentProvider
import dk.tv2.play.type.GraphQLFloat
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ParentalGuidance
import dk.tv2.play.type.StringList

object shallowSeriesFragmentSelections {
  /**
   * categories and genres each read a nullable nodes list of nullable strings.
   */
  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = GraphQLString.type.list()
    ).build()
  )

  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * The shared fragment's fields apply only when __typename equals "ParentalGuidance", the single
   * entry in possibleTypes.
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
   * For a series, the provider yields a required guid plus a nullable title.
   */
  private val __contentProvider: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Apart from __typename, seasonCount is the only non-null field at this level. A series in the
   * data must supply it, while episodeCount may be null. The Entity fragment is included only when
   * __typename is one of its eight possibleTypes.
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
      name = "firstPublicationDate",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "episodeCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "seasonCount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categories",
      type = StringList.type
    ).selections(
      selections = __categories
    ).build(),
    CompiledField.Builder(
      name = "genres",
      type = StringList.type
    ).selections(
      selections = __genres
    ).build(),
    CompiledField.Builder(
      name = "parentalGuidance",
      type = ParentalGuidance.type
    ).selections(
      selections = __parentalGuidance
    ).build(),
    CompiledField.Builder(
      name = "contentProvider",
      type = ContentProvider.type
    ).selections(
      selections = __contentProvider
    ).build()
  )
}
