package dk.tv2.player.mobile.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.type.Drm

/**
 * Reads and writes Drm as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object Drm_ResponseAdapter : Adapter<Drm> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Drm {
    val rawValue = reader.nextString()!!
    return Drm.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Drm,
  ) {
    writer.value(value.rawValue)
  }
}
