/*
 * Reads and writes ArtFragment as JSON. fromJson matches each field name against RESPONSE_NAMES,
 * reads its value with that field's nullable adapter, and builds the fragment once no name
 * matches. toJson writes the same four fields in the same order.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import dk.tv2.play.type.ArtRatioType
import dk.tv2.play.type.adapter.ArtRatioType_ResponseAdapter

object ArtFragmentImpl_ResponseAdapter {
    object ArtFragment : Adapter<dk.tv2.play.fragments.fragment.ArtFragment> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): dk.tv2.play.fragments.fragment.ArtFragment {
            var url: String? = null
            var type: String? = null
            var ratio: ArtRatioType? = null
            var width: Int? = null
            // Every field starts as null and is set only when its name is read, so a field absent
            // from the JSON stays null; the loop stops when selectName returns anything other than
            // 0 to 3.
            loop@ while (true) {
                // selectName gives the index of the name in RESPONSE_NAMES, so the branch numbers
                // must follow that list's order; for example "ratio" gives 2.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> ratio = ArtRatioType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return dk.tv2.play.fragments.fragment.ArtFragment(
                url = url,
                type = type,
                ratio = ratio,
                width = width,
            )
        }

        /**
         * All four names are written, null values included, matching the names fromJson reads.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: dk.tv2.play.fragments.fragment.ArtFragment,
        ) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
            writer.name("type")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("ratio")
            ArtRatioType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.ratio)
            writer.name("width")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
        }

        val RESPONSE_NAMES: List<String> = listOf("url", "type", "ratio", "width")
    }
}
