/*
 * Converts series JSON into ShallowSeriesFragment objects and back, using one Adapter per object
 * type. The top adapter first reads its own fields by name. It then rewinds the reader and passes
 * the same object to the EntityFragment adapter, and ParentalGuidance does the same with
 * ParentalGuidanceFragment. Nested objects go through Categories, Genres, ParentalGuidance and
 * ContentProvider, wrapped with obj() and nullable(), so a JSON null becomes a null property.
 * Writing mirrors reading: each toJson emits its own names in list order and then lets the
 * fragment adapter add its fields to the same JSON object.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ShallowSeriesFragmentImpl_ResponseAdapter {
  /**
   * Because fromJson reads the object twice, the reader passed in must support rewind.
   */
  object ShallowSeriesFragment : Adapter<dk.tv2.play.fragments.fragment.ShallowSeriesFragment> {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match. Reordering this list without reordering the branches would put values into
     * the wrong properties; for example, "seasonCount" at index 4 is read with IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "synopsis",
        "firstPublicationDate",
        "episodeCount",
        "seasonCount",
        "categories",
        "genres",
        "parentalGuidance",
        "contentProvider"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowSeriesFragment {
      // Each property starts as null, so a field missing from the JSON stays null, and the
      // required ones are checked with !! when the object is built.
      var __typename: String? = null
      var synopsis: String? = null
      var firstPublicationDate: Double? = null
      var episodeCount: Int? = null
      var seasonCount: Int? = null
      var categories: dk.tv2.play.fragments.fragment.ShallowSeriesFragment.Categories? = null
      var genres: dk.tv2.play.fragments.fragment.ShallowSeriesFragment.Genres? = null
      var parentalGuidance: dk.tv2.play.fragments.fragment.ShallowSeriesFragment.ParentalGuidance? = null
      var contentProvider: dk.tv2.play.fragments.fragment.ShallowSeriesFragment.ContentProvider? = null

      while (true) {
        // Fields are taken in whatever order the JSON lists them, and any result other than 0
        // through 8 breaks out of the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // seasonCount is read with IntAdapter rather than NullableIntAdapter and is later
          // required by !!, while episodeCount beside it may be null.
          4 -> seasonCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj() handles the begin and end of the nested JSON object around Categories, and
          // nullable() turns a JSON null into a null Categories.
          5 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          // ParentalGuidance is the only nested adapter given obj(true), which buffers the nested
          // object, and it is also the only nested adapter that rewinds to read its object a
          // second time.
          7 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> contentProvider = ContentProvider.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment adapter reads the same object again from its start
      reader.rewind()
      // EntityFragment is built from the rewound reader, so its fields come from the same JSON
      // object as those above rather than from a nested one.
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // If __typename or seasonCount never appeared, !! throws NullPointerException here instead
      // of building a partial object.
      return dk.tv2.play.fragments.fragment.ShallowSeriesFragment(
        __typename = __typename!!,
        synopsis = synopsis,
        firstPublicationDate = firstPublicationDate,
        episodeCount = episodeCount,
        seasonCount = seasonCount!!,
        categories = categories,
        genres = genres,
        parentalGuidance = parentalGuidance,
        contentProvider = contentProvider,
        entityFragment = entityFragment
      )
    }

    /**
     * Only names and values are written, with no beginObject or endObject, so the enclosing object
     * is opened and closed by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowSeriesFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)
      writer.name("firstPublicationDate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)
      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)
      writer.name("seasonCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.seasonCount)
      writer.name("categories")
      Categories.obj().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("genres")
      Genres.obj().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name("parentalGuidance")
      ParentalGuidance.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentalGuidance)
      writer.name("contentProvider")
      ContentProvider.obj().nullable().toJson(writer, customScalarAdapters, value.contentProvider)
      // The EntityFragment adapter, called after contentProvider, writes its fields into the same
      // JSON object, mirroring the rewind in fromJson.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  /**
   * Categories and Genres share one shape: an optional nodes array of optional strings.
   */
  object Categories : Adapter<dk.tv2.play.fragments.fragment.ShallowSeriesFragment.Categories> {
    val RESPONSE_NAMES: List<String> = listOf(
        "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowSeriesFragment.Categories {
      var nodes: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list().nullable() accepts a null array as well as null entries; for example, ["a",
          // null] gives a two-element list whose second item is null.
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If nodes never appears, Categories is still built, with nodes set to null.
      return dk.tv2.play.fragments.fragment.ShallowSeriesFragment.Categories(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowSeriesFragment.Categories) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Genres : Adapter<dk.tv2.play.fragments.fragment.ShallowSeriesFragment.Genres> {
    val RESPONSE_NAMES: List<String> = listOf(
        "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowSeriesFragment.Genres {
      var nodes: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.ShallowSeriesFragment.Genres(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowSeriesFragment.Genres) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object ParentalGuidance : Adapter<dk.tv2.play.fragments.fragment.ShallowSeriesFragment.ParentalGuidance> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Only __typename is kept from the first pass; the rest is read by ParentalGuidanceFragment
     * after the rewind, which relies on the buffering from obj(true) in the parent adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowSeriesFragment.ParentalGuidance {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // the fragment adapter reads the same object again from its start
      reader.rewind()
      val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)
      // __typename is required here too, so !! throws if it was absent.
      return dk.tv2.play.fragments.fragment.ShallowSeriesFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowSeriesFragment.ParentalGuidance) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written right after __typename, into the same object.
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * guid is required and title is optional, matching the StringAdapter and NullableStringAdapter
   * used for them below.
   */
  object ContentProvider : Adapter<dk.tv2.play.fragments.fragment.ShallowSeriesFragment.ContentProvider> {
    val RESPONSE_NAMES: List<String> = listOf(
        "guid",
        "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowSeriesFragment.ContentProvider {
      var guid: String? = null
      var title: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing guid throws through !!, while a missing title leaves it null.
      return dk.tv2.play.fragments.fragment.ShallowSeriesFragment.ContentProvider(
        guid = guid!!,
        title = title
      )
    }

    /**
     * Both names are always written, so a null title comes out as a JSON null instead of being
     * omitted.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowSeriesFragment.ContentProvider) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
