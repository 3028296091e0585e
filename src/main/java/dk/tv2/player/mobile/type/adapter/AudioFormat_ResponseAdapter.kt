package dk.tv2.player.mobile.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.type.AudioFormat

/**
 * Reads and writes AudioFormat as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object AudioFormat_ResponseAdapter : Adapter<AudioFormat> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AudioFormat {
    val rawValue = reader.nextString()!!
    return AudioFormat.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AudioFormat,
  ) {
    writer.value(value.rawValue)
  }
}
