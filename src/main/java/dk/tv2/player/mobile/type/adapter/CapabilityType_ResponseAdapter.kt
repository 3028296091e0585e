package dk.tv2.player.mobile.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.type.CapabilityType

/**
 * Reads and writes CapabilityType as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object CapabilityType_ResponseAdapter : Adapter<CapabilityType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilityType {
    val rawValue = reader.nextString()!!
    return CapabilityType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CapabilityType,
  ) {
    writer.value(value.rawValue)
  }
}
