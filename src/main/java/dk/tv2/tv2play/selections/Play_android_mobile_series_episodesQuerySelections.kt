/*
 * Describes the field tree of a series-episodes query. It looks up an entity by the guid variable
 * and, only when that entity's __typename is Series, reads a page of episodes selected by the
 * limit and offset variables. Each episode node carries __typename and the fields of
 * shallowEpisodeFragment. Lists are declared innermost first, as each property refers to those
 * initialized before it.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.tv2play.fragments.fragment.selections.shallowEpisodeFragmentSelections
import dk.tv2.tv2play.type.Entity
import dk.tv2.tv2play.type.Episode
import dk.tv2.tv2play.type.EpisodeList
import dk.tv2.tv2play.type.GraphQLString

object Play_android_mobile_series_episodesQuerySelections {
  /**
   * Episode nodes are matched against the Episode fragment by __typename before its fields are
   * applied.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(shallowEpisodeFragmentSelections.__root)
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
   * limit and offset are operation variables, so one selection tree serves every page the caller
   * asks for.
   */
  private val __onSeries: List<CompiledSelection> = listOf(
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

  /**
   * Only one type condition exists, so an entity whose __typename is anything but Series, such as
   * Movie, yields just __typename and no episodes.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Series",
      possibleTypes = listOf("Series")
    ).selections(__onSeries)
    .build()
  )

  /**
   * Root of the tree; guid is an operation variable, resolved at execution.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "guid",
          value = CompiledVariable("guid")
        ).build()
      )
    ).selections(__entity)
    .build()
  )
}
