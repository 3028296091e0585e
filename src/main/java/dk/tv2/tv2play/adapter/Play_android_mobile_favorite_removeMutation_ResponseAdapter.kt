/*
 * Converts the favorite-remove mutation's JSON response to and from its Data object with one
 * nullable Boolean, favorite; the reader fills it and the writer emits it under the same name.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import dk.tv2.tv2play.Play_android_mobile_favorite_removeMutation

object Play_android_mobile_favorite_removeMutation_ResponseAdapter {

  object Data : Adapter<Play_android_mobile_favorite_removeMutation.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_favorite_removeMutation.Data {
      var _favorite: Boolean? = null
      while (true) {
        // Branch 0 stands for RESPONSE_NAMES[0], "favorite"; any other result from selectName ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _favorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // A response that lacks the field still yields a Data whose favorite is null.
      return Play_android_mobile_favorite_removeMutation.Data(
        favorite = _favorite
      )
    }

    /**
     * Emits only the "favorite" name and value; the surrounding object is not opened here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_favorite_removeMutation.Data) {
      writer.name("favorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.favorite)
    }

    val RESPONSE_NAMES = listOf("favorite")
  }
}
