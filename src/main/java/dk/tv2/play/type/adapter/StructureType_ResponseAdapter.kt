package dk.tv2.play.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.type.StructureType

/**
 * Reads and writes StructureType as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object StructureType_ResponseAdapter : Adapter<StructureType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StructureType {
    val rawValue = reader.nextString()!!
    return StructureType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StructureType,
  ) {
    writer.value(value.rawValue)
  }
}
