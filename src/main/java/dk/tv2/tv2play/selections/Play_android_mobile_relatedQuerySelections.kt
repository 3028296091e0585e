/*
 * Describes the field tree of a related-content query that looks up one entity by the guid
 * variable and, depending on its concrete type, reads a page of related entities. The entity's
 * __typename decides which of four type conditions applies. Episode, Series, Movie and Program
 * each carry their own relatedEntities selection, all paged by the same seasonEpisodeLimit and
 * seasonEpisodeOffset variables. Each related node selects __typename plus the shared
 * shallowEntityReflectedFragment fields. The lists are declared leaves first because the object's
 * properties are initialized in declaration order and each one refers to those above it.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.tv2play.fragments.fragment.selections.shallowEntityReflectedFragmentSelections
import dk.tv2.tv2play.type.Entity
import dk.tv2.tv2play.type.EntityList
import dk.tv2.tv2play.type.GraphQLString

object Play_android_mobile_relatedQuerySelections {
  /**
   * __typename is selected next to the Entity fragment so the runtime can check a node's concrete
   * type against the eight possible types. A node typed Station, for example, matches and gets the
   * fragment's fields.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    ).selections(shallowEntityReflectedFragmentSelections.__root)
    .build()
  )

  private val __relatedEntities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Entity.type.list()
    ).selections(__nodes)
    .build()
  )

  /**
   * The limit and offset values are not fixed here. CompiledVariable names the operation variables
   * whose values are taken at execution, so running with seasonEpisodeLimit 10 and
   * seasonEpisodeOffset 20 passes limit 10 and offset 20 to relatedEntities.
   */
  private val __onEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "relatedEntities",
      type = EntityList.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("seasonEpisodeLimit")
        ).build(),
        CompiledArgument.Builder(
          name = "offset",
          value = CompiledVariable("seasonEpisodeOffset")
        ).build()
      )
    ).selections(__relatedEntities)
    .build()
  )

  /**
   * Same node selection as __nodes, kept as a separate list for the Series branch.
   */
  private val __nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    ).selections(shallowEntityReflectedFragmentSelections.__root)
    .build()
  )

  private val __relatedEntities1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Entity.type.list()
    ).selections(__nodes1)
    .build()
  )

  /**
   * Series branch, with the same relatedEntities field and paging variables as __onEpisode, nested
   * over __relatedEntities1.
   */
  private val __onSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "relatedEntities",
      type = EntityList.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("seasonEpisodeLimit")
        ).build(),
        CompiledArgument.Builder(
          name = "offset",
          value = CompiledVariable("seasonEpisodeOffset")
        ).build()
      )
    ).selections(__relatedEntities1)
    .build()
  )

  /**
   * Node selection for the Movie branch, matching __nodes.
   */
  private val __nodes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    ).selections(shallowEntityReflectedFragmentSelections.__root)
    .build()
  )

  private val __relatedEntities2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Entity.type.list()
    ).selections(__nodes2)
    .build()
  )

  /**
   * Movie branch, with the same arguments, nested over __relatedEntities2.
   */
  private val __onMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "relatedEntities",
      type = EntityList.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("seasonEpisodeLimit")
        ).build(),
        CompiledArgument.Builder(
          name = "offset",
          value = CompiledVariable("seasonEpisodeOffset")
        ).build()
      )
    ).selections(__relatedEntities2)
    .build()
  )

  /**
   * Node selection for the Program branch, matching __nodes.
   */
  private val __nodes3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    ).selections(shallowEntityReflectedFragmentSelections.__root)
    .build()
  )

  private val __relatedEntities3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Entity.type.list()
    ).selections(__nodes3)
    .build()
  )

  /**
   * Program branch, with the same arguments, nested over __relatedEntities3.
   */
  private val __onProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "relatedEntities",
      type = EntityList.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("seasonEpisodeLimit")
        ).build(),
        CompiledArgument.Builder(
          name = "offset",
          value = CompiledVariable("seasonEpisodeOffset")
        ).build()
      )
    ).selections(__relatedEntities3)
    .build()
  )

  /**
   * Each fragment lists a single possible type, so it applies only when __typename equals that
   * type. An entity of type Series takes __onSeries, while one typed Broadcast, Event,
   * SportingEvent or Station matches none and yields only __typename.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(__onEpisode)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Series",
      possibleTypes = listOf("Series")
    ).selections(__onSeries)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf("Movie")
    ).selections(__onMovie)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Program",
      possibleTypes = listOf("Program")
    ).selections(__onProgram)
    .build()
  )

  /**
   * Entry point: the entity field, looked up by the guid operation variable, with __entity nested
   * below it.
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
