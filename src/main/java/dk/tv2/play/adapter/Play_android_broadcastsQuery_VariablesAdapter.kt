/*
 * Serializes the optional date variable of the broadcasts query. When date is Absent, the adapter
 * writes no member at all.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import dk.tv2.play.Play_android_broadcastsQuery

public object Play_android_broadcastsQuery_VariablesAdapter : Adapter<Play_android_broadcastsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_broadcastsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_broadcastsQuery,
  ) {
    // There are three cases here. Absent writes nothing. Present(null) writes date as null through
    // NullableStringAdapter. Present with a string writes that string. Only Absent leaves the
    // variable unset.
    if (value.date is Optional.Present) {
      writer.name("date")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.date)
    }
  }
}
