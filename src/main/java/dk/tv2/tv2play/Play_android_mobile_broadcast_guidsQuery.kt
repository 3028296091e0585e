/*
 * Defines a GraphQL query with no arguments that asks for the guid of every broadcast node.
 * Apollo's runtime sends it using document(), id() and name(), and parses the JSON reply into Data
 * → Broadcasts → Node through adapter() and the selections in rootField(). Broadcasts and its
 * nodes list may be null, but each guid is non-null.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_broadcast_guidsQuery_ResponseAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_broadcast_guidsQuerySelections

class Play_android_mobile_broadcast_guidsQuery() : Query<Play_android_mobile_broadcast_guidsQuery.Data> {
  data class Data(
    val broadcasts: Broadcasts?
  ) : Operation.Data

  data class Broadcasts(
    val nodes: List<Node>?
  )

  data class Node(
    val guid: String
  )

  override fun adapter(): Adapter<Data> = Play_android_mobile_broadcast_guidsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", dk.tv2.tv2play.type.Query.type).selections(Play_android_mobile_broadcast_guidsQuerySelections.__root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The query takes no arguments, so nothing is written and the body stays empty.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * The class holds no state, so every instance equals every other; hashCode uses the class's
   * hash, so equal instances always hash alike.
   */
  override fun equals(other: Any?): Boolean = other != null && other is Play_android_mobile_broadcast_guidsQuery

  override fun hashCode(): Int = Play_android_mobile_broadcast_guidsQuery::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "5a043bf96282e9257ae8cd9c183dc448d55d26d2c0204da67a52fd58e21931e6"

    // Query text sent to the server. Its fields mirror Data, Broadcasts and Node, so a change here
    // also needs the response adapter and the selections changed.
    val OPERATION_DOCUMENT: String
      get() = "query play_android_mobile_broadcast_guids { broadcasts { nodes { guid } } }"

    const val OPERATION_NAME: String = "play_android_mobile_broadcast_guids"
  }
}
