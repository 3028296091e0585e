/*
 * Converts a movie fragment between JSON and its model class in both directions, with one adapter
 * object for each nested shape. MovieFragment.fromJson reads each key it knows and hands it to the
 * matching scalar or nested adapter. It then rewinds the reader so the entity fragment adapter can
 * parse the same object a second time. DetailsView, ParentalGuidance, Progress, Node and Node1
 * repeat that pattern with their own fragment, and this file always wraps those five with
 * obj(true) so the object is buffered before it is rewound. toJson writes the same fields in the
 * same order, then lets the fragment adapter add its keys to the object that is still open.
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
 * Silences lint warnings raised by the double-underscore __typename locals and properties and by
 * the explicit type arguments used throughout.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableName")
/**
 * Holds no state of its own; the only fields are read-only name lists, so each adapter inside can
 * be shared between parses.
 */
object MovieFragmentImpl_ResponseAdapter {
  object MovieFragment : Adapter<dk.tv2.play.fragments.fragment.MovieFragment> {
    /**
     * Order matters: selectName returns the position of the matched key in this list, and the when
     * branches in fromJson are keyed by those positions. Reordering or inserting a name without
     * renumbering the branches sends values to the wrong adapter; for example, "duration" yields
     * 11 and is read as a nullable Int.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "synopsis", "genres", "categories", "contentProvider", "firstPublicationDate", "parentalGuidance", "progress", "imageArt", "posterArt", "free", "duration", "whatsOnProductCode", "availableEnd", "detailsView")

    /**
     * Precondition: the reader is already inside the object and can rewind to its start. Keys may
     * come in any order, and a repeated key overwrites the earlier value because each branch only
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment {
      // Every local starts as null, so a key absent from the response leaves it null; the required
      // ones are checked with !! when the model is built.
      var __typename: String? = null
      var synopsis: String? = null
      var genres: dk.tv2.play.fragments.fragment.MovieFragment.Genres? = null
      var categories: dk.tv2.play.fragments.fragment.MovieFragment.Categories? = null
      var contentProvider: dk.tv2.play.fragments.fragment.MovieFragment.ContentProvider? = null
      // firstPublicationDate and availableEnd are read as plain JSON numbers into Double; no
      // conversion happens here.
      var firstPublicationDate: Double? = null
      var parentalGuidance: dk.tv2.play.fragments.fragment.MovieFragment.ParentalGuidance? = null
      var progress: dk.tv2.play.fragments.fragment.MovieFragment.Progress? = null
      var imageArt: dk.tv2.play.fragments.fragment.MovieFragment.ImageArt? = null
      var posterArt: dk.tv2.play.fragments.fragment.MovieFragment.PosterArt? = null
      var free: Boolean? = null
      var duration: Int? = null
      var whatsOnProductCode: String? = null
      var availableEnd: Double? = null
      var detailsView: dk.tv2.play.fragments.fragment.MovieFragment.DetailsView? = null
      // Filled only after the loop, by a second pass over the same object.
      var entityFragment: EntityFragment? = null
      // Runs until selectName yields an index outside 0..14, which the else branch treats as the
      // end of the recognised keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() passes a JSON null through as null; for a present value, obj() handles the
          // braces and gives the contents to Genres.fromJson.
          2 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> contentProvider = ContentProvider.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Read with obj(true), unlike genres, because ParentalGuidance.fromJson rewinds to read
          // the object again for its fragment and needs it buffered first.
          6 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // There is no nullable() here, so a JSON null is not accepted, and a missing key is
          // caught by imageArt!! when the model is built.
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
      // The spread fragment reads its fields from the same object again.
      reader.rewind()
      // Because this runs after the rewind, the entity fragment sees every key of the object,
      // including those the loop above already consumed.
      entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      // The !! checks turn a missing __typename, imageArt or posterArt into a
      // NullPointerException; every other field may stay null.
      return dk.tv2.play.fragments.fragment.MovieFragment(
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
     * Writes names and values straight into an object the caller has already opened, following the
     * order of RESPONSE_NAMES; it never calls beginObject or endObject itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment
    ) {
      // __typename goes first, matching its position in RESPONSE_NAMES.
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
      // The write side uses the same obj(true) wrapper as the read side; a null parentalGuidance
      // is written as JSON null by nullable().
      ParentalGuidance.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentalGuidance)
      writer.name("progress")
      Progress.obj(true).nullable().toJson(writer, customScalarAdapters, value.progress)
      writer.name("imageArt")
      // imageArt and posterArt are written without nullable(), matching the required fields that
      // fromJson checks with !!.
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
      // No name is written before this call because the entity fragment adds its own keys to the
      // same open object, so its output must come before the caller closes that object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  /**
   * DetailsView, ParentalGuidance, Progress, Node and Node1 share one shape: read __typename,
   * rewind, let the matching fragment adapter parse the whole object again, and pair the two
   * results.
   */
  object DetailsView : Adapter<dk.tv2.play.fragments.fragment.MovieFragment.DetailsView> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment.DetailsView {
      var __typename: String? = null
      var detailsViewFragment: DetailsViewFragment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start after the keys already read; this is
      // why DetailsView is always wrapped with obj(true) above.
      reader.rewind()
      detailsViewFragment = DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.MovieFragment.DetailsView(
        __typename = __typename!!,
        detailsViewFragment = detailsViewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment.DetailsView
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields after __typename, into the object that the obj wrapper
      // opened.
      DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.toJson(writer, customScalarAdapters, value.detailsViewFragment)
    }
  }

  /**
   * Genres and Categories read the same shape: an object whose only key holds a list of strings.
   */
  object Genres : Adapter<dk.tv2.play.fragments.fragment.MovieFragment.Genres> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment.Genres {
      var nodes: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its elements may be null, so {"nodes":["Drama",null]} becomes
          // listOf("Drama", null), while {"nodes":null} or a missing key leaves nodes null.
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An empty object still yields a Genres instance, with nodes null.
      return dk.tv2.play.fragments.fragment.MovieFragment.Genres(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment.Genres
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same shape as Genres but bound to its own model class, so the two adapters cannot be used in
   * place of each other.
   */
  object Categories : Adapter<dk.tv2.play.fragments.fragment.MovieFragment.Categories> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment.Categories {
      var nodes: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.MovieFragment.Categories(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment.Categories
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Unlike the list wrappers above, both keys are required: guid must be a string and scalableLogo
   * a non-null object.
   */
  object ContentProvider : Adapter<dk.tv2.play.fragments.fragment.MovieFragment.ContentProvider> {
    val RESPONSE_NAMES: List<String> = listOf("guid", "scalableLogo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment.ContentProvider {
      var guid: String? = null
      var scalableLogo: dk.tv2.play.fragments.fragment.MovieFragment.ScalableLogo? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with guid but no scalableLogo fails here with a NullPointerException, even
      // though contentProvider itself is nullable in the parent.
      return dk.tv2.play.fragments.fragment.MovieFragment.ContentProvider(
        guid = guid!!,
        scalableLogo = scalableLogo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment.ContentProvider
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)
    }
  }

  object ScalableLogo : Adapter<dk.tv2.play.fragments.fragment.MovieFragment.ScalableLogo> {
    val RESPONSE_NAMES: List<String> = listOf("regular")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment.ScalableLogo {
      var regular: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // regular is required; a missing key fails at regular!!.
      return dk.tv2.play.fragments.fragment.MovieFragment.ScalableLogo(
        regular = regular!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment.ScalableLogo
    ) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }

  /**
   * Must be read through obj(true) because fromJson calls rewind, which relies on the buffered
   * reader that wrapper supplies.
   */
  object ParentalGuidance : Adapter<dk.tv2.play.fragments.fragment.MovieFragment.ParentalGuidance> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment.ParentalGuidance {
      var __typename: String? = null
      var parentalGuidanceFragment: ParentalGuidanceFragment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The ParentalGuidance fragment receives the full object again, starting from its first key.
      parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.MovieFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment.ParentalGuidance
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * Same read-rewind-reparse pattern as ParentalGuidance, with the Progress fragment as the second
   * pass.
   */
  object Progress : Adapter<dk.tv2.play.fragments.fragment.MovieFragment.Progress> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment.Progress {
      var __typename: String? = null
      var progressFragment: ProgressFragment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      progressFragment = ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.MovieFragment.Progress(
        __typename = __typename!!,
        progressFragment = progressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment.Progress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters, value.progressFragment)
    }
  }

  /**
   * Required by MovieFragment, but its nodes may still be null or empty.
   */
  object ImageArt : Adapter<dk.tv2.play.fragments.fragment.MovieFragment.ImageArt> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment.ImageArt {
      var nodes: List<dk.tv2.play.fragments.fragment.MovieFragment.Node?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the inside out: each element is a buffered Node object, an
          // element may be null, the elements form a list, and the whole list may be null.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.MovieFragment.ImageArt(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment.ImageArt
    ) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Node and Node1 parse the same way, with ArtFragment; they differ only in the model class they
   * build, one for imageArt and the other for posterArt.
   */
  object Node : Adapter<dk.tv2.play.fragments.fragment.MovieFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment.Node {
      var __typename: String? = null
      var artFragment: ArtFragment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of this element, because obj(true) in the list adapter buffered each
      // element separately.
      reader.rewind()
      artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.MovieFragment.Node(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Same as ImageArt but builds Node1 elements, so a poster list never holds Node values.
   */
  object PosterArt : Adapter<dk.tv2.play.fragments.fragment.MovieFragment.PosterArt> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment.PosterArt {
      var nodes: List<dk.tv2.play.fragments.fragment.MovieFragment.Node1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.MovieFragment.PosterArt(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment.PosterArt
    ) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node1 : Adapter<dk.tv2.play.fragments.fragment.MovieFragment.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.MovieFragment.Node1 {
      var __typename: String? = null
      var artFragment: ArtFragment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Node, the rewind returns to the start of the current list element so ArtFragment can
      // parse it in full.
      reader.rewind()
      artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.MovieFragment.Node1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes __typename and then the art fragment's keys into the element object that the list
     * adapter opened through obj.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.MovieFragment.Node1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }
}
