/*
 * Apollo query that fetches the avatars of one segment, grouped into named nodes that each hold
 * avatars with alt text, id and url. The variables adapter writes segment as the query's required
 * variable. The response adapter parses the JSON into the nested Data classes, guided by the root
 * selections. The avatars object, the node list and each list entry are all nullable, so callers
 * must handle missing data at every level.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_avatarsQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_avatarsQuery_VariablesAdapter
import dk.tv2.play.selections.Play_android_avatarsQuerySelections

data class Play_android_avatarsQuery(
  val segment: String
) : Query<Play_android_avatarsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      Play_android_avatarsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated Data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_avatarsQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at the schema's Query type under the "data" key.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", dk.tv2.play.type.Query.type)
      .selections(Play_android_avatarsQuerySelections.__root)
      .build()

  data class Data(
    val avatars: Avatars?
  ) : Query.Data

  data class Avatars(
    val nodes: List<Node?>?
  )

  data class Node(
    val name: String,
    val avatars: List<Avatar?>?
  )

  data class Avatar(
    val altText: String,
    val id: String,
    val url: String
  )

  companion object {
    const val OPERATION_ID: String = "d66ac148643b5a0a0ea66fd0a0fafb31aa5bf3cc29ef93e07b955960990dce36"

    const val OPERATION_NAME: String = "play_android_avatars"

    /**
     * Writing ${'$'} puts a literal dollar sign in the raw string, so it becomes the GraphQL
     * variable marker instead of a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = """query play_android_avatars(${'$'}segment: String!) { avatars(segment: ${'$'}segment) { nodes { name avatars { altText id url } } } }"""
  }
}
