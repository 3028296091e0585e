/*
 * Defines a GraphQL query that loads one structure by id, together with a page of its entities in
 * the requested sort order. Apollo calls id, document and name to identify the operation,
 * serializeVariables to write the four variables, and adapter to turn the reply into Data and
 * Structure. All detail about entities, art, progress and parental guidance travels inside
 * StructureFragment. That detail is defined by the long fragment chain in OPERATION_DOCUMENT, not
 * by nested classes here.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_structureQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_structureQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.StructureFragment
import dk.tv2.play.selections.Play_android_structureQuerySelections
import dk.tv2.play.type.SortType

/**
 * Every variable is non-null because the document marks each one with ! (ID!, Int!, Int!,
 * SortType!), so none is wrapped in Optional. structureId is sent for the ID type, and
 * structureEntitySort must be one of SortType's values.
 */
data class Play_android_structureQuery(
  val structureId: String,
  val structureEntityOffset: Int,
  val structureEntityLimit: Int,
  val structureEntitySort: SortType
) : Query<Play_android_structureQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, passing it this instance so that its four
   * properties become the request's variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Play_android_structureQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = Play_android_structureQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree from the response's data object downward, using this query's
   * generated selections under the schema's Query type.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = dk.tv2.play.type.Query.type)
      .selections(Play_android_structureQuerySelections.__root).build()

  /**
   * structure is nullable, so code that reads Data must handle a reply that carries no structure.
   */
  data class Data(
    val structure: Structure?
  ) : Query.Data

  /**
   * __typename names the concrete structure type, such as StackPanelStructure or TileViewStructure
   * from the document's inline fragments. structureFragment carries the fields picked by the
   * structureFragment fragment.
   */
  data class Structure(
    val __typename: kotlin.String,
    val structureFragment: StructureFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "68b132993f5551bdd083fa79c60c5b8adcf2d7c3dea188c8d85c1a0735a168e4"

    /**
     * Only the entities field takes the paging variables. With structureEntityOffset = 20 and
     * structureEntityLimit = 10, the request asks for entities(offset: 20, limit: 10, sort: ...,
     * onlyDownloadable: true). The last argument is fixed in the text, so no variable can change
     * it. Each entity comes back through shallowEntityReflectedFragment, which picks the movie,
     * program, series, episode or event fragment by type. Entities of any other type carry only
     * __typename.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query play_android_structure(${'$'}structureId: ID!, ${'$'}structureEntityOffset: Int!, ${'$'}structureEntityLimit: Int!, ${'$'}structureEntitySort: SortType!) { structure(id: ${'$'}structureId) { __typename ...structureFragment } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment progressFragment on Progress { position duration }  fragment shallowMovieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowProgramFragment on Program { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } titleArt imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } firstPublicationDate teaser { watermark } progress { position duration } series { references { web } } availableEnd duration }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment eventFragment on Event { __typename ...entityFragment referred { entity { __typename ... on Broadcast { __typename ...broadcastFragment } } } transmissions { imageUrl live programStart programStop title subPrograms { live programStart programStop title } } }  fragment shallowEntityReflectedFragment on Entity { __typename ... on Movie { __typename ...shallowMovieFragment } ... on Program { __typename ...shallowProgramFragment } ... on Series { __typename ...shallowSeriesFragment } ... on Episode { __typename ...shallowEpisodeFragment } ... on Event { __typename ...eventFragment } }  fragment structureFragment on Structure { __typename type ... on ChannelNavigationDeckStructure { id entityList title personalized } ... on CategoryNavigationDeckStructure { id entityList title personalized } ... on StackPanelStructure { id entityList title personalized } ... on TileViewStructure { id entityList title personalized } ... on FocusDeckStructure { id entityList title personalized } ... on ContinueWatchingStructure { id entityList title personalized } ... on ContinueWatchingStructureForKids { id entityList title personalized } ... on FavoritePanelStructure { id entityList title personalized } ... on SearchPanelStructure { id entityList title personalized } entities(offset: ${'$'}structureEntityOffset, limit: ${'$'}structureEntityLimit, sort: ${'$'}structureEntitySort, onlyDownloadable: true) { nodes { __typename ...shallowEntityReflectedFragment } } }"

    /**
     * name() returns this value, which matches the operation name written after the query keyword
     * in the document.
     */
    const val OPERATION_NAME: String = "play_android_structure"
  }
}
