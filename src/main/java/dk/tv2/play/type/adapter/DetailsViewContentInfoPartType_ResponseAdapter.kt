package dk.tv2.play.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.type.DetailsViewContentInfoPartType

/**
 * Reads and writes DetailsViewContentInfoPartType as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object DetailsViewContentInfoPartType_ResponseAdapter : Adapter<DetailsViewContentInfoPartType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailsViewContentInfoPartType {
    val rawValue = reader.nextString()!!
    return DetailsViewContentInfoPartType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DetailsViewContentInfoPartType,
  ) {
    writer.value(value.rawValue)
  }
}
