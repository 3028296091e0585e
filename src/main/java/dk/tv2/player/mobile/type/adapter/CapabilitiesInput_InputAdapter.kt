/*
 * Writes a CapabilitiesInput as a JSON object, one field at a time, for use as a GraphQL input
 * variable. Fields held as Optional appear only when present, while drm and format are written on
 * every call. Reading is refused, so the adapter works in one direction only.
 */
package dk.tv2.player.mobile.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import dk.tv2.player.mobile.type.CapabilitiesInput

@StabilityInferred(parameters = 1)
object CapabilitiesInput_InputAdapter : Adapter<CapabilitiesInput> {
  /**
   * Parsing this type from JSON always throws, because an input type is never expected in a
   * response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilitiesInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CapabilitiesInput,
  ) {
    // An absent field writes neither its name nor a value, so the server sees it as not supplied,
    // which differs from an explicit null.
    if (value.audioCodec is Optional.Present) {
      writer.name("audioCodec")
      // Adapters compose inside out: each element may be null, the list itself may be null, and
      // present() unwraps the Optional so Present(null) writes JSON null.
      AudioCodec_ResponseAdapter.nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.audioCodec )
    }
    if (value.codec is Optional.Present) {
      writer.name("codec")
      Codec_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.codec )
    }
    // drm has no Optional check, so it is always sent as a non-null list whose elements may be
    // null.
    writer.name("drm")
    Drm_ResponseAdapter.nullable().list().toJson(writer, customScalarAdapters, value.drm)

    if (value.dynamicRange is Optional.Present) {
      writer.name("dynamicRange")
      DynamicRange_ResponseAdapter.nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.dynamicRange )
    }
    writer.name("format")
    Format_ResponseAdapter.nullable().list().toJson(writer, customScalarAdapters, value.format)

    if (value.frameRate is Optional.Present) {
      writer.name("frameRate")
      // Each frameRate entry is written as a plain string or null.
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.frameRate )
    }
    if (value.lar is Optional.Present) {
      writer.name("lar")
      Lar_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.lar )
    }
    if (value.maxBPS is Optional.Present) {
      writer.name("maxBPS")
      MaxBPS_ResponseAdapter.nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.maxBPS )
    }
    if (value.minBPS is Optional.Present) {
      writer.name("minBPS")
      MinBPS_ResponseAdapter.nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.minBPS )
    }
    if (value.resolution is Optional.Present) {
      writer.name("resolution")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.resolution )
    }
  }
}
