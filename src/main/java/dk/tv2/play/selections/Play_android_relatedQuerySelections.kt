/*
 * Describes a query that fetches one entity by guid and, when that entity is an Episode, Series,
 * Movie or Program, its related entities. __root selects entity, and __entity dispatches on
 * __typename to one of four type-conditioned fragments. Each fragment selects relatedEntities, and
 * each related node is read through the shared shallow entity fragment selections. The four
 * branches are separate but identical lists, so a change to one must be repeated in the other
 * three to keep them alike. Declarations run from innermost to outermost because object vals
 * initialize top to bottom.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.fragments.fragment.selections.shallowEntityReflectedFragmentSelections
import dk.tv2.play.type.Entity
import dk.tv2.play.type.EntityList
import dk.tv2.play.type.GraphQLString

public object Play_android_relatedQuerySelections {
  /**
   * __typename is requested alongside the fragment so each node's concrete type can be matched
   * against possibleTypes. The fragment covers all eight listed types, and its fields come from
   * the shared shallow entity selections, so editing those changes every branch.
   */
  private val __nodesOnEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    )
    .selections(shallowEntityReflectedFragmentSelections.__root)
    .build()
  )

  /**
   * nodes is a nullable list of nullable entities, so a missing list, an empty one or null entries
   * all fit this type.
   */
  private val __relatedEntitiesOnEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Entity.type.list()
    )
    .selections(__nodesOnEpisode)
    .build()
  )

  /**
   * Both paging arguments come from the seasonEpisodeLimit and seasonEpisodeOffset variables. The
   * same two variables feed all four branches, so a single pair of values applies whatever the
   * entity's type turns out to be.
   */
  private val __onEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "relatedEntities",
      type = EntityList.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("seasonEpisodeLimit")
      )
      .build(),
      CompiledArgument.Builder(
        name = "offset",
        value = CompiledVariable("seasonEpisodeOffset")
      )
      .build()
    ))
    .selections(__relatedEntitiesOnEpisode)
    .build()
  )

  /**
   * Same node selection as the Episode branch, kept as a separate list for the Series branch.
   */
  private val __nodesOnSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    )
    .selections(shallowEntityReflectedFragmentSelections.__root)
    .build()
  )

  private val __relatedEntitiesOnSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Entity.type.list()
    )
    .selections(__nodesOnSeries)
    .build()
  )

  /**
   * Series counterpart of __onEpisode, with the same arguments and variables.
   */
  private val __onSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "relatedEntities",
      type = EntityList.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("seasonEpisodeLimit")
      )
      .build(),
      CompiledArgument.Builder(
        name = "offset",
        value = CompiledVariable("seasonEpisodeOffset")
      )
      .build()
    ))
    .selections(__relatedEntitiesOnSeries)
    .build()
  )

  /**
   * Same node selection again, this time for the Movie branch.
   */
  private val __nodesOnMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    )
    .selections(shallowEntityReflectedFragmentSelections.__root)
    .build()
  )

  private val __relatedEntitiesOnMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Entity.type.list()
    )
    .selections(__nodesOnMovie)
    .build()
  )

  private val __onMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "relatedEntities",
      type = EntityList.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("seasonEpisodeLimit")
      )
      .build(),
      CompiledArgument.Builder(
        name = "offset",
        value = CompiledVariable("seasonEpisodeOffset")
      )
      .build()
    ))
    .selections(__relatedEntitiesOnMovie)
    .build()
  )

  /**
   * Node selection for the Program branch, identical to the other three.
   */
  private val __nodesOnProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    )
    .selections(shallowEntityReflectedFragmentSelections.__root)
    .build()
  )

  private val __relatedEntitiesOnProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Entity.type.list()
    )
    .selections(__nodesOnProgram)
    .build()
  )

  private val __onProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "relatedEntities",
      type = EntityList.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("seasonEpisodeLimit")
      )
      .build(),
      CompiledArgument.Builder(
        name = "offset",
        value = CompiledVariable("seasonEpisodeOffset")
      )
      .build()
    ))
    .selections(__relatedEntitiesOnProgram)
    .build()
  )

  /**
   * Each fragment names one concrete type, so at most one branch matches a given __typename: an
   * Episode entity gets __onEpisode, and a Series gets __onSeries. Any other type, such as
   * Broadcast or Station, matches none of the four and yields only __typename, with no
   * relatedEntities.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    )
    .selections(__onEpisode)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Series",
      possibleTypes = listOf("Series")
    )
    .selections(__onSeries)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf("Movie")
    )
    .selections(__onMovie)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Program",
      possibleTypes = listOf("Program")
    )
    .selections(__onProgram)
    .build()
  )

  /**
   * entity has a nullable type and is looked up by the guid variable. All per-type data hangs
   * below it in __entity, which must be initialized before this list, and it is, by being declared
   * above.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      )
      .build()
    ))
    .selections(__entity)
    .build()
  )
}
