package dk.tv2.play.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.type.PlatformType

/**
 * Reads and writes PlatformType as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object PlatformType_ResponseAdapter : Adapter<PlatformType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlatformType {
    val rawValue = reader.nextString()!!
    return PlatformType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlatformType,
  ) {
    writer.value(value.rawValue)
  }
}
