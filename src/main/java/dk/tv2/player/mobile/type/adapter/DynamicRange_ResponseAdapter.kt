package dk.tv2.player.mobile.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.type.DynamicRange

/**
 * Reads and writes DynamicRange as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object DynamicRange_ResponseAdapter : Adapter<DynamicRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DynamicRange {
    val rawValue = reader.nextString()!!
    return DynamicRange.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DynamicRange,
  ) {
    writer.value(value.rawValue)
  }
}
