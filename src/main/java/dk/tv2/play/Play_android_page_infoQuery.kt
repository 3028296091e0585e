/*
 * Describes a GraphQL query that looks up a page by platform and path and returns its title, id
 * and path. As in Play_android_nextQuery, the companion constants supply the id, text and name.
 * The variables adapter writes platform and path, and the response adapter builds Data, whose page
 * may be null.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_page_infoQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_page_infoQuery_VariablesAdapter
import dk.tv2.play.selections.Play_android_page_infoQuerySelections
import dk.tv2.play.type.PlatformType

data class Play_android_page_infoQuery(
  val platform: PlatformType,
  val path: String
) : Query<Play_android_page_infoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_page_infoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Play_android_page_infoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Query.type
  ).selections(Play_android_page_infoQuerySelections.__root).build()

  data class Data(
    val page: Page?
  ) : Query.Data

  /**
   * Only id is non-null. title and path may be missing, and this path is a value from the
   * response, separate from the path variable sent in the request.
   */
  data class Page(
    val title: String?,
    val id: String,
    val path: String?
  )

  companion object {
    const val OPERATION_ID: String = "6251ae3c4126cf840249318744d70aeb7151efce04258503480d59e3e3a33419"

    /**
     * ${'$'} puts in a literal dollar sign, so $platform and $path reach the server as GraphQL
     * variables instead of being read as Kotlin templates.
     */
    val OPERATION_DOCUMENT: String =
        "query play_android_page_info(${'$'}platform: PlatformType!, ${'$'}path: String!) { page(platform: ${'$'}platform, path: ${'$'}path) { title id path } }"

    const val OPERATION_NAME: String = "play_android_page_info"
  }
}
