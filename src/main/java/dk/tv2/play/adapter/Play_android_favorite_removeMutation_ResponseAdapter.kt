/*
 * Does the same round trip for the remove-favorite mutation. Its Data holds just a nullable
 * favorite flag, which is read by matching names against RESPONSE_NAMES and written back as one
 * field.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import dk.tv2.play.Play_android_favorite_removeMutation
import com.apollographql.apollo3.api.NullableBooleanAdapter

object Play_android_favorite_removeMutation_ResponseAdapter {

  // Type Data
  object Data : Adapter<Play_android_favorite_removeMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_favorite_removeMutation.Data {
      var _favorite: Boolean? = null
      while (true) {
        // selectName gives the position of the matched name in RESPONSE_NAMES, so 0 selects
        // favorite and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _favorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      
      return Play_android_favorite_removeMutation.Data(favorite = _favorite)
    }

    /**
     * Writes only the name and value, so the caller must open and close the surrounding JSON
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_favorite_removeMutation.Data) {
      writer.name("favorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "favorite"
    )
  }
}
