/*
 * Holds one page structure as immutable data: its __typename string, an optional StructureType, an
 * optional list of entity nodes, and nine nullable per-variant records. A reader finds which
 * variant applies by checking which on… property is non-null, then reads id, entityList, title and
 * personalized from it.
 */
package dk.tv2.tv2play.fragments.fragment

import dk.tv2.tv2play.type.StructureType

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
   * Each node keeps its own __typename beside a non-null ShallowEntityReflectedFragment, so every
   * listed node always carries that fragment.
   */
  data class Node(
    val __typename: String,
    val shallowEntityReflectedFragment: ShallowEntityReflectedFragment
  )

  /**
   * nodes is nullable apart from the outer entities, so callers must handle a missing wrapper, a
   * null list and an empty list separately.
   */
  data class Entities(
    val nodes: List<Node>?
  )

  /**
   * All nine variant classes share this exact shape, and in each only id is non-null.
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

  /**
   * Equal field values in two different variant classes still never compare equal, since data
   * class equality also requires the same class.
   */
  data class OnSearchPanelStructure(
    val id: String,
    val entityList: String?,
    val title: String?,
    val personalized: Boolean?
  )
}
