/*
 * Defines a GraphQL search query for the Apollo Kotlin runtime. The three constructor values
 * become the operation's variables, and the reply is parsed into the nested Data, Search, Entities
 * and Node classes. Apollo sends the operation using document() or id(), writes the variables
 * through serializeVariables, and reads the reply with adapter() and rootField(). The variables
 * adapter, response adapter and selections object must stay in step with the text in
 * OPERATION_DOCUMENT.
 */
package dk.tv2.tv2play

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_searchQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_searchQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.tv2play.selections.Play_android_mobile_searchQuerySelections
import dk.tv2.tv2play.type.EntityType

/**
 * The entityTypes list itself is non-null but may hold null items, matching [EntityType]! in the
 * document. The limit value goes to entities(limit:), not to search, so it caps the returned nodes
 * rather than the search call.
 */
@StabilityInferred(parameters = 0)
data class Play_android_mobile_searchQuery(
  val query: String,
  val limit: Int,
  val entityTypes: List<EntityType?>,
) : Query<Play_android_mobile_searchQuery.Data> {
  /**
   * Apollo uses this constant to identify the operation, for example in place of the full text
   * when persisted queries are used. It must therefore correspond to OPERATION_DOCUMENT.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes query, limit and entityTypes as the JSON variables object. The customScalarAdapters are
   * passed through unchanged, since these variables are a String, an Int and an enum list.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_searchQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  /**
   * obj() wraps the generated object adapter so that Data is read from a JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_mobile_searchQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named "data" of the schema's Query type, carrying the
   * generated selections tree. The normalized cache uses this to walk the reply.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = dk.tv2.tv2play.type.Query.type
    ).selections(Play_android_mobile_searchQuerySelections.__root).build()
  }

  /**
   * A null search means the server returned no search object, which is different from an empty
   * node list.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val search: Search?,
  ) : Operation.Data

  @StabilityInferred(parameters = 0)
  data class Search(
    val entities: Entities?,
  )

  /**
   * Both the list and its items are nullable, so callers must handle a missing list as well as
   * null entries.
   */
  @StabilityInferred(parameters = 0)
  data class Entities(
    val nodes: List<Node?>?,
  )

  /**
   * __typename decides which type branch of shallowEntityReflectedFragment applies. The fragment
   * only names Movie, Program, Series, Episode and Event, so a node of any other type, such as
   * Broadcast, matches none of those branches.
   */
  @StabilityInferred(parameters = 0)
  data class Node(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "5143baa6561cbdc1c5fb7399704ba345eac5a3ba9a924b15d0cf2658d1940bdc"

    /**
     * This must equal the operation name that follows "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "play_android_mobile_search"

    /**
     * ${'$'} inserts a literal dollar sign so Kotlin does not read $query as a string template.
     * The text contains every fragment the query uses, directly or through other fragments,
     * because the server needs them all in one document.
     */
    val OPERATION_DOCUMENT: String =
        "query play_android_mobile_search(${'$'}query: String!, ${'$'}limit: Int!, ${'$'}entityTypes: [EntityType]!) { search(query: ${'$'}query, entityTypes: ${'$'}entityTypes) { entities(limit: ${'$'}limit) { nodes { __typename ...shallowEntityReflectedFragment } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment progressFragment on Progress { position duration }  fragment shallowMovieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowProgramFragment on Program { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } firstPublicationDate teaser { watermark } progress { position duration } series { references { web } } availableEnd duration }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment eventFragment on Event { __typename ...entityFragment referred { entity { __typename ... on Broadcast { __typename ...broadcastFragment } } } transmissions { imageUrl live programStart programStop title subPrograms { live programStart programStop title } } }  fragment shallowEntityReflectedFragment on Entity { __typename ... on Movie { __typename ...shallowMovieFragment } ... on Program { __typename ...shallowProgramFragment } ... on Series { __typename ...shallowSeriesFragment } ... on Episode { __typename ...shallowEpisodeFragment } ... on Event { __typename ...eventFragment } }"
  }
}
