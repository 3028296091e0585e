package dk.tv2.play.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.type.PlaybackState

/**
 * Reads and writes PlaybackState as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object PlaybackState_ResponseAdapter : Adapter<PlaybackState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlaybackState {
    val rawValue = reader.nextString()!!
    return PlaybackState.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlaybackState,
  ) {
    writer.value(value.rawValue)
  }
}
