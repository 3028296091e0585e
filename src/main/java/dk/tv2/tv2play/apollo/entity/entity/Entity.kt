/*
 * Defines a sealed family of content entities that all share an EntityCommon block, and makes each
 * concrete class Parcelable by hand. Each concrete class pairs a writeToParcel, which appends its
 * fields in a fixed order, with a CREATOR whose createFromParcel reads the same fields back in
 * that order, so the two must always change together. Lists are written as an Int count followed
 * by each element. Nested objects are written inline by their own writeToParcel and read back by
 * their own creator, with no type tag between them. Each class also has an EMPTY instance
 * assembled from the nested types' EMPTY values.
 */
package dk.tv2.tv2play.apollo.entity.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import dk.tv2.tv2play.apollo.entity.page.Page
import kotlinx.parcelize.parcelableCreator

/**
 * Entity does not implement the Parcelable methods itself; each concrete subclass in this file
 * supplies describeContents, writeToParcel and a static CREATOR.
 */
@StabilityInferred(parameters = 0)
sealed class Entity : Parcelable {

    /**
     * Every subclass here writes this block first and every creator reads it first, so each
     * entity's parcel layout begins with EntityCommon's own layout.
     */
    abstract val common: EntityCommon

    /**
     * Groups the kinds that carry the descriptive fields below. Its subclasses do not agree on the
     * parcel order of categories and contentProvider, so each class's reader must follow its own
     * writer, not a sibling's.
     */
    @StabilityInferred(parameters = 0)
    sealed class Vod : Entity() {

        abstract val synopsis: String
        abstract val genres: List<Genre>
        abstract val firstPublicationDate: Long
        abstract val categories: List<Category>
        abstract val contentProvider: ContentProvider
        abstract val entityDetails: EntityDetails
        /**
         * Parceled as a string in every subclass, and every reader applies !! to it, so a null at
         * this position would throw on read.
         */
        abstract val whatsOnProductionCode: String

        /**
         * Parcel layout is common, synopsis, genres (count plus items), firstPublicationDate,
         * contentProvider, categories (count plus items), entityDetails, whatsOnProductionCode,
         * parentalGuidance, progress, imageArt and posterArt (each count plus items), duration,
         * expirationTimeMs.
         */
        @StabilityInferred(parameters = 0)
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
        ) : Vod(), Parcelable {
            companion object {
                /**
                 * Placeholder whose common block is EntityCommon.EMPTY with only its type replaced
                 * by MOVIE through copy; strings are empty, lists empty and numbers zero.
                 */
                val EMPTY = Movie(
                    common = EntityCommon.EMPTY.copy(type = TeaserEntityType.MOVIE),
                    synopsis = "",
                    genres = emptyList(),
                    firstPublicationDate = 0L,
                    contentProvider = ContentProvider.EMPTY,
                    categories = emptyList(),
                    entityDetails = EntityDetails.EMPTY,
                    whatsOnProductionCode = "",
                    parentalGuidance = ParentalGuidance.EMPTY,
                    progress = Progress.EMPTY,
                    imageArt = emptyList(),
                    posterArt = emptyList(),
                    duration = 0,
                    expirationTimeMs = 0L,
                )

                @JvmField
                val CREATOR = object : Parcelable.Creator<Movie> {
                    override fun createFromParcel(parcel: Parcel): Movie {
                        // Named arguments are evaluated in the order written, and here that order
                        // is the parcel order. Moving one would shift every later read onto the
                        // wrong bytes while still compiling. Each List(parcel.readInt()) reads the
                        // count and then calls the element creator that many times. For example, a
                        // count of 2 consumes two Genre payloads before firstPublicationDate is
                        // read. A negative count makes List throw.
                        return Movie(
                            common = EntityCommon.CREATOR.createFromParcel(parcel),
                            synopsis = parcel.readString()!!,
                            genres = List(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) },
                            firstPublicationDate = parcel.readLong(),
                            contentProvider = parcelableCreator<ContentProvider>().createFromParcel(parcel),
                            categories = List(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) },
                            entityDetails = EntityDetails.CREATOR.createFromParcel(parcel),
                            whatsOnProductionCode = parcel.readString()!!,
                            parentalGuidance = ParentalGuidance.CREATOR.createFromParcel(parcel),
                            progress = Progress.CREATOR.createFromParcel(parcel),
                            imageArt = List(parcel.readInt()) { Art.CREATOR.createFromParcel(parcel) },
                            posterArt = List(parcel.readInt()) { Art.CREATOR.createFromParcel(parcel) },
                            duration = parcel.readInt(),
                            expirationTimeMs = parcel.readLong(),
                        )
                    }

                    // Returns a null-filled array of the requested size, which is what
                    // Parcelable.Creator expects for typed array reads.
                    override fun newArray(size: Int): Array<Movie?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Zero means the flattened form carries no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * flags is passed unchanged to every nested writeToParcel, so nested objects see the
             * same write context as the Movie itself.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                common.writeToParcel(parcel, flags)
                parcel.writeString(synopsis)
                // The count goes before the items so the reader knows how many Genre payloads
                // follow. An empty list writes just 0, and the reader then builds an empty list
                // without calling the Genre creator.
                parcel.writeInt(genres.size)
                for (genre in genres) {
                    genre.writeToParcel(parcel, flags)
                }
                parcel.writeLong(firstPublicationDate)
                // Here contentProvider is written before categories. Series and Episode write them
                // the other way round.
                contentProvider.writeToParcel(parcel, flags)
                parcel.writeInt(categories.size)
                for (category in categories) {
                    category.writeToParcel(parcel, flags)
                }
                entityDetails.writeToParcel(parcel, flags)
                parcel.writeString(whatsOnProductionCode)
                parentalGuidance.writeToParcel(parcel, flags)
                progress.writeToParcel(parcel, flags)
                // imageArt and posterArt are two separate count-prefixed runs. The reader's first
                // List(readInt()) consumes exactly imageArt's items before it reads posterArt's
                // count.
                parcel.writeInt(imageArt.size)
                for (art in imageArt) {
                    art.writeToParcel(parcel, flags)
                }
                parcel.writeInt(posterArt.size)
                for (art in posterArt) {
                    art.writeToParcel(parcel, flags)
                }
                parcel.writeInt(duration)
                parcel.writeLong(expirationTimeMs)
            }
        }

        /**
         * Parcel layout is common, synopsis, genres, firstPublicationDate, categories,
         * contentProvider, entityDetails, whatsOnProductionCode, playbackEntity, parentalGuidance,
         * episodeCount, seasonCount, titleArt. It carries no progress, duration or art lists,
         * unlike Movie.
         */
        @StabilityInferred(parameters = 0)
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
        ) : Vod(), Parcelable {
            companion object {
                /**
                 * Placeholder with its common type set to SERIES; Episode.EMPTY also embeds this
                 * value as its series.
                 */
                val EMPTY = Series(
                    common = EntityCommon.EMPTY.copy(type = TeaserEntityType.SERIES),
                    synopsis = "",
                    genres = emptyList(),
                    firstPublicationDate = 0L,
                    categories = emptyList(),
                    contentProvider = ContentProvider.EMPTY,
                    entityDetails = EntityDetails.EMPTY,
                    whatsOnProductionCode = "",
                    playbackEntity = PlaybackEntity.EMPTY,
                    parentalGuidance = ParentalGuidance.EMPTY,
                    episodeCount = 0,
                    seasonCount = 0,
                    titleArt = ""
                )

                @JvmField
                val CREATOR = object : Parcelable.Creator<Series> {
                    override fun createFromParcel(parcel: Parcel): Series {
                        // Categories are read before contentProvider, matching this class's
                        // writeToParcel rather than Movie's.
                        return Series(
                            common = EntityCommon.CREATOR.createFromParcel(parcel),
                            synopsis = parcel.readString()!!,
                            genres = List(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) },
                            firstPublicationDate = parcel.readLong(),
                            categories = List(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) },
                            contentProvider = parcelableCreator<ContentProvider>().createFromParcel(parcel),
                            entityDetails = EntityDetails.CREATOR.createFromParcel(parcel),
                            whatsOnProductionCode = parcel.readString()!!,
                            playbackEntity = PlaybackEntity.CREATOR.createFromParcel(parcel),
                            parentalGuidance = ParentalGuidance.CREATOR.createFromParcel(parcel),
                            episodeCount = parcel.readInt(),
                            seasonCount = parcel.readInt(),
                            titleArt = parcel.readString()!!
                        )
                    }

                    // Returns a null-filled array of the requested size.
                    override fun newArray(size: Int): Array<Series?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Zero means no file descriptors are written.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * The field order here defines the Series payload that Episode also embeds, so
             * changing it changes Episode parcels too.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                common.writeToParcel(parcel, flags)
                parcel.writeString(synopsis)
                parcel.writeInt(genres.size)
                for (genre in genres) {
                    genre.writeToParcel(parcel, flags)
                }
                parcel.writeLong(firstPublicationDate)
                parcel.writeInt(categories.size)
                for (category in categories) {
                    category.writeToParcel(parcel, flags)
                }
                contentProvider.writeToParcel(parcel, flags)
                entityDetails.writeToParcel(parcel, flags)
                parcel.writeString(whatsOnProductionCode)
                // The whole PlaybackEntity payload is inlined here, and PlaybackEntity.CREATOR
                // must read it back at exactly this position.
                playbackEntity.writeToParcel(parcel, flags)
                parentalGuidance.writeToParcel(parcel, flags)
                parcel.writeInt(episodeCount)
                parcel.writeInt(seasonCount)
                // titleArt is the last field, so when a Series is nested inside an Episode the
                // Episode's next read starts right after this string.
                parcel.writeString(titleArt)
            }
        }

        /**
         * Same layout as Movie except that titleArt sits between progress and the imageArt count.
         * A Movie parcel therefore cannot be read with Program's creator.
         */
        @StabilityInferred(parameters = 0)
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
        ) : Vod(), Parcelable {
            companion object {
                /**
                 * The common block uses the MOVIE type, the same value Movie.EMPTY uses, so code
                 * that branches only on common.type treats the two placeholders alike.
                 */
                val EMPTY = Program(
                    common = EntityCommon.EMPTY.copy(type = TeaserEntityType.MOVIE),
                    synopsis = "",
                    genres = emptyList(),
                    firstPublicationDate = 0L,
                    contentProvider = ContentProvider.EMPTY,
                    categories = emptyList(),
                    entityDetails = EntityDetails.EMPTY,
                    whatsOnProductionCode = "",
                    parentalGuidance = ParentalGuidance.EMPTY,
                    progress = Progress.EMPTY,
                    titleArt = "",
                    imageArt = emptyList(),
                    posterArt = emptyList(),
                    duration = 0,
                    expirationTimeMs = 0L,
                )

                @JvmField
                val CREATOR = object : Parcelable.Creator<Program> {
                    override fun createFromParcel(parcel: Parcel): Program {
                        // titleArt is read after progress and before the imageArt count, mirroring
                        // writeToParcel; the other fields follow Movie's order.
                        return Program(
                            common = EntityCommon.CREATOR.createFromParcel(parcel),
                            synopsis = parcel.readString()!!,
                            genres = List(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) },
                            firstPublicationDate = parcel.readLong(),
                            contentProvider = parcelableCreator<ContentProvider>().createFromParcel(parcel),
                            categories = List(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) },
                            entityDetails = EntityDetails.CREATOR.createFromParcel(parcel),
                            whatsOnProductionCode = parcel.readString()!!,
                            parentalGuidance = ParentalGuidance.CREATOR.createFromParcel(parcel),
                            progress = Progress.CREATOR.createFromParcel(parcel),
                            titleArt = parcel.readString()!!,
                            imageArt = List(parcel.readInt()) { Art.CREATOR.createFromParcel(parcel) },
                            posterArt = List(parcel.readInt()) { Art.CREATOR.createFromParcel(parcel) },
                            duration = parcel.readInt(),
                            expirationTimeMs = parcel.readLong(),
                        )
                    }

                    // Returns a null-filled array of the requested size.
                    override fun newArray(size: Int): Array<Program?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Zero means no file descriptors are written.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                common.writeToParcel(parcel, flags)
                parcel.writeString(synopsis)
                parcel.writeInt(genres.size)
                for (genre in genres) {
                    genre.writeToParcel(parcel, flags)
                }
                parcel.writeLong(firstPublicationDate)
                contentProvider.writeToParcel(parcel, flags)
                parcel.writeInt(categories.size)
                for (category in categories) {
                    category.writeToParcel(parcel, flags)
                }
                entityDetails.writeToParcel(parcel, flags)
                parcel.writeString(whatsOnProductionCode)
                parentalGuidance.writeToParcel(parcel, flags)
                progress.writeToParcel(parcel, flags)
                // Written between progress and the imageArt count; the reader expects this string
                // at this exact position.
                parcel.writeString(titleArt)
                parcel.writeInt(imageArt.size)
                for (art in imageArt) {
                    art.writeToParcel(parcel, flags)
                }
                parcel.writeInt(posterArt.size)
                for (art in posterArt) {
                    art.writeToParcel(parcel, flags)
                }
                parcel.writeInt(duration)
                parcel.writeLong(expirationTimeMs)
            }
        }

        /**
         * Carries its own seriesGuid and seriesTitle and also a full Series object. All three are
         * parceled, so each Episode parcel contains a complete Series payload after episodeNumber.
         */
        @StabilityInferred(parameters = 0)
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
        ) : Vod(), Parcelable {
            companion object {
                /**
                 * common is EntityCommon.EMPTY unchanged, so its type is whatever that value
                 * holds; the other EMPTY values in this file replace the type through copy. series
                 * is Series.EMPTY.
                 */
                val EMPTY = Episode(
                    common = EntityCommon.EMPTY,
                    synopsis = "",
                    genres = emptyList(),
                    firstPublicationDate = 0L,
                    categories = emptyList(),
                    contentProvider = ContentProvider.EMPTY,
                    entityDetails = EntityDetails.EMPTY,
                    whatsOnProductionCode = "",
                    parentalGuidance = ParentalGuidance.EMPTY,
                    progress = Progress.EMPTY,
                    seriesGuid = "",
                    seriesTitle = "",
                    seasonNumber = 0,
                    episodeNumber = 0,
                    series = Series.EMPTY,
                    isWatched = false,
                    duration = 0,
                    expirationTimeMs = 0L,
                )

                @JvmField
                val CREATOR = object : Parcelable.Creator<Episode> {
                    override fun createFromParcel(parcel: Parcel): Episode {
                        // isWatched comes back as readInt() != 0, so any nonzero value reads as
                        // watched; the writer only emits 1 or 0. The nested Series is read by
                        // Series.CREATOR, which consumes Series' full layout through titleArt.
                        return Episode(
                            common = EntityCommon.CREATOR.createFromParcel(parcel),
                            synopsis = parcel.readString()!!,
                            genres = List(parcel.readInt()) { Genre.CREATOR.createFromParcel(parcel) },
                            firstPublicationDate = parcel.readLong(),
                            categories = List(parcel.readInt()) { Category.CREATOR.createFromParcel(parcel) },
                            contentProvider = parcelableCreator<ContentProvider>().createFromParcel(parcel),
                            entityDetails = EntityDetails.CREATOR.createFromParcel(parcel),
                            whatsOnProductionCode = parcel.readString()!!,
                            parentalGuidance = ParentalGuidance.CREATOR.createFromParcel(parcel),
                            progress = Progress.CREATOR.createFromParcel(parcel),
                            seriesGuid = parcel.readString()!!,
                            seriesTitle = parcel.readString()!!,
                            seasonNumber = parcel.readInt(),
                            episodeNumber = parcel.readInt(),
                            series = Series.CREATOR.createFromParcel(parcel),
                            isWatched = parcel.readInt() != 0,
                            duration = parcel.readInt(),
                            expirationTimeMs = parcel.readLong(),
                        )
                    }

                    // Returns a null-filled array of the requested size.
                    override fun newArray(size: Int): Array<Episode?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Zero means no file descriptors are written.
             */
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                common.writeToParcel(parcel, flags)
                parcel.writeString(synopsis)
                parcel.writeInt(genres.size)
                for (genre in genres) {
                    genre.writeToParcel(parcel, flags)
                }
                parcel.writeLong(firstPublicationDate)
                parcel.writeInt(categories.size)
                for (category in categories) {
                    category.writeToParcel(parcel, flags)
                }
                contentProvider.writeToParcel(parcel, flags)
                entityDetails.writeToParcel(parcel, flags)
                parcel.writeString(whatsOnProductionCode)
                parentalGuidance.writeToParcel(parcel, flags)
                progress.writeToParcel(parcel, flags)
                parcel.writeString(seriesGuid)
                parcel.writeString(seriesTitle)
                parcel.writeInt(seasonNumber)
                parcel.writeInt(episodeNumber)
                // The nested Series is written inline with no marker, so only Series.CREATOR,
                // called at the same point in the reader, can consume it.
                series.writeToParcel(parcel, flags)
                // Parcel has no direct Boolean slot used here, so the flag is stored as an Int: 1
                // for true, 0 for false.
                parcel.writeInt(if (isWatched) 1 else 0)
                parcel.writeInt(duration)
                parcel.writeLong(expirationTimeMs)
            }
        }
    }

    /**
     * Layout is common, then the whole Broadcast payload, then a count followed by each
     * transmission. transmissions defaults to an empty list, and EMPTY relies on that default.
     */
    @StabilityInferred(parameters = 0)
    data class Event(
        override val common: EntityCommon,
        val broadcast: Broadcast,
        val transmissions: List<EventTransmission> = emptyList(),
    ) : Entity(), Parcelable {
        companion object {
            /**
             * Only common and broadcast are given, so this value parcels as common,
             * Broadcast.EMPTY's payload and a transmission count of 0.
             */
            val EMPTY = Event(
                common = EntityCommon.EMPTY.copy(type = TeaserEntityType.EVENT),
                broadcast = Broadcast.EMPTY,
            )

            @JvmField
            val CREATOR = object : Parcelable.Creator<Event> {
                override fun createFromParcel(parcel: Parcel): Event {
                    // The broadcast is read with Broadcast.CREATOR directly, which works only
                    // because writeToParcel puts exactly one Broadcast payload at this position.
                    return Event(
                        common = EntityCommon.CREATOR.createFromParcel(parcel),
                        broadcast = Broadcast.CREATOR.createFromParcel(parcel),
                        transmissions = List(parcel.readInt()) { EventTransmission.CREATOR.createFromParcel(parcel) },
                    )
                }

                // Returns a null-filled array of the requested size.
                override fun newArray(size: Int): Array<Event?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Zero means no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            common.writeToParcel(parcel, flags)
            broadcast.writeToParcel(parcel, flags)
            // For example, three transmissions write 3 and then three payloads, and the creator
            // calls EventTransmission.CREATOR three times.
            parcel.writeInt(transmissions.size)
            for (transmission in transmissions) {
                transmission.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Layout is common, contentProviderLogo, epgs (count plus items), fallbackImage. An Event
     * embeds this same layout right after its own common block.
     */
    @StabilityInferred(parameters = 0)
    data class Broadcast(
        override val common: EntityCommon,
        val contentProviderLogo: String,
        val epgs: List<Epg>,
        val fallbackImage: String,
    ) : Entity(), Parcelable {
        companion object {
            /**
             * Placeholder with its type set to BROADCAST and empty strings and EPG list;
             * Event.EMPTY embeds it.
             */
            val EMPTY = Broadcast(
                common = EntityCommon.EMPTY.copy(type = TeaserEntityType.BROADCAST),
                contentProviderLogo = "",
                epgs = emptyList(),
                fallbackImage = ""
            )

            @JvmField
            val CREATOR = object : Parcelable.Creator<Broadcast> {
                override fun createFromParcel(parcel: Parcel): Broadcast {
                    // Both strings are read with !!, so a null at either position would throw. The
                    // writer only passes the non-null properties.
                    return Broadcast(
                        common = EntityCommon.CREATOR.createFromParcel(parcel),
                        contentProviderLogo = parcel.readString()!!,
                        epgs = List(parcel.readInt()) { Epg.CREATOR.createFromParcel(parcel) },
                        fallbackImage = parcel.readString()!!
                    )
                }

                // Returns a null-filled array of the requested size.
                override fun newArray(size: Int): Array<Broadcast?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Zero means no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            common.writeToParcel(parcel, flags)
            parcel.writeString(contentProviderLogo)
            // With two EPG entries this writes 2 followed by two Epg payloads. The creator reads 2
            // and calls Epg.CREATOR twice before reading fallbackImage.
            parcel.writeInt(epgs.size)
            for (epg in epgs) {
                epg.writeToParcel(parcel, flags)
            }
            parcel.writeString(fallbackImage)
        }
    }

    /**
     * Wraps a Page and parcels as common followed by the Page payload. CategoryEntity uses the
     * same two-part layout, so only the data inside common distinguishes the two parcels.
     */
    @StabilityInferred(parameters = 0)
    data class FocusPage(
        override val common: EntityCommon,
        val page: Page
    ) : Entity(), Parcelable {
        companion object {
            /**
             * Placeholder with its type set to FOCUS_PAGE and an empty Page.
             */
            val EMPTY = FocusPage(
                common = EntityCommon.EMPTY.copy(type = TeaserEntityType.FOCUS_PAGE),
                page = Page.EMPTY,
            )

            @JvmField
            val CREATOR = object : Parcelable.Creator<FocusPage> {
                override fun createFromParcel(parcel: Parcel): FocusPage {
                    // Page.CREATOR must consume exactly what page.writeToParcel produced, because
                    // nothing follows to resynchronise the read.
                    return FocusPage(
                        common = EntityCommon.CREATOR.createFromParcel(parcel),
                        page = Page.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<FocusPage?> {
                    return arrayOfNulls(size)
                }

            }
        }

        /**
         * Zero means no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes common and then delegates the rest of the payload to Page.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            common.writeToParcel(parcel, flags)
            page.writeToParcel(parcel, flags)
        }
    }

    /**
     * Same shape and parcel layout as FocusPage; apart from the class, only the type set in EMPTY
     * differs.
     */
    @StabilityInferred(parameters = 0)
    data class CategoryEntity(
        override val common: EntityCommon,
        val page: Page
    ) : Entity(), Parcelable {
        companion object {
            /**
             * Placeholder with its type set to CATEGORY and an empty Page.
             */
            val EMPTY = CategoryEntity(
                common = EntityCommon.EMPTY.copy(type = TeaserEntityType.CATEGORY),
                page = Page.EMPTY,
            )

            @JvmField
            val CREATOR = object : Parcelable.Creator<CategoryEntity> {
                override fun createFromParcel(parcel: Parcel): CategoryEntity {
                    // Reads common and then the Page in the order writeToParcel wrote them.
                    return CategoryEntity(
                        common = EntityCommon.CREATOR.createFromParcel(parcel),
                        page = Page.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<CategoryEntity?> {
                    return arrayOfNulls(size)
                }

            }
        }

        /**
         * Zero means no file descriptors are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes common and then the Page payload, matching the creator's read order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            common.writeToParcel(parcel, flags)
            page.writeToParcel(parcel, flags)
        }
    }
}
