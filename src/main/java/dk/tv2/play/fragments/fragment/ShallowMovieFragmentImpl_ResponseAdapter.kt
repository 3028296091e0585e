/*
 * Converts between the JSON of a GraphQL response and the ShallowMovieFragment model and its
 * nested types, in both directions, using Apollo Kotlin adapters. Each adapter object keeps a
 * RESPONSE_NAMES list and reads fields by matching names to positions in that list, then builds
 * its model from the collected values. The top-level adapter hands each nested field to one of the
 * object adapters below it. Several adapters rewind the reader so that a separate fragment adapter
 * can read the same JSON object a second time. Writing mirrors reading: own fields go out in list
 * order, then the fragment adapter appends its fields into the same object.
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
 * Silences naming and style warnings for patterns used throughout, such as the __typename locals
 * and fully qualified model names.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "PrivatePropertyName",
    "UnnecessaryVariable", "SpellCheckingInspection", "LocalVariableName", "RedundantCompanionReference",
    "PrivatePropertyName"
)
/**
 * Serves only as a namespace; every adapter inside holds nothing but an immutable name list, so
 * each singleton can be reused across reads.
 */
object ShallowMovieFragmentImpl_ResponseAdapter {
  /**
   * @param EntityFragment [EntityFragment]
   */
  object ShallowMovieFragment : Adapter<dk.tv2.play.fragments.fragment.ShallowMovieFragment> {
    /**
     * Positions in this list are the numbers matched in fromJson's when, so reordering or
     * inserting a name shifts every later branch; for example, "free" sits at index 11, and moving
     * it would send its value to another variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "synopsis", "genres", "categories", "contentProvider", "firstPublicationDate", "parentalGuidance", "progress", "imageArt", "posterArt", "duration", "free", "availableEnd")

    /**
     * Expects the reader to already be inside the object; the nested adapters get this from obj(),
     * which opens and closes the object around their own fromJson.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowMovieFragment {
      // Every field starts null, so a name absent from the JSON leaves its value null; only the
      // three required fields are checked later.
      var __typename: String? = null
      var synopsis: String? = null
      var genres: dk.tv2.play.fragments.fragment.ShallowMovieFragment.Genres? = null
      var categories: dk.tv2.play.fragments.fragment.ShallowMovieFragment.Categories? = null
      var contentProvider: dk.tv2.play.fragments.fragment.ShallowMovieFragment.ContentProvider? = null
      var firstPublicationDate: Double? = null
      var parentalGuidance: dk.tv2.play.fragments.fragment.ShallowMovieFragment.ParentalGuidance? = null
      var progress: dk.tv2.play.fragments.fragment.ShallowMovieFragment.Progress? = null
      var imageArt: dk.tv2.play.fragments.fragment.ShallowMovieFragment.ImageArt? = null
      var posterArt: dk.tv2.play.fragments.fragment.ShallowMovieFragment.PosterArt? = null
      var duration: Int? = null
      var free: Boolean? = null
      var availableEnd: Double? = null

      while (true) {
        // selectName gives the position in RESPONSE_NAMES of the next field name it finds; any
        // other result reaches else and ends the loop, so fields may arrive in any order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, so a JSON null here is rejected by the
          // adapter itself.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested object around Genres.fromJson; nullable() turns a
          // JSON null into a null result instead of trying to read an object.
          2 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> contentProvider = ContentProvider.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that ParentalGuidance.fromJson can rewind
          // inside it; Progress needs the same, while Genres, Categories and ContentProvider never
          // rewind and use plain obj().
          6 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // imageArt and posterArt are read without nullable(), so a JSON null for either is not
          // accepted here, and a missing name leaves the variable null for the !! below.
          8 -> imageArt = ImageArt.obj().fromJson(reader, customScalarAdapters)
          9 -> posterArt = PosterArt.obj().fromJson(reader, customScalarAdapters)
          10 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          11 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> availableEnd = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of this object so EntityFragment's adapter can pick out
      // its own fields from the same JSON; without the rewind that adapter would begin at the end
      // of the object. This requires a reader able to rewind.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      // The !! on __typename, imageArt and posterArt throws NullPointerException when that name
      // never appeared in the JSON; every other field simply stays null.
      return dk.tv2.play.fragments.fragment.ShallowMovieFragment(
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
     * Writes into an object the caller has already opened, emitting every field in RESPONSE_NAMES
     * order, including nulls, then lets EntityFragment's adapter add its fields to the same
     * object, so the output is flat rather than nested.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowMovieFragment) {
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
      // Comes after all own fields; reading does not depend on this position because fromJson
      // reaches the entity fields through rewind.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  /**
   * Reads a wrapper object whose only field is nodes, a list of strings; Genres below has the same
   * shape but yields its own model type.
   */
  object Categories : Adapter<dk.tv2.play.fragments.fragment.ShallowMovieFragment.Categories> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowMovieFragment.Categories {
      // Stays null when nodes is absent from the object.
      var nodes: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives null; otherwise each array entry is read as a possibly null string,
          // so ["a", null] becomes a two-item list holding "a" and null.
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.ShallowMovieFragment.Categories(
        nodes = nodes
      )
    }

    /**
     * Writes nodes even when it is null, so the output always contains the name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowMovieFragment.Categories) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * A contentProvider object must carry guid: a missing name makes guid!! throw, and a JSON null
   * is rejected by StringAdapter.
   */
  object ContentProvider : Adapter<dk.tv2.play.fragments.fragment.ShallowMovieFragment.ContentProvider> {
    val RESPONSE_NAMES: List<String> = listOf("guid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowMovieFragment.ContentProvider {
      var guid: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No other name is matched, so any further fields in the object do not reach the model.
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.ShallowMovieFragment.ContentProvider(
        guid = guid!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowMovieFragment.ContentProvider) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    }
  }

  /**
   * Same reading and writing as Categories, producing the Genres model.
   */
  object Genres : Adapter<dk.tv2.play.fragments.fragment.ShallowMovieFragment.Genres> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowMovieFragment.Genres {
      var nodes: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.ShallowMovieFragment.Genres(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowMovieFragment.Genres) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Holds the list of image art nodes; the list and each of its entries may be null.
   */
  object ImageArt : Adapter<dk.tv2.play.fragments.fragment.ShallowMovieFragment.ImageArt> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowMovieFragment.ImageArt {
      var nodes: List<dk.tv2.play.fragments.fragment.ShallowMovieFragment.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each entry is read with obj(true) because Node's adapter rewinds; for [null, {...}]
          // the result has size 2, with null first and a Node second.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.ShallowMovieFragment.ImageArt(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowMovieFragment.ImageArt) {
      writer.name("nodes")
      // Uses the same adapter chain as fromJson so that a written list reads back to the same
      // shape.
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * @param ArtFragment [ArtFragment]
   */
  object Node : Adapter<dk.tv2.play.fragments.fragment.ShallowMovieFragment.Node> {
    /**
     * Only __typename is matched directly; all other fields of the object are left for
     * ArtFragment's adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, then lets ArtFragment's adapter parse the whole object again, so
     * a Node pairs the type name with an ArtFragment built from the same fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowMovieFragment.Node {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Works only because ImageArt reads each entry through obj(true), which gives this adapter a
      // buffered object to rewind.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowMovieFragment.Node(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    /**
     * Writes __typename first, then ArtFragment's fields into the same open object, mirroring how
     * fromJson reads both from one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowMovieFragment.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * Same shape as ImageArt but builds Node1 entries, keeping poster art and image art as distinct
   * model types.
   */
  object PosterArt : Adapter<dk.tv2.play.fragments.fragment.ShallowMovieFragment.PosterArt> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowMovieFragment.PosterArt {
      var nodes: List<dk.tv2.play.fragments.fragment.ShallowMovieFragment.Node1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Entries use obj(true) because Node1's adapter rewinds, just like Node's adapter does
          // for image art.
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.ShallowMovieFragment.PosterArt(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowMovieFragment.PosterArt) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * @param ArtFragment [ArtFragment]
   */
  object Node1 : Adapter<dk.tv2.play.fragments.fragment.ShallowMovieFragment.Node1> {
    /**
     * Behaves exactly like Node's adapter; only the produced model type differs.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowMovieFragment.Node1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Depends on PosterArt passing each entry through obj(true), so that the rewind stays inside
      // this one buffered object.
      reader.rewind()
      val artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowMovieFragment.Node1(
        __typename = __typename!!,
        artFragment = artFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowMovieFragment.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  /**
   * @param ParentalGuidanceFragment [ParentalGuidanceFragment]
   */
  object ParentalGuidance : Adapter<dk.tv2.play.fragments.fragment.ShallowMovieFragment.ParentalGuidance> {
    /**
     * As with the art nodes, only __typename is matched here; the guidance details come from
     * ParentalGuidanceFragment's adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads __typename, rewinds, then parses the same object again with ParentalGuidanceFragment's
     * adapter; a missing __typename makes the !! throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowMovieFragment.ParentalGuidance {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs obj(true) at the call site, which ShallowMovieFragment's adapter supplies for
      // parentalGuidance.
      reader.rewind()
      val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowMovieFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    /**
     * Appends the fragment's fields after __typename in the same object rather than nesting them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowMovieFragment.ParentalGuidance) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * @param ProgressFragment [ProgressFragment]
   */
  object Progress : Adapter<dk.tv2.play.fragments.fragment.ShallowMovieFragment.Progress> {
    /**
     * Only __typename is matched directly; the remaining fields of the object are read by
     * ProgressFragment's adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Same two-pass read as ParentalGuidance: __typename first, then a rewind so
     * ProgressFragment's adapter can read the whole object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowMovieFragment.Progress {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on ShallowMovieFragment's adapter reading progress through obj(true), which buffers
      // the object so the rewind can return to its start.
      reader.rewind()
      val progressFragment = ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.play.fragments.fragment.ShallowMovieFragment.Progress(
        __typename = __typename!!,
        progressFragment = progressFragment
      )
    }

    /**
     * Writes __typename, then the fragment's fields into the same object, so reading it back gives
     * the same two-part value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowMovieFragment.Progress) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters, value.progressFragment)
    }
  }
}
