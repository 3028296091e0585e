/*
 * Converts the movie fragment of a GraphQL response between JSON and its Kotlin model, with one
 * nested adapter per sub-object. Each fromJson gathers the keys it knows into local variables and
 * leaves absent ones null. It builds the model once selectName finds no more listed keys, while
 * each toJson writes the same keys in list order. Adapters are composed through obj(), nullable()
 * and list(), so MovieFragment drives Genres, Progress, ImageArt, PosterArt and the rest. Where a
 * fragment is embedded, the reader is rewound after the loop and the same JSON object is parsed
 * again by that fragment's adapter.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Groups the adapters as nested objects that hold only immutable key lists, so one instance of
 * each serves every call.
 */
@StabilityInferred(parameters = 1)
public object MovieFragmentImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  public object Genres : Adapter<dk.tv2.player.mobile.fragments.fragment.MovieFragment.Genres> {
    /**
     * Key order matters: selectName returns a key's position in this list, and the when branches
     * in fromJson match on that index.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "nodes"
    )

    /**
     * With {"nodes": ["Drama", null]} the result is Genres(nodes = ["Drama", null]); with no nodes
     * key at all, nodes stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.MovieFragment.Genres {
      var _nodes: List<String?>? = null

      // The loop runs until selectName yields a value outside the listed indices; a repeated key
      // is read again, and its later value replaces the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each of its elements may be null, so a JSON null list or a null
          // entry is kept rather than rejected.
          0 -> _nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.MovieFragment.Genres(
        _nodes
      )
    }

    /**
     * Only the field name and value are written here; the enclosing braces come from the obj()
     * wrapper that the parent adapter puts around this call.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MovieFragment.Genres,
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  @StabilityInferred(parameters = 0)
  public object PosterArt : Adapter<dk.tv2.player.mobile.fragments.fragment.MovieFragment.PosterArt> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.MovieFragment.PosterArt {
      var _nodes: List<dk.tv2.player.mobile.fragments.fragment.MovieFragment.Node1?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each entry is decoded by Node1 under an obj() wrapper, keeping null entries and a null
          // list as null.
          0 -> _nodes = Node1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.MovieFragment.PosterArt(
        _nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MovieFragment.PosterArt,
    ) {
      writer.name("nodes")
      Node1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads url and type as nullable strings; it has the same shape as Node but builds Node1, the
   * element type of PosterArt, while Node serves ImageArt.
   */
  @StabilityInferred(parameters = 0)
  public object Node1 : Adapter<dk.tv2.player.mobile.fragments.fragment.MovieFragment.Node1> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "url", 
        "type"
    )

    /**
     * A missing key leaves its value null: {"url": "a"} yields Node1(url = "a", type = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.MovieFragment.Node1 {
      var _url: String? = null
      var _type: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.MovieFragment.Node1(
        _url,
        _type
      )
    }

    /**
     * Both keys are always written, with a JSON null for a null property, so a round trip turns an
     * absent key into an explicit null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MovieFragment.Node1,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Maps the position and duration integers as given, with no range check and no check that
   * position stays within duration.
   */
  @StabilityInferred(parameters = 0)
  public object Progress : Adapter<dk.tv2.player.mobile.fragments.fragment.MovieFragment.Progress> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "position", 
        "duration"
    )

    /**
     * For {"duration": 3600, "position": 120}, selectName returns 1 and then 0, giving
     * Progress(120, 3600); key order in the JSON does not matter because each key is matched by
     * index.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.MovieFragment.Progress {
      var _position: Int? = null
      var _duration: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.MovieFragment.Progress(
        _position,
        _duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MovieFragment.Progress,
    ) {
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  @StabilityInferred(parameters = 0)
  public object ImageArt : Adapter<dk.tv2.player.mobile.fragments.fragment.MovieFragment.ImageArt> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "nodes"
    )

    /**
     * Same single-key pattern as PosterArt, but its elements are decoded by Node into the ImageArt
     * model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.MovieFragment.ImageArt {
      var _nodes: List<dk.tv2.player.mobile.fragments.fragment.MovieFragment.Node?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.MovieFragment.ImageArt(
        _nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MovieFragment.ImageArt,
    ) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  @StabilityInferred(parameters = 0)
  public object Node : Adapter<dk.tv2.player.mobile.fragments.fragment.MovieFragment.Node> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "url", 
        "type"
    )

    /**
     * {"type": "x"} yields Node(url = null, type = "x"); unmatched keys do not reach any branch.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.MovieFragment.Node {
      var _url: String? = null
      var _type: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.MovieFragment.Node(
        _url,
        _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MovieFragment.Node,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Pairs the __typename string with an embedded content provider fragment that is parsed from the
   * same JSON object.
   */
  @StabilityInferred(parameters = 0)
  public object ContentProvider : Adapter<dk.tv2.player.mobile.fragments.fragment.MovieFragment.ContentProvider> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MovieFragment.ContentProvider {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, so a JSON null here fails while reading; a
          // missing key instead fails at the !! below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding returns the reader to the start of this object so the fragment adapter sees
      // every key, including those this loop did not match. Without it, the fragment adapter would
      // start at the object's end. Rewinding needs a buffered reader, which is why MovieFragment
      // wraps this adapter with obj(true).
      reader.rewind()
      val contentProviderFragment = ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws if the key never appeared in the object.
      return dk.tv2.player.mobile.fragments.fragment.MovieFragment.ContentProvider(
        __typename = __typename!!,
        contentProviderFragment = contentProviderFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MovieFragment.ContentProvider,
    ) {
      // The typename goes first, and then the fragment adapter appends its own fields into the
      // same open object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.toJson(writer, customScalarAdapters, value.contentProviderFragment)
    }
  }

  /**
   * Uses the same two-pass scheme as ContentProvider, here embedding the parental guidance
   * fragment.
   */
  @StabilityInferred(parameters = 0)
  public object ParentalGuidance : Adapter<dk.tv2.player.mobile.fragments.fragment.MovieFragment.ParentalGuidance> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MovieFragment.ParentalGuidance {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Same reason as in ContentProvider: the fragment adapter must read this object again from
      // its first key.
      reader.rewind()
      val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.MovieFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MovieFragment.ParentalGuidance,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * Top-level adapter for the movie model: it reads the movie's own fields, then rewinds and lets
   * the entity fragment adapter read its fields from the same object.
   */
  @StabilityInferred(parameters = 0)
  public object MovieFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.MovieFragment> {
    /**
     * The branch indices 0 to 9 follow this order; for example, a "tags" key makes selectName
     * return 3.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename", 
        "synopsis", 
        "genres", 
        "tags", 
        "contentProvider", 
        "parentalGuidance", 
        "firstPublicationDate", 
        "progress", 
        "imageArt", 
        "posterArt"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.MovieFragment {
      // Every local starts as null, so a key missing from the JSON stays null; only __typename,
      // imageArt and posterArt are checked with !! when the model is built.
      var __typename: String? = null
      var synopsis: String? = null
      var genres: dk.tv2.player.mobile.fragments.fragment.MovieFragment.Genres? = null
      var tags: List<String?>? = null
      var contentProvider: dk.tv2.player.mobile.fragments.fragment.MovieFragment.ContentProvider? = null
      var parentalGuidance: dk.tv2.player.mobile.fragments.fragment.MovieFragment.ParentalGuidance? = null
      var firstPublicationDate: Double? = null
      var progress: dk.tv2.player.mobile.fragments.fragment.MovieFragment.Progress? = null
      var imageArt: dk.tv2.player.mobile.fragments.fragment.MovieFragment.ImageArt? = null
      var posterArt: dk.tv2.player.mobile.fragments.fragment.MovieFragment.PosterArt? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers these two objects because their adapters call rewind; the other
          // object adapters read in a single pass and use plain obj().
          4 -> contentProvider = ContentProvider.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Read as a nullable Double and passed to the model unchanged.
          6 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> progress = Progress.obj().nullable().fromJson(reader, customScalarAdapters)
          // imageArt and posterArt have no nullable() wrapper, so a JSON null for them is not
          // accepted here; if the key is missing, the !! below throws instead.
          8 -> imageArt = ImageArt.obj().fromJson(reader, customScalarAdapters)
          9 -> posterArt = PosterArt.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // After the loop the reader sits at the end of this object, so rewinding lets the entity
      // fragment start from its first key; the reader passed in must support rewinding.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      // Construction throws a NullPointerException when __typename, imageArt or posterArt was
      // absent; every other field may stay null.
      return dk.tv2.player.mobile.fragments.fragment.MovieFragment(
        __typename = __typename!!,
        synopsis = synopsis,
        genres = genres,
        tags = tags,
        contentProvider = contentProvider,
        parentalGuidance = parentalGuidance,
        firstPublicationDate = firstPublicationDate,
        progress = progress,
        imageArt = imageArt!!,
        posterArt = posterArt!!,
        entityFragment = entityFragment
      )
    }

    /**
     * Writes the movie's fields in RESPONSE_NAMES order, writing each nullable one as an explicit
     * null when it is unset, then lets the entity fragment adapter add its fields to the same
     * object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.MovieFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)

      writer.name("genres")
      Genres.obj().nullable().toJson(writer, customScalarAdapters, value.genres)

      writer.name("tags")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)

      writer.name("contentProvider")
      ContentProvider.obj(true).nullable().toJson(writer, customScalarAdapters, value.contentProvider)

      writer.name("parentalGuidance")
      ParentalGuidance.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentalGuidance)

      writer.name("firstPublicationDate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.firstPublicationDate)

      writer.name("progress")
      Progress.obj().nullable().toJson(writer, customScalarAdapters, value.progress)

      writer.name("imageArt")
      // The non-null obj() adapters match the non-null model properties, so these two objects are
      // always written out in full.
      ImageArt.obj().toJson(writer, customScalarAdapters, value.imageArt)

      writer.name("posterArt")
      PosterArt.obj().toJson(writer, customScalarAdapters, value.posterArt)

      // Runs last, so the entity fields follow the movie's own keys within the one object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }
}
