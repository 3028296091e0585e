/*
 * Describes one GraphQL query that fetches every broadcast with its entity fields, logo URL, free
 * flag and EPG entries, optionally for a given date, and maps the reply into nested Kotlin data
 * classes. The Apollo runtime reads id, document and name to send the request and calls
 * serializeVariables to write the date variable. It then uses adapter() to turn the JSON under
 * "data" into Data → Broadcasts → Node → EpgEntries → Node1. Shared field sets arrive as
 * EntityFragment and EpgFragment objects rather than as flat properties.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_broadcastsQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_broadcastsQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.EntityFragment
import dk.tv2.play.fragments.fragment.EpgFragment
import dk.tv2.play.selections.Play_android_broadcastsQuerySelections
import dk.tv2.play.type.Query as QUERY_ROOT

/**
 * Optional.Absent is the default, so a query built with no argument carries no date at all;
 * Optional.Present(null) is a different case that holds an explicit null.
 */
public data class Play_android_broadcastsQuery(
  public val date: Optional<String?> = Optional.Absent
) : Query<Play_android_broadcastsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Writing the date variable is left to the variables adapter, which takes the whole query
    // instance.
    Play_android_broadcastsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter reads the "data" object into Data; the nested classes below must match
   * what it builds.
   */
  public override fun adapter(): Adapter<Data> = Play_android_broadcastsQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the field tree from the root Query type, using the selections object that mirrors
   * OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = QUERY_ROOT.type
  )
      .selections(Play_android_broadcastsQuerySelections.__root)
      .build()

  /**
   * Broadcasts, its node list and each list element can all be null, so a consumer has to check at
   * three levels.
   */
  public data class Data(
    public val broadcasts: Broadcasts?
  ) : Query.Data

  public data class Broadcasts(
    public val nodes: List<Node?>?
  )

  /**
   * __typename is read with the node, and the fields from the entityFragment spread live in
   * entityFragment instead of on Node itself.
   */
  public data class Node(
    public val __typename: String,
    public val scalableLogo: ScalableLogo,
    public val epgEntries: EpgEntries?,
    public val free: Boolean?,
    public val entityFragment: EntityFragment
  )

  public data class ScalableLogo(
    public val regular: String
  )

  /**
   * These are the entries returned for the query's date argument.
   */
  public data class EpgEntries(
    public val nodes: List<Node1?>?
  )

  public data class Node1(
    public val __typename: String,
    public val epgFragment: EpgFragment
  )

  public companion object {
    public const val OPERATION_ID: String =
        "0468d535bfae20ed863189b53fce3a6ac8e3ee5e0670b7252cc7986ab801a6b6"

    /**
     * ${'$'} puts a literal dollar sign into the string so Kotlin does not treat $date as a
     * template. The query text and all four fragments it uses are sent together in this one
     * string.
     */
    public val OPERATION_DOCUMENT: String =
        "query play_android_broadcasts(${'$'}date: String) { broadcasts { nodes { __typename ...entityFragment scalableLogo { regular } epgEntries(date: ${'$'}date) { nodes { __typename ...epgFragment } } free } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }"

    /**
     * Matches the operation name written after "query" in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "play_android_broadcasts"
  }
}
