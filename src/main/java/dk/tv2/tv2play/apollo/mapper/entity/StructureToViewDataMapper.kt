/*
 * Turns Apollo GraphQL results for page structures into the app's `Panel` view models: the plural
 * query yields a list of panels and the single-structure query yields one. Each node is routed by
 * which inline fragment is present (focus deck, category navigation, channel navigation, stack
 * panel). Otherwise it goes through the generic `StructureFragment` overload, which picks a panel
 * kind by structure type and then by what the entities are. Missing strings become "", missing
 * flags false, and missing links `Link.EMPTY`. Focus decks recurse: their nested structures are
 * mapped again through the generic overload.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.Play_android_mobile_structureQuery
import dk.tv2.tv2play.Play_android_mobile_structuresQuery
import dk.tv2.tv2play.apollo.entity.entity.Art
import dk.tv2.tv2play.apollo.entity.entity.EntityList
import dk.tv2.tv2play.apollo.entity.page.Page
import dk.tv2.tv2play.apollo.entity.panel.Link
import dk.tv2.tv2play.apollo.entity.panel.Panel
import dk.tv2.tv2play.apollo.entity.panel.StructureType
import dk.tv2.tv2play.fragments.fragment.StructureFragment

/**
 * A null page, structures or nodes gives an empty list, and null nodes are dropped rather than
 * mapped.
 */
fun Play_android_mobile_structuresQuery.Data.toViewData(): List<Panel> =
    page?.structures?.nodes?.filterNotNull()?.map { it.toViewData() } ?: emptyList()

/**
 * Branches are checked in order, so the first non-null inline fragment wins. A node with none of
 * them falls through to classification by type and content with no link.
 */
private fun Play_android_mobile_structuresQuery.Node.toViewData(): Panel =
    when {
        onFocusDeckStructure != null -> {
            // The inline fragment carries the deck-specific data (nested structures, teasers,
            // link), while title, id, entity list id and personalized come from the node's
            // `StructureFragment`.
            structureFragment.toViewData(onFocusDeckStructure)
        }
        onCategoryNavigationDeckStructure != null -> {
            structureFragment.toViewData(onCategoryNavigationDeckStructure)
        }
        onChannelNavigationDeckStructure != null -> {
            structureFragment.toViewData(onChannelNavigationDeckStructure)
        }
        onStackPanelStructure != null -> {
            // A stack panel only adds its link here; which panel kind it becomes is still decided
            // by the generic overload.
            structureFragment.toViewData(onStackPanelStructure)
        }
        else -> structureFragment.toViewData()
    }

/**
 * Predicates are tried top-down and the first true one wins. The type checks (favorites, hero,
 * continue watching) come before the content checks, so a tileview whose entities are all movies
 * still becomes a `HeroPanel`. Anything unmatched, including an empty entity list of any other
 * type, becomes an `EpisodePanel`.
 */
fun StructureFragment.toViewData(
    link: Link = Link.EMPTY
): Panel.EntitiesPanel =
    when {
        isFavorites() -> toFavoritesViewData(toEntityList(), link)
        isHero() -> toHeroViewData(toEntityList(), link)
        isMainContinueWatching() -> toMainContinueWatchingViewData(toEntityList(), link)
        isKidsContinueWatching() -> toKidsContinueWatchingViewData(toEntityList(), link)
        isMovie() -> toMovieViewData(toEntityList(), link)
        // Programs get a `SeriesPanel` built by `toProgramData`, not a separate panel class.
        isProgram() -> toProgramData(toEntityList(), link)
        isSeries() -> toSeriesViewData(toEntityList(), link)
        else -> toEpisodesViewData(toEntityList(), link)
    }

/**
 * A null link on the stack panel falls back to `Link.EMPTY`. The declared type is the broader
 * `Panel`, although the value comes from the `EntitiesPanel` overload.
 */
fun StructureFragment.toViewData(
    structure: Play_android_mobile_structuresQuery.OnStackPanelStructure
): Panel {
    val link = structure.link?.toViewData()
    return toViewData(link ?: Link.EMPTY)
}

/**
 * Null entities give an empty `EntityList`, and null nodes are skipped, so the list can be shorter
 * than the node list.
 */
fun StructureFragment.toEntityList(): EntityList =
    EntityList(entities?.nodes?.filterNotNull()?.map { it.shallowEntityReflectedFragment.toViewData() } ?: emptyList())

/**
 * A missing structure yields `Panel.EMPTY`. Otherwise the default empty link is used, because this
 * query carries no stack-panel link.
 */
fun Play_android_mobile_structureQuery.Data.toViewData(): Panel =
    structure?.structureFragment?.toViewData() ?: Panel.EMPTY

/**
 * Reads every field from `onTileViewStructure`, with the title used as both title and heading. If
 * that fragment is absent, all fields fall back to their defaults.
 */
fun StructureFragment.toHeroViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.HeroPanel(
    title = onTileViewStructure?.title ?: "",
    entities = structureEntities,
    type = type.toViewData(),
    heading = onTileViewStructure?.title ?: "",
    id = onTileViewStructure?.id ?: "",
    entityListId = onTileViewStructure?.entityList ?: "",
    link = link,
    personalized = onTileViewStructure?.personalized ?: false
)

/**
 * Reads from `onStackPanelStructure`, so a movie panel from any other structure type gets an empty
 * title and id.
 */
fun StructureFragment.toMovieViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.MoviePanel(
    title = onStackPanelStructure?.title ?: "",
    entities = structureEntities,
    type = type.toViewData(),
    heading = onStackPanelStructure?.title ?: "",
    id = onStackPanelStructure?.id ?: "",
    entityListId = onStackPanelStructure?.entityList ?: "",
    link = link,
    personalized = onStackPanelStructure?.personalized ?: false
)

/**
 * Produces the same `SeriesPanel` with the same field sources as `toSeriesViewData`.
 */
fun StructureFragment.toProgramData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.SeriesPanel(
    title = onStackPanelStructure?.title ?: "",
    entities = structureEntities,
    type = type.toViewData(),
    heading = onStackPanelStructure?.title ?: "",
    id = onStackPanelStructure?.id ?: "",
    entityListId = onStackPanelStructure?.entityList ?: "",
    link = link,
    personalized = onStackPanelStructure?.personalized ?: false
)

/**
 * Fields come from `onContinueWatchingStructure`, the fragment matched by the `continuedeck` type
 * check.
 */
fun StructureFragment.toMainContinueWatchingViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.ContinueWatchingPanel.MainContinueWatchingPanel(
    title = onContinueWatchingStructure?.title ?: "",
    entities = structureEntities,
    type = type.toViewData(),
    heading = onContinueWatchingStructure?.title ?: "",
    id = onContinueWatchingStructure?.id ?: "",
    entityListId = onContinueWatchingStructure?.entityList ?: "",
    link = link,
    personalized = onContinueWatchingStructure?.personalized ?: false
)

/**
 * Fields come from `onContinueWatchingStructureForKids`, the fragment matched by the
 * `kidscontinuedeck` type check.
 */
fun StructureFragment.toKidsContinueWatchingViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.ContinueWatchingPanel.KidsContinueWatchingPanel(
    title = onContinueWatchingStructureForKids?.title ?: "",
    entities = structureEntities,
    type = type.toViewData(),
    heading = onContinueWatchingStructureForKids?.title ?: "",
    id = onContinueWatchingStructureForKids?.id ?: "",
    entityListId = onContinueWatchingStructureForKids?.entityList ?: "",
    link = link,
    personalized = onContinueWatchingStructureForKids?.personalized ?: false
)

/**
 * Fields come from `onFavoritePanelStructure`, the fragment matched by the `favoritepanel` type
 * check.
 */
fun StructureFragment.toFavoritesViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.FavoritesPanel(
    title = onFavoritePanelStructure?.title ?: "",
    entities = structureEntities,
    type = type.toViewData(),
    heading = onFavoritePanelStructure?.title ?: "",
    id = onFavoritePanelStructure?.id ?: "",
    entityListId = onFavoritePanelStructure?.entityList ?: "",
    link = link,
    personalized = onFavoritePanelStructure?.personalized ?: false
)

fun StructureFragment.toSeriesViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.SeriesPanel(
    title = onStackPanelStructure?.title ?: "",
    entities = structureEntities,
    type = type.toViewData(),
    heading = onStackPanelStructure?.title ?: "",
    id = onStackPanelStructure?.id ?: "",
    entityListId = onStackPanelStructure?.entityList ?: "",
    link = link,
    personalized = onStackPanelStructure?.personalized ?: false
)

/**
 * Fallback panel for anything not classified above. It reads the stack-panel fragment like the
 * movie and series builders.
 */
fun StructureFragment.toEpisodesViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.EpisodePanel(
    title = onStackPanelStructure?.title ?: "",
    entities = structureEntities,
    type = type.toViewData(),
    heading = onStackPanelStructure?.title ?: "",
    id = onStackPanelStructure?.id ?: "",
    entityListId = onStackPanelStructure?.entityList ?: "",
    link = link,
    personalized = onStackPanelStructure?.personalized ?: false
)

/**
 * This teaser variant always has an empty background image and a hidden title, unlike `Teaser1`.
 */
private fun Play_android_mobile_structuresQuery.Teaser.toPage() =
    Page(
        accessibilityTitle = onPageTeaser?.accessibilityTitle ?: "",
        title = onPageTeaser?.title ?: "",
        path = onPageTeaser?.page?.path ?: "",
        teaserImage = onPageTeaser?.teaserImage ?: "",
        backgroundImage = "",
        hiddenTitle = true
    )

/**
 * The background comes from `backgroundPoster`, and `hiddenTitle` defaults to true when the server
 * omits it.
 */
private fun Play_android_mobile_structuresQuery.Teaser1.toPage() =
    Page(
        accessibilityTitle = onPageTeaser?.accessibilityTitle ?: "",
        title = onPageTeaser?.title ?: "",
        path = onPageTeaser?.page?.path ?: "",
        teaserImage = onPageTeaser?.teaserImage ?: "",
        backgroundImage = onPageTeaser?.backgroundPoster ?: "",
        hiddenTitle = onPageTeaser?.hiddenTitle ?: true
    )

/**
 * The id is always "categories". Title, structure id, entity list id and personalized come from
 * this fragment's own `onCategoryNavigationDeckStructure`, while pages come from the node-level
 * argument's teasers, with null teasers dropped.
 */
fun StructureFragment.toViewData(
    navigationDeckStructure: Play_android_mobile_structuresQuery.OnCategoryNavigationDeckStructure
) = Panel.NavigationPanel.CategoriesPanel(
    id = "categories",
    type = type.toViewData(),
    title = this.onCategoryNavigationDeckStructure?.title ?: "",
    pages = navigationDeckStructure.teasers?.filterNotNull()?.map { it.toPage() } ?: emptyList(),
    structureId = this.onCategoryNavigationDeckStructure?.id ?: "",
    entityListId = this.onCategoryNavigationDeckStructure?.entityList ?: "",
    personalized = this.onCategoryNavigationDeckStructure?.personalized ?: false)

/**
 * The id is always "live-channels". Pages are built from the argument's non-null teasers through
 * the matching `toPage` overload, and the other fields come from this fragment's
 * `onChannelNavigationDeckStructure`.
 */
fun StructureFragment.toViewData(
    navigationDeckStructure: Play_android_mobile_structuresQuery.OnChannelNavigationDeckStructure
): Panel.NavigationPanel.ContentProvidersPanel =
    Panel.NavigationPanel.ContentProvidersPanel(
        id = "live-channels",
        type = type.toViewData(),
        title = this.onChannelNavigationDeckStructure?.title ?: "",
        pages = navigationDeckStructure.teasers?.filterNotNull()?.map { it.toPage() } ?: emptyList(),
        structureId = this.onChannelNavigationDeckStructure?.id ?: "",
        entityListId = this.onChannelNavigationDeckStructure?.entityList ?: "",
        personalized = this.onChannelNavigationDeckStructure?.personalized ?: false)

/**
 * Entities and heading come only from the first nested structure. If `nodes` is [null, x],
 * `firstOrNull` gives null and the panel gets `EntityList.EMPTY`. The heading is non-empty only
 * when that first nested structure is itself a focus deck. A null background image node becomes
 * `Art.EMPTY`, so image positions are kept. `panels` holds every non-null nested structure.
 */
fun StructureFragment.toViewData(
    focusDeckStructure: Play_android_mobile_structuresQuery.OnFocusDeckStructure
) = Panel.EntitiesPanel.FocusDeckPanel(
    title = onFocusDeckStructure?.title ?: "",
    entities = focusDeckStructure.structures?.nodes?.firstOrNull()?.structureFragment?.toEntityList() ?: EntityList.EMPTY,
    type = type.toViewData(),
    heading = focusDeckStructure.structures?.nodes?.firstOrNull()?.structureFragment?.onFocusDeckStructure?.title ?: "",
    id = onFocusDeckStructure?.id ?: "",
    entityListId = onFocusDeckStructure?.entityList ?: "",
    link = focusDeckStructure.link?.toViewData() ?: Link.EMPTY,
    personalized = onFocusDeckStructure?.personalized ?: false,
    description = focusDeckStructure.description ?: "",
    overlayUrl = focusDeckStructure.overlayImageUrl ?: "",
    backgroundColor = focusDeckStructure.backgroundColor ?: "",
    backgroundImages = focusDeckStructure.backgroundImages.nodes?.map { it?.artFragment?.toViewData() ?: Art.EMPTY } ?: emptyList(),
    textColor = focusDeckStructure.textColor ?: "",
    panels = focusDeckStructure.toFocusDeckPanels()
)

/**
 * Nested structures go through the generic overload, so each one becomes an entity panel with no
 * link, even if it is itself a navigation or focus deck.
 */
private fun Play_android_mobile_structuresQuery.OnFocusDeckStructure.toFocusDeckPanels(): List<Panel> =
    structures?.nodes?.filterNotNull()?.map { it.structureFragment.toViewData() } ?: emptyList()

/**
 * The receiver is nullable, so null falls into `else` along with any unlisted value and maps to
 * `STACK_PANEL`. Several server types collapse into one app type: carouselpanel and tileview both
 * become `TILE_VIEW`, and both continue decks become `CONTINUE_DECK`.
 */
fun dk.tv2.tv2play.type.StructureType?.toViewData(): StructureType =
    when (this) {
        dk.tv2.tv2play.type.StructureType.carouselpanel,
        dk.tv2.tv2play.type.StructureType.tileview -> StructureType.TILE_VIEW
        dk.tv2.tv2play.type.StructureType.slidepanel -> StructureType.SLIDE_PANEL
        dk.tv2.tv2play.type.StructureType.stackpanel -> StructureType.STACK_PANEL
        dk.tv2.tv2play.type.StructureType.searchpanel -> StructureType.SEARCH_PANEL
        dk.tv2.tv2play.type.StructureType.focusdeck -> StructureType.FOCUS_DECK
        dk.tv2.tv2play.type.StructureType.continuedeck,
        dk.tv2.tv2play.type.StructureType.kidscontinuedeck -> StructureType.CONTINUE_DECK
        dk.tv2.tv2play.type.StructureType.favoritepanel -> StructureType.FAVORITES_PANEL
        dk.tv2.tv2play.type.StructureType.channelnavigationdeck -> StructureType.CHANNEL_NAVIGATION_DECK
        dk.tv2.tv2play.type.StructureType.categorynavigationdeck -> StructureType.CATEGORY_NAVIGATION_DECK
        dk.tv2.tv2play.type.StructureType.pageteasersearchpanel -> StructureType.SEARCH_PANEL
        else -> StructureType.STACK_PANEL
    }

private fun StructureFragment.isMainContinueWatching(): Boolean = type == dk.tv2.tv2play.type.StructureType.continuedeck

private fun StructureFragment.isKidsContinueWatching(): Boolean = type == dk.tv2.tv2play.type.StructureType.kidscontinuedeck

/**
 * True only for a non-empty list where every node has `onMovie`. For example, [movie, null] and []
 * both give false, and null entities also give false.
 */
private fun StructureFragment.isMovie(): Boolean {
    return entities?.nodes?.let {
        it.isNotEmpty() && it.all { node -> node?.shallowEntityReflectedFragment?.onMovie != null }
    } ?: false
}

/**
 * Same rule as `isMovie`, but with `onProgram`: one null or non-program node makes it false.
 */
private fun StructureFragment.isProgram(): Boolean {
    return entities?.nodes?.let {
        it.isNotEmpty() && it.all { node -> node?.shallowEntityReflectedFragment?.onProgram != null }
    } ?: false
}

/**
 * Checks only the first node, so [series, movie] counts as series. A null first node or an empty
 * list gives false.
 */
private fun StructureFragment.isSeries(): Boolean = entities?.nodes?.firstOrNull()?.shallowEntityReflectedFragment?.onSeries != null

private fun StructureFragment.isFavorites(): Boolean = type == dk.tv2.tv2play.type.StructureType.favoritepanel

/**
 * Matches only tileview, so a carouselpanel is never a hero even though both map to `TILE_VIEW`.
 */
private fun StructureFragment.isHero(): Boolean = type == dk.tv2.tv2play.type.StructureType.tileview
