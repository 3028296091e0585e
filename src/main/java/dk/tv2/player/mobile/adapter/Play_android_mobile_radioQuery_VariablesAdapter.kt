/*
 * Writes the radio query's two variables, guid and format, into the request's variables object.
 * Reading them back throws, because variables only go out.
 */
package dk.tv2.player.mobile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import dk.tv2.player.mobile.type.adapter.AudioFormat_ResponseAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.Play_android_mobile_radioQuery

object Play_android_mobile_radioQuery_VariablesAdapter : Adapter<Play_android_mobile_radioQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_radioQuery {
    // Variables are only ever written into a request, so reading them back is rejected outright.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Play_android_mobile_radioQuery,
  ) {
    // Each value follows its name. guid is always written, since it is a non-null String.
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)

    // format goes out as the enum's raw GraphQL string through AudioFormat_ResponseAdapter, the
    // same adapter that reads that enum from responses.
    writer.name("format")
    AudioFormat_ResponseAdapter.toJson(writer, customScalarAdapters, value.format)
  }
}
