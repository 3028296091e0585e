/*
 * Writes the season episodes query's variables as JSON fields. guid is always written; limit and
 * offset are written only when the caller supplied them. Reading variables back is refused.
 */
package dk.tv2.tv2play.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import dk.tv2.tv2play.Play_android_mobile_season_episodesQuery

@StabilityInferred(parameters = 0)
object Play_android_mobile_season_episodesQuery_VariablesAdapter : Adapter<Play_android_mobile_season_episodesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_season_episodesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_season_episodesQuery) {
    // guid has no Optional wrapper and goes through the non-null string adapter, so this key is
    // written on every call.
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    // Optional.Absent writes neither name nor value, so the key is left out of the JSON.
    // Present(null) writes "limit": null, and Present(20) writes "limit": 20. offset below follows
    // the same rule.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
  }
}
