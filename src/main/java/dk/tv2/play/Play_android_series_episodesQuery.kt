/*
 * Defines a GraphQL query that fetches one page of a series' episodes, selected by entity guid
 * with optional limit and offset. Apollo reads the operation's id, name and text from the
 * companion constants, writes the three variables through the variables adapter and parses the
 * response through the response adapter. The parsed result nests Data, Entity, OnSeries, Episodes
 * and Node, and each node carries a ShallowEpisodeFragment.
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

import dk.tv2.play.adapter.Play_android_series_episodesQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_series_episodesQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.ShallowEpisodeFragment
import dk.tv2.play.selections.Play_android_series_episodesQuerySelections

/**
 * Every variable defaults to Optional.Absent, which leaves it out of the variables JSON.
 * Optional.Present(null) instead sends an explicit null, so Play_android_series_episodesQuery()
 * and Play_android_series_episodesQuery(guid = Optional.Present(null)) produce different requests.
 */
data class Play_android_series_episodesQuery(
  val guid: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val offset: Optional<Int?> = Optional.Absent,
) : Query<Play_android_series_episodesQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter reads guid, limit and offset from this instance, so the data class
   * fields are the only source of request variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      Play_android_series_episodesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): Adapter<Data> =
      Play_android_series_episodesQuery_ResponseAdapter.Data.obj()

  /**
   * The field is named "data", has the schema's Query type and uses the root selections, which
   * mirror the selection set in OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = `dk`.tv2.play.type.Query.type
  ).selections(Play_android_series_episodesQuerySelections.__root).build()

  public companion object {
    public const val OPERATION_ID: String =
        "f7506d89daf38e3881a30f51270db12b96a1ef638fde2a005833060843e64a8a"

    public const val OPERATION_NAME: String = "play_android_series_episodes"

    // The text declares every fragment that shallowEpisodeFragment uses, directly or through
    // entityFragment, so the server can resolve it without other definitions.
    public val OPERATION_DOCUMENT: String
      get() =
        "query play_android_series_episodes(\$guid: String, \$limit: Int, \$offset: Int) { entity(guid: \$guid) { __typename ... on Series { episodes(limit: \$limit, offset: \$offset) { nodes { __typename ...shallowEpisodeFragment } } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } firstPublicationDate teaser { watermark } progress { position duration } series { references { web } } availableEnd duration }"
  }

  public data class Data(
    public val entity: Entity?,
  ) : Query.Data

  /**
   * The text selects episodes only inside "... on Series", so onSeries is null when __typename
   * names any other type.
   */
  public data class Entity(
    public val __typename: String,
    public val onSeries: OnSeries?,
  )

  public data class OnSeries(
    public val episodes: Episodes?,
  )

  /**
   * Both the list and its elements are nullable, so a page can contain null entries.
   */
  public data class Episodes(
    public val nodes: List<Node?>?,
  )

  /**
   * __typename is kept beside the fragment because the document selects it on each node and again
   * inside the fragment.
   */
  public data class Node(
    public val __typename: String,
    public val shallowEpisodeFragment: ShallowEpisodeFragment,
  )
}
