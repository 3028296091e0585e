/*
 * Writes the variables of the page-teaser search query as the fields of a JSON object, and refuses
 * to read them back. Each of the three variables is written only when it is Optional.Present. An
 * Absent variable leaves its key out entirely, while Present(null) writes an explicit null.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import dk.tv2.play.Play_android_page_teaser_searchQuery
import dk.tv2.play.type.adapter.PageTeaserType_ResponseAdapter

public object Play_android_page_teaser_searchQuery_VariablesAdapter :
  Adapter<Play_android_page_teaser_searchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_page_teaser_searchQuery {
    // Reading these variables from JSON is not supported, so every call fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_page_teaser_searchQuery,
  ) {
    if (value.query is Optional.Present) {
      writer.name("query")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.query)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.limit)
    }
    if (value.types is Optional.Present) {
      writer.name("types")
      // Read the adapter chain from the inside out: each element may be null, the list itself may
      // be null, and present() unwraps the Optional. For example, Present(listOf(x, null)) writes
      // a two-element array.
      PageTeaserType_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.types)
    }
  }
}
