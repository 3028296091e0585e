package dk.tv2.player.mobile.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.type.MinBPS

/**
 * Reads and writes MinBPS as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object MinBPS_ResponseAdapter : Adapter<MinBPS> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MinBPS {
    val rawValue = reader.nextString()!!
    return MinBPS.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MinBPS,
  ) {
    writer.value(value.rawValue)
  }
}
