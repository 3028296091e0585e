/*
 * Converts the JSON object for a program into a typed ShallowProgramFragment model and its nested
 * holder types, and writes that model back, using Apollo's Adapter interface. The top adapter
 * reads known fields by name into local variables. It then rewinds the reader so EntityFragment's
 * adapter can read the same object again, which means one JSON object yields both the listed
 * fields and the embedded fragment. Genres, Categories, ImageArt and PosterArt read a nullable
 * "nodes" list and drop its null entries. Node, Node1, ParentalGuidance and Progress read
 * __typename, rewind, and pass the whole object to another fragment's adapter, so they are always
 * used through obj(true), whose buffering makes rewind possible. Each toJson writes names and
 * values in a fixed order, and any fragment adapter it calls adds its fields into the same object.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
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
public object ShallowProgramFragmentImpl_ResponseAdapter {
  /**
   * Holds the category nodes as plain strings. Null list entries are removed on read, so writing
   * the model back never restores them.
   */
  @StabilityInferred(parameters = 0)
  public object Categories :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Categories> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    /**
     * Each selectName result picks the field to read, and the loop stops on any result outside the
     * listed indices. If "nodes" appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Categories {
      var nodes: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its elements may be null. For example, ["a", null] reads as a list
          // of two entries, whose null is dropped below, and "nodes": null gives null.
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Categories(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Categories
    ) {
      writer.name("nodes")
      // Writes only the name and value, with no beginObject or endObject. The caller opens and
      // closes the object, because this adapter is reached through obj(), as
      // ShallowProgramFragment.toJson does.
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads the single required guid of the content provider.
   */
  @StabilityInferred(parameters = 0)
  public object ContentProvider :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ContentProvider> {
    public val RESPONSE_NAMES: List<String> = listOf("guid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ContentProvider {
      var guid: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so guid is required whenever the
          // contentProvider object is present.
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the object has no guid key, guid stays null and the !! assertion throws a
      // NullPointerException. The whole response then fails to parse, instead of yielding a
      // provider without an id.
      return dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ContentProvider(
        guid = guid!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ContentProvider
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    }
  }

  /**
   * Handles the genre list in the same way as Categories: a nullable list of nullable strings,
   * with the nulls filtered out on read.
   */
  @StabilityInferred(parameters = 0)
  public object Genres : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Genres> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Genres {
      var nodes: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Keeps null and empty apart. For example, "nodes": null gives nodes = null, while "nodes":
      // [null] gives an empty list.
      return dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Genres(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Genres
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  /**
   * Holds the image art entries. Each entry is an object read by the Node adapter, not a string.
   */
  @StabilityInferred(parameters = 0)
  public object ImageArt :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ImageArt> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ImageArt {
      var nodes: List<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The element adapter and the list are each nullable. For example, "nodes": null gives
          // null, and [null, {...}] reads as a two-element list whose first entry is null,
          // dropped below.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ImageArt(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ImageArt
    ) {
      writer.name("nodes")
      // The element adapter uses obj(true), so each node is buffered before Node reads it. Node
      // needs this, because it rewinds the reader partway through reading the object.
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  /**
   * Reads one image art entry: its __typename, plus an ArtFragment parsed from the same JSON
   * object.
   */
  @StabilityInferred(parameters = 0)
  public object Node : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Node {
      var __typename: String? = null
      // This pass only picks up __typename. Any other keys are left for ArtFragment's adapter,
      // which reads them after the rewind below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns the reader to the start of the current object. Without this step, ArtFragment
      // would start at the end of the object and read none of its fields. It only works on a
      // reader that can rewind, such as the buffered one that obj(true) supplies.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is required, so a node without it throws here even when its art fields parsed.
      return dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Node(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Node
    ) {
      // The __typename is written first. ArtFragment then writes its own fields into the same open
      // object, so the JSON has one flat object with no nested fragment key.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters,
          value.artFragment)
    }
  }

  /**
   * Has the same logic as Node, but is kept as a separate type for the posterArt entries. It reads
   * __typename, rewinds, and reads an ArtFragment from the same object.
   */
  @StabilityInferred(parameters = 0)
  public object Node1 : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Node1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Must come after the __typename loop and before the fragment read, for the same reason as
      // in Node. It only works on a buffered reader, which PosterArt supplies through
      // Node1.obj(true).
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Node1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Node1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters,
          value.artFragment)
    }
  }

  /**
   * Reads __typename, then hands the same object to ParentalGuidanceFragment's adapter. It is used
   * through obj(true) so that the rewind works.
   */
  @StabilityInferred(parameters = 0)
  public object ParentalGuidance :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ParentalGuidance> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ParentalGuidance {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind, ParentalGuidanceFragment would see only what follows the __typename
      // pass, which is the end of the object.
      reader.rewind()
      val parentalGuidanceFragment =
          ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ParentalGuidance
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the object that already holds __typename. They are
      // not nested under a key of their own.
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer,
          customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * Same shape as ImageArt, but its entries are read and written with Node1 instead of Node.
   */
  @StabilityInferred(parameters = 0)
  public object PosterArt :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.PosterArt> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.PosterArt {
      var nodes: List<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Node1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Null entries are dropped. For example, [null, {…}, null] becomes a one-element list.
      return dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.PosterArt(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.PosterArt
    ) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  /**
   * Reads __typename, then rewinds and reads a ProgressFragment from the same object. It is used
   * through obj(true) so that the rewind works.
   */
  @StabilityInferred(parameters = 0)
  public object Progress :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Progress> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Progress {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind lets ProgressFragment read the object from its first key, including the
      // __typename already consumed above.
      reader.rewind()
      val progressFragment = ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Progress(
        __typename = __typename!!,
        progressFragment = progressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Progress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters,
          value.progressFragment)
    }
  }

  /**
   * Maps the whole program object. It reads the listed fields directly and takes everything else
   * from EntityFragment after a rewind. Its own rewind needs the caller to pass a reader that can
   * go back to the start of this object.
   */
  @StabilityInferred(parameters = 0)
  public object ShallowProgramFragment :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment> {
    /**
     * The index of each name is the number that selectName returns in fromJson. For example,
     * "free" is index 11 and is read with NullableBooleanAdapter. Adding or reordering names here
     * means renumbering the when branches to match.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "synopsis", "genres",
        "categories", "contentProvider", "firstPublicationDate", "parentalGuidance", "progress",
        "imageArt", "posterArt", "duration", "free", "availableEnd")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment {
      var __typename: String? = null
      var synopsis: String? = null
      var genres: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Genres? = null
      var categories: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Categories? = null
      var contentProvider: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ContentProvider? =
          null
      var firstPublicationDate: Double? = null
      var parentalGuidance: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ParentalGuidance? =
          null
      var progress: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.Progress? = null
      var imageArt: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.ImageArt? = null
      var posterArt: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment.PosterArt? = null
      var duration: Int? = null
      var free: Boolean? = null
      var availableEnd: Double? = null

      // Keys may arrive in any order. Each one sets its variable, and any key that is absent
      // leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Genres, Categories and ContentProvider use obj() without buffering, because their
          // adapters never rewind. ParentalGuidance and Progress below use obj(true) because
          // theirs do.
          2 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> contentProvider = ContentProvider.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          7 -> progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // imageArt and posterArt are not wrapped in nullable(), unlike the objects above. The
          // constructor call also asserts both with !!, so the response must contain both objects.
          8 -> imageArt = ImageArt.obj().fromJson(reader, customScalarAdapters)
          9 -> posterArt = PosterArt.obj().fromJson(reader, customScalarAdapters)
          10 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> availableEnd = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Goes back to the start of this object so EntityFragment can read its own fields, which may
      // overlap the ones already read above.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader,
          customScalarAdapters)

      // Only __typename, imageArt and posterArt are asserted non-null here. Each of them throws a
      // NullPointerException when missing. Every other field may stay null.
      return dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment(
        __typename = __typename!!,
        synopsis = synopsis,
        genres = genres,
        categories = categories,
        contentProvider = contentProvider,
        firstPublicationDate = firstPublicationDate,
        parentalGuidance = parentalGuidance,
        progress = progress,
        imageArt = imageArt!!,
        posterArt = posterArt!!,
        duration = duration,
        free = free,
        availableEnd = availableEnd,
        entityFragment = entityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment
    ) {
      // Fields are written in the order of RESPONSE_NAMES. Nullable ones are written as explicit
      // nulls, not left out.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)

      writer.name("genres")
      Genres.obj().nullable().toJson(writer, customScalarAdapters, value.genres)

      writer.name("categories")
      Categories.obj().nullable().toJson(writer, customScalarAdapters,
          value.categories)

      writer.name("contentProvider")
      ContentProvider.obj().nullable().toJson(writer, customScalarAdapters,
          value.contentProvider)

      writer.name("firstPublicationDate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.firstPublicationDate)

      writer.name("parentalGuidance")
      ParentalGuidance.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.parentalGuidance)

      writer.name("progress")
      Progress.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.progress)

      writer.name("imageArt")
      ImageArt.obj().toJson(writer, customScalarAdapters, value.imageArt)

      writer.name("posterArt")
      PosterArt.obj().toJson(writer, customScalarAdapters, value.posterArt)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("free")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)

      writer.name("availableEnd")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.availableEnd)

      // EntityFragment's fields are written last, into the same object, so the output is one flat
      // object, just as fromJson reads it.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,
          value.entityFragment)
    }
  }
}
