/*
 * Serializes the banners query variables. path is always written; platform is written only when it
 * has been set.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import dk.tv2.play.Play_android_bannersQuery

public object Play_android_bannersQuery_VariablesAdapter : Adapter<Play_android_bannersQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_bannersQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_bannersQuery,
  ) {
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
    // An Absent platform is left out of the JSON entirely rather than written as null. present()
    // unwraps the Present case and writes the string inside it through StringAdapter.
    if (value.platform is Optional.Present) {
      writer.name("platform")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.platform)
    }
  }
}
