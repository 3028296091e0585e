/*
 * Serializes the avatars query's one variable, segment, as a string field of the request's
 * variables.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.tv2play.Play_android_mobile_avatarsQuery

public object Play_android_mobile_avatarsQuery_VariablesAdapter : Adapter<Play_android_mobile_avatarsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_avatarsQuery {
    // Variables only go into requests, so using this adapter to read them throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Play_android_mobile_avatarsQuery,
  ) {
    // segment is a non-null String, so it is always written.
    writer.name("segment")
    StringAdapter.toJson(writer, customScalarAdapters, value.segment)
  }
}
