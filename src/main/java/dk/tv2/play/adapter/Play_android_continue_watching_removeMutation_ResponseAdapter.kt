/*
 * Reads and writes the data payload of the continue-watching remove mutation, which is a single
 * nullable boolean under the key removeEntryFromContinueWatching.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import dk.tv2.play.Play_android_continue_watching_removeMutation

object Play_android_continue_watching_removeMutation_ResponseAdapter {
  object Data : Adapter<Play_android_continue_watching_removeMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("removeEntryFromContinueWatching")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_continue_watching_removeMutation.Data {
      // Stays null both when the key is absent and when its value is JSON null, so a null result
      // does not tell those two cases apart.
      var removeEntryFromContinueWatching: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> removeEntryFromContinueWatching =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_continue_watching_removeMutation.Data(
        removeEntryFromContinueWatching = removeEntryFromContinueWatching
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_continue_watching_removeMutation.Data
    ) {
      // The key is always written; NullableBooleanAdapter emits a null value as JSON null.
      writer.name("removeEntryFromContinueWatching")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.removeEntryFromContinueWatching)
    }
  }
}
