/*
 * Describes the field tree of a season-episodes query: the season found by the guid variable, a
 * page of its episodes chosen by the limit and offset variables, and for each episode node its
 * __typename plus the fields of episodeFragment. Lists are declared from the innermost outward,
 * since each refers to those above it and the object initializes its properties in order.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.tv2play.fragments.fragment.selections.episodeFragmentSelections
import dk.tv2.tv2play.type.Episode
import dk.tv2.tv2play.type.EpisodeList
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.Season

object Play_android_mobile_season_episodesQuerySelections {
  /**
   * The Episode fragment has one possible type, so its fields apply only to nodes whose __typename
   * is Episode.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(episodeFragmentSelections.__root)
    .build()
  )

  private val __episodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Episode.type.list()
    ).selections(__nodes)
    .build()
  )

  /**
   * Running the operation with limit 20 and offset 40 passes exactly those two values to the
   * episodes field.
   */
  private val __season: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "episodes",
      type = EpisodeList.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("limit")
        ).build(),
        CompiledArgument.Builder(
          name = "offset",
          value = CompiledVariable("offset")
        ).build()
      )
    ).selections(__episodes)
    .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "season",
      type = Season.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "guid",
          value = CompiledVariable("guid")
        ).build()
      )
    ).selections(__season)
    .build()
  )
}
