/*
 * Models the player's content entities as a closed hierarchy: a live Broadcast carrying EPG and
 * gallup lists, and Vod items (Episode, Movie, Program, Series) that also share synopsis, genres,
 * first publication date and content provider. Every concrete type exposes the abstract common
 * property, so shared data can be read without knowing the subtype. Each concrete type offers an
 * EMPTY instance built from other types' EMPTY values, zeros, empty strings and empty lists, for
 * use where no real data exists.
 */
package dk.tv2.player.core.apollo.data

/**
 * Because Entity and Vod are sealed, a when over an Entity must handle Broadcast and each Vod
 * subtype (or Vod as a whole) to be exhaustive, so adding a subtype makes such expressions fail to
 * compile until they are updated.
 */
sealed class Entity {
    abstract val common: EntityCommon

    data class Broadcast(
        override val common: EntityCommon,
        val epgList: List<Epg>,
        val gallup: List<BroadcastGallup>,
    ) : Entity() {
        companion object {
            /**
             * EMPTY is one shared instance. Data class equality compares fields, so any Broadcast
             * built from the same empty values is equal to it.
             */
            val EMPTY = Broadcast(
                common = EntityCommon.EMPTY,
                epgList = emptyList(),
                gallup = emptyList(),
            )
        }
    }

    /**
     * Vod adds four abstract fields, and each subclass overrides them as constructor properties,
     * so they take part in equals, hashCode and copy.
     */
    sealed class Vod : Entity() {
        abstract val synopsis: String
        abstract val genres: List<Genre>
        abstract val firstPublicationDate: Long
        abstract val contentProvider: ContentProvider

        /**
         * Episode stores seriesGuid and seriesTitle alongside a full Series object, and nothing
         * here requires the two to agree.
         */
        data class Episode(
            override val common: EntityCommon,
            override val synopsis: String,
            override val genres: List<Genre>,
            override val firstPublicationDate: Long,
            override val contentProvider: ContentProvider,
            val parentalGuidance: ParentalGuidance,
            val progress: Progress,
            val seriesGuid: String,
            val seriesTitle: String,
            val seasonNumber: Int,
            val episodeNumber: Int,
            val series: Series
        ) : Vod() {
            companion object {
                /**
                 * The EMPTY series is Series.EMPTY, whose episodes list is empty, so building this
                 * placeholder does not nest further episodes.
                 */
                val EMPTY = Episode(
                    common = EntityCommon.EMPTY,
                    synopsis = "",
                    genres = emptyList(),
                    firstPublicationDate = 0,
                    contentProvider = ContentProvider.EMPTY,
                    parentalGuidance = ParentalGuidance.EMPTY,
                    progress = Progress.EMPTY,
                    seriesGuid = "",
                    seriesTitle = "",
                    seasonNumber = 0,
                    episodeNumber = 0,
                    series = Series.EMPTY
                )
            }
        }

        /**
         * Movie has the same fields as Program, but since the data class equals checks the type, a
         * Movie and a Program with identical values are never equal.
         */
        data class Movie(
            override val common: EntityCommon,
            override val synopsis: String,
            override val genres: List<Genre>,
            override val firstPublicationDate: Long,
            override val contentProvider: ContentProvider,
            val parentalGuidance: ParentalGuidance,
            val progress: Progress,
        ) : Vod() {
            companion object {
                val EMPTY = Movie(
                    common = EntityCommon.EMPTY,
                    synopsis = "",
                    genres = emptyList(),
                    firstPublicationDate = 0,
                    contentProvider = ContentProvider.EMPTY,
                    parentalGuidance = ParentalGuidance.EMPTY,
                    progress = Progress.EMPTY
                )
            }
        }

        data class Program(
            override val common: EntityCommon,
            override val synopsis: String,
            override val genres: List<Genre>,
            override val firstPublicationDate: Long,
            override val contentProvider: ContentProvider,
            val parentalGuidance: ParentalGuidance,
            val progress: Progress
        ) : Vod() {
            companion object {
                val EMPTY = Program(
                    common = EntityCommon.EMPTY,
                    synopsis = "",
                    genres = emptyList(),
                    firstPublicationDate = 0,
                    contentProvider = ContentProvider.EMPTY,
                    parentalGuidance = ParentalGuidance.EMPTY,
                    progress = Progress.EMPTY
                )
            }
        }

        /**
         * Unlike Episode, Movie and Program, Series has no progress; instead it carries
         * categories, seasons and episodes lists, each empty in EMPTY.
         */
        data class Series(
            override val common: EntityCommon,
            override val synopsis: String,
            override val genres: List<Genre>,
            override val firstPublicationDate: Long,
            override val contentProvider: ContentProvider,
            val parentalGuidance: ParentalGuidance,
            val categories: List<Category>,
            val seasons: List<Season>,
            val episodes: List<Episode>,
        ) : Vod() {
            companion object {
                val EMPTY = Series(
                    common = EntityCommon.EMPTY,
                    synopsis = "",
                    genres = emptyList(),
                    firstPublicationDate = 0,
                    contentProvider = ContentProvider.EMPTY,
                    parentalGuidance = ParentalGuidance.EMPTY,
                    categories = emptyList(),
                    seasons = emptyList(),
                    episodes = emptyList()
                )
            }
        }
    }
}
