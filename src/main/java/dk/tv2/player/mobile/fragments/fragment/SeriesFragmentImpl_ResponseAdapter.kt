/*
 * Converts a series GraphQL response object to and from JSON with Apollo adapters. The top-level
 * SeriesFragment adapter reads its own fields by name and hands each nested object to one of the
 * sibling adapters declared below. ContentProvider, ParentalGuidance, Node and Node1 hand off in
 * turn to other fragment adapters. Several adapters read their fields, rewind the reader and parse
 * the same object a second time with an embedded fragment's adapter, so those objects are wrapped
 * with obj(true) to make them replayable. toJson writes the fields in the same fixed order and
 * then lets the embedded fragment add its fields to the same open object.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Response adapter definitions for the SeriesFragment fragment.
@StabilityInferred(parameters = 1)
object SeriesFragmentImpl_ResponseAdapter {
  /**
   * Parses the series object and merges in EntityFragment, which is read from the same JSON object
   * after a rewind.
   */
  object SeriesFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.SeriesFragment> {
    /**
     * selectName returns the position of a matched name in this list, and the when branches in
     * fromJson use that position. For example "synopsis" gives 1 and "tags" gives 7, so a new
     * field needs both a new entry here and a matching branch at the same index.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "synopsis", "firstPublicationDate", "seasons", "episodes", "categories", "genres", "tags", "contentProvider", "parentalGuidance")

    /**
     * Collects each field into a nullable local as its name appears, in whatever order the JSON
     * gives them, then builds the result once the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.SeriesFragment {
      var __typename: String? = null
      var synopsis: String? = null
      var firstPublicationDate: Double? = null
      var seasons: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Seasons? = null
      var episodes: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Episodes? = null
      var categories: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Categories? = null
      var genres: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Genres? = null
      var tags: List<String?>? = null
      var contentProvider: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.ContentProvider? = null
      var parentalGuidance: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.ParentalGuidance? = null
      // Repeats until selectName reports no further matching name, which falls into the else
      // branch and breaks.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-nullable StringAdapter, so __typename must arrive as a string and not as
          // JSON null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The nullable() wrapper turns a JSON null into a Kotlin null, and a missing key leaves
          // the local at its initial null.
          3 -> seasons = Seasons.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> episodes = Episodes.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          // Two layers of nullability: the whole list may be null, and each entry in it may also
          // be null.
          7 -> tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers this object because the ContentProvider adapter rewinds the reader
          // to parse the object a second time.
          8 -> contentProvider = ContentProvider.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object so the EntityFragment adapter can read the
      // same fields again. Without this step it would resume after the fields already consumed.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      // The !! throws a NullPointerException if the JSON had no __typename key.
      return dk.tv2.player.mobile.fragments.fragment.SeriesFragment(
        __typename = __typename!!,
        synopsis = synopsis,
        firstPublicationDate = firstPublicationDate,
        seasons = seasons,
        episodes = episodes,
        categories = categories,
        genres = genres,
        tags = tags,
        contentProvider = contentProvider,
        parentalGuidance = parentalGuidance,
        entityFragment = entityFragment
      )
    }

    /**
     * Writes only names and values. The enclosing beginObject and endObject come from the caller,
     * as obj() supplies for the nested adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.player.mobile.fragments.fragment.SeriesFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)
      writer.name("firstPublicationDate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)
      writer.name("seasons")
      Seasons.obj().nullable().toJson(writer, customScalarAdapters, value.seasons)
      writer.name("episodes")
      Episodes.obj().nullable().toJson(writer, customScalarAdapters, value.episodes)
      writer.name("categories")
      Categories.obj().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("genres")
      Genres.obj().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name("tags")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("contentProvider")
      ContentProvider.obj(true).nullable().toJson(writer, customScalarAdapters, value.contentProvider)
      writer.name("parentalGuidance")
      ParentalGuidance.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentalGuidance)
      // The embedded fragment writes its own fields into the same object, after the ten fields
      // above.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  /**
   * Wraps the list of season nodes. This adapter does not rewind, so unlike the node adapters it
   * is used without buffering.
   */
  object Seasons : Adapter<dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Seasons> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Seasons {
      var nodes: List<dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading right to left: the list may be null, the list itself may hold null entries,
          // and each non-null entry is buffered so the Node adapter can rewind. For example,
          // [null, {...}] yields a two-element list whose first element is null.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Seasons(
        nodes = nodes
      )
    }

    /**
     * Uses the same adapter chain as fromJson so the shape written back matches the shape that was
     * read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Seasons) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same shape as Seasons, but its items go through Node1 and so carry an EpisodeFragment.
   */
  object Episodes : Adapter<dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Episodes> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Episodes {
      var nodes: List<dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each item is buffered for the rewind in Node1.fromJson, and both the list and its
          // entries may be null.
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Episodes(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Episodes) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Holds a plain list of strings, so no buffering or nested fragment is involved.
   */
  object Categories : Adapter<dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Categories> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Categories {
      var nodes: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both a null list and null entries inside it are kept as null rather than rejected.
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Categories(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Categories) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Has the same structure as Categories: a nullable list of nullable strings under "nodes".
   */
  object Genres : Adapter<dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Genres> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Genres {
      var nodes: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Genres(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Genres) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads __typename, then rewinds and parses the same object as a ContentProviderFragment. It
   * depends on the caller having wrapped it with obj(true).
   */
  object ContentProvider : Adapter<dk.tv2.player.mobile.fragments.fragment.SeriesFragment.ContentProvider> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.SeriesFragment.ContentProvider {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the rewind, the fragment adapter would start after __typename and miss the fields
      // it shares with this object.
      reader.rewind()
      val contentProviderFragment = ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.fromJson(reader, customScalarAdapters)

      // Throws if __typename was absent from the object.
      return dk.tv2.player.mobile.fragments.fragment.SeriesFragment.ContentProvider(
        __typename = __typename!!,
        contentProviderFragment = contentProviderFragment
      )
    }

    /**
     * The fragment's fields follow __typename inside the same JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.ContentProvider) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.toJson(writer, customScalarAdapters, value.contentProviderFragment)
    }
  }

  /**
   * Follows the same read, rewind and reparse pattern as ContentProvider, delegating to
   * ParentalGuidanceFragment.
   */
  object ParentalGuidance : Adapter<dk.tv2.player.mobile.fragments.fragment.SeriesFragment.ParentalGuidance> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.SeriesFragment.ParentalGuidance {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the object so ParentalGuidanceFragment sees every field, including
      // any already matched here.
      reader.rewind()
      val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.SeriesFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    /**
     * Writes __typename first, then lets the fragment append its fields to the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.ParentalGuidance) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * Adapter for one item of Seasons.nodes. It pairs __typename with a
   * SeasonWithoutEpisodesFragment parsed from the same object.
   */
  object Node : Adapter<dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires a buffered reader, which Seasons supplies through Node.obj(true).
      reader.rewind()
      val seasonWithoutEpisodesFragment = SeasonWithoutEpisodesFragmentImpl_ResponseAdapter.SeasonWithoutEpisodesFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Node(
        __typename = __typename!!,
        seasonWithoutEpisodesFragment = seasonWithoutEpisodesFragment
      )
    }

    /**
     * Writes __typename, then lets the season fragment append its fields to the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SeasonWithoutEpisodesFragmentImpl_ResponseAdapter.SeasonWithoutEpisodesFragment.toJson(writer, customScalarAdapters, value.seasonWithoutEpisodesFragment)
    }
  }

  /**
   * Adapter for one item of Episodes.nodes. It pairs __typename with an EpisodeFragment parsed
   * from the same object.
   */
  object Node1 : Adapter<dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires a buffered reader, which Episodes supplies through Node1.obj(true).
      reader.rewind()
      val episodeFragment = EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Node1(
        __typename = __typename!!,
        episodeFragment = episodeFragment
      )
    }

    /**
     * Output mirrors the read order: __typename first, then the episode fragment's fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.player.mobile.fragments.fragment.SeriesFragment.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment.toJson(writer, customScalarAdapters, value.episodeFragment)
    }
  }
}
