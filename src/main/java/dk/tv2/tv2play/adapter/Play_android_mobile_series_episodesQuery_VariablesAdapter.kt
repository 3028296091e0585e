/*
 * Writes the series episodes query's variables as JSON fields, each only when the caller supplied
 * it. Parsing variables is refused with an exception, so the adapter serves only for sending.
 */
package dk.tv2.tv2play.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import dk.tv2.tv2play.Play_android_mobile_series_episodesQuery

@StabilityInferred(parameters = 0)
object Play_android_mobile_series_episodesQuery_VariablesAdapter : Adapter<Play_android_mobile_series_episodesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_series_episodesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_series_episodesQuery) {
    // Here guid is optional and nullable, unlike in the season query. Absent omits the key,
    // Present(null) writes "guid": null, and a present string is written as is.
    if (value.guid is Optional.Present) {
      writer.name("guid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.guid)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    // offset is handled like limit: with offset absent, only the keys present among guid and limit
    // appear in the JSON.
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
  }
}
