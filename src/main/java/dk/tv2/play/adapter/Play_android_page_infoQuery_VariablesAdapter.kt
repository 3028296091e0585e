/*
 * Writes the two variables of Play_android_page_infoQuery, platform then path, into a JSON object
 * the caller has opened; reading is refused because the variables are input only.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_page_infoQuery
import dk.tv2.play.type.adapter.PlatformType_ResponseAdapter

public object Play_android_page_infoQuery_VariablesAdapter : Adapter<Play_android_page_infoQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_page_infoQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_page_infoQuery,
  ) {
    // The platform enum goes out as its rawValue string, as PlatformType_ResponseAdapter writes
    // it, not as the Kotlin constant name.
    writer.name("platform")
    PlatformType_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
  }
}
