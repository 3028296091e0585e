/*
 * Holds the display data for on-demand player info screens as Compose snapshot state, split into a
 * movie, a program and a series variant under one sealed root. Each class copies its constructor
 * values into observable properties whose setters are private, so outside code can read them but
 * can change them only through the update methods. A write through one of those methods is picked
 * up by any composition reading that property, so only that part redraws. Movie and program share
 * the SingleVodInfoItem contract, while series stands on its own with season and episode lists.
 * Every variant offers a shared EMPTY instance built from blank strings, empty lists and -1 or 0
 * numbers.
 */
package dk.tv2.tv2play.ui.player.vod

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import dk.tv2.play.data.entity.OfflineState
import dk.tv2.play.data.entity.Season
import dk.tv2.tv2play.ui.player.fullscreen.related.RelatedEpisodeListItem

/**
 * Sealed root, so a when over VodInfoItem is exhaustive with three branches: SingleVodInfoItem
 * (covering MovieInfoItem and ProgramInfoItem) and SeriesInfoItem.
 */
sealed class VodInfoItem {
    /**
     * Read-only contract shared by MovieInfoItem and ProgramInfoItem, so code can render either
     * one through this type. SeriesInfoItem does not extend it, so a branch on SingleVodInfoItem
     * never receives a series.
     */
    sealed class SingleVodInfoItem : VodInfoItem() {
        abstract val guid: String
        abstract val teaserImageUrl: String
        abstract val presentationTitle: String
        abstract val contentProviderLogoUrl: String
        abstract val remainingTimeText: String
        abstract val labelText: String
        abstract val labelColor: String
        /**
         * The movie and program classes fill this with a plain constructor val, so reading it
         * through this type gives the starting value and is not observed by Compose.
         */
        abstract val vodInfo: String
        abstract val parentalImageUrl: String
        abstract val parentalResId: Int
        abstract val playbackButtonText: String
        abstract val isFavorite: Boolean
        abstract val posterImageUrl: String
        abstract val description: String
        abstract val expirationLabelText: String
        /**
         * Overridden by a plain constructor val in both subclasses, so it keeps the value passed
         * at construction. The observable copy is the subclass's progressState.
         */
        abstract val progress: Float
        abstract val duration: Int
        abstract val isBackEnabled: Boolean
        abstract val offlineState: OfflineState
        abstract val whatsOnProductionCode: String
        abstract val categories: List<String>
        abstract val genres: List<String>
    }

    /**
     * Movie variant whose state fields are all seeded from the constructor arguments of the same
     * name. Of its observable values, only isFavorite and offlineState have methods that change
     * them after construction.
     */
    class MovieInfoItem(
        guid: String,
        teaserImageUrl: String,
        presentationTitle: String,
        contentProviderLogoUrl: String,
        remainingTimeText: String,
        labelText: String,
        labelColor: String,
        override val vodInfo: String,
        parentalImageUrl: String,
        parentalResId: Int,
        playbackButtonText: String,
        isFavorite: Boolean,
        posterImageUrl: String,
        description: String,
        expirationLabelText: String,
        duration: Int,
        isBackEnabled: Boolean,
        offlineState: OfflineState,
        whatsOnProductionCode: String,
        categories: List<String>,
        genres: List<String>,
        override val progress: Float
    ) : SingleVodInfoItem() {

        /**
         * Each property delegates to its own MutableState, so a read during composition subscribes
         * only to that property. The private set keeps writes inside this class.
         */
        override var guid by mutableStateOf(guid)
            private set
        override var teaserImageUrl by mutableStateOf(teaserImageUrl)
            private set
        override var presentationTitle by mutableStateOf(presentationTitle)
            private set
        override var contentProviderLogoUrl by mutableStateOf(contentProviderLogoUrl)
            private set
        override var remainingTimeText by mutableStateOf(remainingTimeText)
            private set
        override var labelText by mutableStateOf(labelText)
            private set
        override var labelColor by mutableStateOf(labelColor)
            private set
        /**
         * Snapshot copy of vodInfo that starts equal to it. None of this class's methods write it,
         * so both keep the constructor value.
         */
        var movieInfo by mutableStateOf(vodInfo)
            private set
        override var parentalImageUrl by mutableStateOf(parentalImageUrl)
            private set
        /**
         * Int and Float values use mutableIntStateOf and mutableFloatStateOf, which keep the
         * number unboxed, unlike mutableStateOf.
         */
        override var parentalResId by mutableIntStateOf(parentalResId)
            private set
        override var playbackButtonText by mutableStateOf(playbackButtonText)
            private set
        override var isFavorite by mutableStateOf(isFavorite)
            private set
        override var posterImageUrl by mutableStateOf(posterImageUrl)
            private set
        override var description by mutableStateOf(description)
            private set
        override var expirationLabelText by mutableStateOf(expirationLabelText)
            private set
        /**
         * Observable copy of the progress constructor value. It starts equal to progress, which
         * stays fixed as a plain val.
         */
        var progressState by mutableFloatStateOf(progress)
            private set
        override var duration by mutableIntStateOf(duration)
            private set
        override var isBackEnabled by mutableStateOf(isBackEnabled)
            private set
        override var offlineState by mutableStateOf(offlineState)
            private set
        override var whatsOnProductionCode by mutableStateOf(whatsOnProductionCode)
            private set
        override var categories by mutableStateOf(categories)
            private set
        override var genres by mutableStateOf(genres)
            private set

        /**
         * Replaces the favourite flag in place, so composables reading isFavorite redraw without
         * building a new item. Under the default mutableStateOf policy, writing the value it
         * already holds does not invalidate readers.
         */
        fun updateIsFavorite(isFavorite: Boolean) {
            this.isFavorite = isFavorite
        }

        /**
         * Swaps in the new OfflineState reference. Readers are notified only when the new value is
         * not equal to the old one, judged by equals.
         */
        fun updateOfflineState(state: OfflineState) {
            this.offlineState = state
        }

        companion object {
            /**
             * A single instance shared by everyone who reads EMPTY. Because updateIsFavorite and
             * updateOfflineState mutate it, a call on EMPTY changes what every holder sees. It
             * uses -1 for parentalResId and progress, and 0 for duration.
             */
            val EMPTY = MovieInfoItem(
                guid = "",
                teaserImageUrl = "",
                presentationTitle = "",
                contentProviderLogoUrl = "",
                remainingTimeText = "",
                labelText = "",
                labelColor = "",
                vodInfo = "",
                parentalImageUrl = "",
                parentalResId = -1,
                playbackButtonText = "",
                isFavorite = false,
                posterImageUrl = "",
                description = "",
                expirationLabelText = "",
                duration = 0,
                isBackEnabled = false,
                offlineState = OfflineState.EMPTY,
                whatsOnProductionCode = "",
                categories = emptyList(),
                genres = emptyList(),
                progress = -1f
            )
        }
    }

    /**
     * Program variant with the same members and update methods as MovieInfoItem, plus titleArt.
     * Its constructor takes titleArt between isFavorite and posterImageUrl, so positional calls
     * must follow that order.
     */
    class ProgramInfoItem(
        guid: String,
        teaserImageUrl: String,
        presentationTitle: String,
        contentProviderLogoUrl: String,
        remainingTimeText: String,
        labelText: String,
        labelColor: String,
        override val vodInfo: String,
        parentalImageUrl: String,
        parentalResId: Int,
        playbackButtonText: String,
        isFavorite: Boolean,
        titleArt: String,
        posterImageUrl: String,
        description: String,
        expirationLabelText: String,
        duration: Int,
        isBackEnabled: Boolean,
        offlineState: OfflineState,
        whatsOnProductionCode: String,
        categories: List<String>,
        genres: List<String>,
        override val progress: Float
    ) : SingleVodInfoItem() {

        override var guid by mutableStateOf(guid)
            private set
        override var teaserImageUrl by mutableStateOf(teaserImageUrl)
            private set
        override var presentationTitle by mutableStateOf(presentationTitle)
            private set
        override var contentProviderLogoUrl by mutableStateOf(contentProviderLogoUrl)
            private set
        override var remainingTimeText by mutableStateOf(remainingTimeText)
            private set
        override var labelText by mutableStateOf(labelText)
            private set
        override var labelColor by mutableStateOf(labelColor)
            private set
        /**
         * Snapshot copy of vodInfo, seeded from the same argument and never written by this
         * class's methods, so it stays equal to vodInfo.
         */
        var programInfo by mutableStateOf(vodInfo)
            private set
        override var parentalImageUrl by mutableStateOf(parentalImageUrl)
            private set
        override var parentalResId by mutableIntStateOf(parentalResId)
            private set
        override var playbackButtonText by mutableStateOf(playbackButtonText)
            private set
        override var isFavorite by mutableStateOf(isFavorite)
            private set
        /**
         * Not part of SingleVodInfoItem, so reading it requires the concrete ProgramInfoItem type.
         */
        var titleArt by mutableStateOf(titleArt)
            private set
        override var posterImageUrl by mutableStateOf(posterImageUrl)
            private set
        override var description by mutableStateOf(description)
            private set
        override var expirationLabelText by mutableStateOf(expirationLabelText)
            private set
        /**
         * Observable counterpart of the fixed progress val, starting at the same number.
         */
        var progressState by mutableFloatStateOf(progress)
            private set
        override var duration by mutableIntStateOf(duration)
            private set
        override var isBackEnabled by mutableStateOf(isBackEnabled)
            private set
        override var offlineState by mutableStateOf(offlineState)
            private set
        override var whatsOnProductionCode by mutableStateOf(whatsOnProductionCode)
            private set
        override var categories by mutableStateOf(categories)
            private set
        override var genres by mutableStateOf(genres)
            private set

        /**
         * Same effect as in MovieInfoItem: only this property's readers are invalidated, and only
         * if the value differs.
         */
        fun updateIsFavorite(isFavorite: Boolean) {
            this.isFavorite = isFavorite
        }

        fun updateOfflineState(state: OfflineState) {
            this.offlineState = state
        }

        companion object {
            /**
             * Shared sentinel built like MovieInfoItem.EMPTY plus an empty titleArt, so it carries
             * the same rule that update calls on it reach every holder.
             */
            val EMPTY = ProgramInfoItem(
                guid = "",
                teaserImageUrl = "",
                presentationTitle = "",
                contentProviderLogoUrl = "",
                remainingTimeText = "",
                labelText = "",
                labelColor = "",
                vodInfo = "",
                parentalImageUrl = "",
                parentalResId = -1,
                playbackButtonText = "",
                isFavorite = false,
                titleArt = "",
                posterImageUrl = "",
                description = "",
                expirationLabelText = "",
                duration = 0,
                isBackEnabled = false,
                offlineState = OfflineState.EMPTY,
                whatsOnProductionCode = "",
                categories = emptyList(),
                genres = emptyList(),
                progress = -1f
            )
        }
    }

    /**
     * Series variant that extends VodInfoItem directly and repeats many SingleVodInfoItem names
     * without sharing that type. Its constructor order differs from the single-item classes:
     * progress comes fifth and parentalResId comes before parentalImageUrl. Named arguments, as
     * EMPTY uses, avoid mixing up the same-typed neighbours.
     */
    class SeriesInfoItem(
        guid: String,
        teaserImageUrl: String,
        presentationTitle: String,
        contentProviderLogoUrl: String,
        progress: Float,
        remainingTimeText: String,
        labelText: String,
        labelColor: String,
        seriesInfo: String,
        parentalResId: Int,
        parentalImageUrl: String,
        playbackButtonText: String,
        isFavorite: Boolean,
        episodeInfo: String,
        description: String,
        seriesDetailsDescription: String,
        categories: List<String>,
        genres: List<String>,
        seasonCount: Int,
        episodeCount: Int,
        titleArt: String,
        parentalDescription: String,
        seasons: List<Season>,
        episodes: List<RelatedEpisodeListItem>,
        selectedSeasonPosition: Int,
        isBackEnabled: Boolean,
        upcomingEpisodeText: String,
        vodDetailsTeaserImageUrl: String
    ) : VodInfoItem() {

        /**
         * These are plain vars, not overrides, because this class has no abstract members to fill.
         * Each is still backed by its own MutableState with a private setter.
         */
        var guid by mutableStateOf(guid)
            private set
        var teaserImageUrl by mutableStateOf(teaserImageUrl)
            private set
        var presentationTitle by mutableStateOf(presentationTitle)
            private set
        var contentProviderLogoUrl by mutableStateOf(contentProviderLogoUrl)
            private set
        var labelText by mutableStateOf(labelText)
            private set
        var labelColor by mutableStateOf(labelColor)
            private set
        /**
         * Here progress feeds only this state property, and no plain progress val exists, unlike
         * in the movie and program classes.
         */
        var progressState by mutableFloatStateOf(progress)
            private set
        var remainingTimeText by mutableStateOf(remainingTimeText)
            private set
        var seriesInfo by mutableStateOf(seriesInfo)
            private set
        var parentalResId by mutableIntStateOf(parentalResId)
            private set
        var parentalImageUrl by mutableStateOf(parentalImageUrl)
            private set
        var playbackButtonText by mutableStateOf(playbackButtonText)
            private set
        var isFavorite by mutableStateOf(isFavorite)
            private set
        var episodeInfo by mutableStateOf(episodeInfo)
            private set
        var isBackEnabled by mutableStateOf(isBackEnabled)
            private set
        var categories by mutableStateOf(categories)
            private set
        var genres by mutableStateOf(genres)
            private set
        var seasonCount by mutableIntStateOf(seasonCount)
            private set
        var episodeCount by mutableIntStateOf(episodeCount)
            private set
        var titleArt by mutableStateOf(titleArt)
            private set
        var parentalDescription by mutableStateOf(parentalDescription)
            private set
        /**
         * The state tracks the list reference, so only assigning a new list through updateSeasons
         * notifies readers. Changing the contents of a list held here is not seen.
         */
        var seasons by mutableStateOf(seasons)
            private set
        /**
         * Holds the episodes of whatever season the caller last loaded. This class never ties it
         * to selectedSeasonPosition, so callers set both.
         */
        var episodes by mutableStateOf(episodes)
            private set
        /**
         * An index stored as given. EMPTY starts it at -1, so readers handle a value that is not a
         * valid index into seasons.
         */
        var selectedSeasonPosition by mutableIntStateOf(selectedSeasonPosition)
            private set
        var description by mutableStateOf(description)
            private set
        var seriesDetailsDescription by mutableStateOf(seriesDetailsDescription)
            private set
        var upcomingEpisodeText by mutableStateOf(upcomingEpisodeText)
            private set
        var vodDetailsTeaserImageUrl by mutableStateOf(vodDetailsTeaserImageUrl)
            private set

        /**
         * Writes the favourite flag, redrawing readers of isFavorite when the value changes.
         */
        fun updateIsFavorite(isFavorite: Boolean) {
            this.isFavorite = isFavorite
        }

        /**
         * Replaces the whole season list but leaves episodes and selectedSeasonPosition as they
         * were. A caller that loads new seasons updates those separately if they should change.
         */
        fun updateSeasons(seasons: List<Season>) {
            this.seasons = seasons
        }

        /**
         * Replaces the episode list as one value. For example, loading a second season means
         * passing its full list here, because nothing appends to the list already held.
         */
        fun updateSeasonEpisodes(episodes: List<RelatedEpisodeListItem>) {
            this.episodes = episodes
        }

        /**
         * No range check against seasons is made. Calling updateSelectedSeasonPosition(2) with
         * three seasons selects the third, but the position is stored even when it falls outside
         * the list.
         */
        fun updateSelectedSeasonPosition(selectedSeasonPosition: Int) {
            this.selectedSeasonPosition = selectedSeasonPosition
        }

        companion object {
            /**
             * Shared sentinel whose update methods mutate it for every holder. It starts with
             * progress -1f, parentalResId -1 and selectedSeasonPosition -1, counts at 0, and empty
             * seasons and episodes.
             */
            val EMPTY = SeriesInfoItem(
                guid = "",
                teaserImageUrl = "",
                presentationTitle = "",
                contentProviderLogoUrl = "",
                progress = -1f,
                remainingTimeText = "",
                labelText = "",
                labelColor = "",
                seriesInfo = "",
                parentalResId = -1,
                parentalImageUrl = "",
                playbackButtonText = "",
                isFavorite = false,
                episodeInfo = "",
                description = "",
                seriesDetailsDescription = "",
                categories = emptyList(),
                genres = emptyList(),
                seasonCount = 0,
                episodeCount = 0,
                titleArt = "",
                parentalDescription = "",
                seasons = emptyList(),
                episodes = emptyList(),
                selectedSeasonPosition = -1,
                isBackEnabled = false,
                upcomingEpisodeText = "",
                vodDetailsTeaserImageUrl = ""
            )
        }
    }
}
