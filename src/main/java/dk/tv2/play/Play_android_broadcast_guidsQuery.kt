/*
 * Describes a GraphQL query with no variables that asks for the guid of each broadcast node. The
 * Apollo runtime sends the operation using id(), document() and name(). It then calls
 * serializeVariables, which writes nothing, and parses the response through the adapter into Data,
 * then Broadcasts, then Node. rootField pairs the root Query type with the generated selections
 * for the same shape.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_broadcast_guidsQuery_ResponseAdapter
import dk.tv2.play.selections.Play_android_broadcast_guidsQuerySelections

class Play_android_broadcast_guidsQuery() : Query<Play_android_broadcast_guidsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query has no variables.
  }

  override fun adapter(): Adapter<Data> = Play_android_broadcast_guidsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", dk.tv2.play.type.Query.type)
      .selections(selections = Play_android_broadcast_guidsQuerySelections.__root)
      .build()

  /**
   * Every instance describes the same request because there are no variables, so equality depends
   * only on the class and hashCode below matches it.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val broadcasts: Broadcasts?
  ) : Query.Data

  data class Broadcasts(
    val nodes: List<Node?>?
  )

  /**
   * guid is non-null here, while the nodes list and each of its entries may be null.
   */
  data class Node(
    val guid: String
  )

  companion object {
    const val OPERATION_ID: String =
        "b38a3b7d845ac4f28385f349b94c6b9eaa69ba7cf1a471aae3e4cb9014cce617"

    val OPERATION_DOCUMENT: String
      get() = "query play_android_broadcast_guids { broadcasts { nodes { guid } } }"

    const val OPERATION_NAME: String = "play_android_broadcast_guids"
  }
}
