package dk.tv2.play.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.type.SortType

/**
 * Reads and writes SortType as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object SortType_ResponseAdapter : Adapter<SortType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortType {
    val rawValue = reader.nextString()!!
    return SortType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SortType,
  ) {
    writer.value(value.rawValue)
  }
}
