/*
 * Defines one GraphQL query that looks up an entity by guid and, when it is a Broadcast, reads its
 * logo, EPG entries for a given date, teaser, free flag and shared entity fields. The query object
 * holds the two variables, passes variable writing to a variables adapter and response parsing to
 * a response adapter, and takes its id, text and name from the companion. The nested data classes
 * follow the selection set, so a parsed result reads Data, then Entity, then OnBroadcast, with
 * fragment objects placed where the query spreads fragments.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.adapter.Play_android_mobile_broadcastQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_broadcastQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.EntityFragment
import dk.tv2.tv2play.fragments.fragment.EntityTeaserFragment
import dk.tv2.tv2play.fragments.fragment.EpgFragment
import dk.tv2.tv2play.selections.Play_android_mobile_broadcastQuerySelections

/**
 * guid feeds entity(guid:) and date feeds epgEntries(date:) in the query text.
 */
data class Play_android_mobile_broadcastQuery(
  val guid: String,
  val date: String
) : Query<Play_android_mobile_broadcastQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Both variables are written through the generated adapter, which receives this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_broadcastQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Play_android_mobile_broadcastQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data", has the schema's Query type and carries the generated
   * selections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = dk.tv2.tv2play.type.Query.type)
      .selections(Play_android_mobile_broadcastQuerySelections.__root)
      .build()

  /**
   * entity is nullable, so a guid that matches nothing still parses.
   */
  data class Data(
    val entity: Entity?
  ) : Operation.Data

  /**
   * onBroadcast is filled only when the inline fragment on Broadcast applies.
   */
  data class Entity(
    val __typename: String,
    val onBroadcast: OnBroadcast?
  )

  data class OnBroadcast(
    val __typename: String,
    val scalableLogo: ScalableLogo,
    val epgEntries: EpgEntries?,
    val teaser: Teaser?,
    val free: Boolean?,
    val entityFragment: EntityFragment
  )

  data class ScalableLogo(
    val regular: String
  )

  data class EpgEntries(
    val nodes: List<Node>?
  )

  data class Node(
    val __typename: String,
    val epgFragment: EpgFragment
  )

  data class Teaser(
    val __typename: String,
    val entityTeaserFragment: EntityTeaserFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "249b475dff4a0e02cc5ae8ad833cad7d15910ecdfc791c2bf3a0aad9c05c35ee"

    /**
     * The query is followed by every fragment it spreads, and ${'$'} writes a literal dollar sign
     * inside the Kotlin string.
     */
    val OPERATION_DOCUMENT: String =
        "query play_android_mobile_broadcast(${'$'}guid: String!, ${'$'}date: String!) { entity(guid: ${'$'}guid) { __typename ... on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries(date: ${'$'}date) { nodes { __typename ...epgFragment } } teaser { __typename ...entityTeaserFragment } free } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }"

    /**
     * name() returns this constant, which matches the name in the query text.
     */
    const val OPERATION_NAME: String = "play_android_mobile_broadcast"
  }
}
