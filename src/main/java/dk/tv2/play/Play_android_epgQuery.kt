/*
 * Fetches an entity by guid and, when it is a broadcast, its logo, art and the guide entries for
 * one date, as a GraphQL query run through Apollo Kotlin. The query object holds the two
 * variables. Apollo writes them through the variables adapter and reads the JSON reply through the
 * response adapter into the nested Data classes below. The rootField selections describe the same
 * shape for Apollo's normalized cache. The document text, the selections and the Data classes must
 * change together, since each field in the document maps to a property here.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.play.adapter.Play_android_epgQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_epgQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.EntityFragment
import dk.tv2.play.selections.Play_android_epgQuerySelections

/**
 * Because this is a data class, two queries with equal guid and date compare equal.
 */
data class Play_android_epgQuery(
  val guid: String,
  val date: String,
) : Query<Play_android_epgQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes guid and date as the JSON variables object that is sent with the document.
    Play_android_epgQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object. Apollo uses it to build Data from
   * the data field of the reply.
   */
  override fun adapter(): Adapter<Data> = Play_android_epgQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at the schema's Query type. Play_android_epgQuerySelections must
   * mirror the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Query.type
    )
  .selections(Play_android_epgQuerySelections.__root)
  .build()

  data class Data(
    /**
     * Fetches an entity by its guid
     */
    val entity: Entity?,
   ) : Query.Data

  /**
   * onBroadcast is filled only when __typename matches Broadcast, so any other entity type leaves
   * it null.
   */
  data class Entity(
    /**
     * See `Entity`
     */
    val __typename: String,
    val onBroadcast: OnBroadcast?,
   )

  data class OnBroadcast(
    /**
     * Entity guid
     */
    val guid: String,
    val scalableLogo: ScalableLogo,
    val epgEntries: EpgEntries?,
    val art: Art,
   )

  data class ScalableLogo(
    val regular: String,
   )

  data class EpgEntries(
    /**
     * List of entries
     */
    val nodes: List<Node?>?,
   )

  /**
   * The document requests these with offset 0 and limit 1000, so at most 1000 entries come back
   * for the date. Every field may be null.
   */
  data class Node(
    val title: String?,
    val start: Int?,
    val stop: Int?,
    val entity: Entity1?,
    val synopsis: String?,
    val description: String?,
   )

  /**
   * The whole entityFragment selection is parsed into EntityFragment instead of being listed as
   * fields here.
   */
  data class Entity1(
    /**
     * See `Entity`
     */
    val __typename: String,
    val entityFragment: EntityFragment,
   )

  data class Art(
    val nodes: List<Node1?>?,
   )

  data class Node1(
    /**
     * The url of the image
     */
    val url: String?,
    /**
     * The type of the art
     */
    val type: String?,
   )

  companion object {
    const val OPERATION_ID: String = "7884761a895f10f1a4f534b85dec265df0562edee005b2bc5cd869a91d03e2d5"

    const val OPERATION_NAME: String = "play_android_epg"

    /**
     * ${'$'} puts a literal dollar sign in the text, so Kotlin does not read $guid or $date as
     * string templates. The text also carries artFragment and entityTeaserFragment, which
     * entityFragment spreads.
     */
    val OPERATION_DOCUMENT: String
      get() = "query play_android_epg(${'$'}guid: String!, ${'$'}date: String!) { entity(guid: ${'$'}guid) { __typename ... on Broadcast { guid scalableLogo { regular } epgEntries(date: ${'$'}date, offset: 0, limit: 1000) { nodes { title start stop entity { __typename ...entityFragment } synopsis description } } art { nodes { url type } } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }"
  }
}
