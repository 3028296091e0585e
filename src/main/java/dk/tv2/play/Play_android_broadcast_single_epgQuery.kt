/*
 * Describes a GraphQL query that fetches broadcasts by a list of guids, with the
 * singleEpgBroadcastFragment details for each one, including at most one EPG entry.
 * serializeVariables hands the guids to the variables adapter. The response adapter parses the
 * reply into Data, then Broadcasts, then Node, and each Node pairs its __typename with the
 * fragment data. rootField supplies the matching selections. Because the class is a data class,
 * two queries with equal guid lists compare equal and share a hash code.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_broadcast_single_epgQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_broadcast_single_epgQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment
import dk.tv2.play.selections.Play_android_broadcast_single_epgQuerySelections

data class Play_android_broadcast_single_epgQuery(
  val guids: List<String>
) : Query<Play_android_broadcast_single_epgQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter writes the guids property as the request variable, so its name must match $guids
    // in the document text.
    Play_android_broadcast_single_epgQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_broadcast_single_epgQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", dk.tv2.play.type.Query.type)
      .selections(selections = Play_android_broadcast_single_epgQuerySelections.__root)
      .build()

  data class Data(
    val broadcasts: Broadcasts?
  ) : Query.Data

  data class Broadcasts(
    val nodes: List<Node?>?
  )

  /**
   * __typename is selected next to the fragment spread in the document, and the fragment itself is
   * held as a non-null property here.
   */
  data class Node(
    val __typename: String,
    val singleEpgBroadcastFragment: SingleEpgBroadcastFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "d34a24a1f79db8a47dade7042cfec2fbbb4542926c1e61e15da5b08752d3fb94"

    /**
     * ${'$'} emits a literal dollar sign so that Kotlin does not read $guids as a string template.
     * Every fragment the operation spreads is defined in the same string after it, so they must
     * stay together if the text is edited. $guids is declared [String]!, a required list whose
     * items GraphQL allows to be null, while the Kotlin property holds only non-null strings.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query play_android_broadcast_single_epg(${'$'}guids: [String]!) { broadcasts(guids: ${'$'}guids) { nodes { __typename ...singleEpgBroadcastFragment } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment singleEpgBroadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries(limit: 1) { nodes { __typename ...epgFragment } } }"

    const val OPERATION_NAME: String = "play_android_broadcast_single_epg"
  }
}
