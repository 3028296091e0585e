/*
 * Converts ArtFragment to and from the JSON response form. fromJson starts every field as null,
 * fills each one as its name is matched, and then builds the data class. toJson writes all four
 * name/value pairs in a fixed order, with nulls included. Both methods work only on the fields
 * inside an object that is already open, so the caller must begin and end that object.
 */
package dk.tv2.tv2play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import dk.tv2.tv2play.type.ArtRatioType
import dk.tv2.tv2play.type.adapter.ArtRatioType_ResponseAdapter

object ArtFragmentImpl_ResponseAdapter {

  object ArtFragment : Adapter<dk.tv2.tv2play.fragments.fragment.ArtFragment> {
    /**
     * Each position in this list must match its branch in fromJson: "ratio" is index 2, for
     * example.
     */
    val RESPONSE_NAMES: List<String> = listOf("url", "type", "ratio", "width")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ArtFragment {
      var url: String? = null
      var type: String? = null
      var ratio: ArtRatioType? = null
      var width: Int? = null
      while (true) {
        // A known name yields its index, and any other result ends the loop. A field absent from
        // the response therefore stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps the enum adapter so a JSON null maps to a null ratio rather than
          // failing.
          2 -> ratio = ArtRatioType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.ArtFragment(
        url = url,
        type = type,
        ratio = ratio,
        width = width
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ArtFragment
    ) {
      // Nothing here calls beginObject or endObject, so the caller supplies the enclosing object.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("ratio")
      ArtRatioType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.ratio)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
    }
  }
}
