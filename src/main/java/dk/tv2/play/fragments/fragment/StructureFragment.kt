/*
 * Holds one structure record as immutable values: a type name, an optional type, an optional list
 * of entity nodes and nine optional variant blocks. Code reading it checks which variant field is
 * non-null to get that kind's id, entity list, title and personalized flag.
 */
package dk.tv2.play.fragments.fragment

import dk.tv2.play.type.StructureType

/**
 * Every variant is nullable, and nothing here ties the set variant to __typename or stops several
 * from being set.
 */
data class StructureFragment(
    val __typename: String,
    val type: StructureType?,
    val entities: Entities?,
    val onChannelNavigationDeckStructure: OnChannelNavigationDeckStructure?,
    val onCategoryNavigationDeckStructure: OnCategoryNavigationDeckStructure?,
    val onStackPanelStructure: OnStackPanelStructure?,
    val onTileViewStructure: OnTileViewStructure?,
    val onFocusDeckStructure: OnFocusDeckStructure?,
    val onContinueWatchingStructure: OnContinueWatchingStructure?,
    val onContinueWatchingStructureForKids: OnContinueWatchingStructureForKids?,
    val onFavoritePanelStructure: OnFavoritePanelStructure?,
    val onSearchPanelStructure: OnSearchPanelStructure?
) {
    /**
     * An absent list, an empty list and null entries are three separate cases for readers to
     * handle.
     */
    data class Entities(
        val nodes: List<Node?>?
    )

    /**
     * A node that exists always carries a non-null ShallowEntityReflectedFragment.
     */
    data class Node(
        val __typename: String,
        val shallowEntityReflectedFragment: ShallowEntityReflectedFragment
    )

    /**
     * This and the eight classes below share these four fields; only id is non-null.
     */
    data class OnChannelNavigationDeckStructure(
        val id: String,
        val entityList: String?,
        val title: String?,
        val personalized: Boolean?
    )

    data class OnCategoryNavigationDeckStructure(
        val id: String,
        val entityList: String?,
        val title: String?,
        val personalized: Boolean?
    )

    data class OnStackPanelStructure(
        val id: String,
        val entityList: String?,
        val title: String?,
        val personalized: Boolean?
    )

    data class OnTileViewStructure(
        val id: String,
        val entityList: String?,
        val title: String?,
        val personalized: Boolean?
    )

    data class OnFocusDeckStructure(
        val id: String,
        val entityList: String?,
        val title: String?,
        val personalized: Boolean?
    )

    data class OnContinueWatchingStructure(
        val id: String,
        val entityList: String?,
        val title: String?,
        val personalized: Boolean?
    )

    data class OnContinueWatchingStructureForKids(
        val id: String,
        val entityList: String?,
        val title: String?,
        val personalized: Boolean?
    )

    data class OnFavoritePanelStructure(
        val id: String,
        val entityList: String?,
        val title: String?,
        val personalized: Boolean?
    )

    data class OnSearchPanelStructure(
        val id: String,
        val entityList: String?,
        val title: String?,
        val personalized: Boolean?
    )
}
