/*
 * Writes the structure query's variables as JSON and cannot read them back. All four variables are
 * always written, in a fixed order.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.tv2play.Play_android_mobile_structureQuery
import dk.tv2.tv2play.type.adapter.SortType_ResponseAdapter

@Suppress("RedundantVisibilityModifier")
public object Play_android_mobile_structureQuery_VariablesAdapter : Adapter<Play_android_mobile_structureQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structureQuery {
    // Reading variables always throws, because they only ever go into requests.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Play_android_mobile_structureQuery,
  ) {
    // There are no Optional checks here, unlike the season query's variables: each value uses a
    // non-null adapter and is always written.
    writer.name("structureId")
    StringAdapter.toJson(writer, customScalarAdapters, value.structureId)
    writer.name("structureEntityOffset")
    IntAdapter.toJson(writer, customScalarAdapters, value.structureEntityOffset)
    writer.name("structureEntityLimit")
    IntAdapter.toJson(writer, customScalarAdapters, value.structureEntityLimit)
    writer.name("structureEntitySort")
    // The sort variable is converted by its own enum adapter, not by a built-in scalar adapter.
    SortType_ResponseAdapter.toJson(writer, customScalarAdapters, value.structureEntitySort)
  }
}
