/*
 * Converts the JSON response of Play_android_page_infoQuery to and from its models. Data holds an
 * optional page, and Page holds title, id and path. Neither adapter rewinds, so Page is wrapped
 * with obj(false) and read in a single unbuffered pass.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_page_infoQuery
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object Play_android_page_infoQuery_ResponseAdapter {
  object Data : Adapter<Play_android_page_infoQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_page_infoQuery.Data {
      var page: Play_android_page_infoQuery.Page? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives a null page, and so does a missing page key, because the variable
          // keeps its null default.
          0 -> page = Page.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_page_infoQuery.Data(
        page = page
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_page_infoQuery.Data
    ) {
      writer.name("page")
      Page.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.page)
    }
  }

  object Page : Adapter<Play_android_page_infoQuery.Page> {
    val RESPONSE_NAMES: List<String> = listOf("title", "id", "path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_page_infoQuery.Page {
      var title: String? = null
      var id: String? = null
      var path: String? = null
      // Keys may arrive in any order; selectName maps each one to its index in RESPONSE_NAMES, so
      // "path" gives 2.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required: if its key never appeared, id!! throws. title and path stay null when they
      // are absent or null.
      return Play_android_page_infoQuery.Page(
        title = title,
        id = id!!,
        path = path
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_page_infoQuery.Page
    ) {
      // toJson always writes all three keys in RESPONSE_NAMES order, and a null title or path is
      // written through the nullable adapter.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }
}
