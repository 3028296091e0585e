/*
 * Models the kinds of content items as one sealed hierarchy of Parcelable data classes. Instances
 * can travel in Android bundles and be matched exhaustively in when expressions. Every item
 * exposes an EntityCommon, and the on-demand kinds share further metadata through the nested Vod
 * branch. Each concrete class offers an EMPTY placeholder built from the EMPTY values of its
 * parts, mostly with the common type field set to a matching TeaserEntityType. An Event holds a
 * Broadcast and an Episode holds its Series, so their placeholders rely on those inner EMPTY
 * values.
 */
package dk.tv2.play.data.entity

import android.os.Parcelable

import dk.tv2.play.data.page.Page

import kotlinx.parcelize.Parcelize

sealed class Entity : Parcelable {
    /**
     * Shared fields every kind carries. Most EMPTY placeholders derive this value from
     * EntityCommon.EMPTY via copy, changing only the type.
     */
    abstract val common: EntityCommon

    /**
     * Wraps a whole Page, so parceling a category writes that page content along with it.
     */
    @Parcelize
    data class CategoryEntity(
        override val common: EntityCommon,
        val page: Page
    ) : Entity() {
        companion object {
            /**
             * Because this is a data class, equality is structural. A comparison against EMPTY
             * matches any instance whose fields are all identical, not only this object.
             */
            val EMPTY =
                CategoryEntity(EntityCommon.EMPTY.copy(type = TeaserEntityType.CATEGORY), Page.EMPTY)
        }
    }

    @Parcelize
    data class Event(
        override val common: EntityCommon,
        val broadcast: Broadcast,
        val transmissions: List<EventTransmission> = emptyList(),
    ) : Entity() {
        companion object {
            /**
             * Built from Broadcast.EMPTY, so first access here forces Broadcast's companion to
             * initialize first.
             */
            val EMPTY =
                Event(EntityCommon.EMPTY.copy(type = TeaserEntityType.EVENT), Broadcast.EMPTY)
        }
    }

    @Parcelize
    data class FocusPage(
        override val common: EntityCommon,
        val page: Page
    ) : Entity() {
        companion object {
            val EMPTY =
                FocusPage(EntityCommon.EMPTY.copy(type = TeaserEntityType.FOCUS_PAGE), Page.EMPTY)
        }
    }

    sealed class Vod : Entity() {
        abstract val synopsis: String
        abstract val genres: List<Genre>
        abstract val firstPublicationDate: Long
        abstract val contentProvider: ContentProvider
        abstract val categories: List<Category>
        abstract val entityDetails: EntityDetails
        abstract val whatsOnProductionCode: String

        /**
         * Series lists categories before contentProvider, unlike Movie and Program. The EMPTY
         * values pass arguments by position, so any reordering of these constructor parameters
         * must be mirrored there.
         */
        @Parcelize
        data class Series(
            override val common: EntityCommon,
            override val synopsis: String,
            override val genres: List<Genre>,
            override val firstPublicationDate: Long,
            override val categories: List<Category>,
            override val contentProvider: ContentProvider,
            override val entityDetails: EntityDetails,
            override val whatsOnProductionCode: String,
            val playbackEntity: PlaybackEntity,
            val parentalGuidance: ParentalGuidance,
            val episodeCount: Int,
            val seasonCount: Int,
            val titleArt: String,
        ) : Vod() {
            companion object {
                /**
                 * Positional arguments in declaration order: empty strings, empty lists, zero for
                 * the date and counts, and EMPTY for each nested value.
                 */
                val EMPTY = Series(
                    EntityCommon.EMPTY.copy(type = TeaserEntityType.SERIES),
                    "",
                    emptyList(),
                    0L,
                    emptyList(),
                    ContentProvider.EMPTY,
                    EntityDetails.EMPTY,
                    "",
                    PlaybackEntity.EMPTY,
                    ParentalGuidance.EMPTY,
                    0,
                    0,
                    "",
                )
            }
        }

        /**
         * Holds a full Series besides seriesGuid and seriesTitle, so parceling an episode also
         * writes that series with all its nested values.
         */
        @Parcelize
        data class Episode(
            override val common: EntityCommon,
            override val synopsis: String,
            override val genres: List<Genre>,
            override val firstPublicationDate: Long,
            override val categories: List<Category>,
            override val contentProvider: ContentProvider,
            override val entityDetails: EntityDetails,
            override val whatsOnProductionCode: String,
            val parentalGuidance: ParentalGuidance,
            val progress: Progress,
            val seriesGuid: String,
            val seriesTitle: String,
            val seasonNumber: Int,
            val episodeNumber: Int,
            val series: Series,
            val isWatched: Boolean,
            val duration: Int,
            val expirationTimeMs: Long,
        ) : Vod() {
            companion object {
                /**
                 * Nests Series.EMPTY, so building this placeholder initializes Series' companion
                 * first.
                 */
                val EMPTY = Episode(
                    EntityCommon.EMPTY,
                    "",
                    emptyList(),
                    0L,
                    emptyList(),
                    ContentProvider.EMPTY,
                    EntityDetails.EMPTY,
                    "",
                    ParentalGuidance.EMPTY,
                    Progress.EMPTY,
                    "",
                    "",
                    0,
                    0,
                    Series.EMPTY,
                    false,
                    0,
                    0,
                )
            }
        }

        /**
         * Matches Program's fields except titleArt; image and poster art arrive as lists of Art.
         */
        @Parcelize
        data class Movie(
            override val common: EntityCommon,
            override val synopsis: String,
            override val genres: List<Genre>,
            override val firstPublicationDate: Long,
            override val contentProvider: ContentProvider,
            override val categories: List<Category>,
            override val entityDetails: EntityDetails,
            override val whatsOnProductionCode: String,
            val parentalGuidance: ParentalGuidance,
            val progress: Progress,
            val imageArt: List<Art>,
            val posterArt: List<Art>,
            val duration: Int,
            val expirationTimeMs: Long,
        ) : Vod() {
            companion object {
                /**
                 * Arguments follow Movie's own order, where contentProvider precedes categories,
                 * unlike Series.
                 */
                val EMPTY = Movie(
                    EntityCommon.EMPTY.copy(type = TeaserEntityType.MOVIE),
                    "",
                    emptyList(),
                    0L,
                    ContentProvider.EMPTY,
                    emptyList(),
                    EntityDetails.EMPTY,
                    "",
                    ParentalGuidance.EMPTY,
                    Progress.EMPTY,
                    emptyList(),
                    emptyList(),
                    0,
                    0,
                )
            }
        }

        /**
         * Same fields as Movie plus titleArt as a plain string, placed before the two Art lists.
         */
        @Parcelize
        data class Program(
            override val common: EntityCommon,
            override val synopsis: String,
            override val genres: List<Genre>,
            override val firstPublicationDate: Long,
            override val contentProvider: ContentProvider,
            override val categories: List<Category>,
            override val entityDetails: EntityDetails,
            override val whatsOnProductionCode: String,
            val parentalGuidance: ParentalGuidance,
            val progress: Progress,
            val titleArt: String,
            val imageArt: List<Art>,
            val posterArt: List<Art>,
            val duration: Int,
            val expirationTimeMs: Long,
        ) : Vod() {
            companion object {
                val EMPTY = Program(
                    EntityCommon.EMPTY.copy(type = TeaserEntityType.MOVIE),
                    "",
                    emptyList(),
                    0L,
                    ContentProvider.EMPTY,
                    emptyList(),
                    EntityDetails.EMPTY,
                    "",
                    ParentalGuidance.EMPTY,
                    Progress.EMPTY,
                    "",
                    emptyList(),
                    emptyList(),
                    0,
                    0,
                )
            }
        }
    }

    /**
     * A standalone Entity as well as the payload nested inside every Event.
     */
    @Parcelize
    data class Broadcast(
        override val common: EntityCommon,
        val contentProviderLogo: String,
        val epgs: List<Epg>,
        val fallbackImage: String,
    ) : Entity() {
        companion object {
            /**
             * Empty strings and an empty epgs list; Event.EMPTY is built on this value.
             */
            val EMPTY = Broadcast(
                EntityCommon.EMPTY.copy(type = TeaserEntityType.BROADCAST),
                "",
                emptyList(),
                ""
            )
        }
    }
}
