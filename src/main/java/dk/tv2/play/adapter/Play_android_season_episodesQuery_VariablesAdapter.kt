/*
 * Writes the season episodes query's variables as JSON fields. guid is always written, while limit
 * and offset are written only when they were set.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import dk.tv2.play.Play_android_season_episodesQuery

object Play_android_season_episodesQuery_VariablesAdapter : Adapter<Play_android_season_episodesQuery> {
  /**
   * Variables are only ever sent, so reading them back is refused with an IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_season_episodesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_season_episodesQuery) {
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    // Optional.Absent leaves the key out entirely, while Present(null) writes limit as a JSON null
    // through NullableIntAdapter. The same rule holds for offset below.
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
