/*
 * Describes a GraphQL query that fetches one season's episodes by guid, with optional limit and
 * offset for paging. The Apollo runtime reads id, name and document to send the request, and
 * serializeVariables writes the variables. The response is then parsed through adapter() into the
 * nested Data, Season, Episodes and Node classes. Every level of that result may be null, and each
 * node carries its __typename with the fields of EpisodeFragment.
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
import dk.tv2.tv2play.adapter.Play_android_mobile_season_episodesQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_season_episodesQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.EpisodeFragment
import dk.tv2.tv2play.selections.Play_android_mobile_season_episodesQuerySelections

/**
 * limit and offset default to Optional.Absent, which leaves them out of the variables JSON;
 * Optional.Present(null) would send an explicit null instead.
 */
@StabilityInferred(parameters = 0)
data class Play_android_mobile_season_episodesQuery(
  val guid: String,
  val limit: Optional<Int?> = Optional.Absent,
  val offset: Optional<Int?> = Optional.Absent,
) : Query<Play_android_mobile_season_episodesQuery.Data> {
  /**
   * Returns the fixed operation hash, which identifies this query when it is sent as a persisted
   * query instead of its full text.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The document must contain every fragment that episodeFragment reaches, directly or through
   * other fragments, because GraphQL rejects a query that spreads an undefined fragment.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which writes guid, limit and offset from this instance.
    Play_android_mobile_season_episodesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response's JSON object into a Data instance.
   */
  override fun adapter(): Adapter<Data> = Play_android_mobile_season_episodesQuery_ResponseAdapter.Data.obj()

  /**
   * Anchors the selection tree at the schema's root Query type; Apollo uses it to walk the
   * response, for example when normalizing it into a cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.tv2play.type.Query.type
  ).selections(Play_android_mobile_season_episodesQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "3ce96c29a4032f6e291c85deec7b13c4b0ae0697752bef6e1d42ca89c1b627af"

    // The getter builds the string on each access; ${'$'} emits a literal dollar sign, because a
    // bare $ would begin a Kotlin string template.
    val OPERATION_DOCUMENT: String
      get() =
        "query play_android_mobile_season_episodes(${'$'}guid: String!, ${'$'}limit: Int, ${'$'}offset: Int) { season(guid: ${'$'}guid) { episodes(limit: ${'$'}limit, offset: ${'$'}offset) { nodes { __typename ...episodeFragment } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment contentProviderFragment on ContentProvider { guid title broadcast { __typename ...broadcastFragment } scalableLogo { regular } }  fragment progressFragment on Progress { position duration }  fragment detailsViewFragment on EntityDetailsView { label { text backgroundColor } episodeTitle contentInfo { parts { type value } seperatorString } playbackLabel description playbackState upcomingEpisodeLabel }  fragment episodeFragment on Episode { __typename ...entityFragment series { __typename ...shallowSeriesFragment } genres { nodes } categories { nodes } synopsis seriesGuid seriesTitle seasonNumber episodeNumber parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { __typename ...contentProviderFragment } firstPublicationDate progress { __typename ...progressFragment } free watched duration whatsOnProductCode availableEnd detailsView { __typename ...detailsViewFragment } }"

    // Matches the operation name written in OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "play_android_mobile_season_episodes"
  }

  /**
   * season is nullable, so callers must null-check it, then episodes, then each list and its
   * elements, before reading an episode.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val season: Season?,
  ) : Operation.Data

  @StabilityInferred(parameters = 0)
  data class Season(
    val episodes: Episodes?,
  )

  @StabilityInferred(parameters = 0)
  data class Episodes(
    val nodes: List<Node?>?,
  )

  /**
   * __typename is read next to the fragment so that the episodeFragment spread can be matched to
   * the Episode type.
   */
  @StabilityInferred(parameters = 0)
  data class Node(
    val __typename: String,
    val episodeFragment: EpisodeFragment,
  )
}
