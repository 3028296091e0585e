/*
 * Converts the JSON response of Play_android_page_teaser_searchQuery to and from its models,
 * nested as Data, PageTeaserSearch, a list of Teaser, and each teaser's Page. Each adapter reads
 * the keys of its object in one pass through selectName and returns a model with null for any key
 * that was absent, because none of these fields is declared non-null. None of the adapters
 * rewinds, so each nested object is wrapped with obj(false), without buffering. toJson writes the
 * same keys in RESPONSE_NAMES order and writes null values instead of skipping them.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_page_teaser_searchQuery
import dk.tv2.play.type.StructureType
import dk.tv2.play.type.adapter.StructureType_ResponseAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object Play_android_page_teaser_searchQuery_ResponseAdapter {
  object Data : Adapter<Play_android_page_teaser_searchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("pageTeaserSearch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_page_teaser_searchQuery.Data {
      var pageTeaserSearch: Play_android_page_teaser_searchQuery.PageTeaserSearch? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing pageTeaserSearch gives a null field in Data.
          0 -> pageTeaserSearch =
              PageTeaserSearch.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_page_teaser_searchQuery.Data(
        pageTeaserSearch = pageTeaserSearch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_page_teaser_searchQuery.Data
    ) {
      writer.name("pageTeaserSearch")
      PageTeaserSearch.obj(false).nullable().toJson(writer,
          customScalarAdapters, value.pageTeaserSearch)
    }
  }

  /**
   * Holds the structure type of the search result along with its teasers.
   */
  object PageTeaserSearch : Adapter<Play_android_page_teaser_searchQuery.PageTeaserSearch> {
    val RESPONSE_NAMES: List<String> = listOf("type", "teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_page_teaser_searchQuery.PageTeaserSearch {
      var type: StructureType? = null
      var teasers: List<Play_android_page_teaser_searchQuery.Teaser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable wrapper turns a JSON null into a null type, so
          // StructureType_ResponseAdapter is called only for a present value.
          0 -> type = StructureType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Nullability works at two levels: the list itself may be null, and so may each element.
          // Example: "teasers": [{"path": "/a"}, null] gives a list of two, first a Teaser with
          // path "/a" and teaserImage and page null, then null.
          1 -> teasers =
              Teaser.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_page_teaser_searchQuery.PageTeaserSearch(
        type = type,
        teasers = teasers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_page_teaser_searchQuery.PageTeaserSearch
    ) {
      writer.name("type")
      StructureType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("teasers")
      // Writes the same two-level shape, so null elements stay as null entries in the array, and a
      // null list is written as null.
      Teaser.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.teasers)
    }
  }

  /**
   * A single search hit: an optional image, a path, and the page it belongs to.
   */
  object Teaser : Adapter<Play_android_page_teaser_searchQuery.Teaser> {
    val RESPONSE_NAMES: List<String> = listOf("teaserImage", "path", "page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_page_teaser_searchQuery.Teaser {
      var teaserImage: String? = null
      var path: String? = null
      var page: Play_android_page_teaser_searchQuery.Page? = null
      while (true) {
        // Reading stops when selectName returns an index outside the list, and any key not seen
        // keeps its null default.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> teaserImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested page is read by this file's Page adapter, which holds only title and path.
          2 -> page = Page.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_page_teaser_searchQuery.Teaser(
        teaserImage = teaserImage,
        path = path,
        page = page
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_page_teaser_searchQuery.Teaser
    ) {
      writer.name("teaserImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaserImage)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
      writer.name("page")
      Page.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.page)
    }
  }

  /**
   * Unlike the Page in Play_android_page_infoQuery, this model has no id, and both of its fields
   * are optional.
   */
  object Page : Adapter<Play_android_page_teaser_searchQuery.Page> {
    val RESPONSE_NAMES: List<String> = listOf("title", "path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_page_teaser_searchQuery.Page {
      var title: String? = null
      var path: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_page_teaser_searchQuery.Page(
        title = title,
        path = path
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_page_teaser_searchQuery.Page
    ) {
      // Both keys are written even when null, so the output always has the same two keys.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }
}
