/*
 * Writes the variables of Play_android_searchQuery into a JSON object the caller has opened: query
 * as a string, limit as a number and the entity types as an array. Reading is refused, as
 * variables only go into requests.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import dk.tv2.play.Play_android_searchQuery
import dk.tv2.play.type.adapter.EntityType_ResponseAdapter

public object Play_android_searchQuery_VariablesAdapter : Adapter<Play_android_searchQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_searchQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_searchQuery,
  ) {
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    // The type property goes out as the operation's entityTypes variable.
    writer.name("entityTypes")
    // list() makes a non-null array and nullable() lets single items be null, each written as JSON
    // null; the other items go out as their rawValue strings.
    EntityType_ResponseAdapter.nullable().list().toJson(writer, customScalarAdapters, value.type)
  }
}
