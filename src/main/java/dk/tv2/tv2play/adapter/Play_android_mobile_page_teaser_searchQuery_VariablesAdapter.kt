/*
 * Writes the variables of the page teaser search query as JSON and only supports that direction,
 * because reading variables back throws IllegalStateException. Each of query, limit and types is
 * an Optional. A variable is written only when it is Optional.Present, so an Absent variable
 * leaves its key out of the JSON, while a Present null is written as JSON null.
 */
package dk.tv2.tv2play.adapter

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

import dk.tv2.tv2play.Play_android_mobile_page_teaser_searchQuery
import dk.tv2.tv2play.type.adapter.PageTeaserType_ResponseAdapter

object Play_android_mobile_page_teaser_searchQuery_VariablesAdapter :
    Adapter<Play_android_mobile_page_teaser_searchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_mobile_page_teaser_searchQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_mobile_page_teaser_searchQuery,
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
      // types is a nullable list of nullable PageTeaserType values; present() takes the value out
      // of the Optional before the list adapter writes it.
      PageTeaserType_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.types)
    }
  }
}
