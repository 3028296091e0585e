/*
 * Writes the variables of Play_android_profile_create_adultMutation, name and then avatarId, both
 * as strings into a JSON object the caller has opened; reading them back is not supported.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_profile_create_adultMutation

public object Play_android_profile_create_adultMutation_VariablesAdapter : Adapter<Play_android_profile_create_adultMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_profile_create_adultMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_profile_create_adultMutation,
  ) {
    // StringAdapter takes a non-null String, so both properties need a value; every name call must
    // be followed by exactly one value.
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("avatarId")
    StringAdapter.toJson(writer, customScalarAdapters, value.avatarId)
  }
}
