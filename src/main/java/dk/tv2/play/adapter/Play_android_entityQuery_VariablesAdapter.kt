/*
 * Writes the guid variable of the entity query, which is the only variable this query has.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_entityQuery

public object Play_android_entityQuery_VariablesAdapter : Adapter<Play_android_entityQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_entityQuery {
    // Reading variables is never expected, so this path throws instead of parsing.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_entityQuery,
  ) {
    writer.name("guid")
    // The name is written first and then the value. No enclosing object is opened here, so the
    // caller supplies it.
    StringAdapter.toJson(writer, customScalarAdapters, value.guid)
  }
}
