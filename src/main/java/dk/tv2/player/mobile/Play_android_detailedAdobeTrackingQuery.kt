/*
 * Defines a GraphQL query that fetches live tracking data for a single guid, split into the main
 * program and its preroll ads. The surrounding client reads the fixed id, document and name from
 * the companion object. It writes the guid variable through the generated variables adapter. It
 * then parses the JSON response into the nested Data classes through the response adapter, and
 * rootField exposes the compiled selection tree for that same shape.
 */
package dk.tv2.player.mobile

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.player.mobile.adapter.Play_android_detailedAdobeTrackingQuery_ResponseAdapter
import dk.tv2.player.mobile.adapter.Play_android_detailedAdobeTrackingQuery_VariablesAdapter
import dk.tv2.player.mobile.selections.Play_android_detailedAdobeTrackingQuerySelections

data class Play_android_detailedAdobeTrackingQuery(
  val guid: String
) : Query<Play_android_detailedAdobeTrackingQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The non-null guid property lines up with the `String!` variable declared in the query
   * document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_detailedAdobeTrackingQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_detailedAdobeTrackingQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = dk.tv2.player.mobile.type.Query.type
  )
  .selections(Play_android_detailedAdobeTrackingQuerySelections.__root).build()

  data class Data(
    val tracking: Tracking?
  ) : Query.Data

  /**
   * onLiveTracking holds the fields from the document's `... on LiveTracking` fragment, so any
   * other __typename leaves it null.
   */
  data class Tracking(
    val __typename: String,
    val onLiveTracking: OnLiveTracking?
  )

  data class OnLiveTracking(
    val adobe: Adobe?
  )

  data class Adobe(
    val nodes: List<Node?>?
  )

  data class Node(
    val program: Program?,
    val prerolls: Prerolls?
  )

  data class Program(
    val id: String?,
    val title: String?,
    val duration: Double?,
    val broadcast: String?,
    val type: String?,
    val ad: Boolean?,
    val start: Double?,
    val stop: Double?
  )

  data class Prerolls(
    val nodes: List<Node1?>?
  )

  /**
   * Preroll nodes select the same eight fields as program, so Node1 mirrors Program field for
   * field.
   */
  data class Node1(
    val id: String?,
    val title: String?,
    val duration: Double?,
    val broadcast: String?,
    val type: String?,
    val ad: Boolean?,
    val start: Double?,
    val stop: Double?
  )

  companion object {
    const val OPERATION_ID: String = "d64cb8f0c2de2852408f7f63e1fa1a5d3a17ada6ed4b74ce3acad0480baf7e84"

    /**
     * ${'$'} produces a literal dollar sign, because writing $guid directly would trigger Kotlin
     * string interpolation.
     */
    val OPERATION_DOCUMENT: String = "query play_android_detailedAdobeTracking(${'$'}guid: String!) { tracking(guid: ${'$'}guid) { __typename ... on LiveTracking { adobe { nodes { program { id title duration broadcast type ad start stop } prerolls { nodes { id title duration broadcast type ad start stop } } } } } } }"

    const val OPERATION_NAME: String = "play_android_detailedAdobeTracking"
  }
}
