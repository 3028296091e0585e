/*
 * Describes a GraphQL query that looks up one entity by guid and, when it is a Broadcast, reads
 * its logo, its EPG entries for the given date, its teaser and its free flag. The guid and date
 * variables are written out through the variables adapter in serializeVariables. The response is
 * parsed by the adapter from adapter() into the nested Data, Entity and OnBroadcast classes. The
 * id, document text and name that the interface methods return are constants in the companion
 * object.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_broadcastQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_broadcastQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.EntityFragment
import dk.tv2.play.fragments.fragment.EntityTeaserFragment
import dk.tv2.play.fragments.fragment.EpgFragment
import dk.tv2.play.selections.Play_android_broadcastQuerySelections

/**
 * play_android_broadcast
 */
public data class Play_android_broadcastQuery(
  public val guid: String,
  public val date: String,
) : Query<Play_android_broadcastQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which receives this instance so it can write both guid and
   * date.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Play_android_broadcastQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the generated Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_broadcastQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {

    // Builds the root "data" field on the schema's Query type and attaches the generated selection
    // tree, so it mirrors the selections in OPERATION_DOCUMENT.
    return CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Query.Companion.type
    )
    .selections(Play_android_broadcastQuerySelections.__root)
    .build()
  }

  /**
   * entity is nullable because the lookup by guid may return nothing.
   */
  public data class Data(
    public val entity: Entity?,
  ) : Query.Data

  /**
   * onBroadcast may be null because the document selects these fields only under "... on
   * Broadcast".
   */
  public data class Entity(
    public val __typename: String,
    public val onBroadcast: OnBroadcast?,
  )

  /**
   * entityFragment holds the fields of the entityFragment spread, which sits at the same level as
   * these fields.
   */
  public data class OnBroadcast(
    public val __typename: String,
    public val scalableLogo: ScalableLogo,
    public val epgEntries: EpgEntries?,
    public val teaser: Teaser?,
    public val free: Boolean?,
    public val entityFragment: EntityFragment,
  )

  public data class ScalableLogo(
    public val regular: String,
  )

  /**
   * Both the list and its elements are nullable, so callers must handle null at each level.
   */
  public data class EpgEntries(
    public val nodes: List<Node?>?,
  )

  /**
   * epgFragment carries the title, times, entity and live fields selected by the epgFragment
   * spread.
   */
  public data class Node(
    public val __typename: String,
    public val epgFragment: EpgFragment,
  )

  public data class Teaser(
    public val __typename: String,
    public val entityTeaserFragment: EntityTeaserFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "11427a02a1e267d271e70b697e34e79a7d0aaaabc545b12cc47512e17d6dd957"

    /**
     * Each "\$" escape keeps $guid and $date as literal GraphQL variables instead of Kotlin string
     * templates.
     */
    public val OPERATION_DOCUMENT: String =
        "query play_android_broadcast(\$guid: String!, \$date: String!) { entity(guid: \$guid) { __typename ... on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries(date: \$date) { nodes { __typename ...epgFragment } } teaser { __typename ...entityTeaserFragment } free } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }"

    /**
     * Matches the operation name inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "play_android_broadcast"
  }
}
