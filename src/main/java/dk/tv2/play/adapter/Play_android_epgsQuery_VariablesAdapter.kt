/*
 * Serializes the guids list and the date of the epgs query. Both are always written.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import dk.tv2.play.Play_android_epgsQuery

public object Play_android_epgsQuery_VariablesAdapter : Adapter<Play_android_epgsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_epgsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_epgsQuery,
  ) {
    writer.name("guids")
    // NullableStringAdapter.list() writes a non-null array whose elements may be null. For
    // example, a list of "a" and null is written as ["a", null]. This differs from
    // broadcast_single_epg, where StringAdapter elements are never null.
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.guids)
    writer.name("date")
    // date has no Optional wrapper, so it is written on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
  }
}
