package dk.tv2.play.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.type.PageTeaserType

/**
 * Reads and writes PageTeaserType as its raw GraphQL string; a value this client does not know reads as
 * UNKNOWN__.
 */
object PageTeaserType_ResponseAdapter : Adapter<PageTeaserType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageTeaserType {
    val rawValue = reader.nextString()!!
    return PageTeaserType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageTeaserType,
  ) {
    writer.value(value.rawValue)
  }
}
