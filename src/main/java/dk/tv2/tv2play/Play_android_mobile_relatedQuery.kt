/*
 * Describes a GraphQL query, run through Apollo, for the entities related to one entity picked by
 * guid, with an optional paging offset and limit. An instance holds the variables, and
 * serializeVariables passes them to the variables adapter. adapter() supplies the response adapter
 * that builds the Data tree, and rootField describes the compiled selection set rooted at the
 * Query type. The response classes follow the document's shape: an Entity with one nullable branch
 * per type condition, each holding a list of nodes that wrap ShallowEntityReflectedFragment.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_relatedQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_relatedQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.tv2play.selections.Play_android_mobile_relatedQuerySelections

/**
 * guid matches the non-null String! variable. With Apollo's Optional, Absent leaves a variable out
 * of the request, while Optional.Present(null) sends an explicit null; the document declares both
 * paging variables as nullable Int, so either form is accepted.
 */
data class Play_android_mobile_relatedQuery(
  val guid: String,
  val seasonEpisodeOffset: Optional<Int?> = Optional.Absent,
  val seasonEpisodeLimit: Optional<Int?> = Optional.Absent,
) : Query<Play_android_mobile_relatedQuery.Data> {
  /**
   * The id is a fixed constant kept beside the document, so Apollo can send it in place of the
   * full text when persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj() wraps the generated Data adapter so it reads and writes the response's data object as a
   * JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_mobile_relatedQuery_ResponseAdapter.Data.obj()

  /**
   * Writes guid, seasonEpisodeOffset and seasonEpisodeLimit in the form the server expects for the
   * query's variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit  {
    Play_android_mobile_relatedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Builds the root field named data of the Query type, attaching the generated selection tree
   * that mirrors the document below.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    dk.tv2.tv2play.type.Query.type
  ).selections(Play_android_mobile_relatedQuerySelections.__root).build()

  data class Data(
    val entity: Entity?,
  ) : Operation.Data

  /**
   * __typename decides which branch is filled: for "Series" only onSeries is set and the other
   * three are null. For an entity type with no condition here, such as Event, all four branches
   * are null and only __typename is useful.
   */
  data class Entity(
    val __typename: String,
    val onEpisode: OnEpisode?,
    val onSeries: OnSeries?,
    val onMovie: OnMovie?,
    val onProgram: OnProgram?,
  )

  /**
   * relatedEntities is nullable, so callers must handle both a missing connection and a null nodes
   * list.
   */
  data class OnEpisode(
    val relatedEntities: RelatedEntities?,
  )

  data class RelatedEntities(
    val nodes: List<Node>?,
  )

  /**
   * The fragment field is non-null; it then branches again by concrete type across Movie, Program,
   * Series, Episode and Event.
   */
  data class Node(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment,
  )

  /**
   * RelatedEntities1/Node1 and the later numbered pairs have the same shape as
   * RelatedEntities/Node, but each type condition gets its own classes, so code that collects
   * nodes must read every branch separately.
   */
  data class OnSeries(
    val relatedEntities: RelatedEntities1?,
  )

  data class RelatedEntities1(
    val nodes: List<Node1>?,
  )

  data class Node1(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment,
  )

  data class OnMovie(
    val relatedEntities: RelatedEntities2?,
  )

  data class RelatedEntities2(
    val nodes: List<Node2>?,
  )

  data class Node2(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment,
  )

  data class OnProgram(
    val relatedEntities: RelatedEntities3?,
  )

  data class RelatedEntities3(
    val nodes: List<Node3>?,
  )

  data class Node3(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment,
  )

  /**
   * Constants returned by id(), name() and document(); all three describe the same operation.
   */
  companion object {
    const val OPERATION_ID: String =
        "228f446bb308118f23f326d19804859444d3bcb6f1ee8e0088e7e1630c3e8824"

    /**
     * Matches the operation name declared at the start of OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "play_android_mobile_related"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template.
     * Each of the four relatedEntities selections receives the same offset and limit. Every
     * fragment reached from shallowEntityReflectedFragment, directly or through other fragments,
     * is included so the document stands alone.
     */
    val OPERATION_DOCUMENT: String =
        "query play_android_mobile_related(${'$'}guid: String!, ${'$'}seasonEpisodeOffset: Int, ${'$'}seasonEpisodeLimit: Int) { entity(guid: ${'$'}guid) { __typename ... on Episode { relatedEntities(offset: ${'$'}seasonEpisodeOffset, limit: ${'$'}seasonEpisodeLimit) { nodes { __typename ...shallowEntityReflectedFragment } } } ... on Series { relatedEntities(offset: ${'$'}seasonEpisodeOffset, limit: ${'$'}seasonEpisodeLimit) { nodes { __typename ...shallowEntityReflectedFragment } } } ... on Movie { relatedEntities(offset: ${'$'}seasonEpisodeOffset, limit: ${'$'}seasonEpisodeLimit) { nodes { __typename ...shallowEntityReflectedFragment } } } ... on Program { relatedEntities(offset: ${'$'}seasonEpisodeOffset, limit: ${'$'}seasonEpisodeLimit) { nodes { __typename ...shallowEntityReflectedFragment } } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment progressFragment on Progress { position duration }  fragment shallowMovieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowProgramFragment on Program { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } firstPublicationDate teaser { watermark } progress { position duration } series { references { web } } availableEnd duration }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment eventFragment on Event { __typename ...entityFragment referred { entity { __typename ... on Broadcast { __typename ...broadcastFragment } } } transmissions { imageUrl live programStart programStop title subPrograms { live programStart programStop title } } }  fragment shallowEntityReflectedFragment on Entity { __typename ... on Movie { __typename ...shallowMovieFragment } ... on Program { __typename ...shallowProgramFragment } ... on Series { __typename ...shallowSeriesFragment } ... on Episode { __typename ...shallowEpisodeFragment } ... on Event { __typename ...eventFragment } }"
  }
}
