/*
 * Reads and writes the response of the mutation that removes an entry from continue watching,
 * whose only member is a nullable boolean.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter

import dk.tv2.tv2play.Play_android_mobile_continue_watching_removeMutation

object Play_android_mobile_continue_watching_removeMutation_ResponseAdapter {
  object Data : Adapter<Play_android_mobile_continue_watching_removeMutation.Data> {
    val RESPONSE_NAMES = listOf<String>(
        "removeEntryFromContinueWatching"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_continue_watching_removeMutation.Data {
      var _removeEntryFromContinueWatching: Boolean? = null
      // selectName returns 0 for "removeEntryFromContinueWatching" and -1 once the object ends;
      // other members are skipped, and if the member is absent or null the result stays null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _removeEntryFromContinueWatching = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_continue_watching_removeMutation.Data(
        removeEntryFromContinueWatching = _removeEntryFromContinueWatching
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_continue_watching_removeMutation.Data) {
      // NullableBooleanAdapter writes JSON null for a null value, so the key is always present in
      // the output.
      writer.name("removeEntryFromContinueWatching")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.removeEntryFromContinueWatching)
    }
  }
}
