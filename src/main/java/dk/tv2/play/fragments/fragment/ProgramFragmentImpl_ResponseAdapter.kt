/*
 * Converts the ProgramFragment response model to and from JSON for the Apollo GraphQL client. Each
 * adapter's fromJson reads keys in any order into nullable locals and then builds the model, and
 * toJson writes the same fields back in a fixed order. Nested objects, lists and nullable values
 * reuse the sibling adapters through the obj(), list() and nullable() wrappers. Where a type also
 * embeds a named fragment, fromJson first reads its own fields, then rewinds the reader to the
 * start of the object and passes it to that fragment's adapter, so both read the same JSON object.
 * Writing works the same way: the type's own fields come first, and the fragment adapter then adds
 * its fields to the same object.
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
 * Holds one adapter object per response type. In each adapter, the positions in RESPONSE_NAMES
 * must line up with the numbered branches of its fromJson.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName")
object ProgramFragmentImpl_ResponseAdapter {
  /**
   * Top-level adapter: sixteen own fields plus an EntityFragment read from the same JSON object.
   */
  object ProgramFragment : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment> {
    /**
     * selectName returns a position in this list, and fromJson branches on that number. For
     * example, "duration" sits at index 12, so branch 12 reads it as an Int. Inserting or
     * reordering a name means renumbering every later branch.
     */
    val RESPONSE_NAMES = listOf("__typename", "synopsis", "genres", "categories", "contentProvider", "firstPublicationDate", "parentalGuidance", "progress", "titleArt", "imageArt", "posterArt", "free", "duration", "whatsOnProductCode", "availableEnd", "detailsView")

    /**
     * Builds a ProgramFragment from the current JSON object. Keys may arrive in any order because
     * each one only sets its own local. After the loop, the reader is rewound so EntityFragment
     * can also be read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment {
      // Every local starts as null, and a key missing from the JSON leaves it null. That is
      // harmless for nullable fields, but it makes the !! checks below throw for __typename,
      // imageArt and posterArt.
      var __typename: String? = null
      var synopsis: String? = null
      var genres: dk.tv2.play.fragments.fragment.ProgramFragment.Genres? = null
      var categories: dk.tv2.play.fragments.fragment.ProgramFragment.Categories? = null
      var contentProvider: dk.tv2.play.fragments.fragment.ProgramFragment.ContentProvider? = null
      var firstPublicationDate: Double? = null
      var parentalGuidance: dk.tv2.play.fragments.fragment.ProgramFragment.ParentalGuidance? = null
      var progress: dk.tv2.play.fragments.fragment.ProgramFragment.Progress? = null
      var titleArt: String? = null
      var imageArt: dk.tv2.play.fragments.fragment.ProgramFragment.ImageArt? = null
      var posterArt: dk.tv2.play.fragments.fragment.ProgramFragment.PosterArt? = null
      var free: Boolean? = null
      var duration: Int? = null
      var whatsOnProductCode: String? = null
      var availableEnd: Double? = null
      var detailsView: dk.tv2.play.fragments.fragment.ProgramFragment.DetailsView? = null

      // Each pass handles one key and its value. A selectName result that matches none of the
      // numbered branches ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename goes through the non-null StringAdapter, so a JSON null here fails instead
          // of being stored as null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() makes the Genres adapter open and close the nested JSON object. nullable() lets
          // a JSON null through as a null genres value.
          2 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> contentProvider = ContentProvider.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object. This is needed because ParentalGuidance.fromJson
          // calls rewind inside it to read its fragment.
          6 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Buffered for the same reason: Progress.fromJson rewinds to read ProgressFragment.
          7 -> progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> titleArt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike most fields, imageArt has no nullable() wrapper, so a JSON null here fails
          // inside the object adapter.
          9 -> imageArt = ImageArt.obj().fromJson(reader, customScalarAdapters)
          // posterArt is required in the same way as imageArt: a JSON null fails here, and a
          // missing key fails at the !! below.
          10 -> posterArt = PosterArt.obj().fromJson(reader, customScalarAdapters)
          11 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> whatsOnProductCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> availableEnd = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Buffered because DetailsView.fromJson rewinds to read DetailsViewFragment.
          15 -> detailsView = DetailsView.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds to the start of this object so the EntityFragment adapter sees every field,
      // including those already read above. The reader passed in must support going back like
      // this.
      reader.rewind()
      // EntityFragment picks its own fields out of the same object using its own name list.
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      // The !! checks turn a missing __typename, imageArt or posterArt into a
      // NullPointerException. For example, a response without "posterArt" fails here even if every
      // other field parsed.
      return dk.tv2.play.fragments.fragment.ProgramFragment(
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
        free = free,
        duration = duration,
        whatsOnProductCode = whatsOnProductCode,
        availableEnd = availableEnd,
        detailsView = detailsView,
        entityFragment = entityFragment
      )
    }

    /**
     * Writes only names and values, with no beginObject or endObject. The enclosing obj() wrapper
     * or the caller opens and closes the object. Nullable fields are written through nullable
     * adapters, so a null value is written as a JSON null rather than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment) {
      writer.name("__typename")
      // __typename is written first, and nested buffered readers rely on it being present for
      // their fragment adapters.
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
      writer.name("titleArt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleArt)
      writer.name("imageArt")
      // imageArt and posterArt are non-null in the model, so plain obj() adapters write them.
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
      // EntityFragment's fields go into the same JSON object after the sixteen above, so the
      // output merges both field sets.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  /**
   * Wraps a nullable "nodes" list whose elements are nullable strings.
   */
  object Genres : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment.Genres> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment.Genres {
      var nodes: List<String?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array element by element through NullableStringAdapter, so ["a",
          // null] gives listOf("a", null). The outer nullable() turns "nodes": null into a null
          // list.
          0 -> nodes =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Nothing here is required, so a missing "nodes" just yields Genres(nodes = null), and this
      // method never throws on absent keys.
      return dk.tv2.play.fragments.fragment.ProgramFragment.Genres(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment.Genres) {
      writer.name("nodes")
      // Writes the list back as an array, with null elements kept in place.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same shape as Genres, but it produces the separate Categories type.
   */
  object Categories : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment.Categories> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment.Categories {
      var nodes: List<String?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the same way as Genres.nodes: the array may be null and so may each element.
          0 -> nodes =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.tv2.play.fragments.fragment.ProgramFragment.Categories(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment.Categories) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Both guid and scalableLogo are required, and either one missing throws at the !! below.
   */
  object ContentProvider : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment.ContentProvider> {
    val RESPONSE_NAMES = listOf("guid", "scalableLogo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment.ContentProvider {
      var guid: String? = null
      var scalableLogo: dk.tv2.play.fragments.fragment.ProgramFragment.ScalableLogo? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // guid uses the non-null StringAdapter, so a JSON null fails right away.
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          // scalableLogo is read through a plain obj(), so a JSON null here fails inside that
          // adapter.
          1 -> scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws a NullPointerException if either key was absent from the object.
      return dk.tv2.play.fragments.fragment.ProgramFragment.ContentProvider(
        guid = guid!!,
        scalableLogo = scalableLogo!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment.ContentProvider) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("scalableLogo")
      // Writes the nested logo object through the same non-null adapter used to read it.
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)
    }
  }

  /**
   * Reads __typename itself and leaves every other field to ParentalGuidanceFragment.
   */
  object ParentalGuidance : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment.ParentalGuidance> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment.ParentalGuidance {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This rewind works because the parent reads this value through obj(true), which buffers the
      // object.
      reader.rewind()
      // The fragment adapter re-reads the whole object, __typename included.
      val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename throws here, even though the fragment has already been parsed.
      return dk.tv2.play.fragments.fragment.ProgramFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment.ParentalGuidance) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename.
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * Follows the same pattern as ParentalGuidance, but delegates to ProgressFragment.
   */
  object Progress : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment.Progress> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment.Progress {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Relies on the obj(true) buffering used when ProgramFragment reads "progress".
      reader.rewind()
      val progressFragment = ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ProgramFragment.Progress(
        __typename = __typename!!,
        progressFragment = progressFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment.Progress) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // ProgressFragment writes its fields into the same object after __typename.
      ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters, value.progressFragment)
    }
  }

  /**
   * Wraps a nullable list of Node entries, one per array element.
   */
  object ImageArt : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment.ImageArt> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment.ImageArt {
      var nodes: List<dk.tv2.play.fragments.fragment.ProgramFragment.Node?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain applies from the inside out. Each element is read through a buffered
          // Node adapter that may be null, and the array, which may also be null, goes through
          // list(). For example, [{...}, null] gives a list of one Node followed by null.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing "nodes" gives ImageArt(nodes = null), and no key here is required.
      return dk.tv2.play.fragments.fragment.ProgramFragment.ImageArt(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment.ImageArt) {
      writer.name("nodes")
      // Writes through the same chain, so null elements and a null list round-trip unchanged.
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same shape as ImageArt, but each element becomes a Node1.
   */
  object PosterArt : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment.PosterArt> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment.PosterArt {
      var nodes: List<dk.tv2.play.fragments.fragment.ProgramFragment.Node1?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are buffered with obj(true) because Node1.fromJson rewinds to read
          // ArtFragment.
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.tv2.play.fragments.fragment.ProgramFragment.PosterArt(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment.PosterArt) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads __typename and then delegates the whole object to DetailsViewFragment.
   */
  object DetailsView : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment.DetailsView> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment.DetailsView {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Relies on the obj(true) buffering used when ProgramFragment reads "detailsView".
      reader.rewind()
      val detailsViewFragment = DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename throws here.
      return dk.tv2.play.fragments.fragment.ProgramFragment.DetailsView(
        __typename = __typename!!,
        detailsViewFragment = detailsViewFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment.DetailsView) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // DetailsViewFragment writes its fields into the same object after __typename.
      DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.toJson(writer, customScalarAdapters, value.detailsViewFragment)
    }
  }

  /**
   * A single required string, "regular".
   */
  object ScalableLogo : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment.ScalableLogo> {
    val RESPONSE_NAMES = listOf("regular")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment.ScalableLogo {
      var regular: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Throws a NullPointerException if "regular" was absent from the object.
      return dk.tv2.play.fragments.fragment.ProgramFragment.ScalableLogo(
        regular = regular!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment.ScalableLogo) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }

  /**
   * One element of ImageArt.nodes: its __typename plus an ArtFragment read from the same object.
   */
  object Node : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment.Node {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Works only because ImageArt reads each element through a buffered obj(true) adapter.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      // __typename is required, and its absence throws here after ArtFragment has been read.
      return dk.tv2.play.fragments.fragment.ProgramFragment.Node(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // ArtFragment writes its fields into the same element object after __typename.
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Its code matches Node, but it produces Node1 for the elements of PosterArt.nodes.
   */
  object Node1 : Adapter<dk.tv2.play.fragments.fragment.ProgramFragment.Node1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ProgramFragment.Node1 {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Relies on the buffered obj(true) element adapter that PosterArt uses.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ProgramFragment.Node1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ProgramFragment.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // ArtFragment writes its fields into the same element object after __typename.
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }
}
