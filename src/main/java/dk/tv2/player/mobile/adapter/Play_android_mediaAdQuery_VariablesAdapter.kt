/*
 * Writes the five variables of Play_android_mediaAdQuery as JSON fields in a fixed order: guid,
 * capabilities, download, deviceId and deviceDescription. None of them is optional, so each is
 * written on every call. Reading variables back throws.
 */
package dk.tv2.player.mobile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.player.mobile.Play_android_mediaAdQuery
import dk.tv2.player.mobile.type.adapter.CapabilitiesInput_InputAdapter

public object Play_android_mediaAdQuery_VariablesAdapter: Adapter<Play_android_mediaAdQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mediaAdQuery {
    // fromJson exists only to satisfy the Adapter interface, and it fails on every call.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_mediaAdQuery,
  ) {
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)

    writer.name("capabilities")
    // capabilities is written as a nested JSON object through CapabilitiesInput_InputAdapter,
    // wrapped by obj() with no buffering.
    CapabilitiesInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.capabilities)

    writer.name("download")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.download)

    writer.name("deviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)

    writer.name("deviceDescription")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceDescription)
  }
}
