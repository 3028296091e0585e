/*
 * Converts a series response object to and from the ShallowSeriesFragment model.
 * ShallowSeriesFragment first reads its own five fields in one pass. It then rewinds the reader to
 * the start of the same object twice, so the entity and tags fragment adapters can each read their
 * own fields from it. ContentProvider and ParentalGuidance follow the same pattern one level down,
 * while Categories and Genres each hold a nullable list of nullable strings. Writing emits a
 * type's own fields first, then lets each fragment adapter add its fields to the same object.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 1)
public object ShallowSeriesFragmentImpl_ResponseAdapter {
 @StabilityInferred(parameters = 0)
 public object ShallowSeriesFragment : com.apollographql.apollo3.api.Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment> {
    /**
     * Each index in this list is the case number that fromJson's when uses for that name, so
     * reordering or inserting a name changes which branch reads which field.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename",  "contentProvider",  "parentalGuidance",  "categories",  "genres")

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment {
      // Every field starts as null, so a key missing from the response leaves it null; only
      // __typename is later forced to be non-null.
      var __typename: String? = null
      var contentProvider: dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.ContentProvider? = null
      var parentalGuidance: dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.ParentalGuidance? = null
      var categories: dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.Categories? = null
      var genres: dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.Genres? = null
      // Keeps reading until selectName returns an index with no matching branch, such as at the
      // end of the object; the keys are matched by name, so they can arrive in any order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          // obj(true) buffers the nested object, which ContentProvider needs because its fromJson
          // rewinds the reader; nullable() turns a JSON null into a null contentProvider.
          1 -> contentProvider = ContentProvider.obj(true).nullable().fromJson(reader, customScalarAdapters)

          2 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)

          // Plain obj() is enough here because the Categories adapter never rewinds the reader.
          3 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)

          4 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Moves back to the start of this object so the entity fragment adapter sees the same keys
      // again; without this the reader would already be past them.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // Rewinds again because the entity fragment pass has consumed the object; the tags adapter
      // reads only "tags" from it.
      reader.rewind()
      val tagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader, customScalarAdapters)
      // __typename!! throws if that key was missing or held null, while the other own fields may
      // stay null.
      return dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment(
        __typename = __typename!!,
        contentProvider = contentProvider,
        parentalGuidance = parentalGuidance,
        categories = categories,
        genres = genres,
        entityFragment = entityFragment,
        tagsFragment = tagsFragment
      )
    }

    /**
     * Writes only names and values; the caller opens and closes the object, so the fragment
     * adapters' fields land in the same object after genres.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("contentProvider")
      ContentProvider.obj(true).nullable().toJson(writer, customScalarAdapters, value.contentProvider)
      writer.name("parentalGuidance")
      ParentalGuidance.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentalGuidance)
      writer.name("categories")
      Categories.obj().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("genres")
      Genres.obj().nullable().toJson(writer, customScalarAdapters, value.genres)
      // Fragment fields follow the own fields, matching fromJson, which reads both from one
      // object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters, value.tagsFragment)
    }
  }

 @StabilityInferred(parameters = 0)
 public object ContentProvider : com.apollographql.apollo3.api.Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.ContentProvider> {
    /**
     * Only __typename is read here; the object's other keys are left for the content provider
     * fragment adapter to read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.ContentProvider {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This needs a reader that can rewind, which is why the parent reads this adapter through
      // obj(true).
      reader.rewind()
      val contentProviderFragment = ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.ContentProvider(
        __typename = __typename!!,
        contentProviderFragment = contentProviderFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.ContentProvider) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.toJson(writer, customScalarAdapters, value.contentProviderFragment)
    }
  }

 @StabilityInferred(parameters = 0)
 public object ParentalGuidance : com.apollographql.apollo3.api.Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.ParentalGuidance> {
    /**
     * Same shape as ContentProvider: __typename is read here, and the parental guidance fragment
     * adapter reads the rest after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.ParentalGuidance {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.ParentalGuidance) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

 @StabilityInferred(parameters = 0)
 public object Categories : com.apollographql.apollo3.api.Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.Categories> {
    /**
     * nodes is the only key read here, and with no fragment there is no rewind after the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.Categories {
      // Stays null when nodes is absent; a present list can still contain null entries, for
      // example ["a", null] gives listOf("a", null).
      var nodes: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.Categories(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.Categories) {
      writer.name("nodes")
      // A null nodes is written as a JSON null rather than left out.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

 @StabilityInferred(parameters = 0)
 public object Genres : com.apollographql.apollo3.api.Adapter<dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.Genres> {
    /**
     * Genres is parsed exactly like Categories, into its own separate model type.
     */
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.Genres {
      var nodes: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.Genres(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment.Genres) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }
}
