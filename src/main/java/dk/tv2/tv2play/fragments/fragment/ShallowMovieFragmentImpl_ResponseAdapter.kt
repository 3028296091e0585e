/*
 * Converts GraphQL JSON for a movie-shaped object into ShallowMovieFragment values and writes
 * those values back to JSON, with one nested adapter object per sub-selection. The top-level
 * ShallowMovieFragment adapter reads each known field by name and hands nested objects to the
 * smaller adapters (Genres, Categories, ContentProvider, ImageArt, PosterArt and the rest).
 * Several adapters read their own fields, then rewind the reader and pass the same object to a
 * fragment adapter defined elsewhere, which reads its own fields from it. Writing runs the other
 * way: each field name is emitted in a fixed order, and then the fragment adapter appends its
 * fields to the same JSON object.
 */
package dk.tv2.tv2play.fragments.fragment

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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ShallowMovieFragmentImpl_ResponseAdapter {

  /**
   * Reads a "nodes" list of nullable strings and keeps only the non-null entries.
   */
  object Categories : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Categories> {
    /**
     * The position of each name in this list is the index that selectName returns, so it must
     * match the branch numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Categories {
      // Stays null when "nodes" is absent, and the constructed value then gets a null list rather
      // than an empty one.
      var nodes: List<String?>? = null

      while (true) {
        // selectName gives the index of the next field name in RESPONSE_NAMES. Any other result,
        // such as when no further listed name is found, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() accepts a JSON null for the whole list, and NullableStringAdapter
          // accepts null elements inside it.
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Null elements are dropped here, so a JSON value of ["a", null, "b"] becomes ["a", "b"],
      // while a missing or null list stays null.
      return dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Categories(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Categories) {
      writer.name("nodes")
      // Writes the filtered list, so nulls that were dropped when reading are not written back.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads the object holding a content provider's "guid" string, which the constructor requires to
   * be present.
   */
  object ContentProvider : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ContentProvider> {
    val RESPONSE_NAMES: List<String> = listOf("guid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ContentProvider {
      var guid: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so a JSON null here is rejected instead
          // of being stored.
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the object has no "guid" key, guid stays null and the `!!` throws a
      // NullPointerException.
      return dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ContentProvider(
        guid = guid!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ContentProvider) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    }
  }

  /**
   * Same shape and null handling as Categories: a nullable list of nullable strings, stored with
   * its null elements removed.
   */
  object Genres : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Genres> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Genres {
      var nodes: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Genres(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Genres) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads the "nodes" list of image art, where each element is decoded by the Node adapter and
   * null elements are dropped.
   */
  object ImageArt : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ImageArt> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ImageArt {
      var nodes: List<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is wrapped with obj(true), which buffers the element object so that Node
          // can rewind it and read it a second time for ArtFragment.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // For example, a JSON value of [node, null] becomes a one-element list, while a missing
      // "nodes" key gives null.
      return dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ImageArt(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ImageArt) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one image-art element in two passes: first its "__typename", then, after a rewind, the
   * whole object again as an ArtFragment.
   */
  object Node : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Node {
      var __typename: String? = null

      // Only "__typename" is selected in this pass, and the loop stops at the first name that is
      // not in RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the current object so that the fragment adapter can see
      // every field, including ones this loop already passed. This relies on the object being
      // buffered by obj(true) at the call site.
      reader.rewind()
      // The fragment adapter reads the rest of the object's fields, which this adapter does not
      // list.
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      // A missing "__typename" makes the `!!` throw, so every element must carry the type name.
      return dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Node(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * The enclosing obj wrapper opens the JSON object, so the fragment's fields below are written
     * into the same object as "__typename".
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the ArtFragment fields after "__typename", so that the object can be read back by
      // the two-pass fromJson above.
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Same two-pass typename-then-ArtFragment logic as Node, used for the elements of posterArt
   * instead of imageArt.
   */
  object Node1 : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Node1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Node1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Reads a parental guidance object's "__typename", then rewinds and decodes the same object as a
   * ParentalGuidanceFragment.
   */
  object ParentalGuidance : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ParentalGuidance> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ParentalGuidance {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, ParentalGuidanceFragment would start reading after the fields already
      // consumed and could miss some of them.
      reader.rewind()
      val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ParentalGuidance) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * Mirrors ImageArt: buffered Node1 elements, null elements dropped, and a missing list kept as
   * null.
   */
  object PosterArt : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.PosterArt> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.PosterArt {
      var nodes: List<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Node1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.PosterArt(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.PosterArt) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads "__typename", then rewinds and decodes the same object as a ProgressFragment, using the
   * same two-pass pattern as ParentalGuidance.
   */
  object Progress : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Progress> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Progress {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val progressFragment = ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Progress(
        __typename = __typename!!,
        progressFragment = progressFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Progress) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters, value.progressFragment)
    }
  }

  /**
   * Adapter for the whole movie object. Its fields are read in one pass, and then the object is
   * read again from the start as an EntityFragment.
   */
  object ShallowMovieFragment : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment> {
    /**
     * Thirteen names, indexed 0 to 12. The when branches in fromJson use these indexes, so
     * inserting or reordering a name means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "synopsis", "genres", "categories", "contentProvider", "firstPublicationDate", "parentalGuidance", "progress", "imageArt", "posterArt", "duration", "free", "availableEnd")

    /**
     * All locals start as null, so any listed field that never appears in the JSON stays null.
     * Only __typename, imageArt and posterArt are then enforced with `!!`.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment {
      var __typename: String? = null
      var synopsis: String? = null
      var genres: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Genres? = null
      var categories: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Categories? = null
      var contentProvider: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ContentProvider? = null
      var firstPublicationDate: Double? = null
      var parentalGuidance: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ParentalGuidance? = null
      var progress: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.Progress? = null
      var imageArt: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.ImageArt? = null
      var posterArt: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment.PosterArt? = null
      var duration: Int? = null
      var free: Boolean? = null
      var availableEnd: Double? = null

      // Fields can arrive in any order, because each one is matched by its index. The loop ends
      // once no listed name is matched.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Here obj() is not buffered, because Genres, Categories and ContentProvider never
          // rewind. nullable() turns a JSON null into a null field without calling the inner
          // adapter.
          2 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> contentProvider = ContentProvider.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // These use obj(true), because ParentalGuidance and Progress rewind their object to read
          // it a second time as a fragment.
          6 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // imageArt and posterArt have no nullable() wrapper, so a JSON null for them is not
          // turned into null here, and a missing key is caught by the `!!` at construction.
          8 -> imageArt = ImageArt.obj().fromJson(reader, customScalarAdapters)
          9 -> posterArt = PosterArt.obj().fromJson(reader, customScalarAdapters)
          10 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> availableEnd = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the movie object so that EntityFragment can read its fields, which
      // may overlap with the ones this loop has already read.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      // Building the value throws a NullPointerException if "__typename", "imageArt" or
      // "posterArt" never appeared in the JSON.
      return dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment(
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

    /**
     * Writes every field, including null ones (through the nullable adapters), in the same order
     * as RESPONSE_NAMES, and then appends the EntityFragment fields to the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment) {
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

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)

      writer.name("free")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)

      writer.name("availableEnd")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.availableEnd)

      // No field name is written before this call, because the fragment adapter writes its own
      // named fields directly into the current object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }
}
