/*
 * Converts the JSON response of the page teaser search query into its Data model and back, using
 * one Apollo Adapter per nested object. Reading starts at Data, which passes the
 * "pageTeaserSearch" object to PageTeaserSearch. That adapter reads a StructureType and a nullable
 * list of teasers through Teaser, and each Teaser reads an optional Page. Every field is nullable,
 * so a key missing from the JSON leaves its property null instead of failing. Writing mirrors
 * reading: it emits every key in a fixed order and writes null values as JSON null.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.Play_android_mobile_page_teaser_searchQuery
import dk.tv2.tv2play.type.StructureType
import dk.tv2.tv2play.type.adapter.StructureType_ResponseAdapter

object Play_android_mobile_page_teaser_searchQuery_ResponseAdapter {
  object Data : Adapter<Play_android_mobile_page_teaser_searchQuery.Data> {
    /**
     * selectName returns a position in this list, so the numbers in the when branches below must
     * match these positions; reordering the list alone would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("pageTeaserSearch")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_page_teaser_searchQuery.Data {
      var _pageTeaserSearch: Play_android_mobile_page_teaser_searchQuery.PageTeaserSearch? = null
      // The loop keeps reading names until selectName returns an index that no branch handles, and
      // that ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the surrounding object braces and then delegates to PageTeaserSearch;
          // nullable() lets a JSON null become a null property.
          0 -> _pageTeaserSearch =
              PageTeaserSearch.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If "pageTeaserSearch" never appeared, _pageTeaserSearch is still null here and the Data
      // holds null.
      return Play_android_mobile_page_teaser_searchQuery.Data(
        pageTeaserSearch = _pageTeaserSearch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_page_teaser_searchQuery.Data,
    ) {
      // Each value must follow its writer.name call, because the writer pairs a value with the
      // name written just before it.
      writer.name("pageTeaserSearch")
      PageTeaserSearch.obj().nullable().toJson(writer, customScalarAdapters,
          value.pageTeaserSearch)
    }
  }

  object Page : Adapter<Play_android_mobile_page_teaser_searchQuery.Page> {
    /**
     * Index 0 fills title and index 1 fills path in the loop below.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_page_teaser_searchQuery.Page {
      var _title: String? = null
      var _path: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_page_teaser_searchQuery.Page(
        title = _title,
        path = _path
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_page_teaser_searchQuery.Page,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
  }

  object PageTeaserSearch : Adapter<Play_android_mobile_page_teaser_searchQuery.PageTeaserSearch>
      {
    /**
     * Position 0 is the structure type and position 1 is the teaser list, matching the branches in
     * fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "teasers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_page_teaser_searchQuery.PageTeaserSearch {
      var _type: StructureType? = null
      var _teasers: List<Play_android_mobile_page_teaser_searchQuery.Teaser?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = StructureType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // The adapter chain applies from the inside out: each element may be null and the whole
          // list may be null. For example, [null, {...}] gives a two-element list whose first
          // entry is null.
          1 -> _teasers =
              Teaser.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_page_teaser_searchQuery.PageTeaserSearch(
        type = _type,
        teasers = _teasers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_page_teaser_searchQuery.PageTeaserSearch,
    ) {
      writer.name("type")
      StructureType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)

      writer.name("teasers")
      // Uses the same chain as reading, so a written list keeps its null entries in place.
      Teaser.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.teasers)
    }
  }

  object Teaser : Adapter<Play_android_mobile_page_teaser_searchQuery.Teaser> {
    /**
     * Three names map to indices 0, 1 and 2; the third is a nested object rather than a string.
     */
    val RESPONSE_NAMES: List<String> = listOf("teaserImage", "path", "page")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_page_teaser_searchQuery.Teaser {
      var _teaserImage: String? = null
      var _path: String? = null
      var _page: Play_android_mobile_page_teaser_searchQuery.Page? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teaserImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nested "page" object is read through the Page adapter defined above, so it gets
          // the same title and path handling.
          2 -> _page = Page.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_page_teaser_searchQuery.Teaser(
        teaserImage = _teaserImage,
        path = _path,
        page = _page
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_page_teaser_searchQuery.Teaser,
    ) {
      writer.name("teaserImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teaserImage)

      writer.name("path")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)

      writer.name("page")
      // Writes the nested page as a full JSON object, or as null when value.page is null.
      Page.obj().nullable().toJson(writer, customScalarAdapters, value.page)
    }
  }
}
