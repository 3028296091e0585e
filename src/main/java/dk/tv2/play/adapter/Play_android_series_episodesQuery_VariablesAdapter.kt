/*
 * Writes the series episodes query's variables as JSON fields. Each of guid, limit and offset is
 * optional and is written only when present.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import dk.tv2.play.Play_android_series_episodesQuery

object Play_android_series_episodesQuery_VariablesAdapter : Adapter<Play_android_series_episodesQuery> {
  /**
   * Reading variables back is not supported, so this always throws an IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_episodesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_series_episodesQuery) {
    // Unlike in the season query, guid may be left out here. Absent omits the key, and
    // Present(null) writes guid as a JSON null through NullableStringAdapter.
    if (value.guid is Optional.Present) {
      writer.name("guid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.guid)
    }
    // limit and offset follow the same rule. When all three are absent, the writer emits no fields
    // at all.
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
