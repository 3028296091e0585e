/*
 * Writes the variables of Play_android_entityQuery as JSON fields. guid is always written, and the
 * two season episode numbers are written only when set. Reading throws.
 */
package dk.tv2.player.mobile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import dk.tv2.player.mobile.Play_android_entityQuery

public object Play_android_entityQuery_VariablesAdapter: Adapter<Play_android_entityQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_entityQuery {
    // Reading variables is not supported, and every fromJson call throws an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_entityQuery,
  ) {
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)

    // Optional.Absent leaves the key out entirely. Optional.Present(null) writes an explicit null
    // through NullableIntAdapter, and Present(10), for example, writes "seasonEpisodeOffset": 10.
    if (value.seasonEpisodeOffset is Optional.Present) {
      writer.name("seasonEpisodeOffset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.seasonEpisodeOffset)
    }

    if (value.seasonEpisodeLimit is Optional.Present) {
      writer.name("seasonEpisodeLimit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.seasonEpisodeLimit)
    }
  }
}
