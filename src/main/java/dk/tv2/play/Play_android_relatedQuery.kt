/*
 * Describes one GraphQL query that looks up an entity by guid and fetches its related entities,
 * with optional offset and limit for paging. The Apollo runtime reads id(), document() and name()
 * to build the request, and calls serializeVariables to write this instance's fields as the query
 * variables. adapter() then parses the JSON response into the nested Data classes. The four
 * parallel OnX, RelatedEntitiesN and NodeN chains mirror the four identical inline fragments in
 * the document, one for each of Episode, Series, Movie and Program.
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
import dk.tv2.play.adapter.Play_android_relatedQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_relatedQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.play.selections.Play_android_relatedQuerySelections

/**
 * The instance itself is the variable set. guid is required. The paging values default to
 * Optional.Absent and are then left out of the variables, which differs from
 * Optional.Present(null), an explicit null.
 */
data class Play_android_relatedQuery(
  val guid: String,
  val seasonEpisodeOffset: Optional<Int?> = Optional.Absent,
  val seasonEpisodeLimit: Optional<Int?> = Optional.Absent
) : Query<Play_android_relatedQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID string that the client can send to identify this operation.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which writes guid and whichever paging variables
   * are present.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    Play_android_relatedQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_relatedQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response shape under the "data" root, typed as the schema's Query type, using
   * the same selections as the document, for runtime features such as the normalized cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Query.type
  ).selections(Play_android_relatedQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "56bc66c55ebb3e30eec329c4100150c4ca70664cc9ab9f2743abdd7ae52a8e91"

    // Built on every access. ${'$'} emits a literal dollar sign, because a bare $ would start a
    // Kotlin string template. The same offset and limit variables feed each of the four
    // relatedEntities selections, and all the fragments that shallowEntityReflectedFragment needs
    // are appended so the text is self-contained.
    val OPERATION_DOCUMENT: String
      get() = "query play_android_related(${'$'}guid: String!, ${'$'}seasonEpisodeOffset: Int, ${'$'}seasonEpisodeLimit: Int) { entity(guid: ${'$'}guid) { __typename ... on Episode { relatedEntities(offset: ${'$'}seasonEpisodeOffset, limit: ${'$'}seasonEpisodeLimit) { nodes { __typename ...shallowEntityReflectedFragment } } } ... on Series { relatedEntities(offset: ${'$'}seasonEpisodeOffset, limit: ${'$'}seasonEpisodeLimit) { nodes { __typename ...shallowEntityReflectedFragment } } } ... on Movie { relatedEntities(offset: ${'$'}seasonEpisodeOffset, limit: ${'$'}seasonEpisodeLimit) { nodes { __typename ...shallowEntityReflectedFragment } } } ... on Program { relatedEntities(offset: ${'$'}seasonEpisodeOffset, limit: ${'$'}seasonEpisodeLimit) { nodes { __typename ...shallowEntityReflectedFragment } } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment progressFragment on Progress { position duration }  fragment shallowMovieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowProgramFragment on Program { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } titleArt imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } firstPublicationDate teaser { watermark } progress { position duration } series { references { web } } availableEnd duration }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment eventFragment on Event { __typename ...entityFragment referred { entity { __typename ... on Broadcast { __typename ...broadcastFragment } } } transmissions { imageUrl live programStart programStop title subPrograms { live programStart programStop title } } }  fragment shallowEntityReflectedFragment on Entity { __typename ... on Movie { __typename ...shallowMovieFragment } ... on Program { __typename ...shallowProgramFragment } ... on Series { __typename ...shallowSeriesFragment } ... on Episode { __typename ...shallowEpisodeFragment } ... on Event { __typename ...eventFragment } }"

    // Must match the operation name inside OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "play_android_related"
  }

  /**
   * entity is null whenever the server returns null for entity(guid:).
   */
  data class Data(
    val entity: Entity?
  ) : Query.Data

  /**
   * Each onX field corresponds to one inline fragment in the document and is filled only when
   * __typename names that type. For example, for "Movie" only onMovie is set, and for a type such
   * as Event or Broadcast all four stay null. Callers must therefore check every branch.
   */
  data class Entity(
    val __typename: String,
    val onEpisode: OnEpisode?,
    val onSeries: OnSeries?,
    val onMovie: OnMovie?,
    val onProgram: OnProgram?
  )

  /**
   * Separate numbered classes exist per branch even though their shapes are identical, so code
   * handling related entities must unpack OnEpisode, OnSeries, OnMovie and OnProgram individually.
   */
  data class OnEpisode(
    val relatedEntities: RelatedEntities?
  )

  data class OnSeries(
    val relatedEntities: RelatedEntities1?
  )

  data class OnMovie(
    val relatedEntities: RelatedEntities2?
  )

  data class OnProgram(
    val relatedEntities: RelatedEntities3?
  )

  /**
   * Both the list and its elements are nullable, so a null nodes value is distinct from an empty
   * list and single entries may also be null.
   */
  data class RelatedEntities(
    val nodes: List<Node?>?
  )

  data class RelatedEntities1(
    val nodes: List<Node1?>?
  )

  data class RelatedEntities2(
    val nodes: List<Node2?>?
  )

  data class RelatedEntities3(
    val nodes: List<Node3?>?
  )

  /**
   * The fragment is non-null here. Which shallow sub-fragment inside it is populated depends on
   * the node's own __typename, independent of the parent entity's type.
   */
  data class Node(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment
  )

  data class Node1(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment
  )

  data class Node2(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment
  )

  /**
   * Same shape as Node, used for the Program branch.
   */
  data class Node3(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment
  )
}
