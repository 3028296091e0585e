/*
 * Reads and writes the position and duration of a ProgressFragment as nullable integers, so absent
 * or null JSON values become null rather than errors.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter

@StabilityInferred(parameters = 0)
object ProgressFragmentImpl_ResponseAdapter {

  @StabilityInferred(parameters = 0)
  object ProgressFragment : Adapter<dk.tv2.tv2play.fragments.fragment.ProgressFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "position",
        "duration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgressFragment {
      var position: Int? = null
      var duration: Int? = null

      // For example, {"position": 120, "duration": 3600} gives position 120 and duration 3600,
      // while {"position": 120} leaves duration null. The loop stops once selectName finds no
      // further name from RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.tv2play.fragments.fragment.ProgressFragment(
        position = position,
        duration = duration
      )
    }

    /**
     * Writes only name/value pairs and leaves opening and closing the enclosing object to the
     * caller; PlaybackEntityFragment's Progress adapter relies on this when it writes into the
     * same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgressFragment) {
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }
}
