/*
 * Describes one GraphQL query for the Apollo runtime: it fetches a page by platform and path, then
 * the page's structures, with per-type fields for four structure kinds and a shared structure
 * fragment on each. The query object holds the six variables; serializeVariables hands them to the
 * variables adapter, and adapter() gives the response adapter that builds the nested Data classes.
 * The nested data classes mirror the selection tree one for one, so nullability follows the query
 * text: a field in a type condition is only filled when the node's __typename matches. id(),
 * document() and name() all return constants from the companion object.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.play.adapter.Play_android_structuresQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_structuresQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.ArtFragment
import dk.tv2.play.fragments.fragment.StructureFragment
import dk.tv2.play.selections.Play_android_structuresQuerySelections
import dk.tv2.play.type.PlatformType
import dk.tv2.play.type.SortType

/**
 * Each constructor value is one query variable: structureLimit caps the page's structures, while
 * the three structureEntity values reach only the entities selection inside structureFragment.
 * Being a data class, two queries with the same variables are equal.
 */
data class Play_android_structuresQuery(
  val platform: PlatformType,
  val path: String,
  val structureLimit: Int,
  val structureEntityOffset: Int,
  val structureEntityLimit: Int,
  val structureEntitySort: SortType,
) : Query<Play_android_structuresQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Passing this lets the variables adapter read the six properties and write them as the
    // variables JSON object.
    Play_android_structuresQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes the value as a JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_structuresQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root field named "data", typed with the schema's Query type, carrying the generated
   * selection tree for the whole response.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = dk.tv2.play.type.Query.type)
        .selections(selections = Play_android_structuresQuerySelections.__root)
        .build()
  }

  /**
   * page is null whenever the response holds a null page, so callers must check it before reaching
   * structures.
   */
  data class Data(
    val page: Page?,
  ) : Query.Data

  data class Page(
    val structures: Structures?,
  )

  data class Structures(
    val nodes: List<Node?>,
  )

  /**
   * __typename picks which type-condition field is set: a node typed "StackPanelStructure" gets
   * onStackPanelStructure, and the other three stay null. structureFragment is non-null because
   * the fragment is spread on every node without a type condition.
   */
  data class Node(
    val __typename: String,
    val onFocusDeckStructure: OnFocusDeckStructure?,
    val onStackPanelStructure: OnStackPanelStructure?,
    val onCategoryNavigationDeckStructure: OnCategoryNavigationDeckStructure?,
    val onChannelNavigationDeckStructure: OnChannelNavigationDeckStructure?,
    val structureFragment: StructureFragment,
  )

  /**
   * backgroundImages is non-null, but its nodes list may still be null.
   */
  data class OnFocusDeckStructure(
    val overlayImageUrl: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val title: String?,
    val description: String?,
    val backgroundImages: BackgroundImages,
    val structures: Structures1?,
    val link: Link?,
  )

  /**
   * Both the list and each entry can be null, so an image list may come back absent or with gaps.
   */
  data class BackgroundImages(
    val nodes: List<Node1?>?,
  )

  data class Node1(
    val __typename: String,
    val artFragment: ArtFragment,
  )

  /**
   * The document asks these nested structures for offset 0 and limit 1, so nodes holds at most one
   * entry.
   */
  data class Structures1(
    val nodes: List<Node2?>,
  )

  data class Node2(
    val __typename: String,
    val structureFragment: StructureFragment,
  )

  /**
   * Link and Page1 come from the FocusDeckStructure branch; the StackPanelStructure branch has its
   * own Link1 and Page2 of the same shape, which are separate types.
   */
  data class Link(
    val title: String?,
    val page: Page1?,
  )

  data class Page1(
    val path: String?,
  )

  data class OnStackPanelStructure(
    val link: Link1?,
  )

  data class Link1(
    val title: String?,
    val page: Page2?,
  )

  data class Page2(
    val path: String?,
  )

  /**
   * teasers is a nullable list whose entries can also be null.
   */
  data class OnCategoryNavigationDeckStructure(
    val title: String?,
    val teasers: List<Teaser?>?,
  )

  /**
   * onPageTeaser is only set when __typename is "PageTeaser"; other teaser types leave it null.
   */
  data class Teaser(
    val __typename: String,
    val onPageTeaser: OnPageTeaser?,
  )

  data class OnPageTeaser(
    val title: String?,
    val accessibilityTitle: String?,
    val page: Page3?,
    val teaserImage: String?,
  )

  data class Page3(
    val path: String?,
  )

  data class OnChannelNavigationDeckStructure(
    val teasers: List<Teaser1?>?,
  )

  data class Teaser1(
    val __typename: String,
    val onPageTeaser: OnPageTeaser1?,
  )

  /**
   * Unlike OnPageTeaser, this also carries backgroundPoster and hiddenTitle, matching the wider
   * selection in the channel deck branch.
   */
  data class OnPageTeaser1(
    val title: String?,
    val accessibilityTitle: String?,
    val teaserImage: String?,
    val backgroundPoster: String?,
    val hiddenTitle: Boolean?,
    val page: Page4?,
  )

  data class Page4(
    val path: String?,
  )

  companion object {
    // Returned unchanged by id() as this operation's identifier.
    const val OPERATION_ID: String =
        "f68069872035ecbac40d0b92a3b12ffd1940964de6a227f3a36d329f38944565"

    // The text includes every fragment the query reaches, directly or through other fragments, so
    // the server can resolve each spread. The entities selection inside structureFragment uses the
    // three structureEntity variables and fixes onlyDownloadable to true. The getter returns the
    // same literal on each call.
    val OPERATION_DOCUMENT: String
      get(): String = "query play_android_structures(\$platform: PlatformType!, \$path: String!, \$structureLimit: Int!, \$structureEntityOffset: Int!, \$structureEntityLimit: Int!, \$structureEntitySort: SortType!) { page(platform: \$platform, path: \$path) { structures(limit: \$structureLimit) { nodes { __typename ... on FocusDeckStructure { overlayImageUrl backgroundColor textColor title description backgroundImages { nodes { __typename ...artFragment } } structures(offset: 0, limit: 1) { nodes { __typename ...structureFragment } } link { title page { path } } } ... on StackPanelStructure { link { title page { path } } } ...structureFragment ... on CategoryNavigationDeckStructure { title teasers { __typename ... on PageTeaser { title accessibilityTitle page { path } teaserImage } } } ... on ChannelNavigationDeckStructure { teasers { __typename ... on PageTeaser { title accessibilityTitle teaserImage backgroundPoster hiddenTitle page { path } } } } } } } }  fragment artFragment on Art { url type ratio width }  fragment entityTeaserFragment on EntityTeaser { watermark label { text backgroundColor } }  fragment entityFragment on Entity { __typename id description type guid title ... on Broadcast { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Episode { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Event { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Movie { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Program { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } ... on Series { art { nodes { __typename ...artFragment } } presentationArt { __typename ...artFragment } } presentationTitle presentationSubtitle detailsView { description } referred { entity { guid type teaser { watermark } } start stop } references { guid web whatson } teaser { __typename ...entityTeaserFragment } tags }  fragment parentalGuidanceFragment on ParentalGuidance { parentalRating parentalRatingImage description voiceoverDescription }  fragment progressFragment on Progress { position duration }  fragment shallowMovieFragment on Movie { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowProgramFragment on Program { __typename ...entityFragment synopsis genres { nodes } categories { nodes } contentProvider { guid } firstPublicationDate parentalGuidance { __typename ...parentalGuidanceFragment } progress { __typename ...progressFragment } titleArt imageArt: art(ratio: r16x9) { nodes { __typename ...artFragment } } posterArt: art(ratio: r7x10) { nodes { __typename ...artFragment } } duration free availableEnd }  fragment shallowSeriesFragment on Series { __typename ...entityFragment synopsis firstPublicationDate episodeCount seasonCount categories { nodes } genres { nodes } parentalGuidance { __typename ...parentalGuidanceFragment } contentProvider { guid title } }  fragment shallowEpisodeFragment on Episode { __typename ...entityFragment free synopsis seriesGuid seriesTitle seasonNumber episodeNumber contentProvider { guid } firstPublicationDate teaser { watermark } progress { position duration } series { references { web } } availableEnd duration }  fragment epgFragment on Epg { title start stop entity { __typename ...entityFragment } synopsis description imageUrl live subPrograms { start stop live } }  fragment broadcastFragment on Broadcast { __typename ...entityFragment scalableLogo { regular } epgEntries { nodes { __typename ...epgFragment } } free }  fragment eventFragment on Event { __typename ...entityFragment referred { entity { __typename ... on Broadcast { __typename ...broadcastFragment } } } transmissions { imageUrl live programStart programStop title subPrograms { live programStart programStop title } } }  fragment shallowEntityReflectedFragment on Entity { __typename ... on Movie { __typename ...shallowMovieFragment } ... on Program { __typename ...shallowProgramFragment } ... on Series { __typename ...shallowSeriesFragment } ... on Episode { __typename ...shallowEpisodeFragment } ... on Event { __typename ...eventFragment } }  fragment structureFragment on Structure { __typename type ... on ChannelNavigationDeckStructure { id entityList title personalized } ... on CategoryNavigationDeckStructure { id entityList title personalized } ... on StackPanelStructure { id entityList title personalized } ... on TileViewStructure { id entityList title personalized } ... on FocusDeckStructure { id entityList title personalized } ... on ContinueWatchingStructure { id entityList title personalized } ... on ContinueWatchingStructureForKids { id entityList title personalized } ... on FavoritePanelStructure { id entityList title personalized } ... on SearchPanelStructure { id entityList title personalized } entities(offset: \$structureEntityOffset, limit: \$structureEntityLimit, sort: \$structureEntitySort, onlyDownloadable: true) { nodes { __typename ...shallowEntityReflectedFragment } } }"

    // Matches the operation name written at the start of OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "play_android_structures"
  }
}
