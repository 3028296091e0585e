package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.play.adapter.Play_android_season_episodesQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_season_episodesQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.EpisodeFragment
import dk.tv2.play.selections.Play_android_season_episodesQuerySelections

/**
 * One request for the episodes of the season with this guid. As a data class, two instances with
 * equal guid, limit and offset are equal and hash alike. Optional.Absent leaves the variable out
 * of the request, while Optional.Present(null) sends an explicit null. The document declares
 * $limit and $offset as nullable Int, so either form is accepted there.
 */
data class Play_android_season_episodesQuery(
  public val guid: String,
  public val limit: Optional<Int?> = Optional.Absent,
  public val offset: Optional<Int?> = Optional.Absent,
) : Query<Play_android_season_episodesQuery.Data> {
  /**
   * The id travels with the request in place of, or beside, the document text. A server that
   * resolves operations by id must map this value to exactly OPERATION_DOCUMENT, so the two must
   * change together.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The text is the minimized document. Every variable sign is written as ${'$'} because a bare $
   * in a Kotlin string literal starts a template.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * This must stay equal to the operation name declared inside OPERATION_DOCUMENT.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter writes guid always and writes limit and offset only when they are
   * Optional.Present. An absent paging value is therefore missing from the variables JSON rather
   * than null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Play_android_season_episodesQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * obj() wraps the field-by-field Data adapter so it reads and writes a whole JSON object.
   */
  override fun adapter(): Adapter<Play_android_season_episodesQuery.Data> =
      Play_android_season_episodesQuery_ResponseAdapter.Data.obj()

  /**
   * The rootField used to execute the operation
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Query.type
  ).selections(Play_android_season_episodesQuerySelections.__root).build()

  /**
   * The shape mirrors the selection set: data.season.episodes.nodes. Every level is nullable, so a
   * caller must handle a null season, null episodes, a null list and null entries each on its own.
   * An empty list is distinct from a null one.
   */
  public data class Data(
    public val season: Season?,
  ) : Query.Data

  /**
   * Only the episodes selection is read from the season, so no other season fields are available
   * here.
   */
  public data class Season(
    public val episodes: Episodes?,
  )

  /**
   * Entries are List<Node?>, so one null node does not null out the whole list. A caller filtering
   * with filterNotNull keeps the remaining episodes.
   */
  public data class Episodes(
    public val nodes: List<Node?>?,
  )

  /**
   * The node's fields come from the ...episodeFragment spread. episodeFragment is non-null, so
   * each node that is parsed carries the full set of episodeFragment fields. __typename is kept
   * alongside because the document selects it next to the spread.
   */
  public data class Node(
    public val __typename: String,
    public val episodeFragment: EpisodeFragment,
  )

  /**
   * The three constants are what id(), document() and name() return. Editing the document text
   * without updating the id breaks lookup by id.
   */
  public companion object {
    /**
     * This value is opaque here and is compared only as a whole string.
     */
    public const val OPERATION_ID: String =
        "bfc11c5f0db43419a6364d35abfb3076738be0f2c914a4db5e399dd71a1e99eb"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query play_android_season_episodes($guid: String!, $limit: Int, $offset: Int) {
     *   season(guid: $guid) {
     *     episodes(limit: $limit, offset: $offset) {
     *       nodes {
     *         __typename
     *         ...episodeFragment
     *       }
     *     }
     *   }
     * }
     *
     * fragment artFragment on Art {
     *   url
     *   type
     *   ratio
     *   width
     * }
     *
     * fragment entityTeaserFragment on EntityTeaser {
     *   watermark
     *   label {
     *     text
     *     backgroundColor
     *   }
     * }
     *
     * fragment entityFragment on Entity {
     *   __typename
     *   id
     *   description
     *   type
     *   guid
     *   title
     *   ... on Broadcast {
     *     art {
     *       nodes {
     *         __typename
     *         ...artFragment
     *       }
     *     }
     *     presentationArt {
     *       __typename
     *       ...artFragment
     *     }
     *   }
     *   ... on Episode {
     *     art {
     *       nodes {
     *         __typename
     *         ...artFragment
     *       }
     *     }
     *     presentationArt {
     *       __typename
     *       ...artFragment
     *     }
     *   }
     *   ... on Event {
     *     art {
     *       nodes {
     *         __typename
     *         ...artFragment
     *       }
     *     }
     *     presentationArt {
     *       __typename
     *       ...artFragment
     *     }
     *   }
     *   ... on Movie {
     *     art {
     *       nodes {
     *         __typename
     *         ...artFragment
     *       }
     *     }
     *     presentationArt {
     *       __typename
     *       ...artFragment
     *     }
     *   }
     *   ... on Program {
     *     art {
     *       nodes {
     *         __typename
     *         ...artFragment
     *       }
     *     }
     *     presentationArt {
     *       __typename
     *       ...artFragment
     *     }
     *   }
     *   ... on Series {
     *     art {
     *       nodes {
     *         __typename
     *         ...artFragment
     *       }
     *     }
     *     presentationArt {
     *       __typename
     *       ...artFragment
     *     }
     *   }
     *   presentationTitle
     *   presentationSubtitle
     *   detailsView {
     *     description
     *   }
     *   referred {
     *     entity {
     *       guid
     *       type
     *       teaser {
     *         watermark
     *       }
     *     }
     *     start
     *     stop
     *   }
     *   references {
     *     guid
     *     web
     *     whatson
     *   }
     *   teaser {
     *     __typename
     *     ...entityTeaserFragment
     *   }
     *   tags
     * }
     *
     * fragment parentalGuidanceFragment on ParentalGuidance {
     *   parentalRating
     *   parentalRatingImage
     *   description
     *   voiceoverDescription
     * }
     *
     * fragment shallowSeriesFragment on Series {
     *   __typename
     *   ...entityFragment
     *   synopsis
     *   firstPublicationDate
     *   episodeCount
     *   seasonCount
     *   categories {
     *     nodes
     *   }
     *   genres {
     *     nodes
     *   }
     *   parentalGuidance {
     *     __typename
     *     ...parentalGuidanceFragment
     *   }
     *   contentProvider {
     *     guid
     *     title
     *   }
     * }
     *
     * fragment epgFragment on Epg {
     *   title
     *   start
     *   stop
     *   entity {
     *     __typename
     *     ...entityFragment
     *   }
     *   synopsis
     *   description
     *   imageUrl
     *   live
     *   subPrograms {
     *     start
     *     stop
     *     live
     *   }
     * }
     *
     * fragment broadcastFragment on Broadcast {
     *   __typename
     *   ...entityFragment
     *   scalableLogo {
     *     regular
     *   }
     *   epgEntries {
     *     nodes {
     *       __typename
     *       ...epgFragment
     *     }
     *   }
     *   free
     * }
     *
     * fragment contentProviderFragment on ContentProvider {
     *   guid
     *   title
     *   broadcast {
     *     __typename
     *     ...broadcastFragment
     *   }
     *   scalableLogo {
     *     regular
     *   }
     * }
     *
     * fragment progressFragment on Progress {
     *   position
     *   duration
     * }
     *
     * fragment detailsViewFragment on EntityDetailsView {
     *   label {
     *     text
     *     backgroundColor
     *   }
     *   episodeTitle
     *   contentInfo {
     *     parts {
     *       type
     *       value
     *     }
     *     seperatorString
     *   }
     *   playbackLabel
     *   description
     *   playbackState
     *   upcomingEpisodeLabel
     * }
     *
     * fragment episodeFragment on Episode {
     *   __typename
     *   ...entityFragment
     *   series {
     *     __typename
     *     ...shallowSeriesFragment
     *   }
     *   genres {
     *     nodes
     *   }
     *   categories {
     *     nodes
     *   }
     *   synopsis
     *   seriesGuid
     *   seriesTitle
     *   seasonNumber
     *   episodeNumber
     *   parentalGuidance {
     *     __typename
     *     ...parentalGuidanceFragment
     *   }
     *   contentProvider {
     *     __typename
     *     ...contentProviderFragment
     *   }
     *   firstPublicationDate
     *   progress {
     *     __typename
     *     ...progressFragment
     *   }
     *   free
     *   watched
     *   duration
     *   whatsOnProductCode
     *   availableEnd
     *   detailsView {
     *     __typename
     *     ...detailsViewFragment
     *   }
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query play_android_season_episodes(${'$'}guid: String!, ${'$'}limit: Int, ${'$'}offset: Int) { season(guid: ${'$'}guid) { episodes(limit: ${'$'}limit, offset: ${'$'}offset) { nodes { __typename ...episodeFragment } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment contentProviderFragment on ContentProvider { guid title broadcast { __typename ...broadcastFragment } scalableLogo { regular } }  fragment progressFragment on Progress { position duration }  fragment detailsViewFragment on EntityDetailsView { label { text backgroundColor } episodeTitle contentInfo { parts { type value } seperatorString } playbackLabel description playbackState upcomingEpisodeLabel }  fragment episodeFragment on Episode { __typename ...entityFragment series { __typename ...shallowSeriesFragment } genres { nodes } categories { nodes } synopsis seriesGuid seriesTitle seasonNumber episodeNumber parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { __typename ...contentProviderFragment } firstPublicationDate progress { __typename ...progressFragment } free watched duration whatsOnProductCode availableEnd detailsView { __typename ...detailsViewFragment } }"

    /**
     * The value is sent as the operation name, and it matches the name after "query" in
     * OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "play_android_season_episodes"
  }
}
