/*
 * Defines a GraphQL query, built on Apollo's runtime, that fetches Nielsen tracking segments for
 * one guid. Apollo identifies the operation through id, document and name. It writes the guid
 * variable through serializeVariables, then parses the response with the adapter and root field
 * into the nested Data, Tracking, OnLiveTracking, Nielsen and Node classes.
 */
package dk.tv2.player.mobile

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.player.mobile.adapter.Play_android_detailedNielsenTrackingQuery_ResponseAdapter
import dk.tv2.player.mobile.adapter.Play_android_detailedNielsenTrackingQuery_VariablesAdapter
import dk.tv2.player.mobile.selections.Play_android_detailedNielsenTrackingQuerySelections

/**
 * guid is sent as the non-null $guid variable, and as a data class two queries with the same guid
 * compare equal.
 */
data class Play_android_detailedNielsenTrackingQuery(
  val guid: String
) : Query<Play_android_detailedNielsenTrackingQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    Play_android_detailedNielsenTrackingQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = 
      Play_android_detailedNielsenTrackingQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", dk.tv2.player.mobile.type.Query.type)
    .selections(Play_android_detailedNielsenTrackingQuerySelections.__root)
    .build()

  data class Data(
    val tracking: Tracking?
  ) : Query.Data

  /**
   * onLiveTracking holds the fields of the LiveTracking inline fragment, so it is null when
   * __typename names another type.
   */
  data class Tracking(
    val __typename: String,
    val onLiveTracking: OnLiveTracking?
  )

  data class OnLiveTracking(
    val nielsen: Nielsen?
  )

  data class Nielsen(
    val nodes: List<Node?>?
  )

  /**
   * Every field is nullable, and entries in the nodes list may themselves be null.
   */
  data class Node(
    val trackingObject: String?,
    val ad: Boolean?,
    val start: Double?,
    val stop: Double?
  )

  companion object {
    /**
     * id() returns this hash so a server with persisted queries can match it instead of the full
     * document text.
     */
    const val OPERATION_ID: String =
        "e37f74c8be4ab64774450b2f80d1d3e24b793283cd29e738f4ebe94d7209058e"

    const val OPERATION_NAME: String = "play_android_detailedNielsenTracking"

    /**
     * ${'$'} emits a literal dollar sign so Kotlin does not interpolate $guid, and nielsenVersion
     * is fixed to "2" in the query text.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query play_android_detailedNielsenTracking(${'$'}guid: String!) { tracking(guid: ${'$'}guid, nielsenVersion: \"2\") { __typename ... on LiveTracking { nielsen { nodes { trackingObject ad start stop } } } } }"
  }
}
