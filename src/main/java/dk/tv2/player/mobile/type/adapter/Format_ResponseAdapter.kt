package dk.tv2.player.mobile.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.type.Format

/**
 * Reads and writes Format as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object Format_ResponseAdapter : Adapter<Format> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Format {
    val rawValue = reader.nextString()!!
    return Format.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Format,
  ) {
    writer.value(value.rawValue)
  }
}
