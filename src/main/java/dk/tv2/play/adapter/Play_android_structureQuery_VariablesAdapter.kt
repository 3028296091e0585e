/*
 * Writes the four structure query variables as name/value pairs, in the order structureId,
 * structureEntityOffset, structureEntityLimit, structureEntitySort. Reading variables back throws.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import dk.tv2.play.Play_android_structureQuery
import dk.tv2.play.type.adapter.SortType_ResponseAdapter

public object Play_android_structureQuery_VariablesAdapter :
    Adapter<Play_android_structureQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structureQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_structureQuery,
  ) {
    // All four are written unconditionally with non-null adapters, so each must be set. Only names
    // and values are written here, so the caller must already have opened the enclosing JSON
    // object.
    writer.name("structureId")
    StringAdapter.toJson(writer, customScalarAdapters, value.structureId)
    writer.name("structureEntityOffset")
    IntAdapter.toJson(writer, customScalarAdapters, value.structureEntityOffset)
    writer.name("structureEntityLimit")
    IntAdapter.toJson(writer, customScalarAdapters, value.structureEntityLimit)
    writer.name("structureEntitySort")
    // The sort value goes through the SortType enum adapter rather than a plain string adapter.
    SortType_ResponseAdapter.toJson(writer, customScalarAdapters, value.structureEntitySort)
  }
}
