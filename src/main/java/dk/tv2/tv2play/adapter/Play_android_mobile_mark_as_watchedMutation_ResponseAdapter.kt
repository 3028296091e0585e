/*
 * Reads and writes the response of the markAsWatched mutation, whose only field is a nullable
 * Boolean.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import dk.tv2.tv2play.Play_android_mobile_mark_as_watchedMutation

object Play_android_mobile_mark_as_watchedMutation_ResponseAdapter {
  object Data : Adapter<Play_android_mobile_mark_as_watchedMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("markAsWatched")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_mark_as_watchedMutation.Data {
      var markAsWatched: Boolean? = null
      // The loop stops on any selectName result other than 0. markAsWatched stays null whether the
      // key is missing or JSON null, so the model cannot tell those two cases apart.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> markAsWatched = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_mark_as_watchedMutation.Data(markAsWatched)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_mark_as_watchedMutation.Data) {
      // Always writes the key, with a JSON null when the value is null.
      writer.name("markAsWatched")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.markAsWatched)
    }
  }
}
