/*
 * Describes one GraphQL search operation to the Apollo runtime. An instance holds the variable
 * values, and serializeVariables writes them through the variables adapter. The response is read
 * through the response adapter into the nested Data, Search, Entities and Node classes. Search,
 * entities and nodes are each nullable, so a null at any level ends the chain rather than failing.
 * Each node pairs its __typename with the shallow entity fragment.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.play.adapter.Play_android_searchQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_searchQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.play.selections.Play_android_searchQuerySelections
import dk.tv2.play.type.EntityType

/**
 * Searches entities by text. The entity types are sent as the entityTypes variable of search, and
 * limit caps the entities returned.
 */
data class Play_android_searchQuery(
  val query: String,
  val limit: Int,
  val type: List<EntityType?>
) : Query<Play_android_searchQuery.Data> {
  /**
   * This id is a fixed constant, so it is the same for every instance whatever the variable values
   * are.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The document declares query, limit and entityTypes, all non-null. The adapter's output
   * therefore has to carry those three names, including entityTypes for the Kotlin property type.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    Play_android_searchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a whole JSON object rather than a single value.
   */
  override fun adapter(): Adapter<Data> = Play_android_searchQuery_ResponseAdapter.Data.obj()

  /**
   * The selection tree comes from the selections object, not from parsing OPERATION_DOCUMENT.
   * Editing one of the two does not change the other.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Query.type
  )
  .selections(selections = Play_android_searchQuerySelections.__root)
  .build()

  data class Data(
    val search: Search?
  ) : Query.Data

  data class Search(
    val entities: Entities?
  )

  data class Entities(
    val nodes: List<Node?>?
  )

  /**
   * Only Movie, Program, Series, Episode and Event have branches in
   * shallowEntityReflectedFragment. For any other entity type, such as Broadcast, only __typename
   * is selected.
   */
  data class Node(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "8e38b4d35e33d05deaa87f0f599a5e7a187e014e35091dc2b2055fbe6990effd"

    /**
     * A getter rebuilds this text on every access. ${'$'} yields a literal dollar sign, since a
     * bare $ before a name would start a Kotlin template; for example, ${'$'}query is sent as
     * $query. Every fragment that is spread, directly or through another fragment, is defined
     * after the query. For example, shallowEntityReflectedFragment spreads shallowMovieFragment,
     * which spreads entityFragment, which spreads artFragment. GraphQL rejects both an undefined
     * spread and an unused definition, so a spread and its definition must be added or dropped
     * together.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query play_android_search(${'$'}query: String!, ${'$'}limit: Int!, ${'$'}entityTypes: [EntityType]!) { search(query: ${'$'}query, entityTypes: ${'$'}entityTypes) { entities(limit: ${'$'}limit) { nodes { __typename ...shallowEntityReflectedFragment } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment progressFragment on Progress { position duration }  fragment shallowMovieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowProgramFragment on Program { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } titleArt imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } firstPublicationDate teaser { watermark } progress { position duration } series { references { web } } availableEnd duration }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment eventFragment on Event { __typename ...entityFragment referred { entity { __typename ... on Broadcast { __typename ...broadcastFragment } } } transmissions { imageUrl live programStart programStop title subPrograms { live programStart programStop title } } }  fragment shallowEntityReflectedFragment on Entity { __typename ... on Movie { __typename ...shallowMovieFragment } ... on Program { __typename ...shallowProgramFragment } ... on Series { __typename ...shallowSeriesFragment } ... on Episode { __typename ...shallowEpisodeFragment } ... on Event { __typename ...eventFragment } }"

    /**
     * The server picks the operation by this name, so it has to match the name in
     * OPERATION_DOCUMENT, which differs from the class name.
     */
    const val OPERATION_NAME: String = "play_android_search"
  }
}
