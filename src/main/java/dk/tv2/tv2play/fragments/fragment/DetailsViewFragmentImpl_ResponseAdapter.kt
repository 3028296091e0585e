/*
 * Reads and writes the JSON of a details-view fragment through Apollo adapters, one stateless
 * singleton per object in the fragment. The DetailsViewFragment adapter hands its label to Label
 * and its contentInfo to ContentInfo, which hands each list entry to Part. Enum fields go to the
 * generated PlaybackState and DetailsViewContentInfoPartType adapters. Each fromJson matches
 * property names against its RESPONSE_NAMES, stores values by index, and builds the model once the
 * loop breaks. Each toJson writes every key in a fixed order. The obj() wrapper around these
 * adapters opens and closes the enclosing JSON object.
 */
package dk.tv2.tv2play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.type.DetailsViewContentInfoPartType
import dk.tv2.tv2play.type.PlaybackState
import dk.tv2.tv2play.type.adapter.DetailsViewContentInfoPartType_ResponseAdapter
import dk.tv2.tv2play.type.adapter.PlaybackState_ResponseAdapter

object DetailsViewFragmentImpl_ResponseAdapter {

    object ContentInfo : Adapter<dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.ContentInfo> {
        /**
         * The position of each name is the index that fromJson's when branches test, so the list
         * and the branches must change together; the key is spelled exactly as the JSON has it.
         */
        val RESPONSE_NAMES: List<String> = listOf("parts", "seperatorString")

        /**
         * Keys absent from the JSON leave their field null, and a key seen twice keeps its last
         * value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.ContentInfo {
            var parts: List<dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.Part?>? = null
            var seperatorString: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The wrappers apply from right to left. A JSON null gives a null list, and
                    // null entries inside the list are read as null elements, dropped below.
                    0 -> parts = Part.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> seperatorString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Null entries are dropped here but a null list stays null, so [partA, null, partB]
            // becomes [partA, partB].
            return dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.ContentInfo(
                parts = parts?.filterNotNull(),
                seperatorString = seperatorString
            )
        }

        /**
         * Writes both keys even when their values are null, so consumers always see explicit JSON
         * nulls. Entries dropped on read are not restored, so a round trip can shorten the list.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.ContentInfo) {
            writer.name("parts")
            Part.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.parts)
            writer.name("seperatorString")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.seperatorString)
        }
    }

    object DetailsViewFragment : Adapter<dk.tv2.tv2play.fragments.fragment.DetailsViewFragment> {
        /**
         * Seven names map to branches 0 through 6 below; a name outside the list never reaches a
         * field.
         */
        val RESPONSE_NAMES: List<String> = listOf("label", "episodeTitle", "contentInfo", "playbackLabel", "description", "playbackState", "upcomingEpisodeLabel")

        /**
         * Each nested object is read only through its obj().nullable() wrapper, so a JSON null
         * gives a null field rather than a call to the inner adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.DetailsViewFragment {
            var label: dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.Label? = null
            var episodeTitle: String? = null
            var contentInfo: dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.ContentInfo? = null
            var playbackLabel: String? = null
            var description: String? = null
            var playbackState: PlaybackState? = null
            var upcomingEpisodeLabel: String? = null
            // The loop ends at the first selectName result that no branch handles, which falls to
            // else and breaks.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = Label.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> episodeTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> contentInfo = ContentInfo.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> playbackLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The generated enum adapter turns the raw value into PlaybackState, and
                    // nullable() lets a JSON null through as null.
                    5 -> playbackState = PlaybackState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    6 -> upcomingEpisodeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return dk.tv2.tv2play.fragments.fragment.DetailsViewFragment(
                label = label,
                episodeTitle = episodeTitle,
                contentInfo = contentInfo,
                playbackLabel = playbackLabel,
                description = description,
                playbackState = playbackState,
                upcomingEpisodeLabel = upcomingEpisodeLabel
            )
        }

        /**
         * Keys are written in the same order as RESPONSE_NAMES. Nested Label and ContentInfo
         * values go through the same obj().nullable() wrappers used when reading, so each one
         * becomes a nested JSON object or null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.DetailsViewFragment) {
            writer.name("label")
            Label.obj().nullable().toJson(writer, customScalarAdapters, value.label)
            writer.name("episodeTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.episodeTitle)
            writer.name("contentInfo")
            ContentInfo.obj().nullable().toJson(writer, customScalarAdapters, value.contentInfo)
            writer.name("playbackLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.playbackLabel)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("playbackState")
            PlaybackState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackState)
            writer.name("upcomingEpisodeLabel")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.upcomingEpisodeLabel)
        }
    }

    object Label : Adapter<dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.Label> {
        /**
         * Index 0 is text and index 1 is backgroundColor, matching the branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("text", "backgroundColor")

        /**
         * Both fields are plain nullable strings. An object with neither key yields a Label whose
         * two fields are null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.Label {
            var text: String? = null
            var backgroundColor: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.Label(
                text = text,
                backgroundColor = backgroundColor
            )
        }

        /**
         * Mirrors fromJson key for key, so written output reads back into an equal Label.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.Label) {
            writer.name("text")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
            writer.name("backgroundColor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
        }
    }

    object Part : Adapter<dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.Part> {
        /**
         * Index 0 is type and index 1 is value; Part reads one element of ContentInfo's parts
         * list.
         */
        val RESPONSE_NAMES: List<String> = listOf("type", "value")

        /**
         * Called once for each non-null element when ContentInfo reads its list. A Part with both
         * fields null is still kept, because only whole null elements are filtered out.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.Part {
            var type: DetailsViewContentInfoPartType? = null
            var value: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The enum is resolved by the generated DetailsViewContentInfoPartType
                    // adapter, and a JSON null stays null.
                    0 -> type = DetailsViewContentInfoPartType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.Part(
                type = type,
                value = value
            )
        }

        /**
         * The model's own value property is written under the "value" key, separate from the value
         * parameter that holds the whole Part.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.DetailsViewFragment.Part) {
            writer.name("type")
            DetailsViewContentInfoPartType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
            writer.name("value")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }
}
