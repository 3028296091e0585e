package dk.tv2.player.mobile.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.type.AudioCodec

/**
 * Reads and writes AudioCodec as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object AudioCodec_ResponseAdapter : Adapter<AudioCodec> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AudioCodec {
    val rawValue = reader.nextString()!!
    return AudioCodec.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AudioCodec,
  ) {
    writer.value(value.rawValue)
  }
}
