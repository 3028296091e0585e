package dk.tv2.player.mobile.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.type.AdVendor

/**
 * Reads and writes AdVendor as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object AdVendor_ResponseAdapter : Adapter<AdVendor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdVendor {
    val rawValue = reader.nextString()!!
    return AdVendor.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AdVendor,
  ) {
    writer.value(value.rawValue)
  }
}
