/*
 * Serializes this tracking query's variables for Apollo as a single "guid" string in the request.
 * It supports writing only, and a call to fromJson throws.
 */
package dk.tv2.player.mobile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.Play_android_detailedNielsenTrackingQuery

object Play_android_detailedNielsenTrackingQuery_VariablesAdapter : Adapter<Play_android_detailedNielsenTrackingQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_detailedNielsenTrackingQuery {
    // Variables are only ever written into a request, so reading them back is rejected outright.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes into the writer passed in by the query's variable serialization.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Play_android_detailedNielsenTrackingQuery,
  ) {
    // The name is written before its value, as the JSON writer requires. Because guid is a plain
    // non-null String, it is written on every call.
    writer.name("guid")
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)
  }
}
