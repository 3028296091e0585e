/*
 * Describes the field tree of a series-seasons query. It covers an entity looked up by the guid
 * variable, its seasons read only when the entity is a Series, and, for each season node,
 * __typename plus the fields of seasonFragment. Unlike the episode queries, the seasons field
 * takes only a limit variable and no offset. Lists are declared innermost first, in the order the
 * object initializes them.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.tv2play.fragments.fragment.selections.seasonFragmentSelections
import dk.tv2.tv2play.type.Entity
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.Season
import dk.tv2.tv2play.type.SeasonList

object Play_android_mobile_series_seasonQuerySelections {
  /**
   * Season nodes get seasonFragment's fields only when their __typename is Season, the fragment's
   * single possible type.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Season",
      possibleTypes = listOf("Season")
    ).selections(seasonFragmentSelections.__root)
    .build()
  )

  private val __seasons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Season.type.list()
    ).selections(__nodes)
    .build()
  )

  /**
   * With a limit of 5, the seasons field receives limit 5 and nothing else.
   */
  private val __onSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "seasons",
      type = SeasonList.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("limit")
        ).build()
      )
    ).selections(__seasons)
    .build()
  )

  /**
   * An entity that is not a Series, for example an Episode, matches no fragment and leaves only
   * __typename.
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
   * The guid variable selects the entity at the top of the tree.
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
