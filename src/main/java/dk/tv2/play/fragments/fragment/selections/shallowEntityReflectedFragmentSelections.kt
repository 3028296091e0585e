/*
 * Describes an entity by branching on its concrete type: __root holds one inline fragment each for
 * Movie, Program, Series, Episode and Event. Each branch wraps the matching shallow or event
 * fragment selections. Every level repeats __typename, so the branch that applies can be chosen
 * from the response itself.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import dk.tv2.play.type.GraphQLString
import com.apollographql.apollo3.api.notNull

object shallowEntityReflectedFragmentSelections {
  /**
   * Each __on list is a second fragment on the same single type, so its fields are reached only
   * through the matching branch in __root.
   */
  private val __onMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf("Movie")
    ).selections(shallowMovieFragmentSelections.__root).build()
  )

  private val __onProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Program",
      possibleTypes = listOf("Program")
    ).selections(shallowProgramFragmentSelections.__root).build()
  )

  private val __onSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Series",
      possibleTypes = listOf("Series")
    ).selections(shallowSeriesFragmentSelections.__root).build()
  )

  private val __onEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(shallowEpisodeFragmentSelections.__root).build()
  )

  /**
   * Event is the one branch that uses the event fragment selections rather than a shallow one.
   */
  private val __onEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Event",
      possibleTypes = listOf("Event")
    ).selections(eventFragmentSelections.__root).build()
  )

  /**
   * The five branches have no possible type in common, so at most one matches. An object typed
   * Broadcast, SportingEvent or Station matches none and yields only __typename.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Movie", listOf("Movie"))
        .selections(__onMovie).build(),
    CompiledFragment.Builder("Program", listOf("Program"))
        .selections(__onProgram).build(),
    CompiledFragment.Builder("Series", listOf("Series"))
        .selections(__onSeries).build(),
    CompiledFragment.Builder("Episode", listOf("Episode")).selections(__onEpisode).build(),
    CompiledFragment.Builder("Event", listOf("Event")).selections(__onEvent).build()
  )
}
