/*
 * Describes a search query over page teasers that passes the limit, query and types variables to
 * pageTeaserSearch and reads the structure type plus a list of teasers. Each teaser yields its
 * image, its path, and the title and path of its linked page. Selections nest from the inside out,
 * page into teasers into pageTeaserSearch into __root, so they are declared in that order.
 */
package dk.tv2.tv2play.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.Page
import dk.tv2.tv2play.type.PageTeaser
import dk.tv2.tv2play.type.SearchPanelPageTeaserStructure
import dk.tv2.tv2play.type.StructureType

@StabilityInferred(parameters = 0)
object Play_android_mobile_page_teaser_searchQuerySelections {
  private val page: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * The nested page repeats path at its own level, so a teaser's path and its page's path are read
   * as separate values.
   */
  private val teasers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teaserImage",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "page",
      type = Page.type
    )
    .selections(page)
    .build()
  )

  /**
   * list() makes teasers a nullable list of nullable PageTeaser items, since neither the list nor
   * its element type is marked notNull.
   */
  private val pageTeaserSearch: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = StructureType.type
    )
    .build(),
    CompiledField.Builder(
      name = "teasers",
      type = PageTeaser.type.list()
    )
    .selections(teasers)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "pageTeaserSearch",
      type = SearchPanelPageTeaserStructure.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
      CompiledArgument.Builder("query", CompiledVariable("query")).build(),
      CompiledArgument.Builder("types", CompiledVariable("types")).build()
    ))
    .selections(pageTeaserSearch)
    .build()
  )
}
