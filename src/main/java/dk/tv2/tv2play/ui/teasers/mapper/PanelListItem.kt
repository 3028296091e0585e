/*
 * Models the panels of a teaser page as a closed set of immutable variants. Every variant carries
 * the same header fields (structure type, title, ids, entity list id, see-more flag, link and
 * personalization flag) plus its own content. Because the class is sealed, a `when` expression
 * over a PanelListItem must handle each subclass. The list-based variants that can grow across
 * pages offer updateEntities, which merges a later page into the current one and returns a new
 * copy. FocusDeckPanel holds a list of further panels, so a panel tree can nest to any depth.
 */
package dk.tv2.tv2play.ui.teasers.mapper

import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.panel.Link
import dk.tv2.play.data.panel.StructureType
import dk.tv2.tv2play.ui.live.shortepg.compose.ShortEpgData

sealed class PanelListItem {
    abstract val structureType: StructureType
    abstract val structureTitle: String
    abstract val structureID: String
    abstract val title: String
    abstract val entityListId: String
    abstract val seeMoreAvailable: Boolean
    /**
     * Every variant except FocusDeckPanel defaults this to Link.EMPTY, so callers may omit it
     * there; FocusDeckPanel must always be given a link.
     */
    abstract val link: Link
    abstract val personalized: Boolean

    data class EpisodePanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link = Link.EMPTY,
        override val personalized: Boolean,
        val entities: List<EntityListItem.EpisodeListItem>
    ) : PanelListItem() {
        /**
         * Appends new.entities after the current ones, then keeps only the first item for each id,
         * so existing items keep their position and their current data. For example, [a, b] merged
         * with [b', c] gives [a, b, c], and b' is dropped. Every other field, including
         * seeMoreAvailable and link, is kept from this panel and not taken from new. If new has no
         * entities, the result equals this panel.
         */
        fun updateEntities(new: EpisodePanel): EpisodePanel {
            val newItems = entities + new.entities
            val uniqueItems = newItems.distinctBy { it.id }
            return this.copy(entities = uniqueItems)
        }
    }

    data class MoviePanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link = Link.EMPTY,
        override val personalized: Boolean,
        val entities: List<EntityListItem.MovieListItem>
    ): PanelListItem() {
        /**
         * Uses the same merge as EpisodePanel: the current items come first, and a later item
         * whose id is already present is discarded.
         */
        fun updateEntities(new: MoviePanel): MoviePanel {
            val newItems = entities + new.entities
            val uniqueItems = newItems.distinctBy { it.id }
            return this.copy(entities = uniqueItems)
        }
    }

    data class SeriesPanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link = Link.EMPTY,
        override val personalized: Boolean,
        val entities: List<EntityListItem.SeriesListItem>
    ): PanelListItem() {
        /**
         * Uses the same first-wins merge by id; the type only accepts another SeriesPanel, so
         * series pages cannot be mixed with favorites here.
         */
        fun updateEntities(new: SeriesPanel): SeriesPanel {
            val newItems = entities + new.entities
            val uniqueItems = newItems.distinctBy { it.id }
            return this.copy(entities = uniqueItems)
        }
    }

    /**
     * Has no merge method, so its station list is only set when the panel is built or through
     * copy.
     */
    data class StationPanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link = Link.EMPTY,
        override val personalized: Boolean,
        val entities: List<EntityListItem.StationListItem>
    ) : PanelListItem()

    /**
     * Holds a single deck item rather than a list, which is why it has no updateEntities.
     */
    data class BannerPanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link = Link.EMPTY,
        override val personalized: Boolean,
        val bannerData: EntityListItem.DeckListItem
    ) : PanelListItem()

    /**
     * Has the same shape as ExploreCategoryPanel; the two can only be told apart by their type.
     */
    data class ExploreChannelPanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link = Link.EMPTY,
        override val personalized: Boolean,
        val navigationPages: List<EntityListItem.PageListItem>
    ) : PanelListItem()

    /**
     * Its pages are PageListItem values, the same as in ExploreChannelPanel.
     */
    data class ExploreCategoryPanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link = Link.EMPTY,
        override val personalized: Boolean,
        val navigationPages: List<EntityListItem.PageListItem>
    ) : PanelListItem()

    /**
     * Carries ready-made ShortEpgData for the compose short EPG view, not entity list items.
     */
    data class EpgViewDataPanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link = Link.EMPTY,
        override val personalized: Boolean,
        val epgList: List<ShortEpgData>,
    ) : PanelListItem()

    /**
     * Holds episode items like EpisodePanel but is its own type, so a page can only be merged into
     * it from another ContinueWatchingPanel.
     */
    data class ContinueWatchingPanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link = Link.EMPTY,
        override val personalized: Boolean,
        val entities: List<EntityListItem.EpisodeListItem>
    ) : PanelListItem() {
        // Uses the same first-wins merge by id, so an episode already in the list keeps its
        // existing entry when a later page repeats it.
        fun updateEntities(new: ContinueWatchingPanel): ContinueWatchingPanel {
            val newItems = entities + new.entities
            val uniqueItems = newItems.distinctBy { it.id }
            return this.copy(entities = uniqueItems)
        }
    }

    /**
     * Holds series items like SeriesPanel but merges separately through its own updateEntities.
     */
    data class FavoritePanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link = Link.EMPTY,
        override val personalized: Boolean,
        val entities: List<EntityListItem.SeriesListItem>
    ) : PanelListItem() {
        /**
         * Uses the same first-wins merge by id as the other list panels.
         */
        fun updateEntities(new: FavoritePanel): FavoritePanel {
            val newItems = entities + new.entities
            val uniqueItems = newItems.distinctBy { it.id }
            return this.copy(entities = uniqueItems)
        }
    }

    /**
     * Holds episode items but has no merge method, so its list only changes by building a new
     * panel.
     */
    data class HeroPanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link = Link.EMPTY,
        override val personalized: Boolean,
        val entities: List<EntityListItem.EpisodeListItem>
    ) : PanelListItem()

    /**
     * Colors and the overlay URL stay as raw strings here, and no parsing is done in this class.
     * The panels list may contain any variant, including another FocusDeckPanel.
     */
    data class FocusDeckPanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val seeMoreAvailable: Boolean,
        override val link: Link,
        override val personalized: Boolean,
        val description: String,
        val overlayImageUrl: String,
        val backgroundColor: String,
        val backgroundImages: List<Art>,
        val textColor: String,
        val panels: List<PanelListItem>
    ): PanelListItem()
}
