/*
 * Selects the data of whichever of six concrete entity types an object turns out to be, by
 * delegating each type to that type's own fragment selection object. The __root list branches on
 * __typename, and each branch in turn spreads the matching fragment's __root. Because those lists
 * live in other objects, reading this tree also initializes those objects. The private vals must
 * stay declared above __root so they are already set when __root is built.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.type.GraphQLString

/**
 * Holds no fields of its own beyond __typename; all real content comes from the six referenced
 * fragment objects.
 */
object entityReflectedFragmentSelections {
  /**
   * Inner layer for Movie: re-selects __typename and applies movieFragmentSelections.__root under
   * the same Movie condition as the outer branch in __root.
   */
  private val __onMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf("Movie")
    ).selections(
      selections = movieFragmentSelections.__root
    ).build()
  )

  /**
   * Broadcast branch, delegating to broadcastFragmentSelections.__root.
   */
  private val __onBroadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Broadcast",
      possibleTypes = listOf("Broadcast")
    ).selections(
      selections = broadcastFragmentSelections.__root
    ).build()
  )

  /**
   * Series branch, delegating to seriesFragmentSelections.__root.
   */
  private val __onSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Series",
      possibleTypes = listOf("Series")
    ).selections(
      selections = seriesFragmentSelections.__root
    ).build()
  )

  /**
   * Episode branch, delegating to episodeFragmentSelections.__root.
   */
  private val __onEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(
      selections = episodeFragmentSelections.__root
    ).build()
  )

  /**
   * Event branch, delegating to eventFragmentSelections.__root.
   */
  private val __onEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Event",
      possibleTypes = listOf("Event")
    ).selections(
      selections = eventFragmentSelections.__root
    ).build()
  )

  /**
   * Program branch, delegating to programFragmentSelections.__root.
   */
  private val __onProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Program",
      possibleTypes = listOf("Program")
    ).selections(
      selections = programFragmentSelections.__root
    ).build()
  )

  /**
   * At most one branch matches, since each possibleTypes holds a single name. For example,
   * __typename "Series" yields only __onSeries' fields; an unmatched typename yields just
   * __typename.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf("Movie")
    ).selections(
      selections = __onMovie
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Broadcast",
      possibleTypes = listOf("Broadcast")
    ).selections(
      selections = __onBroadcast
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Series",
      possibleTypes = listOf("Series")
    ).selections(
      selections = __onSeries
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(
      selections = __onEpisode
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Event",
      possibleTypes = listOf("Event")
    ).selections(
      selections = __onEvent
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Program",
      possibleTypes = listOf("Program")
    ).selections(
      selections = __onProgram
    ).build()
  )
}
