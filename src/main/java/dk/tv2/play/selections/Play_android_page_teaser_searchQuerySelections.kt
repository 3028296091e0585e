/*
 * Describes a search over page teasers: pageTeaserSearch takes limit, query and types from the
 * operation's variables and returns a structure type plus a list of teasers. Each teaser carries
 * an image, a path and the page it points to, with that page's title and path. The lists are
 * declared child-first because object properties initialise in order.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.Page
import dk.tv2.play.type.PageTeaser
import dk.tv2.play.type.SearchPanelPageTeaserStructure
import dk.tv2.play.type.StructureType

public object Play_android_page_teaser_searchQuerySelections {
  private val __page: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Every field here is nullable, so a teaser may lack its image, path or linked page.
   */
  private val __teasers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teaserImage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "page",
      type = Page.type
    ).selections(__page).build()
  )

  /**
   * teasers is a nullable list of nullable items, so both the list and single teasers can be null.
   */
  private val __pageTeaserSearch: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = StructureType.type
    ).build(),
    CompiledField.Builder(
      name = "teasers",
      type = PageTeaser.type.list()
    ).selections(__teasers).build()
  )

  /**
   * All three arguments are variables, so the limit, the search text and the types all come from
   * the caller and none are fixed in this tree.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageTeaserSearch",
      type = SearchPanelPageTeaserStructure.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("limit")
      ).build(),
      CompiledArgument.Builder(
        name = "query",
        value = CompiledVariable("query")
      ).build(),
      CompiledArgument.Builder(
        name = "types",
        value = CompiledVariable("types")
      ).build()
    )).selections(__pageTeaserSearch).build()
  )
}
