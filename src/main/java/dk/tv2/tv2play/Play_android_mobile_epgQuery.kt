/*
 * Describes one GraphQL query for the Apollo Kotlin runtime that looks up an entity by guid and,
 * when it is a Broadcast, fetches its logo, art and programme-guide entries for one date. An
 * instance carries the two variables. serializeVariables passes the instance to a variables
 * adapter. adapter() supplies the response adapter that parses the reply into the nested data
 * classes below. rootField ties the selection tree to the schema's Query type.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_epgQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_epgQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.EntityFragment
import dk.tv2.tv2play.selections.Play_android_mobile_epgQuerySelections

/**
 * guid and date become the required String variables $guid and $date; as a data class, two queries
 * with equal variables compare equal.
 */
data class Play_android_mobile_epgQuery(
  val guid: String,
  val date: String
) : Query<Play_android_mobile_epgQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Reads guid and date from this instance through the variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_epgQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field adapter so it reads and writes the Data fields as one JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_mobile_epgQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.tv2play.type.Query.type
  )
  .selections(Play_android_mobile_epgQuerySelections.__root)
  .build()

  data class Data(
    val entity: Entity?
  ) : Operation.Data

  /**
   * onBroadcast is filled only when the returned type matches the Broadcast inline fragment; for
   * any other __typename it stays null.
   */
  data class Entity(
    val __typename: String,
    val onBroadcast: OnBroadcast?
  )

  data class OnBroadcast(
    val guid: String,
    val scalableLogo: ScalableLogo,
    val epgEntries: EpgEntries?,
    val art: Art
  )

  data class ScalableLogo(
    val regular: String
  )

  /**
   * The document fixes offset 0 and limit 1000, so nodes holds at most 1000 entries for the
   * requested date.
   */
  data class EpgEntries(
    val nodes: List<Node>?
  )

  data class Node(
    val title: String?,
    val start: Int?,
    val stop: Int?,
    val entity: Entity1?,
    val synopsis: String?,
    val description: String?
  )

  /**
   * entityFragment carries the fields chosen by the entityFragment fragment, read from the same
   * JSON object as __typename.
   */
  data class Entity1(
    val __typename: String,
    val entityFragment: EntityFragment
  )

  data class Art(
    val nodes: List<Node1>?
  )

  /**
   * Holds only url and type, unlike artFragment inside entityFragment, which also selects ratio
   * and width.
   */
  data class Node1(
    val url: String?,
    val type: String?
  )

  companion object {
    /**
     * Returned by id() as this operation's identifier.
     */
    const val OPERATION_ID: String =
        "2b6d479a22b1d767af14449db69711d234dd832a802a0c4ee989bcdadddaf550"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, so $guid and $date reach the
     * server unchanged; artFragment and entityTeaserFragment are defined here because
     * entityFragment uses them.
     */
    val OPERATION_DOCUMENT: String =
        "query play_android_mobile_epg(${'$'}guid: String!, ${'$'}date: String!) { entity(guid: ${'$'}guid) { __typename ... on Broadcast { guid scalableLogo { regular } epgEntries(date: ${'$'}date, offset: 0, limit: 1000) { nodes { title start stop entity { __typename ...entityFragment } synopsis description } } art { nodes { url type } } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }"

    /**
     * Returned by name(); it matches the name written after the query keyword in the document.
     */
    const val OPERATION_NAME: String = "play_android_mobile_epg"
  }
}
