/*
 * Reads and writes the response of the profile deletion mutation, whose only field, closeProfile,
 * is an optional integer.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_profile_deleteMutation

public object Play_android_profile_deleteMutation_ResponseAdapter {
  public object Data : Adapter<Play_android_profile_deleteMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "closeProfile"
    )

    /**
     * Unlike the create and update adapters, nothing here is required. If closeProfile is missing
     * or JSON null, the result holds null instead of throwing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_profile_deleteMutation.Data {
      var closeProfile: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> closeProfile = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_profile_deleteMutation.Data(
        closeProfile = closeProfile
      )
    }

    /**
     * The key is always written, as JSON null when closeProfile is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_profile_deleteMutation.Data) {
      writer.name("closeProfile")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.closeProfile)
    }
  }
}
