/*
 * Selects an entity's data according to its concrete type. `__root` holds one inline fragment each
 * for Movie, Program, Broadcast, Series, Episode and Event, and each points at a private list that
 * wraps that type's named fragment in a second fragment with the same condition. A response object
 * gets `__typename` plus the fields of the branch matching it. SportingEvent and Station, listed
 * as Entity types elsewhere, have no branch here and yield only `__typename`. Series maps to the
 * shallow series fragment, so seasons and episodes are not selected on this path.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.GraphQLString

@StabilityInferred(parameters = 0)
public object shallowEntityReflectedFragmentSelections {

/**
 * Each `__onX` list re-selects `__typename` because it wraps its named fragment in another inline
 * fragment. The inner and outer type conditions must name the same type, or the inner fields never
 * apply.
 */
private val  __onMovie: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "Movie",
     possibleTypes = listOf("Movie")
     ).selections(movieFragmentSelections.`__root`
      ).build())
private val  __onProgram: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "Program",
     possibleTypes = listOf("Program")
     ).selections(programFragmentSelections.`__root`
      ).build())
private val  __onBroadcast: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "Broadcast",
     possibleTypes = listOf("Broadcast")
     ).selections(broadcastFragmentSelections.`__root`
      ).build())
/**
 * Uses `shallowSeriesFragmentSelections`, not the full series selection.
 */
private val  __onSeries: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "Series",
     possibleTypes = listOf("Series")
     ).selections(shallowSeriesFragmentSelections.`__root`
      ).build())
private val  __onEpisode: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "Episode",
     possibleTypes = listOf("Episode")
     ).selections(episodeFragmentSelections.`__root`
      ).build())
private val  __onEvent: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "Event",
     possibleTypes = listOf("Event")
     ).selections(eventFragmentSelections.`__root`
      ).build())
/**
 * Each branch names one concrete type, so at most one matches any object. The `__onX` lists are
 * declared above this property so they are set when it is built.
 */
public val  `__root`: List<CompiledSelection> = listOf(CompiledField.Builder(
     name = "__typename",
     type = GraphQLString.type.notNull()
     ).build(),
     CompiledFragment.Builder(
     typeCondition = "Movie",
     possibleTypes = listOf("Movie")
     ).selections(__onMovie
    ).build(),
     CompiledFragment.Builder(
     typeCondition = "Program",
     possibleTypes = listOf("Program")
     ).selections(__onProgram
    ).build(),
     CompiledFragment.Builder(
     typeCondition = "Broadcast",
     possibleTypes = listOf("Broadcast")
     ).selections(__onBroadcast
    ).build(),
     CompiledFragment.Builder(
     typeCondition = "Series",
     possibleTypes = listOf("Series")
     ).selections(__onSeries
    ).build(),
     CompiledFragment.Builder(
     typeCondition = "Episode",
     possibleTypes = listOf("Episode")
     ).selections(__onEpisode
    ).build(),
     CompiledFragment.Builder(
     typeCondition = "Event",
     possibleTypes = listOf("Event")
     ).selections(__onEvent
    ).build())
}
