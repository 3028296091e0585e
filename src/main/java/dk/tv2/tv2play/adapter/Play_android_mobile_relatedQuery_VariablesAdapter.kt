/*
 * Turns the related query's variables into JSON for a request and refuses to read them back. The
 * guid is written every time. The season episode offset and limit are written only when they are
 * Optional.Present, so an absent value leaves its key out entirely. The writer must already be
 * inside an object, because only names and values are emitted here.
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
import dk.tv2.tv2play.Play_android_mobile_relatedQuery

@StabilityInferred(parameters = 0)
public object Play_android_mobile_relatedQuery_VariablesAdapter : Adapter<Play_android_mobile_relatedQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_mobile_relatedQuery {
    // Variables only travel outward, so any attempt to parse them fails right away.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_mobile_relatedQuery,
  ) {
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    // Checking before writer.name matters, because emitting a name with no value after it would
    // leave the JSON object malformed.
    if (value.seasonEpisodeOffset is Optional.Present) {
      writer.name("seasonEpisodeOffset")
      // present() unwraps the Optional, and NullableIntAdapter accepts null inside it, so
      // Present(null) writes "seasonEpisodeOffset": null rather than dropping the key.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.seasonEpisodeOffset)
    }
    if (value.seasonEpisodeLimit is Optional.Present) {
      writer.name("seasonEpisodeLimit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.seasonEpisodeLimit)
    }
  }
}
