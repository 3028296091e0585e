/*
 * Converts the mark-as-watched mutation's JSON response into
 * Play_android_mark_as_watchedMutation.Data and back, handling its single nullable boolean.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import dk.tv2.play.Play_android_mark_as_watchedMutation

object Play_android_mark_as_watchedMutation_ResponseAdapter {

    object Data : Adapter<Play_android_mark_as_watchedMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mark_as_watchedMutation.Data {
            var markAsWatched: kotlin.Boolean? = null
            // Keys other than markAsWatched are skipped. If the key is absent or null, Data
            // carries null, so the two cases look the same to callers.
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> markAsWatched = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return Play_android_mark_as_watchedMutation.Data(
              markAsWatched = markAsWatched
            )
        }

        /**
         * The markAsWatched key is always written, holding null when the value is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mark_as_watchedMutation.Data) {
          writer.name("markAsWatched")
          NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.markAsWatched)
        }

        val RESPONSE_NAMES: List<String> = listOf("markAsWatched")
    }
}
