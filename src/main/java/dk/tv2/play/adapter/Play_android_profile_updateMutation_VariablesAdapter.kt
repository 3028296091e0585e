/*
 * Writes the three variables of Play_android_profile_updateMutation into a JSON object the caller
 * has opened: profileId as a number, then profileName and avatarId as strings.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_profile_updateMutation

public object Play_android_profile_updateMutation_VariablesAdapter : Adapter<Play_android_profile_updateMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_profile_updateMutation {
    // Variables are only written into requests, so reading them fails here.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_profile_updateMutation,
  ) {
    // Each name call is paired with exactly one value call; for example profileId 3 and
    // profileName "Kids" give "profileId":3,"profileName":"Kids".
    writer.name("profileId")
    IntAdapter.toJson(writer, customScalarAdapters, value.profileId)
    writer.name("profileName")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileName)
    writer.name("avatarId")
    StringAdapter.toJson(writer, customScalarAdapters, value.avatarId)
  }
}
