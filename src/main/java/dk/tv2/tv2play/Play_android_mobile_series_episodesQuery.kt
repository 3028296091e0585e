/*
 * Defines an Apollo GraphQL query that looks up an entity by guid and, when that entity is a
 * Series, fetches one page of its episodes using limit and offset. serializeVariables hands this
 * instance to the generated variables adapter. adapter() parses the response into the nested Data,
 * Entity, OnSeries, Episodes and Node classes. rootField() gives the compiled selection tree
 * rooted at the Query type. The companion constants supply id(), document() and name().
 */
package dk.tv2.tv2play

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.adapter.Play_android_mobile_series_episodesQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_series_episodesQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment
import dk.tv2.tv2play.selections.Play_android_mobile_series_episodesQuerySelections

/**
 * Each variable defaults to Optional.Absent, which Apollo keeps distinct from
 * Optional.Present(null), so an omitted variable and an explicit null are separate cases.
 */
@StabilityInferred(parameters = 0)
data class Play_android_mobile_series_episodesQuery(
  val guid: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val offset: Optional<Int?> = Optional.Absent,
) : Query<Play_android_mobile_series_episodesQuery.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * @return the serialized GraphQL query
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Write the variables in Json format using the given [customScalarAdapters] to retrieve custom
   * scalar adapters
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // All three variables are read from this instance, so two queries with equal guid, limit and
    // offset serialize identically, and as data classes they are also equal.
    Play_android_mobile_series_episodesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * An adapter which can convert the data to serialized form and back.
   */
  override fun adapter(): Adapter<Data> = Play_android_mobile_series_episodesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = dk.tv2.tv2play.type.Query.type
  )
  	.selections(
  		selections = Play_android_mobile_series_episodesQuerySelections.__root
  	).build()

  /**
   * entity is nullable, so callers must handle a response with no matching entity.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val entity: Entity?,
  ) : Operation.Data

  /**
   * onSeries is filled only when __typename names Series, because the document selects episodes
   * through an inline fragment on that type alone.
   */
  @StabilityInferred(parameters = 0)
  data class Entity(
    val __typename: String,
    val onSeries: OnSeries?,
  )

  @StabilityInferred(parameters = 0)
  data class OnSeries(
    val episodes: Episodes?,
  )

  /**
   * Both the list and each element are nullable, so consumers must check at two levels before
   * reading a node.
   */
  @StabilityInferred(parameters = 0)
  data class Episodes(
    val nodes: List<Node?>?,
  )

  /**
   * The fragment field is non-null, so every node is parsed in full through
   * shallowEpisodeFragment, including its nested entityFragment, artFragment and
   * entityTeaserFragment data.
   */
  @StabilityInferred(parameters = 0)
  data class Node(
    val __typename: String,
    val shallowEpisodeFragment: ShallowEpisodeFragment,
  )

  companion object {
    /**
     * Returned unchanged by id() as the operation's identifier.
     */
    const val OPERATION_ID: String =
        "a318429c0dcacb3896aca8da490e65e89fc8739f2e6991dc8f9f159ef76992e2"

    /**
     * The text passes $guid to entity and $limit and $offset to episodes, and appends every
     * fragment it spreads so the document is self-contained.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query play_android_mobile_series_episodes(\$guid: String, \$limit: Int, \$offset: Int) { entity(guid: \$guid) { __typename ... on Series { episodes(limit: \$limit, offset: \$offset) { nodes { __typename ...shallowEpisodeFragment } } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } firstPublicationDate teaser { watermark } progress { position duration } series { references { web } } availableEnd duration }"

    /**
     * This must match the operation name written inside OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "play_android_mobile_series_episodes"
  }
}
