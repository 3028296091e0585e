/*
 * Describes one GraphQL query for Apollo Kotlin: given a list of entity guids and a date string,
 * it fetches each entity that is a Broadcast, with its guid, logo, art and EPG entries for that
 * date. A query instance holds the two variables, and serializeVariables writes them out through
 * the variables adapter. id, document and name return the companion constants that identify the
 * operation. adapter() parses the JSON response into the nested Data, Entities, Node, OnBroadcast,
 * EpgEntries and Art classes, and rootField gives the same selection set as compiled fields.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_epgsQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_epgsQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.EntityFragment
import dk.tv2.play.selections.Play_android_epgsQuerySelections

/**
 * guids may hold null elements, matching the [String]! variable type, and date goes unchanged into
 * the epgEntries date argument.
 */
data class Play_android_epgsQuery(
  val guids: List<String?>,
  val date: String
) : Query<Play_android_epgsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter and passes this instance as the source of the
   * variable values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = Play_android_epgsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * .obj() wraps the Data adapter so it reads a JSON object, and the Data it produces is what
   * callers of this Query receive.
   */
  override fun adapter(): Adapter<Data> = Play_android_epgsQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema Query type, and its selections must stay in
   * step with OPERATION_DOCUMENT or the two descriptions of the query diverge.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = dk.tv2.play.type.Query.type
  )
  .selections(Play_android_epgsQuerySelections.__root)
  .build()

  data class Data(
    val entities: Entities?
  ) : Query.Data

  data class Entities(
    val nodes: List<Node?>?
  )

  /**
   * onBroadcast corresponds to the "... on Broadcast" inline fragment in the document, so it is
   * expected to be null when __typename names another type.
   */
  data class Node(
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

  data class EpgEntries(
    val nodes: List<Node1?>?
  )

  /**
   * start and stop are nullable Ints with no unit fixed here, and the document caps entries per
   * broadcast at limit 1000 from offset 0.
   */
  data class Node1(
    val title: String?,
    val start: Int?,
    val stop: Int?,
    val entity: Entity?,
    val synopsis: String?,
    val description: String?
  )

  /**
   * entityFragment carries the fields of the shared entityFragment spread, so callers read entity
   * details through it.
   */
  data class Entity(
    val __typename: String,
    val entityFragment: EntityFragment
  )

  data class Art(
    val nodes: List<Node2?>?
  )

  data class Node2(
    val url: String?,
    val type: String?
  )

  companion object {
    /**
     * Returned by id() as the operation identifier, and it is a fixed constant that is not
     * recomputed from the document at runtime.
     */
    const val OPERATION_ID: String = "9bc4b2c91921aab6be69558bd2dfa94529e49818feb447cb1b65f1ca51868871"

    /**
     * Holds the query text followed by the artFragment, entityTeaserFragment and entityFragment
     * definitions that its spreads rely on, and the \$ escapes stop Kotlin from treating $guids
     * and $date as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query play_android_epgs(\$guids: [String]!, \$date: String!) { entities(guids: \$guids) { nodes { __typename ... on Broadcast { guid scalableLogo { regular } epgEntries(date: \$date, offset: 0, limit: 1000) { nodes { title start stop entity { __typename ...entityFragment } synopsis description } } art { nodes { url type } } } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }"

    /**
     * Must match the name that follows "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "play_android_epgs"
  }
}
