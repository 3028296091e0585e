/*
 * Describes the broadcast EPG GraphQL query for the Apollo Kotlin client. It holds the operation
 * text, id and name, writes the optional guids variable, and reads the JSON response into nested
 * data classes. The response nests broadcasts, then nodes that carry an update interval, then EPG
 * entries whose items hold a type name and an EpgFragment.
 */
package dk.tv2.player.mobile

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.player.mobile.adapter.Play_android_broadcastEpgQuery_ResponseAdapter
import dk.tv2.player.mobile.adapter.Play_android_broadcastEpgQuery_VariablesAdapter
import dk.tv2.player.mobile.fragments.fragment.EpgFragment
import dk.tv2.player.mobile.selections.Play_android_broadcastEpgQuerySelections

/**
 * guids defaults to Optional.Absent, which marks the variable as not given.
 */
data class Play_android_broadcastEpgQuery(
  val guids: Optional<List<String>?> = Optional.Absent
) : Query<Play_android_broadcastEpgQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_broadcastEpgQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Play_android_broadcastEpgQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query type, and its selections come
   * from the generated selections object.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      dk.tv2.player.mobile.type.Query.type).selections(Play_android_broadcastEpgQuerySelections.__root).build()

  data class Data(
    val broadcasts: Broadcasts?
  ) : Query.Data

  data class Broadcasts(
    val nodes: List<Node?>?
  )

  data class Node(
    val epgUpdateInterval: Int?,
    val epgEntries: EpgEntries?
  )

  data class EpgEntries(
    val nodes: List<Node1?>?
  )

  data class Node1(
    val __typename: String,
    val epgFragment: EpgFragment
  )

  companion object {
    const val OPERATION_ID: String = "90d2043c4185f1393f5a75cb29866764b063795555487f428642259277490b13"

    const val OPERATION_NAME: String = "play_android_broadcastEpg"

    /**
     * The text defines entityFragment and epgFragment alongside the query, because the query
     * spreads epgFragment and epgFragment spreads entityFragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query play_android_broadcastEpg(\$guids: [String!]) { broadcasts(guids: \$guids) { nodes { epgUpdateInterval epgEntries { nodes { __typename ...epgFragment } } } } }  fragment entityFragment on Entity { id description type guid title art { nodes { url type } } presentationArt { url type } presentationTitle presentationSubtitle references { web } referred { entity { guid type } start stop } }  fragment epgFragment on Epg { entity { __typename ...entityFragment } title start stop }"
  }
}
