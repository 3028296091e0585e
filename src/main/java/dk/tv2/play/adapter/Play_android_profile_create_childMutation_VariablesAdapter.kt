/*
 * Writes the six string variables of the child-profile creation mutation as named JSON fields, in
 * a fixed order, for the outgoing request. It never reads them back.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_profile_create_childMutation

public object Play_android_profile_create_childMutation_VariablesAdapter : Adapter<Play_android_profile_create_childMutation> {
  /**
   * Variables only travel from client to server, so reading them always throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_profile_create_childMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Each value goes through the non-null StringAdapter, and the caller supplies the enclosing
   * braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_profile_create_childMutation) {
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
}
