/*
 * Models the panels that make up a page as an immutable, sealed, Parcelable hierarchy with three
 * branches: a banner panel carrying a Deck, navigation panels carrying lists of Page, and entity
 * panels carrying an EntityList plus a Link. Every concrete panel is a @Parcelize data class, so
 * it can be passed through a Bundle and compared by value. Several entity panels offer
 * updateEntities, which returns a new panel with extra entities appended and duplicates by id
 * removed, leaving the receiver untouched. Most concrete types expose an EMPTY placeholder built
 * from blank strings, StructureType.STACK_PANEL and false.
 */
package dk.tv2.tv2play.apollo.entity.panel

import android.os.Parcelable
import dk.tv2.tv2play.apollo.banners.Deck
import dk.tv2.tv2play.apollo.entity.entity.Art
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.EntityList
import dk.tv2.tv2play.apollo.entity.page.Page
import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over Panel can be exhaustive on BannerPanel, NavigationPanel
 * and EntitiesPanel, and adding a subclass breaks such whens until they handle it. The abstract
 * properties below are shared by every panel, so callers can read them without checking the
 * concrete type.
 */
sealed class Panel : Parcelable {
    abstract val title: String
    abstract val structureType: StructureType
    abstract val structureTitle: String
    abstract val structureID: String
    abstract val entityListId: String
    abstract val personalized: Boolean

    @Parcelize
    data class BannerPanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val personalized: Boolean,
        val bannerData: Deck
    ) : Panel(), Parcelable {
        companion object {
            /**
             * Placeholder banner; since equality is by value, any BannerPanel built from the same
             * empty values compares equal to it.
             */
            val EMPTY = BannerPanel("", StructureType.STACK_PANEL, "", "", "", false, Deck.EMPTY)
        }
    }

    /**
     * Groups panels whose content is a list of pages rather than entities; the two subclasses have
     * identical fields and differ only by type, which is what lets callers tell categories from
     * content providers.
     */
    sealed class NavigationPanel : Panel(), Parcelable {
        abstract val navigationPages: List<Page>

        @Parcelize
        data class CategoriesPanel(
            override val title: String,
            override val structureType: StructureType,
            override val structureTitle: String,
            override val navigationPages: List<Page>,
            override val structureID: String,
            override val entityListId: String,
            override val personalized: Boolean
        ) : NavigationPanel(), Parcelable {
            companion object {
                /**
                 * Uses an empty navigationPages list, so this placeholder yields no pages.
                 */
                val EMPTY = CategoriesPanel("", StructureType.STACK_PANEL, "", listOf(), "", "", false)
            }
        }

        @Parcelize
        data class ContentProvidersPanel(
            override val title: String,
            override val structureType: StructureType,
            override val structureTitle: String,
            override val navigationPages: List<Page>,
            override val structureID: String,
            override val entityListId: String,
            override val personalized: Boolean
        ) : NavigationPanel(), Parcelable {
            companion object {
                val EMPTY = ContentProvidersPanel("", StructureType.STACK_PANEL, "", listOf(), "", "", false)
            }
        }
    }

    /**
     * Groups panels whose content is an EntityList; each concrete subclass also exposes a Link,
     * which defaults to Link.EMPTY in all but FocusDeckPanel.
     */
    sealed class EntitiesPanel : Panel(), Parcelable {
        abstract val entities: EntityList
        abstract val link: Link

        @Parcelize
        data class EpisodePanel(
            override val title: String,
            override val entities: EntityList,
            override val structureType: StructureType,
            override val structureTitle: String,
            override val structureID: String,
            override val entityListId: String,
            override val link: Link = Link.EMPTY,
            override val personalized: Boolean
        ) : EntitiesPanel(), Parcelable {
            companion object {
                val EMPTY = EpisodePanel("", EntityList.EMPTY, StructureType.STACK_PANEL, "", "", "", Link.EMPTY, false)
            }

            /**
             * Appends newEntities after the current nodes and drops any item whose common.id was
             * already seen; distinctBy keeps the first occurrence, so existing entries win over
             * incoming ones. For example nodes [A(1), B(2)] plus [B'(2), C(3)] become [A, B, C].
             * Inside with(entities) the unqualified copy resolves to EntityList's copy; the outer
             * let then calls the panel's own copy, so a new EpisodePanel is returned and the
             * receiver is unchanged.
             */
            fun updateEntities(newEntities: List<Entity>): EpisodePanel {
                return with(entities) {
                    // The merged list is passed positionally, so it fills the first parameter of
                    // EntityList's copy; MoviePanel passes the same value by the name nodes.
                    copy((nodes + newEntities).distinctBy { it.common.id })
                }.let { copy(entities = it) }
            }
        }

        @Parcelize
        data class MoviePanel(
            override val title: String,
            override val entities: EntityList,
            override val structureType: StructureType,
            override val structureTitle: String,
            override val structureID: String,
            override val entityListId: String,
            override val link: Link = Link.EMPTY,
            override val personalized: Boolean
        ) : EntitiesPanel(), Parcelable {
            companion object {
                val EMPTY = MoviePanel("", EntityList.EMPTY, StructureType.STACK_PANEL, "", "", "", Link.EMPTY, false)
            }

            /**
             * Same merge as EpisodePanel.updateEntities: append, keep the first entity per
             * common.id, return a new MoviePanel.
             */
            fun updateEntities(newEntities: List<Entity>): MoviePanel {
                return with(entities) {
                    copy(nodes = (this.nodes + newEntities).distinctBy { it.common.id })
                }.let { copy(entities = it) }
            }
        }

        @Parcelize
        data class SeriesPanel(
            override val title: String,
            override val entities: EntityList,
            override val structureType: StructureType,
            override val structureTitle: String,
            override val structureID: String,
            override val entityListId: String,
            override val link: Link = Link.EMPTY,
            override val personalized: Boolean
        ) : EntitiesPanel(), Parcelable {
            companion object {
                val EMPTY = SeriesPanel("", EntityList.EMPTY, StructureType.STACK_PANEL, "", "", "", Link.EMPTY, false)
            }

            /**
             * Earlier nodes take precedence per common.id; an empty newEntities still yields a
             * fresh copy whose nodes are the existing ones with their own duplicates removed.
             */
            fun updateEntities(newEntities: List<Entity>): SeriesPanel {
                return with(entities) {
                    copy((nodes + newEntities).distinctBy { it.common.id })
                }.let { copy(entities = it) }
            }
        }

        /**
         * Adds presentation fields on top of the entity list, and focusDeckPanels nests further
         * Panel values, so parceling this panel also parcels its children. Unlike its siblings,
         * link has no default and must be supplied.
         */
        @Parcelize
        data class FocusDeckPanel(
            override val title: String,
            override val entities: EntityList,
            override val structureType: StructureType,
            override val structureTitle: String,
            override val structureID: String,
            override val entityListId: String,
            override val link: Link,
            override val personalized: Boolean,
            val description: String,
            val overlayImageUrl: String,
            val backgroundColor: String,
            val backgroundImages: List<Art>,
            val textColor: String,
            val focusDeckPanels: List<Panel>
        ) : EntitiesPanel(), Parcelable {
            companion object {
                /**
                 * Fourteen positional arguments in constructor order: the eight shared panel
                 * values, then blank description, overlay URL and background color, an empty image
                 * list, a blank text color and an empty nested-panel list.
                 */
                val EMPTY = FocusDeckPanel(
                    "",
                    EntityList.EMPTY,
                    StructureType.STACK_PANEL,
                    "",
                    "",
                    "",
                    Link.EMPTY,
                    false,
                    "",
                    "",
                    "",
                    listOf(),
                    "",
                    listOf()
                )
            }
        }

        /**
         * Has neither an EMPTY placeholder nor updateEntities, so its entities change only by
         * constructing or copying a new instance.
         */
        @Parcelize
        data class HeroPanel(
            override val title: String,
            override val entities: EntityList,
            override val structureType: StructureType,
            override val structureTitle: String,
            override val structureID: String,
            override val entityListId: String,
            override val link: Link = Link.EMPTY,
            override val personalized: Boolean
        ) : EntitiesPanel(), Parcelable

        @Parcelize
        data class LivePanel(
            override val title: String,
            override val entities: EntityList,
            override val structureType: StructureType,
            override val structureTitle: String,
            override val structureID: String,
            override val entityListId: String,
            override val link: Link = Link.EMPTY,
            override val personalized: Boolean,
            val seeMoreAvailable: Boolean = true
        ) : EntitiesPanel(), Parcelable {
            companion object {
                /**
                 * seeMoreAvailable is omitted here, so the placeholder takes its default of true.
                 */
                val EMPTY = LivePanel("", EntityList.EMPTY, StructureType.STACK_PANEL, "", "", "", Link.EMPTY, false)
            }
        }

        @Parcelize
        data class FavoritesPanel(
            override val title: String,
            override val entities: EntityList,
            override val structureType: StructureType,
            override val structureTitle: String,
            override val structureID: String,
            override val entityListId: String,
            override val link: Link = Link.EMPTY,
            override val personalized: Boolean
        ) : EntitiesPanel(), Parcelable {
            companion object {
                val EMPTY = FavoritesPanel("", EntityList.EMPTY, StructureType.STACK_PANEL, "", "", "", Link.EMPTY, false)
            }

            /**
             * Same append-and-dedupe merge by common.id, returning a new FavoritesPanel with
             * earlier entries kept.
             */
            fun updateEntities(newEntities: List<Entity>): FavoritesPanel {
                return with(entities) {
                    copy((nodes + newEntities).distinctBy { it.common.id })
                }.let { copy(entities = it) }
            }
        }

        /**
         * Sealed again so callers can handle main and kids continue-watching rows alike while
         * still telling them apart; both subclasses carry only the EntitiesPanel field set.
         */
        sealed class ContinueWatchingPanel : EntitiesPanel(), Parcelable {
            @Parcelize
            data class MainContinueWatchingPanel(
                override val title: String,
                override val entities: EntityList,
                override val structureType: StructureType,
                override val structureTitle: String,
                override val structureID: String,
                override val entityListId: String,
                override val link: Link = Link.EMPTY,
                override val personalized: Boolean
            ) : ContinueWatchingPanel(), Parcelable {
                companion object {
                    val EMPTY =
                        MainContinueWatchingPanel(
                            "",
                            EntityList.EMPTY,
                            StructureType.STACK_PANEL,
                            "",
                            "",
                            "",
                            Link.EMPTY,
                            false
                        )
                }

                /**
                 * Keeps the first entity per common.id across current nodes followed by
                 * newEntities, e.g. nodes [X(7)] plus [X'(7), Y(8)] gives [X, Y].
                 */
                fun updateEntities(newEntities: List<Entity>): MainContinueWatchingPanel {
                    return with(entities) {
                        copy((nodes + newEntities).distinctBy { it.common.id })
                    }.let { copy(entities = it) }
                }
            }

            @Parcelize
            data class KidsContinueWatchingPanel(
                override val title: String,
                override val entities: EntityList,
                override val structureType: StructureType,
                override val structureTitle: String,
                override val structureID: String,
                override val entityListId: String,
                override val link: Link = Link.EMPTY,
                override val personalized: Boolean
            ) : ContinueWatchingPanel(), Parcelable {
                companion object {
                    val EMPTY =
                        KidsContinueWatchingPanel(
                            "",
                            EntityList.EMPTY,
                            StructureType.STACK_PANEL,
                            "",
                            "",
                            "",
                            Link.EMPTY,
                            false
                        )
                }

                /**
                 * Identical merge for the kids variant; the result is a new
                 * KidsContinueWatchingPanel and the original keeps its entities.
                 */
                fun updateEntities(newEntities: List<Entity>): KidsContinueWatchingPanel {
                    return with(entities) {
                        copy((nodes + newEntities).distinctBy { it.common.id })
                    }.let { copy(entities = it) }
                }
            }
        }
    }

    /**
     * Generic placeholder for code typed as Panel; it is an EpisodePanel with the same values as
     * EpisodePanel.EMPTY, so the two compare equal under data-class equality though they are
     * separate instances.
     */
    companion object {
        val EMPTY =
            EntitiesPanel.EpisodePanel("", EntityList.EMPTY, StructureType.STACK_PANEL, "", "", "", Link.EMPTY, false)
    }
}
