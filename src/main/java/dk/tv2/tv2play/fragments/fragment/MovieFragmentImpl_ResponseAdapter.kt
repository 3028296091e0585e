/*
 * Converts the JSON object for a movie, read through the Apollo GraphQL runtime, into the
 * MovieFragment model and back again. The outer MovieFragment adapter reads its own fields by name
 * and passes each nested object to one of the sibling adapters here, which read their own fields
 * in turn. Some types embed another fragment: parental guidance, progress, both kinds of art node
 * and the details view. For these, the adapter rewinds and passes the same object to that
 * fragment's adapter. Reading matches keys by name, so input order does not matter. Writing emits
 * fields in one fixed order and appends each embedded fragment's fields to the same object.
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

/**
 * The container holds no mutable state, and every adapter inside keeps only its fixed name list,
 * so a single instance serves all calls.
 */
@StabilityInferred(parameters = 0)
object MovieFragmentImpl_ResponseAdapter {
  /**
   * fromJson never calls beginObject and toJson never calls endObject, so the reader or writer
   * must already be positioned inside the movie's JSON object.
   */
  @StabilityInferred(parameters = 0)
  object MovieFragment: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment> {
    /**
     * A name's position in this list is the index that selectName returns, and each when branch in
     * fromJson is tied to that index. Moving or inserting a name shifts every later branch. For
     * example, "duration" sits at index 11, which is the branch that assigns duration.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "synopsis", "genres", "categories",
        "contentProvider", "firstPublicationDate", "parentalGuidance", "progress", "imageArt",
        "posterArt", "free", "duration", "whatsOnProductCode", "availableEnd", "detailsView")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment {
      // Every local starts as null, so a key missing from the JSON leaves its field null. Only
      // __typename, imageArt and posterArt are forced non-null when the model is built.
      var __typename: String? = null
      var synopsis: String? = null
      var genres: dk.tv2.tv2play.fragments.fragment.MovieFragment.Genres? = null
      var categories: dk.tv2.tv2play.fragments.fragment.MovieFragment.Categories? = null
      var contentProvider: dk.tv2.tv2play.fragments.fragment.MovieFragment.ContentProvider? = null
      var firstPublicationDate: Double? = null
      var parentalGuidance: dk.tv2.tv2play.fragments.fragment.MovieFragment.ParentalGuidance? = null
      var progress: dk.tv2.tv2play.fragments.fragment.MovieFragment.Progress? = null
      var imageArt: dk.tv2.tv2play.fragments.fragment.MovieFragment.ImageArt? = null
      var posterArt: dk.tv2.tv2play.fragments.fragment.MovieFragment.PosterArt? = null
      var free: Boolean? = null
      var duration: Int? = null
      var whatsOnProductCode: String? = null
      var availableEnd: Double? = null
      var detailsView: dk.tv2.tv2play.fragments.fragment.MovieFragment.DetailsView? = null
      // Runs until selectName returns an index outside 0..14, which ends the pass over this
      // object's own fields.
      while(true) {
        // selectName matches the next key against RESPONSE_NAMES, so keys may arrive in any order.
        // A key repeated in the input simply overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename goes through the non-null StringAdapter, so a JSON null here fails at once
          // rather than at the !! further down.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Genres, categories and the content provider use unbuffered obj() because their
          // adapters never rewind. The nullable() wrapper lets a JSON null become a null field.
          2 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> contentProvider = ContentProvider.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object because ParentalGuidance.fromJson rewinds it to
          // read the embedded fragment. Progress and detailsView are wrapped the same way for the
          // same reason.
          6 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // imageArt and posterArt have no nullable() wrapper, so a JSON null for either key is
          // rejected. A missing key makes the !! in the constructor call throw.
          8 -> imageArt = ImageArt.obj().fromJson(reader, customScalarAdapters)
          9 -> posterArt = PosterArt.obj().fromJson(reader, customScalarAdapters)
          10 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          12 -> whatsOnProductCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> availableEnd = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          14 -> detailsView = DetailsView.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds to the start of this object so the entity fragment adapter sees all its keys,
      // including ones the loop already consumed. Without the rewind, that adapter would start at
      // the end of the object. The caller's reader must therefore support rewinding.
      reader.rewind()
      // The second pass reads the same JSON object as the loop above. The result becomes the
      // entityFragment part of the model.
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      // The !! on __typename, imageArt and posterArt throws a NullPointerException when the key
      // was absent. All other fields may stay null.
      return dk.tv2.tv2play.fragments.fragment.MovieFragment(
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
        free = free,
        duration = duration,
        whatsOnProductCode = whatsOnProductCode,
        availableEnd = availableEnd,
        detailsView = detailsView,
        entityFragment = entityFragment
      )
    }

    /**
     * Writes only member names and values; opening and closing the enclosing object is left to the
     * caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment,
    ) {
      // Fields are written in RESPONSE_NAMES order whatever order they were read in. Null optional
      // fields are still written, as explicit JSON nulls, through the nullable adapters.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)
      writer.name("genres")
      Genres.obj().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name("categories")
      Categories.obj().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("contentProvider")
      ContentProvider.obj().nullable().toJson(writer, customScalarAdapters, value.contentProvider)
      writer.name("firstPublicationDate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)
      writer.name("parentalGuidance")
      ParentalGuidance.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentalGuidance)
      writer.name("progress")
      Progress.obj(true).nullable().toJson(writer, customScalarAdapters, value.progress)
      writer.name("imageArt")
      ImageArt.obj().toJson(writer, customScalarAdapters, value.imageArt)
      writer.name("posterArt")
      PosterArt.obj().toJson(writer, customScalarAdapters, value.posterArt)
      writer.name("free")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("whatsOnProductCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.whatsOnProductCode)
      writer.name("availableEnd")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.availableEnd)
      writer.name("detailsView")
      DetailsView.obj(true).nullable().toJson(writer, customScalarAdapters, value.detailsView)
      // The entity fragment writes its members into this same object after the movie's own fields.
      // The output is therefore one flat object, matching the single object that fromJson read
      // twice.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  /**
   * Reached through obj().nullable(), so this adapter is only called for a non-null genres object.
   */
  @StabilityInferred(parameters = 0)
  object Genres: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment.Genres> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment.Genres {
      var nodes: List<String?>? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // Both the list and each element may be null. For example, ["a", null] parses to
            // listOf("a", null), and the null is dropped below.
            nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // filterNotNull keeps a null list as null and an empty list as empty; only null elements
      // inside a list are removed.
      return dk.tv2.tv2play.fragments.fragment.MovieFragment.Genres(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment.Genres,
    ) {
      writer.name("nodes")
      // Writes the list after filtering, so null entries present in the input do not come back on
      // output.
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same shape and null handling as Genres. It stays a separate adapter because it builds the
   * distinct Categories model type.
   */
  @StabilityInferred(parameters = 0)
  object Categories: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment.Categories> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment.Categories {
      var nodes: List<String?>? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      // For example, nodes [null, null] becomes an empty list, not null, so after parsing it
      // cannot be told apart from [].
      return dk.tv2.tv2play.fragments.fragment.MovieFragment.Categories(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment.Categories,
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  /**
   * Both members are required: a missing guid or scalableLogo makes a !! below throw. The
   * contentProvider object as a whole may still be null.
   */
  @StabilityInferred(parameters = 0)
  object ContentProvider: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment.ContentProvider> {
    val RESPONSE_NAMES: List<String> = listOf("guid", "scalableLogo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment.ContentProvider {
      var guid: String? = null
      var scalableLogo: dk.tv2.tv2play.fragments.fragment.MovieFragment.ScalableLogo? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unbuffered obj() is enough here because ScalableLogo reads its one field in a single
          // pass without rewinding.
          1 -> scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.tv2.tv2play.fragments.fragment.MovieFragment.ContentProvider(
        guid = guid!!,
        scalableLogo = scalableLogo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment.ContentProvider,
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)
    }
  }

  /**
   * Holds one required string. A missing "regular" key throws at the !! below.
   */
  @StabilityInferred(parameters = 0)
  object ScalableLogo: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment.ScalableLogo> {
    val RESPONSE_NAMES: List<String> = listOf("regular")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment.ScalableLogo {
      var regular: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.tv2.tv2play.fragments.fragment.MovieFragment.ScalableLogo(
        regular = regular!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment.ScalableLogo,
    ) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }

  /**
   * Reads only __typename itself and hands every other field to the parental guidance fragment
   * adapter. It does this by reading the same buffered object twice.
   */
  @StabilityInferred(parameters = 0)
  object ParentalGuidance: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment.ParentalGuidance> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment.ParentalGuidance {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // This rewind works only because MovieFragment reaches this adapter through obj(true).
      // Rewinding returns to the first key of the buffered object.
      reader.rewind()
      val parentalGuidanceFragment =
          ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.MovieFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment.ParentalGuidance,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields after __typename into the same object, mirroring how fromJson
      // split them.
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer,
          customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * Same two-pass read as ParentalGuidance, with the progress fragment adapter taking the second
   * pass. MovieFragment reaches it through obj(true).nullable().
   */
  @StabilityInferred(parameters = 0)
  object Progress: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment.Progress> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment.Progress {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val progressFragment =
          ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.MovieFragment.Progress(
        __typename = __typename!!,
        progressFragment = progressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment.Progress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters,
          value.progressFragment)
    }
  }

  /**
   * Holds the list of image art nodes. It never rewinds itself, so MovieFragment passes it through
   * plain obj() without buffering.
   */
  @StabilityInferred(parameters = 0)
  object ImageArt: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment.ImageArt> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment.ImageArt {
      var nodes: List<dk.tv2.tv2play.fragments.fragment.MovieFragment.Node?>? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // The wrappers apply from the inside out: each element is a buffered Node object or
            // null, and the list itself may be null. For example, [{...}, null] yields two
            // entries, and filterNotNull below keeps one.
            nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return dk.tv2.tv2play.fragments.fragment.MovieFragment.ImageArt(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment.ImageArt,
    ) {
      writer.name("nodes")
      // Each element is written as a full object by the obj wrapper, with Node.toJson filling in
      // its members.
      Node.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  /**
   * Element adapter for imageArt. It reads __typename, then rewinds so the art fragment adapter
   * can read the whole element, which is why ImageArt wraps it in obj(true).
   */
  @StabilityInferred(parameters = 0)
  object Node: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment.Node {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.MovieFragment.Node(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters,
          value.artFragment)
    }
  }

  /**
   * Mirrors ImageArt for poster art and uses Node1 for its elements. The same filtering of null
   * elements applies.
   */
  @StabilityInferred(parameters = 0)
  object PosterArt: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment.PosterArt> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment.PosterArt {
      var nodes: List<dk.tv2.tv2play.fragments.fragment.MovieFragment.Node1?>? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          }
          else -> break@loop
        }
      }
      return dk.tv2.tv2play.fragments.fragment.MovieFragment.PosterArt(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment.PosterArt,
    ) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same two-pass read as Node, feeding the art fragment adapter, but it builds the separate Node1
   * model type used by PosterArt.
   */
  @StabilityInferred(parameters = 0)
  object Node1: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment.Node1 {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.MovieFragment.Node1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment.Node1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters,
          value.artFragment)
    }
  }

  /**
   * Same two-pass pattern, with the details view fragment adapter as the second reader.
   * MovieFragment reaches it through obj(true).nullable(), so a JSON null never gets here.
   */
  @StabilityInferred(parameters = 0)
  object DetailsView: Adapter<dk.tv2.tv2play.fragments.fragment.MovieFragment.DetailsView> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.MovieFragment.DetailsView {
      var __typename: String? = null
      loop@while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val detailsViewFragment =
          DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.fromJson(reader,
          customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.MovieFragment.DetailsView(
        __typename = __typename!!,
        detailsViewFragment = detailsViewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.MovieFragment.DetailsView,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the details view fragment's members after __typename, keeping the written object
      // in the flat layout that fromJson expects.
      DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.toJson(writer,
          customScalarAdapters, value.detailsViewFragment)
    }
  }
}
