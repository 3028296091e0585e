/*
 * Writes the series-season query's guid and limit as JSON variables. Reading them back is
 * rejected, because these variables are only ever sent.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import dk.tv2.play.Play_android_series_seasonQuery

public object Play_android_series_seasonQuery_VariablesAdapter :
    Adapter<Play_android_series_seasonQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_seasonQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_series_seasonQuery,
  ) {
    // An absent optional is left out entirely, while Present(null) writes an explicit null. For
    // example, guid absent and limit Present(10) gives only "limit": 10.
    if (value.guid is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("guid")
      // present() unwraps the Optional before the nullable adapter writes the inner value.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.guid)
    }
    if (value.limit is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
