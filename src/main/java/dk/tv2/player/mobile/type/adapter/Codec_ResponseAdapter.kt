package dk.tv2.player.mobile.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.type.Codec

/**
 * Reads and writes Codec as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object Codec_ResponseAdapter : Adapter<Codec> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Codec {
    val rawValue = reader.nextString()!!
    return Codec.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Codec,
  ) {
    writer.value(value.rawValue)
  }
}
