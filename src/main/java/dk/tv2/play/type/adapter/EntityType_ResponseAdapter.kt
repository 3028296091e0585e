package dk.tv2.play.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.type.EntityType

/**
 * Reads and writes EntityType as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object EntityType_ResponseAdapter : Adapter<EntityType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityType {
    val rawValue = reader.nextString()!!
    return EntityType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EntityType,
  ) {
    writer.value(value.rawValue)
  }
}
