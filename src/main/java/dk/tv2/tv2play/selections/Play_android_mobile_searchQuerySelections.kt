/*
 * Describes the field tree of a search query. A search field takes the entityTypes and query
 * variables. Under it sits an entities list capped by the limit variable, and under that a list of
 * nodes, each selecting __typename plus the shared shallowEntityReflectedFragment fields. The
 * lists are declared innermost first, matching the order in which the object's properties are
 * initialized.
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
import dk.tv2.tv2play.type.Structure

object Play_android_mobile_searchQuerySelections {
  /**
   * __typename is read with each node so the runtime can test it against the eight possible types
   * before applying the fragment's fields.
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

  private val __entities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Entity.type.list()
    ).selections(__nodes)
    .build()
  )

  private val __search: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entities",
      type = EntityList.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "limit",
          value = CompiledVariable("limit")
        ).build()
      )
    ).selections(__entities)
    .build()
  )

  /**
   * Both arguments are variable references resolved when the operation runs, not values fixed
   * here; the nested limit works the same way.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "search",
      type = Structure.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "entityTypes",
          value = CompiledVariable("entityTypes")
        ).build(),
        CompiledArgument.Builder(
          name = "query",
          value = CompiledVariable("query")
        ).build()
      )
    ).selections(__search)
    .build()
  )
}
