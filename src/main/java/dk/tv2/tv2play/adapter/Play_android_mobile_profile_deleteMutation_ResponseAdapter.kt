/*
 * Converts the JSON response of a delete mutation to and from its Data value, which holds one
 * optional integer under closeProfile. The adapter reads and writes only the fields inside the
 * object and leaves the enclosing braces to its caller.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.tv2play.Play_android_mobile_profile_deleteMutation

object Play_android_mobile_profile_deleteMutation_ResponseAdapter {
  object Data : Adapter<Play_android_mobile_profile_deleteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("closeProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_profile_deleteMutation.Data {
      // Stays null when the field is absent, so such a response yields Data(closeProfile = null)
      // rather than an error.
      var closeProfile: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> closeProfile = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_profile_deleteMutation.Data(
        closeProfile = closeProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_profile_deleteMutation.Data,
    ) {
      // The field is always written, and a null value becomes an explicit JSON null through
      // NullableIntAdapter.
      writer.name("closeProfile")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.closeProfile)
    }
  }
}
