/*
 * Converts the JSON of a series response object to and from the ShallowSeriesFragment model and
 * its nested Categories, Genres, ParentalGuidance and ContentProvider values. The top-level
 * adapter hands each nested object to its own adapter through obj() and nullable(). Each fromJson
 * matches field names against RESPONSE_NAMES, keeps the values in local variables, and then builds
 * the model. Where a model also carries a shared fragment (EntityFragment,
 * ParentalGuidanceFragment), the reader is rewound and that fragment's adapter parses the same
 * object a second time. On write, the shared fragment's fields go into the same JSON object, after
 * this adapter's own fields.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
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

@StabilityInferred(parameters = 0)
object ShallowSeriesFragmentImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object ShallowSeriesFragment : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment> {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson rely on it, so entries here and the branch numbers must be reordered together.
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

    /**
     * Fields may arrive in any order. Each matched value goes into its local variable, and a later
     * duplicate of the same name overwrites the earlier one. Fields that never appear stay null,
     * which is only allowed for the nullable model properties.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment {
      var __typename: String? = null
      var synopsis: String? = null
      var firstPublicationDate: Double? = null
      var episodeCount: Int? = null
      var seasonCount: Int? = null
      var categories: dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.Categories? = null
      var genres: dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.Genres? = null
      var parentalGuidance: dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.ParentalGuidance? = null
      var contentProvider: dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.ContentProvider? = null
      // The loop stops as soon as selectName returns an index that has no branch, which ends the
      // first pass over this object.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // seasonCount and __typename use the non-null adapters, so a JSON null for either fails
          // here instead of reaching the model.
          4 -> seasonCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) asks for the nested object to be buffered, so the rewind inside
          // ParentalGuidance.fromJson can read it again. The other nested adapters never rewind
          // and use the default.
          7 -> parentalGuidance = ParentalGuidance.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          8 -> contentProvider = ContentProvider.obj().nullable().fromJson(reader,
              customScalarAdapters)

          else -> break@loop
        }
      }
      // The entity fragment fields are read from the same object again.
      reader.rewind()
      // EntityFragment parses the whole rewound object on its own. Nothing from the loop above is
      // passed to it, so its fields are read independently of this adapter's fields.
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader,
          customScalarAdapters)
      // The !! on __typename and seasonCount throws a NullPointerException if either field was
      // missing from the JSON. The other properties accept null.
      return dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment(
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
     * Only names and values are written here. The enclosing JSON object is opened and closed by
     * whoever calls this adapter. Field order in the output follows these calls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment
    ) {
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

      // The entity fragment writes its fields into the same object as the fields above, so the
      // output stays one flat object, matching how fromJson reads it.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,
          value.entityFragment)
    }
  }

  /**
   * Reads an object whose only field is a nullable list of nullable strings.
   */
  @StabilityInferred(parameters = 0)
  object Categories : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.Categories> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.Categories {
      var nodes: List<String?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Example: {"nodes":["a",null]} yields nodes = ["a", null]. {"nodes":null} and {} both
          // yield nodes = null.
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      return dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.Categories(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.Categories
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same shape and behaviour as Categories: a single nodes field holding a nullable list of
   * nullable strings, where a missing field also gives null.
   */
  @StabilityInferred(parameters = 0)
  object Genres : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.Genres> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.Genres {
      var nodes: List<String?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      return dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.Genres(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.Genres
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads only __typename itself. Every other field of the object is left to
   * ParentalGuidanceFragment, which re-reads the object after the rewind.
   */
  @StabilityInferred(parameters = 0)
  object ParentalGuidance : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.ParentalGuidance> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.ParentalGuidance {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // The parental guidance fragment fields are read from the same object again.
      reader.rewind()
      // This parse works only because the nested object was wrapped with obj(true) in
      // ShallowSeriesFragment, which lets the reader go back to the start of this object.
      val parentalGuidanceFragment =
          ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader,
          customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    /**
     * Writes __typename first, then lets the fragment adapter add its fields to the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.ParentalGuidance
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer,
          customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * guid is required and title is optional, matching StringAdapter and NullableStringAdapter
   * respectively.
   */
  @StabilityInferred(parameters = 0)
  object ContentProvider : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.ContentProvider> {
    val RESPONSE_NAMES: List<String> = listOf(
      "guid",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.ContentProvider {
      var guid: String? = null
      var title: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // A content provider object without guid throws here through !!. A missing title just leaves
      // it null.
      return dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.ContentProvider(
        guid = guid!!,
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment.ContentProvider
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }
}
