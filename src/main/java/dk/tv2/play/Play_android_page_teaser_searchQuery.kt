/*
 * Runs a GraphQL search for page teasers and turns the reply into nested immutable data classes.
 * Apollo calls serializeVariables to write the three arguments through the variables adapter. It
 * sends the operation under the name and document text held in the companion object. It then
 * parses the reply with adapter() and the selection tree from rootField into Data,
 * PageTeaserSearch, Teaser and Page. Every field in the reply is nullable, so a missing search
 * result, teaser or page is read as null.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_page_teaser_searchQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_page_teaser_searchQuery_VariablesAdapter
import dk.tv2.play.selections.Play_android_page_teaser_searchQuerySelections
import dk.tv2.play.type.PageTeaserType
import dk.tv2.play.type.StructureType

/**
 * Each argument defaults to Optional.Absent, which differs from Optional.Present(null): Absent
 * leaves the variable out of the written JSON, while Present(null) sends an explicit null.
 */
data class Play_android_page_teaser_searchQuery(
  val query: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val types: Optional<List<PageTeaserType?>?> = Optional.Absent
) : Query<Play_android_page_teaser_searchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      Play_android_page_teaser_searchQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      Play_android_page_teaser_searchQuery_ResponseAdapter.Data.obj()

  /**
   * The root field pairs the schema Query type with the generated selection set, so those
   * selections must match the fields named in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
      type = dk.tv2.play.type.Query.type).selections(selections =
      Play_android_page_teaser_searchQuerySelections.__root).build()

  data class Data(
    val pageTeaserSearch: PageTeaserSearch?
  ) : Query.Data

  data class PageTeaserSearch(
    val type: StructureType?,
    val teasers: List<Teaser?>?
  )

  /**
   * A teaser carries its own path alongside the path of its linked page; the two are selected
   * separately and may differ.
   */
  data class Teaser(
    val teaserImage: String?,
    val path: String?,
    val page: Page?
  )

  data class Page(
    val title: String?,
    val path: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "5c2ac56fe95f986666f64eebc67a75c1f28e3731dd7861e6e733f40557c1346f"

    const val OPERATION_NAME: String = "play_android_page_teaser_search"

    /**
     * This is a getter rather than a const, so the text is returned on every access; its variables
     * and selected fields must stay in step with the data classes and adapters above.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query play_android_page_teaser_search(\$query: String, \$limit: Int, \$types: [PageTeaserType]) { pageTeaserSearch(query: \$query, limit: \$limit, types: \$types) { type teasers { teaserImage path page { title path } } } }"
  }
}
