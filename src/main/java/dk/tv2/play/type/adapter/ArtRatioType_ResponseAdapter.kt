package dk.tv2.play.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.type.ArtRatioType

/**
 * Reads and writes ArtRatioType as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object ArtRatioType_ResponseAdapter : Adapter<ArtRatioType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArtRatioType {
    val rawValue = reader.nextString()!!
    return ArtRatioType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArtRatioType,
  ) {
    writer.value(value.rawValue)
  }
}
