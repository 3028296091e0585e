package dk.tv2.player.mobile.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.type.Lar

/**
 * Reads and writes Lar as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object Lar_ResponseAdapter : Adapter<Lar> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Lar {
    val rawValue = reader.nextString()!!
    return Lar.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Lar,
  ) {
    writer.value(value.rawValue)
  }
}
