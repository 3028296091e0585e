/*
 * Builds an Apollo GraphQL query that fetches a page's title, id and path for a given platform and
 * path. serializeVariables passes the two constructor values to a variables adapter, adapter()
 * parses the response into Data, and rootField() describes the selections under the schema's Query
 * type.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.adapter.Play_android_mobile_page_infoQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_page_infoQuery_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_page_infoQuerySelections
import dk.tv2.tv2play.type.PlatformType

data class Play_android_mobile_page_infoQuery(
  val platform: PlatformType,
  val path: String,
) : Query<Play_android_mobile_page_infoQuery.Data> {
  /**
   * page is nullable, so callers must handle a response that holds no page.
   */
  data class Data(
    val page: Page?,
  ) : Operation.Data

  data class Page(
    val title: String?,
    val id: String,
    val path: String?,
  )

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    Play_android_mobile_page_infoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_page_infoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", dk.tv2.tv2play.type.Query.type)
      .selections(Play_android_mobile_page_infoQuerySelections.__root)
      .build()
  }

  companion object {
    const val OPERATION_ID: String =
        "291b2a1d9324375122216701dedd292d46ec3cfff0995ec00a9393ae40edf352"

    const val OPERATION_NAME: String = "play_android_mobile_page_info"

    /**
     * ${'$'} yields a literal dollar sign, so $platform and $path reach the server as GraphQL
     * variables instead of being read as Kotlin string templates; both are declared non-null
     * there, like the constructor parameters.
     */
    val OPERATION_DOCUMENT: String
      get() = "query play_android_mobile_page_info(${'$'}platform: PlatformType!, ${'$'}path: String!) { page(platform: ${'$'}platform, path: ${'$'}path) { title id path } }"
  }
}
