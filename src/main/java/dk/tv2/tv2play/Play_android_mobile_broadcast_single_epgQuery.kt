/*
 * Defines a GraphQL query that takes a list of broadcast guids and fetches details for each
 * matching broadcast through singleEpgBroadcastFragment. It is a data class, so equality and
 * hashing follow the guids list. serializeVariables hands the instance to the variables adapter,
 * which writes the guids argument. adapter() and rootField() parse the reply into Data →
 * Broadcasts → Node, where each node keeps its __typename beside the fragment's parsed fields. The
 * nodes list may be null, and so may each entry in it.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_broadcast_single_epgQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_broadcast_single_epgQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.SingleEpgBroadcastFragment
import dk.tv2.tv2play.selections.Play_android_mobile_broadcast_single_epgQuerySelections

/**
 * The list itself is non-null and its elements are nullable, matching the declared $guids type
 * [String]!.
 */
data class Play_android_mobile_broadcast_single_epgQuery(
  val guids: List<String?>
) : Query<Play_android_mobile_broadcast_single_epgQuery.Data> {
  data class Data(
    val broadcasts: Broadcasts?
  ) : Operation.Data

  data class Broadcasts(
    val nodes: List<Node?>?
  )

  /**
   * The fragment's fields are held as one SingleEpgBroadcastFragment object rather than copied
   * onto Node; __typename is required because the document selects it beside the fragment spread.
   */
  data class Node(
    val __typename: String,
    val singleEpgBroadcastFragment: SingleEpgBroadcastFragment
  )

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_broadcast_single_epgQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", dk.tv2.tv2play.type.Query.type)
  .selections(Play_android_mobile_broadcast_single_epgQuerySelections.__root)
  .build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The adapter reads guids from this instance, so the variables sent always match the data-class
   * fields used for equality.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_broadcast_single_epgQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  companion object {
    /**
     * Identifier returned by id(); it is kept beside OPERATION_DOCUMENT and is sent with it.
     */
    const val OPERATION_ID: String =
        "44c1947fa9ebf6058371524685dbcbf89612d7b00492ac889cf205faab9bca59"

    /**
     * The text carries every fragment it spreads (art, entity teaser, entity, EPG and the
     * broadcast fragment), so the server gets a self-contained query. epgEntries(limit: 1)
     * requests at most one EPG entry per broadcast. The backslash in \$guids stops Kotlin string
     * templating, so the literal $guids reaches the server.
     */
    val OPERATION_DOCUMENT: String
      get() = "query play_android_mobile_broadcast_single_epg(\$guids: [String]!) { broadcasts(guids: \$guids) { nodes { __typename ...singleEpgBroadcastFragment } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment singleEpgBroadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries(limit: 1) { nodes { __typename ...epgFragment } } }"

    const val OPERATION_NAME: String = "play_android_mobile_broadcast_single_epg"
  }
}
