/*
 * Writes the six variables of the structures query as name/value pairs, from platform first to
 * structureEntitySort last. fromJson throws, because these variables are only serialized.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import dk.tv2.play.Play_android_structuresQuery
import dk.tv2.play.type.adapter.PlatformType_ResponseAdapter
import dk.tv2.play.type.adapter.SortType_ResponseAdapter

public object Play_android_structuresQuery_VariablesAdapter :
    Adapter<Play_android_structuresQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structuresQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Play_android_structuresQuery,
  ) {
    // Unlike the series-season variables, none of these are Optional, so every key is always
    // written, and the enclosing JSON object must already be open.
    writer.name("platform")
    // platform is an enum and is written through PlatformType_ResponseAdapter.
    PlatformType_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
    writer.name("path")
    StringAdapter.toJson(writer, customScalarAdapters, value.path)
    writer.name("structureLimit")
    IntAdapter.toJson(writer, customScalarAdapters, value.structureLimit)
    writer.name("structureEntityOffset")
    // The offset, limit and sort keys match those of the single-structure query and are written by
    // the same adapters.
    IntAdapter.toJson(writer, customScalarAdapters, value.structureEntityOffset)
    writer.name("structureEntityLimit")
    IntAdapter.toJson(writer, customScalarAdapters, value.structureEntityLimit)
    writer.name("structureEntitySort")
    SortType_ResponseAdapter.toJson(writer, customScalarAdapters, value.structureEntitySort)
  }
}
