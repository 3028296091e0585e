/*
 * Builds an Apollo GraphQL query that searches page teasers. It returns a structure type plus each
 * teaser's image and path, and the title and path of the page each teaser links to. Data nests
 * PageTeaserSearch, Teaser and Page in the same shape as the selection in OPERATION_DOCUMENT.
 * Variables go out through a variables adapter, and adapter() parses responses back into Data.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.adapter.Play_android_mobile_page_teaser_searchQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_page_teaser_searchQuery_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_page_teaser_searchQuerySelections
import dk.tv2.tv2play.type.PageTeaserType
import dk.tv2.tv2play.type.StructureType

/**
 * Every argument defaults to Optional.Absent, which Apollo uses to mark a variable as not
 * provided, as distinct from Optional.Present(null). The document declares all three variables
 * nullable, so a query built with no arguments still matches its declared variables.
 */
data class Play_android_mobile_page_teaser_searchQuery(
  val query: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val types: Optional<List<PageTeaserType?>?> = Optional.Absent,
) : Query<Play_android_mobile_page_teaser_searchQuery.Data> {
  data class Data(
    val pageTeaserSearch: PageTeaserSearch?,
  ) : Operation.Data

  data class PageTeaserSearch(
    val type: StructureType?,
    val teasers: List<Teaser>?,
  )

  /**
   * Every field can be null, including page, so a teaser may come back with no linked page.
   */
  data class Teaser(
    val teaserImage: String?,
    val path: String?,
    val page: Page?,
  )

  data class Page(
    val title: String?,
    val path: String?,
  )

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    Play_android_mobile_page_teaser_searchQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_page_teaser_searchQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", dk.tv2.tv2play.type.Query.type)
      .selections(Play_android_mobile_page_teaser_searchQuerySelections.__root)
      .build()
  }

  companion object {
    const val OPERATION_ID: String =
        "53570829c4cd683afe4eaed7779c2231dbc1b112b6e530cc0756c65493791c5b"

    const val OPERATION_NAME: String = "play_android_mobile_page_teaser_search"

    val OPERATION_DOCUMENT: String
      get() = "query play_android_mobile_page_teaser_search(${'$'}query: String, ${'$'}limit: Int, ${'$'}types: [PageTeaserType]) { pageTeaserSearch(query: ${'$'}query, limit: ${'$'}limit, types: ${'$'}types) { type teasers { teaserImage path page { title path } } } }"
  }
}
