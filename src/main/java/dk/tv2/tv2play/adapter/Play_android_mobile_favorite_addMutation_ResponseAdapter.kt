/*
 * Converts the favorite-add mutation's JSON response to and from its Data object, which holds one
 * nullable Boolean, favorite; fromJson reads it and toJson writes it back.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import dk.tv2.tv2play.Play_android_mobile_favorite_addMutation

object Play_android_mobile_favorite_addMutation_ResponseAdapter {

  object Data : Adapter<Play_android_mobile_favorite_addMutation.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_favorite_addMutation.Data {
      var _favorite: Boolean? = null
      while (true) {
        // Index 0 is the position of "favorite" in RESPONSE_NAMES, so that list's order and these
        // branch numbers must stay in step.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _favorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // If the name never matched, favorite stays null here.
      return Play_android_mobile_favorite_addMutation.Data(
        favorite = _favorite
      )
    }

    /**
     * Writes only the name and value pair, opening and closing no JSON object itself.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_favorite_addMutation.Data) {
      writer.name("favorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    }

    val RESPONSE_NAMES = listOf("favorite")
  }
}
