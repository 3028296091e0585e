/*
 * Writes the broadcast EPG query's variables into a request as JSON. The query is only an input
 * here, so reading it back always throws.
 */
package dk.tv2.player.mobile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.player.mobile.Play_android_broadcastEpgQuery

object Play_android_broadcastEpgQuery_VariablesAdapter : Adapter<Play_android_broadcastEpgQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastEpgQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Play_android_broadcastEpgQuery,
  ) {
    // An absent value is left out of the request; Present(null) writes an explicit null.
    if (value.guids is Optional.Present) {
      // The name must be written before its value.
      writer.name("guids")
      // The adapters wrap from the inside out: each guid is a string, the list may be null, and
      // present() unwraps the Optional.Present.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.guids)
    }
  }
}
