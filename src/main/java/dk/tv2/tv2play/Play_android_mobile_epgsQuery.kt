/*
 * Builds a GraphQL query that takes a list of entity guids and a date and returns, for each entity
 * that is a broadcast, its logo, art and programme entries for that date. The Apollo runtime
 * identifies the operation through id, document and name. It writes the variables through
 * serializeVariables and parses the JSON reply through adapter() into the nested Data classes.
 * rootField links the generated selection tree to the schema's Query root type. The nested classes
 * follow the shape of the query text. Their fields only need to match the generated adapters.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.adapter.Play_android_mobile_epgsQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_epgsQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.EntityFragment
import dk.tv2.tv2play.selections.Play_android_mobile_epgsQuerySelections

/**
 * Elements of guids are nullable because the document declares $guids as [String]!: the list
 * itself is required, but its items may be null.
 */
data class Play_android_mobile_epgsQuery(
  val guids: List<String?>,
  val date: String,
) : Query<Play_android_mobile_epgsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The adapter writes this instance's guids and date, which must match the $guids and $date names
   * declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_epgsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_mobile_epgsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = dk.tv2.tv2play.type.Query.type
      ).
      selections(Play_android_mobile_epgsQuerySelections.__root).
      build()

  data class Data(
    val entities: Entities?,
  ) : Operation.Data

  data class Entities(
    val nodes: List<Node?>?,
  )

  /**
   * onBroadcast is filled from the "... on Broadcast" inline fragment, so only nodes of that type
   * carry it.
   */
  data class Node(
    val __typename: String,
    val onBroadcast: OnBroadcast?,
  )

  data class OnBroadcast(
    val guid: String,
    val scalableLogo: ScalableLogo,
    val epgEntries: EpgEntries?,
    val art: Art,
  )

  data class ScalableLogo(
    val regular: String,
  )

  data class EpgEntries(
    val nodes: List<Node1?>?,
  )

  data class Node1(
    val title: String?,
    val start: Int?,
    val stop: Int?,
    val entity: Entity?,
    val synopsis: String?,
    val description: String?,
  )

  /**
   * entityFragment holds the fields selected by the named entityFragment fragment in the document.
   */
  data class Entity(
    val __typename: String,
    val entityFragment: EntityFragment,
  )

  data class Art(
    val nodes: List<Node2?>?,
  )

  data class Node2(
    val url: String?,
    val type: String?,
  )

  companion object {
    /**
     * id() returns this hash, which Apollo can send to the server in place of the full query text.
     */
    const val OPERATION_ID: String =
        "993a5d67bf39cfa69f7a621c3cf6ff9c8ca28b27f164cee5d030441e651cb907"

    const val OPERATION_NAME: String = "play_android_mobile_epgs"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string. epgEntries is fixed at offset 0
     * and limit 1000, so each broadcast returns at most 1000 entries for the date. artFragment and
     * entityTeaserFragment are appended because entityFragment spreads them.
     */
    val OPERATION_DOCUMENT: String =
        "query play_android_mobile_epgs(${'$'}guids: [String]!, ${'$'}date: String!) { entities(guids: ${'$'}guids) { nodes { __typename ... on Broadcast { guid scalableLogo { regular } epgEntries(date: ${'$'}date, offset: 0, limit: 1000) { nodes { title start stop entity { __typename ...entityFragment } synopsis description } } art { nodes { url type } } } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }"
  }
}
