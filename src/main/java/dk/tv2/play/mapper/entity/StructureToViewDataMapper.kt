/*
 * Turns GraphQL structure query results into Panel view models. A structures-query node is routed
 * to an overload of StructureFragment.toViewData according to which inline fragment it carries:
 * focus deck, category navigation, channel navigation or stack panel. The plain overload then
 * chooses a concrete EntitiesPanel subtype from the structure type and the kinds of entities it
 * holds, tested in a fixed priority order. Entity lists come from toEntityList, the API type enum
 * is mapped to the view StructureType, and missing fields fall back to empty strings, false or
 * EMPTY constants. Focus decks recurse, converting their nested structures through the plain
 * overload.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.Play_android_structureQuery
import dk.tv2.play.Play_android_structuresQuery
import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.entity.EntityList
import dk.tv2.play.data.page.Page
import dk.tv2.play.data.panel.Link
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.StructureType
import dk.tv2.play.fragments.fragment.StructureFragment

/**
 * Null nodes are dropped, and a missing page, structures or nodes yields an empty list.
 */
fun Play_android_structuresQuery.Data.toViewData() =
    page?.structures?.nodes?.filterNotNull()?.map { it.toViewData() } ?: emptyList()

/**
 * Branches are tested top to bottom, so a node carrying several inline fragments is handled by the
 * first one that matches; each !! follows a null check on the same property.
 */
private fun Play_android_structuresQuery.Node.toViewData() = when {
    onFocusDeckStructure != null -> structureFragment.toViewData(onFocusDeckStructure!!)
    onCategoryNavigationDeckStructure != null -> structureFragment.toViewData(onCategoryNavigationDeckStructure!!)
    onChannelNavigationDeckStructure != null -> structureFragment.toViewData(onChannelNavigationDeckStructure!!)
    onStackPanelStructure != null -> structureFragment.toViewData(onStackPanelStructure!!)
    else -> structureFragment.toViewData()
}

/**
 * Order decides the panel: type checks for favorites, hero and the two continue-watching decks win
 * over entity checks. The movie and program-or-series tests need every entity to match, while
 * isSeries looks only at the first. Example: entities [Series, Movie] fail isMovie and
 * isProgramOrSeries but pass isSeries, giving a SeriesPanel. An empty entity list fails all three
 * tests and becomes an EpisodePanel.
 */
fun StructureFragment.toViewData(link: Link = Link.EMPTY): Panel.EntitiesPanel {
    // The entity list is built once, before branching, so whichever builder runs receives the same
    // converted list.
    val structureEntities = toEntityList()

    return when {
        isFavorites() -> toFavoritesViewData(structureEntities, link)
        isHero() -> toHeroViewData(structureEntities, link)
        this.isMainContinueWatching() -> toMainContinueWatchingViewData(
            structureEntities,
            link
        )
        this.isKidsContinueWatching() -> toKidsContinueWatchingViewData(
            structureEntities,
            link
        )
        isMovie() -> toMovieViewData(structureEntities, link)
        isProgramOrSeries() -> toSeriesViewData(structureEntities, link)
        isSeries() -> toSeriesViewData(structureEntities, link)
        else -> toEpisodesViewData(structureEntities, link)
    }
}

/**
 * The link comes from the stack panel fragment's own link, or Link.EMPTY when it has none, and is
 * then passed to the type-based dispatch.
 */
fun StructureFragment.toViewData(structure: Play_android_structuresQuery.OnStackPanelStructure): Panel {
    val link = structure.link?.toViewData() ?: Link.EMPTY
    return toViewData(link)
}

/**
 * Each non-null entity node is converted from its shallow fragment; a missing entities connection
 * gives an empty EntityList.
 */
fun StructureFragment.toEntityList(): EntityList {
    val list = entities
        ?.nodes
        ?.filterNotNull()
        ?.map { node -> node.shallowEntityReflectedFragment.toViewData() }
        ?: emptyList()

    return EntityList(list)
}

/**
 * No link is passed, so Link.EMPTY is used; a null structure or fragment yields Panel.EMPTY.
 */
fun Play_android_structureQuery.Data.toViewData(): Panel {
    return structure?.structureFragment?.toViewData() ?: Panel.EMPTY
}

/**
 * All metadata comes from the tile-view inline fragment, and the title is passed both as the first
 * and the fourth argument. When that fragment is absent, every field defaults to an empty string
 * or false.
 */
fun StructureFragment.toHeroViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.HeroPanel(
    onTileViewStructure?.title ?: "",
    structureEntities,
    type.toViewData(),
    onTileViewStructure?.title ?: "",
    onTileViewStructure?.id ?: "",
    onTileViewStructure?.entityList ?: "",
    link,
    onTileViewStructure?.personalized ?: false
)

/**
 * Reads the stack panel fragment and uses the same argument layout as the other entity panel
 * builders.
 */
fun StructureFragment.toMovieViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.MoviePanel(
    onStackPanelStructure?.title ?: "",
    structureEntities,
    type.toViewData(),
    onStackPanelStructure?.title ?: "",
    onStackPanelStructure?.id ?: "",
    onStackPanelStructure?.entityList ?: "",
    link,
    onStackPanelStructure?.personalized ?: false
)

/**
 * Values come from the continue-watching fragment; isMainContinueWatching selects this builder by
 * the continuedeck type.
 */
fun StructureFragment.toMainContinueWatchingViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.ContinueWatchingPanel.MainContinueWatchingPanel(
    onContinueWatchingStructure?.title ?: "",
    structureEntities,
    type.toViewData(),
    onContinueWatchingStructure?.title ?: "",
    onContinueWatchingStructure?.id ?: "",
    onContinueWatchingStructure?.entityList ?: "",
    link,
    onContinueWatchingStructure?.personalized ?: false
)

/**
 * Values come from the kids continue-watching fragment, selected by the kidscontinuedeck type.
 */
fun StructureFragment.toKidsContinueWatchingViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.ContinueWatchingPanel.KidsContinueWatchingPanel(
    onContinueWatchingStructureForKids?.title ?: "",
    structureEntities,
    type.toViewData(),
    onContinueWatchingStructureForKids?.title ?: "",
    onContinueWatchingStructureForKids?.id ?: "",
    onContinueWatchingStructureForKids?.entityList ?: "",
    link,
    onContinueWatchingStructureForKids?.personalized ?: false
)

/**
 * Values come from the favorite panel fragment, selected by the favoritepanel type.
 */
fun StructureFragment.toFavoritesViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.FavoritesPanel(
    onFavoritePanelStructure?.title ?: "",
    structureEntities,
    type.toViewData(),
    onFavoritePanelStructure?.title ?: "",
    onFavoritePanelStructure?.id ?: "",
    onFavoritePanelStructure?.entityList ?: "",
    link,
    onFavoritePanelStructure?.personalized ?: false
)

/**
 * Series and episode panels both read the stack panel fragment; only the panel class differs.
 */
fun StructureFragment.toSeriesViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.SeriesPanel(
    onStackPanelStructure?.title ?: "",
    structureEntities,
    type.toViewData(),
    onStackPanelStructure?.title ?: "",
    onStackPanelStructure?.id ?: "",
    onStackPanelStructure?.entityList ?: "",
    link,
    onStackPanelStructure?.personalized ?: false
)

fun StructureFragment.toEpisodesViewData(
    structureEntities: EntityList,
    link: Link = Link.EMPTY
) = Panel.EntitiesPanel.EpisodePanel(
    onStackPanelStructure?.title ?: "",
    structureEntities,
    type.toViewData(),
    onStackPanelStructure?.title ?: "",
    onStackPanelStructure?.id ?: "",
    onStackPanelStructure?.entityList ?: "",
    link,
    onStackPanelStructure?.personalized ?: false
)

private fun Play_android_structuresQuery.Teaser.toPage() = Page(
    onPageTeaser?.accessibilityTitle ?: "",
    onPageTeaser?.title ?: "",
    onPageTeaser?.page?.path ?: "",
    onPageTeaser?.teaserImage ?: "",
    "",
    true
)

/**
 * Unlike the other teaser mapper, this one reads the background poster and hiddenTitle, defaulting
 * hiddenTitle to true.
 */
private fun Play_android_structuresQuery.Teaser1.toPage() = Page(
    onPageTeaser?.accessibilityTitle ?: "",
    onPageTeaser?.title ?: "",
    onPageTeaser?.page?.path ?: "",
    onPageTeaser?.teaserImage ?: "",
    onPageTeaser?.backgroundPoster ?: "",
    onPageTeaser?.hiddenTitle ?: true
)

/**
 * Pages come from the passed fragment's teasers, but title, id, entityList and personalized are
 * read from this fragment's own onCategoryNavigationDeckStructure. The first argument is the fixed
 * identifier "categories".
 */
fun StructureFragment.toViewData(
    navigationDeckStructure: Play_android_structuresQuery.OnCategoryNavigationDeckStructure
): Panel.NavigationPanel.CategoriesPanel {
    val list = navigationDeckStructure.teasers
        ?.filterNotNull()
        ?.map { it.toPage() }
        ?: emptyList()

    return Panel.NavigationPanel.CategoriesPanel(
        "categories",
        type.toViewData(),
        onCategoryNavigationDeckStructure?.title ?: "",
        list,
        onCategoryNavigationDeckStructure?.id ?: "",
        onCategoryNavigationDeckStructure?.entityList ?: "",
        onCategoryNavigationDeckStructure?.personalized ?: false
    )
}

/**
 * Same layout as the category deck, with the fixed identifier "live-channels" and fields read from
 * onChannelNavigationDeckStructure.
 */
fun StructureFragment.toViewData(
    navigationDeckStructure: Play_android_structuresQuery.OnChannelNavigationDeckStructure
): Panel.NavigationPanel.ContentProvidersPanel {
    val list = navigationDeckStructure.teasers
        ?.filterNotNull()
        ?.map { it.toPage() }
        ?: emptyList()

    return Panel.NavigationPanel.ContentProvidersPanel(
        "live-channels",
        type.toViewData(),
        onChannelNavigationDeckStructure?.title ?: "",
        list,
        onChannelNavigationDeckStructure?.id ?: "",
        onChannelNavigationDeckStructure?.entityList ?: "",
        onChannelNavigationDeckStructure?.personalized ?: false
    )
}

/**
 * The entity list and the fourth title argument come only from the first nested structure, while
 * panels holds every nested structure. Example: nested [A, B] gives A's entities and panels
 * [panel(A), panel(B)]. The first node is not null-filtered, so a null first node gives
 * EntityList.EMPTY and an empty title.
 */
fun StructureFragment.toViewData(focusDeckStructure: Play_android_structuresQuery.OnFocusDeckStructure): Panel.EntitiesPanel.FocusDeckPanel {
    val panels = focusDeckStructure.toFocusDeckPanels()
    return Panel.EntitiesPanel.FocusDeckPanel(
        onFocusDeckStructure?.title ?: "",
        focusDeckStructure.structures?.nodes?.firstOrNull()?.structureFragment?.toEntityList()
            ?: EntityList.EMPTY,
        type.toViewData(),
        focusDeckStructure.structures?.nodes?.firstOrNull()?.structureFragment?.onFocusDeckStructure?.title
            ?: "",
        onFocusDeckStructure?.id ?: "",
        onFocusDeckStructure?.entityList ?: "",
        focusDeckStructure.link?.toViewData() ?: Link.EMPTY,
        onFocusDeckStructure?.personalized ?: false,
        focusDeckStructure.description ?: "",
        focusDeckStructure.overlayImageUrl ?: "",
        focusDeckStructure.backgroundColor ?: "",
        focusDeckStructure.toBackgroundImages(),
        focusDeckStructure.textColor ?: "",
        panels
    )
}

/**
 * Each non-null nested structure goes through the plain overload, so it gets the same type and
 * entity-based dispatch as a top-level structure.
 */
private fun Play_android_structuresQuery.OnFocusDeckStructure.toFocusDeckPanels(): List<Panel> =
    structures?.nodes
        ?.filterNotNull()
        ?.map { node -> node.structureFragment.toViewData() }
        ?: emptyList()

/**
 * Null image nodes become Art.EMPTY instead of being dropped, so the list length equals the node
 * count.
 */
private fun Play_android_structuresQuery.OnFocusDeckStructure.toBackgroundImages(): List<Art> {
    return backgroundImages.nodes?.map { node ->
        node?.artFragment?.toViewData() ?: Art.EMPTY
    } ?: emptyList()
}

/**
 * carouselpanel and tileview both map to TILE_VIEW, and continuedeck and kidscontinuedeck both map
 * to CONTINUE_DECK; null and unlisted values fall back to STACK_PANEL.
 */
fun dk.tv2.play.type.StructureType?.toViewData() = when (this) {
    dk.tv2.play.type.StructureType.carouselpanel -> StructureType.TILE_VIEW
    dk.tv2.play.type.StructureType.tileview -> StructureType.TILE_VIEW
    dk.tv2.play.type.StructureType.slidepanel -> StructureType.SLIDE_PANEL
    dk.tv2.play.type.StructureType.stackpanel -> StructureType.STACK_PANEL
    dk.tv2.play.type.StructureType.searchpanel -> StructureType.SEARCH_PANEL
    dk.tv2.play.type.StructureType.focusdeck -> StructureType.FOCUS_DECK
    dk.tv2.play.type.StructureType.continuedeck -> StructureType.CONTINUE_DECK
    dk.tv2.play.type.StructureType.kidscontinuedeck -> StructureType.CONTINUE_DECK
    dk.tv2.play.type.StructureType.favoritepanel -> StructureType.FAVORITES_PANEL
    dk.tv2.play.type.StructureType.channelnavigationdeck -> StructureType.CHANNEL_NAVIGATION_DECK
    dk.tv2.play.type.StructureType.categorynavigationdeck -> StructureType.CATEGORY_NAVIGATION_DECK
    else -> StructureType.STACK_PANEL
}

private fun StructureFragment.isMainContinueWatching() =
    type == dk.tv2.play.type.StructureType.continuedeck

private fun StructureFragment.isKidsContinueWatching() =
    type == dk.tv2.play.type.StructureType.kidscontinuedeck

/**
 * The emptiness check is needed because all returns true on an empty list; a null node fails the
 * predicate.
 */
private fun StructureFragment.isMovie(): Boolean =
    !entities?.nodes.isNullOrEmpty() && entities?.nodes?.all { it?.shallowEntityReflectedFragment?.onMovie != null } ?: false

/**
 * Each entity must be a program or a series, and a mix of the two still passes.
 */
private fun StructureFragment.isProgramOrSeries(): Boolean =
    !entities?.nodes.isNullOrEmpty() && entities?.nodes?.all { it?.shallowEntityReflectedFragment?.onProgram != null || it?.shallowEntityReflectedFragment?.onSeries != null }
        ?: false

/**
 * Only the first entity is inspected, so later entities of other kinds do not matter.
 */
private fun StructureFragment.isSeries() =
    entities?.nodes?.firstOrNull()?.shallowEntityReflectedFragment?.onSeries != null

private fun StructureFragment.isFavorites() =
    type == dk.tv2.play.type.StructureType.favoritepanel

private fun StructureFragment.isHero() =
    type == dk.tv2.play.type.StructureType.tileview
