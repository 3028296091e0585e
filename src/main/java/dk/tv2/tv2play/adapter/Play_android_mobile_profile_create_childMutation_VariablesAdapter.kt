/*
 * Serialises the six variables of the child profile creation mutation into a JSON writer, each a
 * string written under its own name; reading them back is not supported.
 */
package dk.tv2.tv2play.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.tv2play.Play_android_mobile_profile_create_childMutation

@StabilityInferred(parameters = 0)
object Play_android_mobile_profile_create_childMutation_VariablesAdapter : Adapter<Play_android_mobile_profile_create_childMutation> {
  /**
   * Writes the pairs in a fixed order and opens no object itself, so the writer must already be
   * inside a JSON object when this is called.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_profile_create_childMutation) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("avatarId")
    StringAdapter.toJson(writer, customScalarAdapters, value.avatarId)
    writer.name("consentName")
    StringAdapter.toJson(writer, customScalarAdapters, value.consentName)
    writer.name("timestamp")
    StringAdapter.toJson(writer, customScalarAdapters, value.timestamp)
    writer.name("contextPlatform")
    StringAdapter.toJson(writer, customScalarAdapters, value.contextPlatform)
    writer.name("contextApplication")
    StringAdapter.toJson(writer, customScalarAdapters, value.contextApplication)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_profile_create_childMutation {
    // Always throws an IllegalStateException through error(), so this adapter can only write the
    // variables, never read them.
    error("Input type used in output position")
  }
}
