/*
 * Defines the play_android_mobile_avatars GraphQL query for Apollo: its request text, id and name,
 * how its one segment variable is written, and how the response is parsed. serializeVariables
 * hands the query object to its variables adapter, adapter() parses the response into Data, and
 * rootField ties the root "data" field to the generated selections.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_avatarsQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_avatarsQuery_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_avatarsQuerySelections

data class Play_android_mobile_avatarsQuery(
  val segment: String
) : Query<Play_android_mobile_avatarsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_avatarsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Play_android_mobile_avatarsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data" of the schema's Query type, with the selections that mirror
   * the query document's field tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.tv2play.type.Query.type
  )
  .selections(selections = Play_android_mobile_avatarsQuerySelections.__root)
  .build()

  /**
   * The nullability mirrors the document: avatars, nodes and the list items may be null, but name,
   * altText, id and url may not.
   */
  data class Data(
    val avatars: Avatars?
  ) : Operation.Data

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
    const val OPERATION_ID: String =
        "d1bca9281cab96f644a720c145f11d81b0efa47c6f657a1b4156940993c5966e"

    const val OPERATION_NAME: String = "play_android_mobile_avatars"

    /**
     * ${'$'} puts a literal dollar sign in the text, so it holds $segment and not a Kotlin string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query play_android_mobile_avatars(${'$'}segment: String!) { avatars(segment: ${'$'}segment) { nodes { name avatars { altText id url } } } }"
  }
}
