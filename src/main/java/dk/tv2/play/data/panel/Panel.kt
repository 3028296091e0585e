/*
 * Models the panels of a page as a sealed hierarchy of immutable data classes, all sharing the six
 * properties declared on Panel. The hierarchy has three kinds: a banner panel holding a Deck,
 * entity panels holding an EntityList and a Link, and navigation panels holding a list of Page
 * objects. Every concrete class implements Parcelable by hand. Its writeToParcel writes each field
 * in a fixed order, and its companion CREATOR reads the same fields back in that order as
 * constructor arguments, so both sides must always be changed together. Nested values such as
 * StructureType, Link, EntityList, Deck, Art and Page are written bare and read back through their
 * own creators, while FocusDeckPanel nests whole panels together with their class name. Several
 * entity panels return updated copies instead of mutating state.
 */
package dk.tv2.play.data.panel

import android.os.Parcel
import android.os.Parcelable
import dk.tv2.play.data.entity.Art
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityList
import dk.tv2.play.data.entity.banners.Deck
import dk.tv2.play.data.page.Page
import dk.tv2.play.data.panel.StructureType.STACK_PANEL
import kotlinx.parcelize.parcelableCreator

sealed class Panel : Parcelable {
    abstract val title: String
    /**
     * Written and read through StructureType's own Parcelable methods rather than as a name or
     * ordinal. Every EMPTY instance in this file uses STACK_PANEL here.
     */
    abstract val structureType: StructureType
    abstract val structureTitle: String
    abstract val structureID: String
    abstract val entityListId: String
    /**
     * Crosses the parcel as an int, 1 for true and 0 for false. Every reader in this file tests
     * readInt() != 0, so any non-zero value comes back as true.
     */
    abstract val personalized: Boolean

    /**
     * Its payload is a single Deck instead of an entity list. It has no Link and no
     * updateEntities, and its parcel layout ends with the Deck.
     */
    data class BannerPanel(
        override val title: String,
        override val structureType: StructureType,
        override val structureTitle: String,
        override val structureID: String,
        override val entityListId: String,
        override val personalized: Boolean,
        val bannerData: Deck
    ) : Panel() {
        companion object {
            /**
             * A non-null BannerPanel with no content: empty strings, STACK_PANEL, not personalized
             * and Deck.EMPTY.
             */
            val EMPTY = BannerPanel("", STACK_PANEL, "", "", "", false, Deck.EMPTY)
            @JvmField val CREATOR = object : Parcelable.Creator<BannerPanel> {
                // Kotlin evaluates arguments left to right, so the reads happen in exactly the
                // order writeToParcel wrote: title, structure type, structure title, structure id,
                // entity list id, flag, deck. The !! turns a null string from the parcel into a
                // NullPointerException instead of a null inside a non-null property.
                override fun createFromParcel(parcel: Parcel) = BannerPanel(
                        parcel.readString()!!,
                        parcelableCreator<StructureType>().createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        Deck.CREATOR.createFromParcel(parcel)
                )

                // Required by Parcelable.Creator for typed arrays; every slot starts as null.
                override fun newArray(size: Int): Array<BannerPanel?> = arrayOfNulls(size)
            }
        }

        /**
         * The field order here is the wire format. Inserting or reordering a write without
         * matching the CREATOR shifts every later read onto the wrong data, usually without an
         * immediate error.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            // Written bare, with no class name, so the reader must already know the type.
            // parcelableCreator<StructureType>() in CREATOR reads it back the same way.
            structureType.writeToParcel(out, flags)
            out.writeString(structureTitle)
            out.writeString(structureID)
            out.writeString(entityListId)
            // For example, false writes 0, and CREATOR turns that back into false through
            // readInt() != 0.
            out.writeInt(if (personalized) 1 else 0)
            // The Deck goes last, matching the final argument that Deck.CREATOR fills in
            // createFromParcel.
            bannerData.writeToParcel(out, flags)
        }

        /**
         * Zero means no file descriptors are among the marshalled contents. The same holds for
         * every describeContents below.
         */
        override fun describeContents(): Int = 0
    }

    /**
     * Intermediate sealed type for panels backed by an EntityList and a Link. In every subtype's
     * parcel layout, entities follow title directly and link sits just before personalized, unlike
     * the layouts of BannerPanel and NavigationPanel.
     */
    sealed class EntitiesPanel : Panel() {
        abstract val entities: EntityList
        abstract val link: Link

        /**
         * link defaults to Link.EMPTY but the later personalized has no default. A caller that
         * omits link must therefore pass personalized by name.
         */
        data class EpisodePanel(
                override val title: String,
                override val entities: EntityList,
                override val structureType: StructureType,
                override val structureTitle: String,
                override val structureID: String,
                override val entityListId: String,
                override val link: Link = Link.EMPTY,
                override val personalized: Boolean
        ) : EntitiesPanel() {
            companion object {
                /**
                 * Placeholder with no entities, blank strings, STACK_PANEL and no link, usable
                 * wherever a non-null EpisodePanel is needed.
                 */
                val EMPTY = EpisodePanel("", EntityList.EMPTY, STACK_PANEL, "", "", "", Link.EMPTY, false)
                @JvmField val CREATOR = object : Parcelable.Creator<EpisodePanel> {
                    // Reads title, entities, structure type, three strings, link and the flag, the
                    // same sequence writeToParcel emits. EntityList and Link are read bare through
                    // their creators, so they must be written bare too.
                    override fun createFromParcel(parcel: Parcel) = EpisodePanel(
                            parcel.readString()!!,
                            EntityList.CREATOR.createFromParcel(parcel),
                            parcelableCreator<StructureType>().createFromParcel(parcel),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcelableCreator<Link>().createFromParcel(parcel),
                            parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<EpisodePanel?> = arrayOfNulls(size)
                }
            }

            // Appends the new entities, keeping only the first entity per id
            fun updateEntities(newEntities: List<Entity>): EpisodePanel =
                    copy(entities = entities.copy((entities.nodes + newEntities).distinctBy { it.common.id }))

            /**
             * Any change to this sequence must be mirrored in CREATOR above, argument for
             * argument.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                entities.writeToParcel(out, flags)
                structureType.writeToParcel(out, flags)
                out.writeString(structureTitle)
                out.writeString(structureID)
                out.writeString(entityListId)
                link.writeToParcel(out, flags)
                out.writeInt(if (personalized) 1 else 0)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Same fields, default and parcel layout as EpisodePanel. Data class equality also
         * compares the class, so a SeriesPanel never equals an EpisodePanel holding identical
         * values.
         */
        data class SeriesPanel(
                override val title: String,
                override val entities: EntityList,
                override val structureType: StructureType,
                override val structureTitle: String,
                override val structureID: String,
                override val entityListId: String,
                override val link: Link = Link.EMPTY,
                override val personalized: Boolean
        ) : EntitiesPanel() {
            companion object {
                /**
                 * Blank placeholder built from the same values as EpisodePanel.EMPTY, but of this
                 * type.
                 */
                val EMPTY = SeriesPanel("", EntityList.EMPTY, STACK_PANEL, "", "", "", Link.EMPTY, false)
                @JvmField val CREATOR = object : Parcelable.Creator<SeriesPanel> {
                    override fun createFromParcel(parcel: Parcel) = SeriesPanel(
                            parcel.readString()!!,
                            EntityList.CREATOR.createFromParcel(parcel),
                            parcelableCreator<StructureType>().createFromParcel(parcel),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcelableCreator<Link>().createFromParcel(parcel),
                            parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<SeriesPanel?> = arrayOfNulls(size)
                }
            }

            // Appends the new entities, keeping only the first entity per id
            fun updateEntities(newEntities: List<Entity>): SeriesPanel =
                    copy(entities = entities.copy((entities.nodes + newEntities).distinctBy { it.common.id }))

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                entities.writeToParcel(out, flags)
                structureType.writeToParcel(out, flags)
                out.writeString(structureTitle)
                out.writeString(structureID)
                out.writeString(entityListId)
                link.writeToParcel(out, flags)
                out.writeInt(if (personalized) 1 else 0)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Shares the EpisodePanel layout but declares neither EMPTY nor updateEntities, so its
         * entities change only through copy.
         */
        data class HeroPanel(
                override val title: String,
                override val entities: EntityList,
                override val structureType: StructureType,
                override val structureTitle: String,
                override val structureID: String,
                override val entityListId: String,
                override val link: Link = Link.EMPTY,
                override val personalized: Boolean
        ) : EntitiesPanel() {
            companion object {
                @JvmField val CREATOR = object : Parcelable.Creator<HeroPanel> {
                    override fun createFromParcel(parcel: Parcel) = HeroPanel(
                            parcel.readString()!!,
                            EntityList.CREATOR.createFromParcel(parcel),
                            parcelableCreator<StructureType>().createFromParcel(parcel),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcelableCreator<Link>().createFromParcel(parcel),
                            parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<HeroPanel?> = arrayOfNulls(size)
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                entities.writeToParcel(out, flags)
                structureType.writeToParcel(out, flags)
                out.writeString(structureTitle)
                out.writeString(structureID)
                out.writeString(entityListId)
                link.writeToParcel(out, flags)
                out.writeInt(if (personalized) 1 else 0)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Adds seeMoreAvailable, which defaults to true. It is the only entity panel with an extra
         * flag after personalized.
         */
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
        ) : EntitiesPanel() {
            companion object {
                /**
                 * Unlike the other placeholders, this one passes true for seeMoreAvailable,
                 * matching the constructor default.
                 */
                val EMPTY = LivePanel("", EntityList.EMPTY, STACK_PANEL, "", "", "", Link.EMPTY, false, true)
                @JvmField val CREATOR = object : Parcelable.Creator<LivePanel> {
                    // The last two readInt calls map in order to personalized and then
                    // seeMoreAvailable. Swapping the two writes below would silently swap the two
                    // flags.
                    override fun createFromParcel(parcel: Parcel) = LivePanel(
                            parcel.readString()!!,
                            EntityList.CREATOR.createFromParcel(parcel),
                            parcelableCreator<StructureType>().createFromParcel(parcel),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcelableCreator<Link>().createFromParcel(parcel),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<LivePanel?> = arrayOfNulls(size)
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                entities.writeToParcel(out, flags)
                structureType.writeToParcel(out, flags)
                out.writeString(structureTitle)
                out.writeString(structureID)
                out.writeString(entityListId)
                link.writeToParcel(out, flags)
                out.writeInt(if (personalized) 1 else 0)
                // Written after personalized. Any new trailing field must go after this line and
                // be read after the second readInt in CREATOR.
                out.writeInt(if (seeMoreAvailable) 1 else 0)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Same fields and layout as EpisodePanel, distinguished only by its type.
         */
        data class MoviePanel(
                override val title: String,
                override val entities: EntityList,
                override val structureType: StructureType,
                override val structureTitle: String,
                override val structureID: String,
                override val entityListId: String,
                override val link: Link = Link.EMPTY,
                override val personalized: Boolean
        ) : EntitiesPanel() {
            companion object {
                /**
                 * Blank placeholder with the same values as the other entity panel placeholders.
                 */
                val EMPTY = MoviePanel("", EntityList.EMPTY, STACK_PANEL, "", "", "", Link.EMPTY, false)
                @JvmField val CREATOR = object : Parcelable.Creator<MoviePanel> {
                    override fun createFromParcel(parcel: Parcel) = MoviePanel(
                            parcel.readString()!!,
                            EntityList.CREATOR.createFromParcel(parcel),
                            parcelableCreator<StructureType>().createFromParcel(parcel),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcelableCreator<Link>().createFromParcel(parcel),
                            parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<MoviePanel?> = arrayOfNulls(size)
                }
            }

            // Appends the new entities, keeping only the first entity per id
            fun updateEntities(newEntities: List<Entity>): MoviePanel =
                    copy(entities = entities.copy((entities.nodes + newEntities).distinctBy { it.common.id }))

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                entities.writeToParcel(out, flags)
                structureType.writeToParcel(out, flags)
                out.writeString(structureTitle)
                out.writeString(structureID)
                out.writeString(entityListId)
                link.writeToParcel(out, flags)
                out.writeInt(if (personalized) 1 else 0)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Entity panel that also carries styling strings, background art and a list of nested
         * panels. None of its parameters has a default, not even link, so every value must be
         * supplied. Its parcel layout extends the common entity layout with these extra fields in
         * declaration order.
         */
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
        ) : EntitiesPanel() {
            companion object {
                /**
                 * Named arguments spell out every field because there are no defaults to fall back
                 * on. Both lists are empty.
                 */
                val EMPTY = FocusDeckPanel(
                        title = "",
                        entities = EntityList.EMPTY,
                        structureType = STACK_PANEL,
                        structureTitle = "",
                        structureID = "",
                        entityListId = "",
                        link = Link.EMPTY,
                        personalized = false,
                        description = "",
                        overlayImageUrl = "",
                        backgroundColor = "",
                        backgroundImages = emptyList(),
                        textColor = "",
                        focusDeckPanels = emptyList()
                )

                @JvmField val CREATOR = object : Parcelable.Creator<FocusDeckPanel> {
                    // The named arguments are still evaluated in the order written, which is what
                    // fixes the read order. Reordering these lines would misread the parcel even
                    // though each name still points at the right property.
                    override fun createFromParcel(parcel: Parcel): FocusDeckPanel{
                        return FocusDeckPanel(
                                title = parcel.readString()!!,
                                entities = EntityList.CREATOR.createFromParcel(parcel),
                                structureType = parcelableCreator<StructureType>().createFromParcel(parcel),
                                structureTitle = parcel.readString()!!,
                                structureID = parcel.readString()!!,
                                entityListId = parcel.readString()!!,
                                link = parcelableCreator<Link>().createFromParcel(parcel),
                                personalized = (parcel.readInt() != 0),
                                description = parcel.readString()!!,
                                overlayImageUrl = parcel.readString()!!,
                                backgroundColor = parcel.readString()!!,
                                backgroundImages = mutableListOf<Art>().apply {
                                    // The range 0 until readInt() is built once before the loop
                                    // starts, so the count is read first and then each pass
                                    // consumes one Art. A count of 0 or any negative value gives
                                    // an empty range and reads nothing further. For example, a
                                    // count of 2 reads two Art records and then moves on to
                                    // textColor.
                                    for (i in 0 until parcel.readInt()) {
                                        add(Art.CREATOR.createFromParcel(parcel))
                                    }
                                }.toList(),
                                textColor = parcel.readString()!!,
                                focusDeckPanels = mutableListOf<Panel>().apply {
                                    for (i in 0 until parcel.readInt()) {
                                        // Each nested panel was written with writeParcelable,
                                        // which stores the class name before the data.
                                        // readParcelable uses that name, this class loader and the
                                        // class's CREATOR to rebuild the concrete subtype, which
                                        // can even be another FocusDeckPanel. The !! throws if an
                                        // entry comes back null.
                                        add(parcel.readParcelable<Panel>(FocusDeckPanel::class.java.classLoader)!!)
                                    }
                                }.toList()
                        )
                    }

                    override fun newArray(size: Int): Array<FocusDeckPanel?> = arrayOfNulls(size)
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                entities.writeToParcel(out, flags)
                structureType.writeToParcel(out, flags)
                out.writeString(structureTitle)
                out.writeString(structureID)
                out.writeString(entityListId)
                link.writeToParcel(out, flags)
                out.writeInt(if (personalized) 1 else 0)
                out.writeString(description)
                out.writeString(overlayImageUrl)
                out.writeString(backgroundColor)
                // The count goes first, because the reading loop in CREATOR takes it before any
                // Art.
                out.writeInt(backgroundImages.size)
                backgroundImages.forEach {
                    // Art is written bare since the element type is fixed, and Art.CREATOR reads
                    // it directly.
                    it.writeToParcel(out, flags)
                }
                out.writeString(textColor)
                out.writeInt(focusDeckPanels.size)
                focusDeckPanels.forEach {
                    // Unlike the other nested values, these carry their class name because the
                    // list may hold any Panel subtype. The flags are passed through unchanged.
                    out.writeParcelable(it, flags)
                }

            }

            override fun describeContents(): Int = 0
        }

        /**
         * Same fields, default and layout as EpisodePanel, distinguished only by its type.
         */
        data class FavoritesPanel(
                override val title: String,
                override val entities: EntityList,
                override val structureType: StructureType,
                override val structureTitle: String,
                override val structureID: String,
                override val entityListId: String,
                override val link: Link = Link.EMPTY,
                override val personalized: Boolean
        ) : EntitiesPanel() {
            companion object {
                /**
                 * Blank placeholder with no entities and no link, not personalized.
                 */
                val EMPTY = FavoritesPanel("", EntityList.EMPTY, STACK_PANEL, "", "", "", Link.EMPTY, false)
                @JvmField val CREATOR = object : Parcelable.Creator<FavoritesPanel> {
                    override fun createFromParcel(parcel: Parcel) = FavoritesPanel(
                            parcel.readString()!!,
                            EntityList.CREATOR.createFromParcel(parcel),
                            parcelableCreator<StructureType>().createFromParcel(parcel),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcelableCreator<Link>().createFromParcel(parcel),
                            parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<FavoritesPanel?> = arrayOfNulls(size)
                }
            }

            // Appends the new entities, keeping only the first entity per id
            fun updateEntities(newEntities: List<Entity>): FavoritesPanel =
                    copy(entities = entities.copy((entities.nodes + newEntities).distinctBy { it.common.id }))

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                entities.writeToParcel(out, flags)
                structureType.writeToParcel(out, flags)
                out.writeString(structureTitle)
                out.writeString(structureID)
                out.writeString(entityListId)
                link.writeToParcel(out, flags)
                out.writeInt(if (personalized) 1 else 0)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Sealed subgroup with a main and a kids variant that share one parcel layout, so a when
         * over this type needs only those two branches.
         */
        sealed class ContinueWatchingPanel : EntitiesPanel() {
            /**
             * Identical in fields and layout to EpisodePanel, apart from its place under
             * ContinueWatchingPanel.
             */
            data class MainContinueWatchingPanel(
                    override val title: String,
                    override val entities: EntityList,
                    override val structureType: StructureType,
                    override val structureTitle: String,
                    override val structureID: String,
                    override val entityListId: String,
                    override val link: Link = Link.EMPTY,
                    override val personalized: Boolean
            ) : ContinueWatchingPanel() {
                companion object {
                    val EMPTY = MainContinueWatchingPanel("", EntityList.EMPTY, STACK_PANEL, "", "", "", Link.EMPTY,
                            false)
                    @JvmField val CREATOR = object : Parcelable.Creator<MainContinueWatchingPanel> {
                        // Reads the shared entity layout in write order, with EntityList,
                        // StructureType and Link restored bare through their creators.
                        override fun createFromParcel(parcel: Parcel) = MainContinueWatchingPanel(
                                parcel.readString()!!,
                                EntityList.CREATOR.createFromParcel(parcel),
                                parcelableCreator<StructureType>().createFromParcel(parcel),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcelableCreator<Link>().createFromParcel(parcel),
                                parcel.readInt() != 0
                        )

                        override fun newArray(size: Int): Array<MainContinueWatchingPanel?> = arrayOfNulls(size)
                    }
                }

                // Appends the new entities, keeping only the first entity per id
                fun updateEntities(newEntities: List<Entity>): MainContinueWatchingPanel =
                        copy(entities = entities.copy((entities.nodes + newEntities).distinctBy { it.common.id }))

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(title)
                    entities.writeToParcel(out, flags)
                    structureType.writeToParcel(out, flags)
                    out.writeString(structureTitle)
                    out.writeString(structureID)
                    out.writeString(entityListId)
                    link.writeToParcel(out, flags)
                    out.writeInt(if (personalized) 1 else 0)
                }

                override fun describeContents(): Int = 0
            }

            /**
             * Mirrors MainContinueWatchingPanel field for field. Only the type tells the two
             * apart, including in equals.
             */
            data class KidsContinueWatchingPanel(
                    override val title: String,
                    override val entities: EntityList,
                    override val structureType: StructureType,
                    override val structureTitle: String,
                    override val structureID: String,
                    override val entityListId: String,
                    override val link: Link = Link.EMPTY,
                    override val personalized: Boolean
            ) : ContinueWatchingPanel() {
                companion object {
                    /**
                     * Blank placeholder for the kids variant, built with the same values as the
                     * main one.
                     */
                    val EMPTY = KidsContinueWatchingPanel("", EntityList.EMPTY, STACK_PANEL, "", "", "", Link.EMPTY, false)
                    @JvmField val CREATOR = object : Parcelable.Creator<KidsContinueWatchingPanel> {
                        override fun createFromParcel(parcel: Parcel) = KidsContinueWatchingPanel(
                                parcel.readString()!!,
                                EntityList.CREATOR.createFromParcel(parcel),
                                parcelableCreator<StructureType>().createFromParcel(parcel),
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcelableCreator<Link>().createFromParcel(parcel),
                                parcel.readInt() != 0
                        )

                        override fun newArray(size: Int): Array<KidsContinueWatchingPanel?> = arrayOfNulls(size)
                    }
                }

                // Appends the new entities, keeping only the first entity per id
                fun updateEntities(newEntities: List<Entity>): KidsContinueWatchingPanel =
                        copy(entities = entities.copy((entities.nodes + newEntities).distinctBy { it.common.id }))

                override fun writeToParcel(out: Parcel, flags: Int) {
                    out.writeString(title)
                    entities.writeToParcel(out, flags)
                    structureType.writeToParcel(out, flags)
                    out.writeString(structureTitle)
                    out.writeString(structureID)
                    out.writeString(entityListId)
                    link.writeToParcel(out, flags)
                    out.writeInt(if (personalized) 1 else 0)
                }

                override fun describeContents(): Int = 0
            }
        }
    }

    /**
     * Its content is a list of Page objects instead of entities, and it has no Link. In both
     * subtypes the page list sits between structureTitle and structureID in the parcel, following
     * constructor order.
     */
    sealed class NavigationPanel : Panel() {
        abstract val navigationPages: List<Page>

        /**
         * navigationPages comes fourth in the constructor, before structureID. Both writeToParcel
         * and CREATOR follow that order rather than the order of the Panel properties.
         */
        data class CategoriesPanel(
                override val title: String,
                override val structureType: StructureType,
                override val structureTitle: String,
                override val navigationPages: List<Page>,
                override val structureID: String,
                override val entityListId: String,
                override val personalized: Boolean
        ) : NavigationPanel() {
            companion object {
                val EMPTY = CategoriesPanel("", STACK_PANEL, "", emptyList(), "", "", false)
                @JvmField val CREATOR = object : Parcelable.Creator<CategoriesPanel> {
                    // The page list reads its count once when the range is built, then one Page
                    // per step. For example, a count of 3 consumes three Page records before
                    // structureID is read.
                    override fun createFromParcel(parcel: Parcel) = CategoriesPanel(
                            parcel.readString()!!,
                            parcelableCreator<StructureType>().createFromParcel(parcel),
                            parcel.readString()!!,
                            mutableListOf<Page>().apply { for (i in 0 until parcel.readInt()) add(parcelableCreator<Page>().createFromParcel(parcel)) }.toList(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<CategoriesPanel?> = arrayOfNulls(size)
                }
            }

            // The layout is title, type, structure title, the counted pages, the two ids, then the
            // flag.
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                structureType.writeToParcel(out, flags)
                out.writeString(structureTitle)
                // The page count comes first, then each Page is written bare with its own
                // writeToParcel. parcelableCreator<Page>() reads them back in the same order.
                out.writeInt(navigationPages.size)
                navigationPages.forEach { it.writeToParcel(out, flags) }
                out.writeString(structureID)
                out.writeString(entityListId)
                out.writeInt(if (personalized) 1 else 0)
            }

            override fun describeContents(): Int = 0
        }

        /**
         * Same fields, parameter order and parcel layout as CategoriesPanel. Because data class
         * equality compares the class, the two never compare equal even with identical values.
         */
        data class ContentProvidersPanel(
                override val title: String,
                override val structureType: StructureType,
                override val structureTitle: String,
                override val navigationPages: List<Page>,
                override val structureID: String,
                override val entityListId: String,
                override val personalized: Boolean
        ) : NavigationPanel() {
            companion object {
                val EMPTY = ContentProvidersPanel("", STACK_PANEL, "", emptyList(), "", "", false)
                @JvmField val CREATOR = object : Parcelable.Creator<ContentProvidersPanel> {
                    // Reads the same sequence as the CategoriesPanel creator, so a layout change
                    // there must be made here as well.
                    override fun createFromParcel(parcel: Parcel) = ContentProvidersPanel(
                            parcel.readString()!!,
                            parcelableCreator<StructureType>().createFromParcel(parcel),
                            parcel.readString()!!,
                            mutableListOf<Page>().apply { for (i in 0 until parcel.readInt()) add(parcelableCreator<Page>().createFromParcel(parcel)) }.toList(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt() != 0
                    )

                    override fun newArray(size: Int): Array<ContentProvidersPanel?> = arrayOfNulls(size)
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                structureType.writeToParcel(out, flags)
                out.writeString(structureTitle)
                // The count comes before the pages to mirror the readInt in CREATOR. If the two
                // disagree, every later read is misaligned.
                out.writeInt(navigationPages.size)
                navigationPages.forEach { it.writeToParcel(out, flags) }
                out.writeString(structureID)
                out.writeString(entityListId)
                out.writeInt(if (personalized) 1 else 0)
            }

            override fun describeContents(): Int = 0
        }
    }

    companion object {
        /**
         * Typed as EpisodePanel and built from the same values as EpisodePanel.EMPTY. The two
         * compare equal with ==, but they are different instances.
         */
        val EMPTY = EntitiesPanel.EpisodePanel("", EntityList.EMPTY, STACK_PANEL, "", "", "", Link.EMPTY, false)
    }
}
