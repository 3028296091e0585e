/*
 * Chooses, by concrete type, which content-specific selection applies to an entity: Movie,
 * Broadcast, Series, Episode or Event. __root fetches __typename, then tries five single-type
 * fragments. Each fragment wraps a private list that fetches __typename again and spreads the
 * matching object's __root under the same type condition. At most one branch can match a given
 * object, because each possibleTypes list holds one distinct name.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.GraphQLString

@StabilityInferred(parameters = 0)
public object entityReflectedFragmentSelections {
  /**
   * Each of the five private lists has this two-step shape and differs only in the type name and
   * the target. The inner __typename lets the runtime re-check the type at the nested level before
   * applying movieFragmentSelections.__root.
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
   * For a Broadcast, the chain continues through broadcastFragmentSelections into Epg entries and
   * then into entity fields.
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
   * An object whose __typename is, for example, "Program", "Station" or "SportingEvent" matches
   * none of the five branches, so only its __typename is selected.
   */
  public val __root: List<CompiledSelection> = listOf(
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
    ).build()
  )
}
