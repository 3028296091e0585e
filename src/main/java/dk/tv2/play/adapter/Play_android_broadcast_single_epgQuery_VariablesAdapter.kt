/*
 * Serializes the one variable of this query, guids, as a JSON array under that name.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import dk.tv2.play.Play_android_broadcast_single_epgQuery

public object Play_android_broadcast_single_epgQuery_VariablesAdapter : Adapter<Play_android_broadcast_single_epgQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_broadcast_single_epgQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_broadcast_single_epgQuery,
  ) {
    writer.name("guids")
    // list() writes each element in order as an array. With StringAdapter, every element is a
    // non-null string. An empty list is still written, as [], rather than being left out.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.guids)
  }
}
