/*
 * Converts the JSON of a GraphQL program object to and from ProgramFragment values, using the
 * Apollo Kotlin Adapter interface. The ProgramFragment adapter at the bottom reads the top-level
 * keys by name and hands each nested object to one of the small adapters declared above it, which
 * read their own keys in the same way. The ProgressFragment, ArtFragment,
 * ParentalGuidanceFragment, DetailsViewFragment and EntityFragment adapters fill in the fields of
 * embedded fragments. Objects that carry a fragment are read twice: first their own keys, then,
 * after rewinding, the fragment's keys. That is why they are reached through buffered obj(true)
 * wrappers. Writing walks the same tree in the same key order, and puts each fragment's fields
 * into the enclosing object rather than under a key of its own.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments",
    "PropertyName", "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
/**
 * Holds one singleton Adapter per nested ProgramFragment type. They keep no state between calls,
 * so each one can be shared by every parse and every write.
 */
object ProgramFragmentImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object ScalableLogo : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment.ScalableLogo> {
    /**
     * A key's position in this list is the index that selectName returns for it, and that index
     * picks the matching when branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("regular")

    /**
     * Reads keys until selectName gives an index that no branch handles, which happens at the end
     * of the object. Keys not in RESPONSE_NAMES are skipped by selectName and never reach the
     * when.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment.ScalableLogo {
      var _regular: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _regular = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // regular is required. If the key is absent, _regular is still null here and the !! throws,
      // so the whole parse fails.
      return dk.tv2.tv2play.fragments.fragment.ProgramFragment.ScalableLogo(
        regular = _regular!!
      )
    }

    /**
     * Writes only the key and its value. The surrounding braces come from the obj() wrapper that
     * ContentProvider uses to reach this adapter.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment.ScalableLogo) {
      writer.name("regular")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }

  @StabilityInferred(parameters = 0)
  object ContentProvider : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment.ContentProvider> {
    /**
     * Index 0 maps to guid and index 1 to scalableLogo. Reordering this list without renumbering
     * the branches below would store each value in the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("guid", "scalableLogo")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment.ContentProvider {
      var _guid: kotlin.String? = null
      var _scalableLogo: dk.tv2.tv2play.fragments.fragment.ProgramFragment.ScalableLogo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _guid = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // The plain obj() wrapper opens the nested object, runs ScalableLogo.fromJson inside it
          // and closes it. It has no nullable() layer, so a JSON null here is not accepted as a
          // missing logo.
          1 -> _scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. A provider object that lacks either guid or scalableLogo throws
      // at the matching !!.
      return dk.tv2.tv2play.fragments.fragment.ProgramFragment.ContentProvider(
        guid = _guid!!,
        scalableLogo = _scalableLogo!!
      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, so a value read and written back
     * keeps its key order.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment.ContentProvider) {
      writer.name("guid")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)
    }
  }

  @StabilityInferred(parameters = 0)
  object Genres : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment.Genres> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment.Genres {
      var _nodes: List<kotlin.String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There are two levels of nullability here: the list may be null, and so may each
          // element. For example, ["Drama", null] decodes to a two-element list whose second entry
          // is null, dropped below.
          0 -> _nodes = com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // nodes is passed through without its null entries, so an absent key and an explicit null
      // both give a null list.
      return dk.tv2.tv2play.fragments.fragment.ProgramFragment.Genres(
        nodes = _nodes?.filterNotNull()
      )
    }

    /**
     * The value written is the list that fromJson already filtered. For example, ["Drama", null]
     * read in comes back out as ["Drama"], and a null list is written as JSON null.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment.Genres) {
      writer.name("nodes")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  @StabilityInferred(parameters = 0)
  object Categories : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment.Categories> {
    /**
     * Follows the same rules as Genres: the list may be null, each element may be null, and null
     * elements are dropped when read.
     */
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment.Categories {
      var _nodes: List<kotlin.String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null or absent list stays null, while a list whose entries are all null becomes empty.
      // For example, [null] gives an empty list, not null.
      return dk.tv2.tv2play.fragments.fragment.ProgramFragment.Categories(
        nodes = _nodes?.filterNotNull()
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment.Categories) {
      writer.name("nodes")
      com.apollographql.apollo3.api.NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  @StabilityInferred(parameters = 0)
  object Progress : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment.Progress> {
    /**
     * Only __typename is read in the first pass. Every other key in the object is skipped here and
     * read later by the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Works in two passes over one object. The first pass takes __typename; the second rewinds the
     * reader and lets ProgressFragment read the object from its start. The rewind only works
     * because ProgramFragment reaches this adapter through obj(true), which buffers the object.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment.Progress {
      var ___typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Re-read the same object for the fragment's fields
      reader.rewind()
      // The fragment sees the whole object again, including __typename, so it can pick out
      // whichever of its own keys are present.
      val _progressFragment = ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.ProgramFragment.Progress(
        __typename = ___typename!!,
        progressFragment = _progressFragment
      )
    }

    /**
     * No writer.name precedes the fragment call, so the ProgressFragment fields land in the same
     * JSON object right after __typename.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment.Progress) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters, value.progressFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object Node : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment.Node> {
    /**
     * Uses the same two-pass layout as Progress, but the rest of the object goes to the
     * ArtFragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The typename is required and is read before the rewind. The art fields come only from the
     * second pass.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment.Node {
      var ___typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Re-read the same object for the fragment's fields
      reader.rewind()
      val _artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.ProgramFragment.Node(
        __typename = ___typename!!,
        artFragment = _artFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment.Node) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fields written by ArtFragment join __typename inside the one object opened by the
      // obj(true) wrapper in ImageArt.
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object ImageArt : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment.ImageArt> {
    /**
     * nodes is the only key. Its elements are Node objects, each read through the Node adapter
     * above.
     */
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment.ImageArt {
      var _nodes: List<dk.tv2.tv2play.fragments.fragment.ProgramFragment.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the inside out: obj(true) buffers each element so Node can
          // rewind, the first nullable() allows a null element, list() reads the array, and the
          // outer nullable() allows a null array. For example, [{...}, null] gives two entries.
          0 -> _nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The null elements are removed here, so the [{...}, null] example above ends up as a
      // one-element list of Node.
      return dk.tv2.tv2play.fragments.fragment.ProgramFragment.ImageArt(
        nodes = _nodes?.filterNotNull()
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment.ImageArt) {
      writer.name("nodes")
      // Uses the same wrapper chain as fromJson, so each element written is an object holding
      // __typename followed by its ArtFragment fields.
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Has the same shape and behaviour as Node, but returns the separate Node1 type that PosterArt
   * uses.
   */
  @StabilityInferred(parameters = 0)
  object Node1 : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The required __typename is read first, then the reader rewinds so that ArtFragment can read
     * the same object again.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment.Node1 {
      var ___typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Re-read the same object for the fragment's fields
      reader.rewind()
      val _artFragment = ArtFragmentImpl_ResponseAdapter.ArtFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.ProgramFragment.Node1(
        __typename = ___typename!!,
        artFragment = _artFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment.Node1) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The ArtFragment fields are added to the same object as __typename, as in Node.toJson.
      ArtFragmentImpl_ResponseAdapter.ArtFragment.toJson(writer, customScalarAdapters, value.artFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object PosterArt : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment.PosterArt> {
    /**
     * nodes is the only key, and its elements go through Node1.
     */
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment.PosterArt {
      var _nodes: List<dk.tv2.tv2play.fragments.fragment.ProgramFragment.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed here for the same reason as in ImageArt: Node1.fromJson rewinds
          // inside each element.
          0 -> _nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A null or absent array stays null, and null elements inside a present array are dropped.
      return dk.tv2.tv2play.fragments.fragment.ProgramFragment.PosterArt(
        nodes = _nodes?.filterNotNull()
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment.PosterArt) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Uses the two-pass layout, with the ParentalGuidanceFragment adapter reading the object's
   * remaining content.
   */
  @StabilityInferred(parameters = 0)
  object ParentalGuidance : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment.ParentalGuidance> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * The first pass only looks for __typename. Without that key, the !! below throws after the
     * fragment has already been read.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment.ParentalGuidance {
      var ___typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Re-read the same object for the fragment's fields
      reader.rewind()
      // The fragment adapter starts again at the first key of the rewound object.
      val _parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.ProgramFragment.ParentalGuidance(
        __typename = ___typename!!,
        parentalGuidanceFragment = _parentalGuidanceFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment.ParentalGuidance) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * Uses the two-pass layout, with the DetailsViewFragment adapter filling the fragment field.
   */
  @StabilityInferred(parameters = 0)
  object DetailsView : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment.DetailsView> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment.DetailsView {
      var ___typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Re-read the same object for the fragment's fields
      reader.rewind()
      // Like the other fragment-backed adapters, this relies on the buffered obj(true) wrapper
      // that ProgramFragment uses for detailsView.
      val _detailsViewFragment = DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.ProgramFragment.DetailsView(
        __typename = ___typename!!,
        detailsViewFragment = _detailsViewFragment
      )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment.DetailsView) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.toJson(writer, customScalarAdapters, value.detailsViewFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object ProgramFragment : com.apollographql.apollo3.api.Adapter<dk.tv2.tv2play.fragments.fragment.ProgramFragment> {
    /**
     * The sixteen keys are listed in the same order as the when branches in fromJson, from 0 for
     * __typename to 15 for detailsView. For example, "free" is at index 11, so it is stored in
     * _free. Inserting a key in the middle means renumbering every later branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "synopsis", "genres", "categories",
      "contentProvider", "firstPublicationDate", "parentalGuidance", "progress", "titleArt", "imageArt",
      "posterArt", "free", "duration", "whatsOnProductCode", "availableEnd", "detailsView")

    /**
     * Each field starts as null and is set only if its key is present. Keys that belong to
     * EntityFragment are skipped in this pass and picked up after the rewind.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.ProgramFragment {
      var ___typename: kotlin.String? = null
      var _synopsis: kotlin.String? = null
      var _genres: dk.tv2.tv2play.fragments.fragment.ProgramFragment.Genres? = null
      var _categories: dk.tv2.tv2play.fragments.fragment.ProgramFragment.Categories? = null
      var _contentProvider: dk.tv2.tv2play.fragments.fragment.ProgramFragment.ContentProvider? = null
      var _firstPublicationDate: kotlin.Double? = null
      var _parentalGuidance: dk.tv2.tv2play.fragments.fragment.ProgramFragment.ParentalGuidance? = null
      var _progress: dk.tv2.tv2play.fragments.fragment.ProgramFragment.Progress? = null
      var _titleArt: kotlin.String? = null
      var _imageArt: dk.tv2.tv2play.fragments.fragment.ProgramFragment.ImageArt? = null
      var _posterArt: dk.tv2.tv2play.fragments.fragment.ProgramFragment.PosterArt? = null
      var _free: kotlin.Boolean? = null
      var _duration: kotlin.Int? = null
      var _whatsOnProductCode: kotlin.String? = null
      var _availableEnd: kotlin.Double? = null
      var _detailsView: dk.tv2.tv2play.fragments.fragment.ProgramFragment.DetailsView? = null

      // Keys can arrive in any order. If a key appears twice, the later value overwrites the
      // earlier one, because each branch just reassigns its variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _synopsis = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> _contentProvider = ContentProvider.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> _firstPublicationDate = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // parentalGuidance, progress and detailsView use obj(true) because their adapters call
          // rewind() inside the nested object. Plain obj() would not provide the buffered reader
          // those adapters need.
          6 -> _parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> _progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> _titleArt = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // imageArt and posterArt have no nullable() layer, and they are forced with !! below. An
          // absent key, or a JSON null, fails the parse.
          9 -> _imageArt = ImageArt.obj().fromJson(reader, customScalarAdapters)
          10 -> _posterArt = PosterArt.obj().fromJson(reader, customScalarAdapters)
          11 -> _free = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          12 -> _duration = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> _whatsOnProductCode = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> _availableEnd = com.apollographql.apollo3.api.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          15 -> _detailsView = DetailsView.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Re-read the same object for the fragment's fields
      reader.rewind()
      // This is the second pass over the program object itself. EntityFragment reads from the
      // first key again, so the reader handed to this method must support rewind(), as the
      // buffered wrappers do for the nested adapters.
      val _entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      // Only __typename, imageArt and posterArt are forced here. All the other scalar and object
      // fields pass through as null when they are missing.
      return dk.tv2.tv2play.fragments.fragment.ProgramFragment(
        __typename = ___typename!!,
        synopsis = _synopsis,
        genres = _genres,
        categories = _categories,
        contentProvider = _contentProvider,
        firstPublicationDate = _firstPublicationDate,
        parentalGuidance = _parentalGuidance,
        progress = _progress,
        titleArt = _titleArt,
        imageArt = _imageArt!!,
        posterArt = _posterArt!!,
        free = _free,
        duration = _duration,
        whatsOnProductCode = _whatsOnProductCode,
        availableEnd = _availableEnd,
        detailsView = _detailsView,
        entityFragment = _entityFragment
      )
    }

    /**
     * Writes the sixteen keys in RESPONSE_NAMES order. Nullable fields are written as JSON null
     * rather than left out, so every key is always present in the output.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.ProgramFragment) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("synopsis")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)
      writer.name("genres")
      Genres.obj().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name("categories")
      Categories.obj().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("contentProvider")
      ContentProvider.obj().nullable().toJson(writer, customScalarAdapters, value.contentProvider)
      writer.name("firstPublicationDate")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)
      writer.name("parentalGuidance")
      ParentalGuidance.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentalGuidance)
      writer.name("progress")
      Progress.obj(true).nullable().toJson(writer, customScalarAdapters, value.progress)
      writer.name("titleArt")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleArt)
      writer.name("imageArt")
      ImageArt.obj().toJson(writer, customScalarAdapters, value.imageArt)
      writer.name("posterArt")
      PosterArt.obj().toJson(writer, customScalarAdapters, value.posterArt)
      writer.name("free")
      com.apollographql.apollo3.api.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)
      writer.name("duration")
      com.apollographql.apollo3.api.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("whatsOnProductCode")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.whatsOnProductCode)
      writer.name("availableEnd")
      com.apollographql.apollo3.api.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.availableEnd)
      writer.name("detailsView")
      DetailsView.obj(true).nullable().toJson(writer, customScalarAdapters, value.detailsView)
      // The EntityFragment fields are added after detailsView within the same object, which
      // matches the second pass that fromJson uses to read them.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }
}
