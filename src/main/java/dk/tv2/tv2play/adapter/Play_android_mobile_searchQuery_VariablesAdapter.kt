/*
 * Writes the search query's variables, namely query, limit and entityTypes, as names and values
 * into an object the caller has already opened. None of the three is optional, so each key appears
 * in every request. Reading variables is not supported and throws.
 */
package dk.tv2.tv2play.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import dk.tv2.tv2play.Play_android_mobile_searchQuery
import dk.tv2.tv2play.type.adapter.EntityType_ResponseAdapter

@StabilityInferred(parameters = 0)
public object Play_android_mobile_searchQuery_VariablesAdapter : Adapter<Play_android_mobile_searchQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Play_android_mobile_searchQuery {
    // Variables are only serialized outward, so parsing them back is rejected.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_mobile_searchQuery,
  ) {
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
    writer.name("limit")
    // IntAdapter takes a non-null Int, so a limit value is required for every request.
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("entityTypes")
    // The list itself is required, but each element may be null. For example, [X, null] writes an
    // entity type for X and a JSON null for the second element.
    EntityType_ResponseAdapter.nullable().list().toJson(writer,
        customScalarAdapters, value.entityTypes)
  }
}
