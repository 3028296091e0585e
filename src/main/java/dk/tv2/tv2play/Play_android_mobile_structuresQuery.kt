/*
 * Builds an Apollo GraphQL query that fetches the structures of one page for a given platform and
 * path, and defines the typed tree its response is parsed into. An instance holds the six query
 * variables. serializeVariables passes them to a generated variables adapter, and adapter()
 * returns the matching response adapter that fills Data. rootField() exposes the precompiled
 * selection tree, and id(), document() and name() return the constants in the companion object.
 * The nested classes follow the query's shape: Data, then Page, then Structures, then Node. Each
 * Node always has a structureFragment plus type-conditioned parts that are filled according to its
 * __typename.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_structuresQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_structuresQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.ArtFragment
import dk.tv2.tv2play.fragments.fragment.StructureFragment
import dk.tv2.tv2play.selections.Play_android_mobile_structuresQuerySelections
import dk.tv2.tv2play.type.PlatformType
import dk.tv2.tv2play.type.SortType

/**
 * structureLimit caps only the top-level structures list. The three structureEntity* values are
 * used only inside structureFragment's entities field, so they apply to every structure that
 * spreads that fragment, nested ones included. For example, structureLimit 10 and
 * structureEntityLimit 20 ask for up to 10 structures, each with up to 20 entities.
 */
data class Play_android_mobile_structuresQuery(
  val platform: PlatformType,
  val path: String,
  val structureLimit: Int,
  val structureEntityOffset: Int,
  val structureEntityLimit: Int,
  val structureEntitySort: SortType
) : Query<Play_android_mobile_structuresQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID, which Apollo can send to identify the operation in place of
   * the full document text.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The text returned here includes every fragment definition the query spreads. The companion
   * getter rebuilds this string on each call.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the six properties of this instance as the JSON variables object. customScalarAdapters
   * is passed through unchanged for any custom scalar handling.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    Play_android_mobile_structuresQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes the enclosing JSON object around the
   * fields.
   */
  override fun adapter(): Adapter<Data> =
      Play_android_mobile_structuresQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a root field named "data" of the schema's Query type, carrying the generated selection
   * tree. Apollo uses this when it needs the query's shape without parsing the document, for
   * example when walking its normalized cache.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data",
        type = dk.tv2.tv2play.type.Query.type
    )
    .selections(Play_android_mobile_structuresQuerySelections.__root)
    .build()
  }

  /**
   * page is nullable, so callers must handle a response that carries no page for the requested
   * platform and path.
   */
  data class Data(
    val page: Page?
  ) : Operation.Data

  data class Page(
    val structures: Structures?
  )

  data class Structures(
    val nodes: List<Node>
  )

  /**
   * structureFragment is non-null because that fragment is spread unconditionally on every node.
   * Each on* property is set only when the node's __typename satisfies that property's type
   * condition; otherwise it is null.
   */
  data class Node(
    val __typename: String,
    /**
     * ... on FocusDeckStructure
     */
    val onFocusDeckStructure: OnFocusDeckStructure?,
    /**
     * ... on StackPanelStructure
     */
    val onStackPanelStructure: OnStackPanelStructure?,
    /**
     * ... on CategoryNavigationDeckStructure
     */
    val onCategoryNavigationDeckStructure: OnCategoryNavigationDeckStructure?,
    /**
     * ... on ChannelNavigationDeckStructure
     */
    val onChannelNavigationDeckStructure: OnChannelNavigationDeckStructure?,
    val structureFragment: StructureFragment
  )

  /**
   * Teaser of a category navigation deck. onPageTeaser is null for any teaser whose type is not
   * PageTeaser, because only __typename is selected for those.
   */
  data class Teaser(
    val __typename: String,
    val onPageTeaser: OnPageTeaser?
  )

  /**
   * Page teaser fields selected under CategoryNavigationDeckStructure. page.path gives the path of
   * the page the teaser links to.
   */
  data class OnPageTeaser(
    val title: String?,
    val accessibilityTitle: String?,
    val page: Page3?,
    val teaserImage: String?
  )

  /**
   * Nested page of a category deck teaser. It has the same shape as Page1, Page2 and Page4, but
   * each is a separate class because it is generated for a different position in the query.
   */
  data class Page3(
    val path: String?
  )

  /**
   * partial response
   *
   * query play_android_mobile_structures
   */
  data class OnCategoryNavigationDeckStructure(
    val title: String?,
    val teasers: List<Teaser>?
  )

  /**
   * Link selected under FocusDeckStructure. Link1 has identical fields but belongs to
   * StackPanelStructure, so the two are not interchangeable types.
   */
  data class Link(
    val title: String?,
    val page: Page1?
  )

  /**
   * Target page of a focus deck link.
   */
  data class Page1(
    val path: String?
  )

  /**
   * Link selected under StackPanelStructure.
   */
  data class Link1(
    val title: String?,
    val page: Page2?
  )

  /**
   * Target page of a stack panel link.
   */
  data class Page2(
    val path: String?
  )

  /**
   * backgroundImages is itself non-null in OnFocusDeckStructure, but its nodes list may still be
   * null.
   */
  data class BackgroundImages(
    val nodes: List<Node1>?
  )

  /**
   * Art node whose fields are read through artFragment (url, type, ratio, width).
   */
  data class Node1(
    val __typename: String,
    val artFragment: ArtFragment
  )

  /**
   * Nested structures of a focus deck. The query requests them with a fixed offset of 0 and a
   * limit of 1, independent of structureLimit, but the entity variables still apply through
   * structureFragment.
   */
  data class Structures1(
    val nodes: List<Node2>
  )

  /**
   * Nested structure that carries only __typename and structureFragment, with no type-conditioned
   * parts.
   */
  data class Node2(
    val __typename: String,
    val structureFragment: StructureFragment
  )

  /**
   * partial response
   *
   * query play_android_mobile_structures
   */
  data class OnFocusDeckStructure(
    val overlayImageUrl: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val title: String?,
    val description: String?,
    val backgroundImages: BackgroundImages,
    val structures: Structures1?,
    val link: Link?
  )

  /**
   * Teaser of a channel navigation deck. Its page teaser part is a separate class because this
   * selection adds fields.
   */
  data class Teaser1(
    val __typename: String,
    val onPageTeaser: OnPageTeaser1?
  )

  /**
   * Compared with OnPageTeaser, this adds backgroundPoster and hiddenTitle, and selects page last.
   */
  data class OnPageTeaser1(
    val title: String?,
    val accessibilityTitle: String?,
    val teaserImage: String?,
    val backgroundPoster: String?,
    val hiddenTitle: Boolean?,
    val page: Page4?
  )

  /**
   * Target page of a channel deck teaser.
   */
  data class Page4(
    val path: String?
  )

  /**
   * partial response
   *
   * query play_android_mobile_structures
   */
  data class OnChannelNavigationDeckStructure(
    val teasers: List<Teaser1>?
  )

  /**
   * partial response
   *
   * query play_android_mobile_structures
   */
  data class OnStackPanelStructure(
    val link: Link1?
  )

  /**
   * Holds the operation constants returned by id(), document() and name().
   */
  companion object {
    // Kept constant so that the identifier sent to the server stays stable across builds.
    const val OPERATION_ID: String =
        "1c6e94b2ba7c576b2777f13ad938e1fa41cf3b42f789c1c4eba894e598e5fe9b"

    // ${'$'} inserts a literal dollar sign, because a bare $ would start a Kotlin string template.
    // The entities field inside structureFragment always passes onlyDownloadable: true, so only
    // the offset, limit and sort of entities come from the variables.
    val OPERATION_DOCUMENT: String
      get() = "query play_android_mobile_structures(" +
        "${'$'}platform: PlatformType!, " +
        "${'$'}path: String!, " +
        "${'$'}structureLimit: Int!, " +
        "${'$'}structureEntityOffset: Int!, " +
        "${'$'}structureEntityLimit: Int!, " +
        "${'$'}structureEntitySort: SortType!" +
        ") { page(platform: ${'$'}platform, path: ${'$'}path) { structures(limit: " +
        "${'$'}structureLimit" +
        ") { nodes { __typename ... on FocusDeckStructure { overlayImageUrl backgroundColor " +
        "textColor title description backgroundImages { nodes { __typename ...artFragment } } " +
        "structures(offset: 0, limit: 1) { nodes { __typename ...structureFragment } } link { " +
        "title page { path } } } ... on StackPanelStructure { link { title page { path } } } " +
        "...structureFragment ... on CategoryNavigationDeckStructure { title teasers { " +
        "__typename ... on PageTeaser { title accessibilityTitle page { path } teaserImage } } " +
        "} ... on ChannelNavigationDeckStructure { teasers { __typename ... on PageTeaser { " +
        "title accessibilityTitle teaserImage backgroundPoster hiddenTitle page { path } } } } } " +
        "} } }  fragment artFragment on Art { url type ratio width }  fragment " +
        "entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  " +
        "fragment entityFragment on Entity { __typename id description type guid title ... on " +
        "Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename " +
        "...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } " +
        "presentationArt { __typename ...artFragment } } ... on Event { art { nodes { " +
        "__typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on " +
        "Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename " +
        "...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } " +
        "presentationArt { __typename ...artFragment } } ... on Series { art { nodes { " +
        "__typename ...artFragment } } presentationArt { __typename ...artFragment } } " +
        "presentationTitle presentationSubtitle detailsView { description } referred { entity { " +
        "guid type teaser { watermark } } start stop } references { guid web whatson } teaser { " +
        "__typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on " +
        "ParentalGuidance { parentalRating parentalRatingImage description " +
        "voiceoverDescription }  fragment progressFragment on Progress { position duration }  " +
        "fragment shallowMovieFragment on Movie { __typename ...entityFragment synopsis genres { " +
        "nodes } categories { nodes } contentProvider { guid } firstPublicationDate " +
        "parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename " +
        "...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment " +
        "} } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free " +
        "availableEnd }  fragment shallowProgramFragment on Program { __typename ...entityFragment " +
        "synopsis genres { nodes } categories { nodes } contentProvider { guid } " +
        "firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } " +
        "progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { " +
        "__typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename " +
        "...artFragment } } duration free availableEnd }  fragment shallowSeriesFragment on " +
        "Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount " +
        "seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename " +
        "...parentalGuidanceFragment } contentProvider { guid title } }  fragment " +
        "shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis " +
        "seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } " +
        "firstPublicationDate teaser { watermark } progress { position duration } series { " +
        "references { web } } availableEnd duration }  fragment epgFragment on Epg { title start " +
        "stop entity { __typename ...entityFragment } synopsis description imageUrl live " +
        "subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { " +
        "__typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename " +
        "...epgFragment } } free }  fragment eventFragment on Event { __typename " +
        "...entityFragment referred { entity { __typename ... on Broadcast { __typename " +
        "...broadcastFragment } } } transmissions { imageUrl live programStart programStop title " +
        "subPrograms { live programStart programStop title } } }  fragment " +
        "shallowEntityReflectedFragment on Entity { __typename ... on Movie { __typename " +
        "...shallowMovieFragment } ... on Program { __typename ...shallowProgramFragment } ... on " +
        "Series { __typename ...shallowSeriesFragment } ... on Episode { __typename " +
        "...shallowEpisodeFragment } ... on Event { __typename ...eventFragment } }  fragment " +
        "structureFragment on Structure { __typename type ... on " +
        "ChannelNavigationDeckStructure { id entityList title personalized } ... on " +
        "CategoryNavigationDeckStructure { id entityList title personalized } ... on " +
        "StackPanelStructure { id entityList title personalized } ... on TileViewStructure { id " +
        "entityList title personalized } ... on FocusDeckStructure { id entityList title " +
        "personalized } ... on ContinueWatchingStructure { id entityList title personalized } ... " +
        "on ContinueWatchingStructureForKids { id entityList title personalized } ... on " +
        "FavoritePanelStructure { id entityList title personalized } ... on SearchPanelStructure " +
        "{ id entityList title personalized } entities(offset: ${'$'}structureEntityOffset, " +
        "limit: ${'$'}structureEntityLimit, sort: ${'$'}structureEntitySort, onlyDownloadable: " +
        "true) { nodes { __typename ...shallowEntityReflectedFragment } } }"

    // Must match the operation name written after "query" at the start of OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "play_android_mobile_structures"
  }
}
