/*
 * Converts ShallowProgramFragment and its nested types to and from JSON, in both directions. The
 * top adapter matches each name to its position in RESPONSE_NAMES and hands nested objects to
 * sibling adapters wrapped with obj, nullable and list. It then rewinds and lets the
 * EntityFragment adapter read the same object again. ParentalGuidance, Progress and the two art
 * node adapters work the same way: they read __typename, rewind, and pass the object to another
 * fragment adapter, which needs a reader that can rewind; the obj(true) wrappers provide one.
 * toJson mirrors this by writing its own names in a fixed order and then appending the nested
 * fragment's fields into the same object.
 */
package dk.tv2.play.fragments.fragment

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

/**
 * Holds one adapter object per model type; apart from their constant name lists the objects keep
 * no state, so one instance serves every call.
 */
public object ShallowProgramFragmentImpl_ResponseAdapter {
  public object ShallowProgramFragment :
      Adapter<dk.tv2.play.fragments.fragment.ShallowProgramFragment> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches in fromJson
     * depend on those indices, e.g. "duration" is index 11. Any name added or reordered here must
     * be matched there.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "synopsis", "genres", "categories", "contentProvider", "firstPublicationDate", "parentalGuidance", "progress", "titleArt", "imageArt", "posterArt", "duration", "free", "availableEnd")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowProgramFragment {
      // Every slot starts null, so a field missing from the JSON stays null; only __typename,
      // imageArt and posterArt are later forced with !!.
      var __typename: String? = null
      var synopsis: String? = null
      var genres: dk.tv2.play.fragments.fragment.ShallowProgramFragment.Genres? = null
      var categories: dk.tv2.play.fragments.fragment.ShallowProgramFragment.Categories? = null
      var contentProvider: dk.tv2.play.fragments.fragment.ShallowProgramFragment.ContentProvider? =
          null
      var firstPublicationDate: Double? = null
      var parentalGuidance: dk.tv2.play.fragments.fragment.ShallowProgramFragment.ParentalGuidance? =
          null
      var progress: dk.tv2.play.fragments.fragment.ShallowProgramFragment.Progress? = null
      var titleArt: String? = null
      var imageArt: dk.tv2.play.fragments.fragment.ShallowProgramFragment.ImageArt? = null
      var posterArt: dk.tv2.play.fragments.fragment.ShallowProgramFragment.PosterArt? = null
      var duration: Int? = null
      var free: Boolean? = null
      var availableEnd: Double? = null
      while (true) {
        // Each matched name yields its index, and a result with no branch, such as -1 once no more
        // names match, falls to else and ends the loop. If a name appears twice, the later value
        // overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> categories = Categories.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> contentProvider = ContentProvider.obj().nullable().fromJson(reader,
              customScalarAdapters)
          5 -> firstPublicationDate =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // parentalGuidance and progress use obj(true), which buffers the whole object in memory
          // so the nested adapter's rewind() can replay it; Genres and the other adapters that
          // never rewind are left unbuffered.
          6 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          7 -> progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> titleArt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // imageArt and posterArt are read without nullable(), so they have no null branch, and a
          // missing key leaves the var null and fails at the !! below.
          9 -> imageArt = ImageArt.obj().fromJson(reader, customScalarAdapters)
          10 -> posterArt = PosterArt.obj().fromJson(reader, customScalarAdapters)
          11 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          13 -> availableEnd =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The entity fragment is read from the same object, so start over from its beginning
      reader.rewind()
      // The entity fragment adapter sees every field of the object, including those already read
      // above, and takes the ones it needs.
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader,
          customScalarAdapters)

      // The !! throws NullPointerException when __typename, imageArt or posterArt never appeared;
      // for example, a response without "posterArt" fails only after the entity fragment has been
      // read.
      return dk.tv2.play.fragments.fragment.ShallowProgramFragment(
        __typename = __typename!!,
        synopsis = synopsis,
        genres = genres,
        categories = categories,
        contentProvider = contentProvider,
        firstPublicationDate = firstPublicationDate,
        parentalGuidance = parentalGuidance,
        progress = progress,
        titleArt = titleArt,
        imageArt = imageArt!!,
        posterArt = posterArt!!,
        duration = duration,
        free = free,
        availableEnd = availableEnd,
        entityFragment = entityFragment
      )
    }

    /**
     * Writes only name/value pairs; the caller or the obj() wrapper opens and closes the
     * surrounding object, so the entity fragment's fields can be added to the same object at the
     * end.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ShallowProgramFragment
    ) {
      // Names are written in RESPONSE_NAMES order, and a null nullable field is written as JSON
      // null rather than left out.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)
      writer.name("genres")
      Genres.obj().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name("categories")
      Categories.obj().nullable().toJson(writer, customScalarAdapters, value.categories)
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
      Progress.obj(true).nullable().toJson(writer, customScalarAdapters, value.progress)
      writer.name("titleArt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleArt)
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
      // Runs last and writes into the same open object, so the output is one flat object holding
      // both sets of fields.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,
          value.entityFragment)
    }
  }

  /**
   * Reads an object whose only field is a list of nullable strings; Categories has the same shape.
   */
  public object Genres : Adapter<dk.tv2.play.fragments.fragment.ShallowProgramFragment.Genres> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowProgramFragment.Genres {
      var nodes: List<String?>? = null
      // Loops while the next name is "nodes" (index 0) and stops on any other result, so a missing
      // "nodes" gives nodes = null and a repeated one keeps the last list.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // There are two layers of null: the list itself may be null and so may each element, e.g.
        // ["a", null] reads as listOf("a", null).
        nodes =
            NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
      }

      return dk.tv2.play.fragments.fragment.ShallowProgramFragment.Genres(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ShallowProgramFragment.Genres
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  /**
   * Reads and writes exactly as Genres does, but produces the Categories type.
   */
  public object Categories :
      Adapter<dk.tv2.play.fragments.fragment.ShallowProgramFragment.Categories> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowProgramFragment.Categories {
      var nodes: List<String?>? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        nodes =
            NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
      }

      return dk.tv2.play.fragments.fragment.ShallowProgramFragment.Categories(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ShallowProgramFragment.Categories
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  /**
   * Reads one element of imageArt.nodes: first __typename, then the whole element again for the
   * art fragment.
   */
  public object Node : Adapter<dk.tv2.play.fragments.fragment.ShallowProgramFragment.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowProgramFragment.Node {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Returns to the start of this element so ArtFragment can read it from the beginning; this
      // works because ImageArt wraps Node in obj(true), which buffers each element.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowProgramFragment.Node(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ShallowProgramFragment.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As in the top-level toJson, the art fragment's fields go into the same object right after
      // __typename.
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters,
          value.artFragment)
    }
  }

  public object ImageArt :
      Adapter<dk.tv2.play.fragments.fragment.ShallowProgramFragment.ImageArt> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowProgramFragment.ImageArt {
      var nodes: List<dk.tv2.play.fragments.fragment.ShallowProgramFragment.Node?>? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // Each element is buffered, may itself be null, and sits in a list that may be null, e.g.
        // {"nodes":[null]} gives listOf(null) while {"nodes":null} gives null.
        nodes =
            Node.obj(true).nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
      }

      return dk.tv2.play.fragments.fragment.ShallowProgramFragment.ImageArt(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ShallowProgramFragment.ImageArt
    ) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  /**
   * Has the same logic as Node but builds Node1, the element type that PosterArt uses.
   */
  public object Node1 : Adapter<dk.tv2.play.fragments.fragment.ShallowProgramFragment.Node1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowProgramFragment.Node1 {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowProgramFragment.Node1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ShallowProgramFragment.Node1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters,
          value.artFragment)
    }
  }

  /**
   * Mirrors ImageArt except that its elements go through Node1.
   */
  public object PosterArt :
      Adapter<dk.tv2.play.fragments.fragment.ShallowProgramFragment.PosterArt> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowProgramFragment.PosterArt {
      var nodes: List<dk.tv2.play.fragments.fragment.ShallowProgramFragment.Node1?>? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        nodes =
            Node1.obj(true).nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
      }

      return dk.tv2.play.fragments.fragment.ShallowProgramFragment.PosterArt(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ShallowProgramFragment.PosterArt
    ) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  /**
   * guid is read with the non-null StringAdapter and then forced with !!, so an object without a
   * "guid" key throws NullPointerException.
   */
  public object ContentProvider :
      Adapter<dk.tv2.play.fragments.fragment.ShallowProgramFragment.ContentProvider> {
    public val RESPONSE_NAMES: List<String> = listOf("guid")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowProgramFragment.ContentProvider {
      var guid: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        guid = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      return dk.tv2.play.fragments.fragment.ShallowProgramFragment.ContentProvider(
        guid = guid!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ShallowProgramFragment.ContentProvider
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    }
  }

  /**
   * Reads __typename, then rewinds and passes the same object to ParentalGuidanceFragment; the
   * top-level adapter's obj(true) wrapper is what makes that rewind possible.
   */
  public object ParentalGuidance :
      Adapter<dk.tv2.play.fragments.fragment.ShallowProgramFragment.ParentalGuidance> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowProgramFragment.ParentalGuidance {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      reader.rewind()
      val parentalGuidanceFragment =
          ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowProgramFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ShallowProgramFragment.ParentalGuidance
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object, after __typename.
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer,
          customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * Follows the ParentalGuidance pattern with ProgressFragment as the delegate, and likewise
   * depends on the buffered obj(true) wrapper set up in the top-level adapter.
   */
  public object Progress :
      Adapter<dk.tv2.play.fragments.fragment.ShallowProgramFragment.Progress> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ShallowProgramFragment.Progress {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without this rewind, ProgressFragment would start where the loop stopped and miss any of
      // its fields that came earlier in the object.
      reader.rewind()
      val progressFragment =
          ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowProgramFragment.Progress(
        __typename = __typename!!,
        progressFragment = progressFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ShallowProgramFragment.Progress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters,
          value.progressFragment)
    }
  }
}
