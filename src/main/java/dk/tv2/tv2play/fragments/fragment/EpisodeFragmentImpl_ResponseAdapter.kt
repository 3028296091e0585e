/*
 * Converts episode JSON to and from the EpisodeFragment model and its nested Series, Genres,
 * Categories, ParentalGuidance, ContentProvider, Progress and DetailsView types.
 * EpisodeFragment.fromJson reads its own listed fields in one pass. It then rewinds to the start
 * of the same object and hands it to EntityFragment's adapter, so one JSON object yields both the
 * episode fields and an embedded entityFragment. Five of the nested adapters follow the same
 * two-pass pattern with their own fragment adapters, which is why they are wrapped with obj(true);
 * Genres and Categories read a single nodes list and need no rewind. Each toJson writes its fields
 * in RESPONSE_NAMES order, then lets the embedded fragment adapter append its own fields to the
 * same object.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds the adapters as singletons with no mutable state; each keeps only a constant
 * RESPONSE_NAMES list, so one instance can serve every call.
 */
@StabilityInferred(parameters = 0)
object EpisodeFragmentImpl_ResponseAdapter {

    /**
     * Top-level adapter for an episode. Its fromJson ends by rewinding, so it relies on being
     * handed a reader that can rewind the current object.
     */
    @StabilityInferred(parameters = 0)
    object EpisodeFragment : Adapter<dk.tv2.tv2play.fragments.fragment.EpisodeFragment> {
        /**
         * Gathers the nineteen listed fields into local variables, then builds the result from
         * them plus an EntityFragment read from the same object. The result is built only inside
         * the else branch of the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EpisodeFragment {
            // Every local starts as null, and a key absent from the JSON leaves its local null.
            // For example, JSON with no seasonNumber key gives seasonNumber = null in the result.
            // If a key appears twice, the later value overwrites the earlier one.
            var _typename: String? = null
            var series: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Series? = null
            var genres: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Genres? = null
            var categories: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Categories? = null
            var synopsis: String? = null
            var seriesGuid: String? = null
            var seriesTitle: String? = null
            var seasonNumber: Int? = null
            var episodeNumber: Int? = null
            var parentalGuidance: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.ParentalGuidance? = null
            var contentProvider: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.ContentProvider? = null
            var firstPublicationDate: Double? = null
            var progress: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Progress? = null
            var free: Boolean? = null
            var watched: Boolean? = null
            var duration: Int? = null
            var whatsOnProductCode: String? = null
            var availableEnd: Double? = null
            var detailsView: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.DetailsView? = null

            // The loop has no break, so the only way out is the return in the else branch. It can
            // also end with an exception thrown by a field adapter.
            while (true) {
                // selectName returns the index of the next key that is in RESPONSE_NAMES, so
                // branch 0 is "__typename" and branch 18 is "detailsView". Keys not in the list
                // are skipped by the reader. Any other result, which happens once no further
                // listed key remains, falls to the else branch.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the nested object so that Series.fromJson can call rewind
                    // on it. The same wrapper is used for every nested type whose adapter rewinds.
                    1 -> series = Series.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // Genres and Categories read their single nodes key in one pass, so they use
                    // plain obj() with no buffering.
                    2 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> seriesGuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> seriesTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    8 -> episodeNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    9 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    10 -> contentProvider = ContentProvider.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    11 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    12 -> progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    13 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike free, watched goes through the non-null BooleanAdapter. A missing
                    // watched key leaves the local null, and the !! in the constructor call then
                    // throws.
                    14 -> watched = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    15 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    16 -> whatsOnProductCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    17 -> availableEnd = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    18 -> detailsView = DetailsView.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> {
                        // Read the same object again for the fragment's own fields
                        reader.rewind()
                        // Reads the object from its start again, so EntityFragment's adapter sees
                        // all keys, including ones this adapter already consumed.
                        val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
                        // The two !! operators make __typename and watched required. If either was
                        // never read, a NullPointerException is thrown instead of returning a
                        // partial EpisodeFragment.
                        return dk.tv2.tv2play.fragments.fragment.EpisodeFragment(
                            __typename = _typename!!,
                            series = series,
                            genres = genres,
                            categories = categories,
                            synopsis = synopsis,
                            seriesGuid = seriesGuid,
                            seriesTitle = seriesTitle,
                            seasonNumber = seasonNumber,
                            episodeNumber = episodeNumber,
                            parentalGuidance = parentalGuidance,
                            contentProvider = contentProvider,
                            firstPublicationDate = firstPublicationDate,
                            progress = progress,
                            free = free,
                            watched = watched!!,
                            duration = duration,
                            whatsOnProductCode = whatsOnProductCode,
                            availableEnd = availableEnd,
                            detailsView = detailsView,
                            entityFragment = entityFragment
                        )
                    }
                }
            }
        }

        /**
         * Writes only name/value pairs and never opens or closes an object, so the surrounding
         * beginObject and endObject must come from the caller, such as the obj wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EpisodeFragment) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("series")
            Series.obj(true).nullable().toJson(writer, customScalarAdapters, value.series)
            writer.name("genres")
            Genres.obj().nullable().toJson(writer, customScalarAdapters, value.genres)
            writer.name("categories")
            Categories.obj().nullable().toJson(writer, customScalarAdapters, value.categories)
            writer.name("synopsis")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)
            writer.name("seriesGuid")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.seriesGuid)
            writer.name("seriesTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.seriesTitle)
            writer.name("seasonNumber")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
            writer.name("episodeNumber")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
            writer.name("parentalGuidance")
            ParentalGuidance.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentalGuidance)
            writer.name("contentProvider")
            ContentProvider.obj(true).nullable().toJson(writer, customScalarAdapters, value.contentProvider)
            writer.name("firstPublicationDate")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)
            writer.name("progress")
            Progress.obj(true).nullable().toJson(writer, customScalarAdapters, value.progress)
            writer.name("free")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)
            writer.name("watched")
            // value.watched is non-null in the model, matching the non-null adapter used here and
            // in fromJson.
            BooleanAdapter.toJson(writer, customScalarAdapters, value.watched)
            writer.name("duration")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
            writer.name("whatsOnProductCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.whatsOnProductCode)
            writer.name("availableEnd")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.availableEnd)
            writer.name("detailsView")
            DetailsView.obj(true).nullable().toJson(writer, customScalarAdapters, value.detailsView)
            // Written last with no object of its own, so the EntityFragment fields land flat in
            // the same JSON object as the episode fields. This mirrors how fromJson rewinds and
            // reads them from that same object.
            EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
        }

      /**
       * The position of each name must match its branch number in fromJson. Reordering this list
       * without renumbering the branches would send values to the wrong fields, for example a
       * "free" value would be read by the branch meant for another key.
       */
      val RESPONSE_NAMES: List<String> = listOf("__typename", "series", "genres", "categories", "synopsis", "seriesGuid", "seriesTitle", "seasonNumber", "episodeNumber", "parentalGuidance", "contentProvider", "firstPublicationDate", "progress", "free", "watched", "duration", "whatsOnProductCode", "availableEnd", "detailsView")
    }

    /**
     * Series carries only __typename plus an embedded shallow series fragment that is read from
     * the same JSON object.
     */
    @StabilityInferred(parameters = 0)
    object Series : Adapter<dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Series> {
        /**
         * Loops until the first key not in RESPONSE_NAMES, which is the only listed key here. It
         * then rewinds and lets the shallow series adapter read the whole object again.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Series {
            var _typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's own fields
            reader.rewind()

            // Because of the rewind, this adapter also sees "__typename" along with any other keys
            // of the series object.
            val shallowSeriesFragment = ShallowSeriesFragmentImpl_ResponseAdapter.ShallowSeriesFragment.fromJson(reader, customScalarAdapters)

            // A series object with no __typename key makes the !! throw.
            return dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Series(
                __typename = _typename!!,
                shallowSeriesFragment = shallowSeriesFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Series) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // Appends the shallow series fields into the object already opened by the obj(true)
            // wrapper, after __typename.
            ShallowSeriesFragmentImpl_ResponseAdapter.ShallowSeriesFragment.toJson(writer, customScalarAdapters, value.shallowSeriesFragment)
        }

      /**
       * Only __typename is read directly; every other key of the series object is left to the
       * shallow fragment adapter.
       */
      val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Maps a nullable list of nullable strings from the nodes key.
     */
    @StabilityInferred(parameters = 0)
    object Categories : Adapter<dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Categories> {
        /**
         * Categories has no nested fragment, so one pass is enough and no rewind is needed. A
         * missing nodes key gives Categories(nodes = null), and null list entries are dropped.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Categories {
            var nodes: List<String?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The list is nullable at both levels here: a JSON null for nodes gives null,
                    // and null entries inside the array are kept until the return step.
                    0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // nodes?.filterNotNull() turns ["a", null, "b"] into ["a", "b"], keeps an empty list
            // empty, and passes a null list through as null.
            return dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Categories(
                nodes = nodes?.filterNotNull()
            )
        }

        /**
         * Writes nodes exactly as stored. Null entries removed in fromJson are not restored, so
         * reading and then writing can shorten the array.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Categories) {
            writer.name("nodes")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
        }

      /**
       * Only nodes is read. Any other key of the categories object is skipped and lost.
       */
      val RESPONSE_NAMES: List<String> = listOf("nodes")
    }

    /**
     * Has the same shape and logic as Categories, applied to the genres key of the episode.
     */
    @StabilityInferred(parameters = 0)
    object Genres : Adapter<dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Genres> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Genres {
            var nodes: List<String?>? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // For example, nodes [null] becomes an empty list, while a missing nodes key gives
            // Genres(nodes = null).
            return dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Genres(
                nodes = nodes?.filterNotNull()
            )
        }

        /**
         * Writes the filtered list back, so a JSON array that held nulls is written shorter than
         * it was read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Genres) {
            writer.name("nodes")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
        }

      val RESPONSE_NAMES: List<String> = listOf("nodes")
    }

    /**
     * Wraps a parental guidance fragment with the object's __typename, using the same read, rewind
     * and re-read pattern as Series.
     */
    @StabilityInferred(parameters = 0)
    object ParentalGuidance : Adapter<dk.tv2.tv2play.fragments.fragment.EpisodeFragment.ParentalGuidance> {
        /**
         * The loop stops at the first unlisted key. The rewind that follows relies on the
         * obj(true) buffering applied where this adapter is used.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EpisodeFragment.ParentalGuidance {
            var _typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's own fields
            reader.rewind()

            // Reads the entire parental guidance object again from its start, including
            // __typename.
            val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)

            return dk.tv2.tv2play.fragments.fragment.EpisodeFragment.ParentalGuidance(
                __typename = _typename!!,
                parentalGuidanceFragment = parentalGuidanceFragment
            )
        }

        /**
         * __typename is written first, then the fragment's fields are appended into the same
         * object without a new beginObject.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.ParentalGuidance) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
        }

      val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Wraps a content provider fragment with the object's __typename. fromJson throws if
     * __typename is absent, since the constructor call applies !! to it.
     */
    @StabilityInferred(parameters = 0)
    object ContentProvider : Adapter<dk.tv2.tv2play.fragments.fragment.EpisodeFragment.ContentProvider> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EpisodeFragment.ContentProvider {
            var _typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's own fields
            reader.rewind()

            // Because the reader was rewound, the content provider adapter starts at the first key
            // of the same object rather than where the loop stopped.
            val contentProviderFragment = ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.fromJson(reader, customScalarAdapters)

            return dk.tv2.tv2play.fragments.fragment.EpisodeFragment.ContentProvider(
                __typename = _typename!!,
                contentProviderFragment = contentProviderFragment
            )
        }

        /**
         * Writes __typename and then the content provider fields as one flat object, matching the
         * single object fromJson reads twice.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.ContentProvider) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.toJson(writer, customScalarAdapters, value.contentProviderFragment)
        }

      val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Wraps a progress fragment with the object's __typename, read in two passes over the same
     * buffered object.
     */
    @StabilityInferred(parameters = 0)
    object Progress : Adapter<dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Progress> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Progress {
            var _typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's own fields
            reader.rewind()

            // Gets every field of the progress object apart from what this adapter keeps itself,
            // which is only __typename.
            val progressFragment = ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader, customScalarAdapters)

            return dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Progress(
                __typename = _typename!!,
                progressFragment = progressFragment
            )
        }

        /**
         * Keeps the same key order as fromJson: __typename, then the progress fragment's fields in
         * the same object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.Progress) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters, value.progressFragment)
        }

      val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    /**
     * Wraps a details view fragment with the object's __typename, read in two passes over the same
     * buffered object.
     */
    @StabilityInferred(parameters = 0)
    object DetailsView : Adapter<dk.tv2.tv2play.fragments.fragment.EpisodeFragment.DetailsView> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.EpisodeFragment.DetailsView {
            var _typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Read the same object again for the fragment's own fields
            reader.rewind()

            // Reads the details view object again from its first key, after the rewind above.
            val detailsViewFragment = DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.fromJson(reader, customScalarAdapters)

            return dk.tv2.tv2play.fragments.fragment.EpisodeFragment.DetailsView(
                __typename = _typename!!,
                detailsViewFragment = detailsViewFragment
            )
        }

        /**
         * Writes __typename, then appends the details view fragment's fields into the object
         * opened by the obj(true) wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.EpisodeFragment.DetailsView) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.toJson(writer, customScalarAdapters, value.detailsViewFragment)
        }

      /**
       * Single-entry list, so selectName yields 0 for __typename and any other result ends the
       * loop in fromJson.
       */
      val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
