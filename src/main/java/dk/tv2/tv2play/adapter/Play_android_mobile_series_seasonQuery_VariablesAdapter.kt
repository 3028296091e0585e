/*
 * Writes the season query's variables as JSON and cannot read them back. Each of guid and limit is
 * written only when its Optional is Present.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import dk.tv2.tv2play.Play_android_mobile_series_seasonQuery

@Suppress("RedundantVisibilityModifier")
public object Play_android_mobile_series_seasonQuery_VariablesAdapter : Adapter<Play_android_mobile_series_seasonQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_series_seasonQuery {
    // Variables only travel outward, so reading them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Play_android_mobile_series_seasonQuery,
  ) {
    // An absent guid is left out completely. `Present(null)` still writes the name, followed by a
    // JSON null.
    if (value.guid is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("guid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.guid)
    }
    if (value.limit is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
