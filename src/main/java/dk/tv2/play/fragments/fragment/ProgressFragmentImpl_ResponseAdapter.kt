/*
 * Converts ProgressFragment to and from JSON in a single pass over the object's fields, with no
 * nested fragment and so no rewind.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgressFragmentImpl_ResponseAdapter {
  object ProgressFragment : Adapter<dk.tv2.play.fragments.fragment.ProgressFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "position",
      "duration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ProgressFragment {
      var position: Int? = null
      var duration: Int? = null
      while(true) {
        // Index 0 or 1 stores the value. Any other result, including the end of the object,
        // returns what was found, and missing fields stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> return dk.tv2.play.fragments.fragment.ProgressFragment(
            position = position,
            duration = duration
          )
        }
      }
    }

    /**
     * Writes both names in RESPONSE_NAMES order, even when their values are null. The caller opens
     * and closes the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ProgressFragment
    ) {
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }
}
