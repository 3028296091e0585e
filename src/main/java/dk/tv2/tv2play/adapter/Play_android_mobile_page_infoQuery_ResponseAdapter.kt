/*
 * Converts the page-info query's JSON response to and from typed objects. Data holds an optional
 * page, and Page reads its title, id and path. Neither adapter reads an object twice, so the page
 * is parsed without buffering, and writing emits the same keys in a fixed order.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.Play_android_mobile_page_infoQuery

object Play_android_mobile_page_infoQuery_ResponseAdapter {

  object Data : Adapter<Play_android_mobile_page_infoQuery.Data> {
    val RESPONSE_NAMES = listOf("page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_page_infoQuery.Data {
      var _page: Play_android_mobile_page_infoQuery.Page? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the page straight from the stream because Page never rewinds; a
          // missing page leaves the result null.
          0 -> _page = Page.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_page_infoQuery.Data(
        page = _page
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_page_infoQuery.Data
    ) {
      writer.name("page")
      Page.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.page)
    }
  }

  object Page : Adapter<Play_android_mobile_page_infoQuery.Page> {
    /**
     * The index of each name is what selectName returns, so this order must match the branches 0,
     * 1 and 2 below.
     */
    val RESPONSE_NAMES = listOf("title", "id", "path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_page_infoQuery.Page {
      var _title: String? = null
      var _id: String? = null
      var _path: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Only id uses the non-null StringAdapter; title and path may be JSON null.
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the id key never appeared, the !! throws here, while a missing title or path simply
      // stays null.
      return Play_android_mobile_page_infoQuery.Page(
        title = _title,
        id = _id!!,
        path = _path
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_page_infoQuery.Page
    ) {
      // All three keys are always written, with a null title or path written as JSON null, in this
      // order no matter what order they were read in.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }
}
