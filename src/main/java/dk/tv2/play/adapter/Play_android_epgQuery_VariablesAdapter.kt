/*
 * Writes the guid and date variables of the epg query, in that order, as plain non-null strings.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_epgQuery

public object Play_android_epgQuery_VariablesAdapter : Adapter<Play_android_epgQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_epgQuery {
    // Only toJson is meant to be used, because variables are never parsed from JSON.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_epgQuery,
  ) {
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    // date goes out as a raw string. Any formatting has to be done before this call, because the
    // adapter writes the value exactly as given.
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
  }
}
