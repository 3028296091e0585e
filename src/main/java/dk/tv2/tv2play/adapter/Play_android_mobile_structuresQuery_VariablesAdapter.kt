/*
 * Turns the structures query's variables into the JSON sent with a GraphQL request, writing each
 * variable's name and then its value through the matching enum, string or int adapter. Only the
 * write direction works, and reading always throws. toJson writes name/value pairs without opening
 * or closing an object, so the caller must have a JSON object open.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import dk.tv2.tv2play.Play_android_mobile_structuresQuery
import dk.tv2.tv2play.type.adapter.PlatformType_ResponseAdapter
import dk.tv2.tv2play.type.adapter.SortType_ResponseAdapter

object Play_android_mobile_structuresQuery_VariablesAdapter : Adapter<Play_android_mobile_structuresQuery> {
   /**
    * Variables only ever go to the server, so any call to fromJson fails with
    * IllegalStateException instead of building a query.
    */
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structuresQuery {
      throw IllegalStateException("Input type used in output position")
   }

   override fun toJson(
     writer: JsonWriter,
     customScalarAdapters: CustomScalarAdapters,
     value: Play_android_mobile_structuresQuery
   ) {
      // Each name must be followed by exactly one value before the next name. Keep every name call
      // paired with its value call.
      writer.name("platform")
      PlatformType_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
      writer.name("path")
      StringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("structureLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.structureLimit)
      writer.name("structureEntityOffset")
      IntAdapter.toJson(writer, customScalarAdapters, value.structureEntityOffset)
      writer.name("structureEntityLimit")
      IntAdapter.toJson(writer, customScalarAdapters, value.structureEntityLimit)
      writer.name("structureEntitySort")
      SortType_ResponseAdapter.toJson(writer, customScalarAdapters, value.structureEntitySort)
   }
}
