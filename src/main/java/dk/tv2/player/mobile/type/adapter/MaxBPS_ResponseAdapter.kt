package dk.tv2.player.mobile.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.type.MaxBPS

/**
 * Reads and writes MaxBPS as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object MaxBPS_ResponseAdapter : Adapter<MaxBPS> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MaxBPS {
    val rawValue = reader.nextString()!!
    return MaxBPS.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MaxBPS,
  ) {
    writer.value(value.rawValue)
  }
}
