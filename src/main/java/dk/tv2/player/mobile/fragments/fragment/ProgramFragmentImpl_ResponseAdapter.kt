/*
 * Converts between JSON and the ProgramFragment model and its nested types, with one stateless
 * Adapter object per type. ProgramFragment.fromJson reads its listed keys in one pass and hands
 * each nested object to the matching adapter below. It then rewinds the reader so the entity
 * fragment adapter can read the same JSON object again. ContentProvider and ParentalGuidance
 * repeat that rewind pattern for their own fragments. Each toJson writes the same keys in the same
 * order, and where a fragment is spread it then lets the fragment adapter append its fields to the
 * object that is already open.
 */
package dk.tv2.player.mobile.fragments.fragment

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

object ProgramFragmentImpl_ResponseAdapter {
  object ProgramFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.ProgramFragment> {
    /**
     * The index of each name here is the number the when branches in fromJson match on, so
     * reordering or inserting a name means renumbering those branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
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

    /**
     * Fields absent from the JSON stay null. Only __typename, imageArt and posterArt are required,
     * and a missing one is caught by the !! checks after the entity fragment has already been
     * read. For example, {"__typename":"Program","imageArt":{"nodes":[]}} parses every key, but
     * posterArt stays null and construction throws a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ProgramFragment {
      var __typename: kotlin.String? = null
      var synopsis: kotlin.String? = null
      var genres: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Genres? = null
      var tags: kotlin.collections.List<kotlin.String?>? = null
      var contentProvider: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ContentProvider? = null
      var parentalGuidance: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ParentalGuidance? = null
      var firstPublicationDate: kotlin.Double? = null
      var progress: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Progress? = null
      var imageArt: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ImageArt? = null
      var posterArt: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.PosterArt? = null
      // The loop keeps asking for the next recognised key until selectName returns something
      // outside 0..9, which takes the else branch and leaves the loop.
      while (true) {
        // selectName reads the next key and returns its position in RESPONSE_NAMES. If a key
        // appears twice, the later value overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-nullable variant, so a JSON null here fails while reading
          // rather than at the !! check below.
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // Wrapping with nullable() lets a JSON null produce a null Genres instead of entering
          // Genres.fromJson.
          2 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          // Both levels may be null: the whole tags value, and each element inside the list.
          3 -> tags = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the nested object so that ContentProvider.fromJson can call rewind
          // on it. ParentalGuidance on the next branch needs the same buffering for the same
          // reason.
          4 -> contentProvider = ContentProvider.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> parentalGuidance = ParentalGuidance.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          6 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          7 -> progress = Progress.obj().nullable().fromJson(reader, customScalarAdapters)
          // imageArt and posterArt are wrapped without nullable(), so the object adapter is
          // entered even when the value is a JSON null.
          8 -> imageArt = ImageArt.obj().fromJson(reader, customScalarAdapters)
          9 -> posterArt = PosterArt.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of this same object, because the entity fragment
      // reads its fields from here rather than from a nested key. This method is not wrapped in a
      // buffered obj() anywhere in this document, so the caller must supply a reader that can
      // rewind.
      reader.rewind()
      // This call must come after the loop and the rewind. Placed earlier, the loop above would
      // start wherever the fragment adapter left the reader.
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.ProgramFragment(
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
     * Keys are written in RESPONSE_NAMES order. The enclosing obj() wrapper opens and closes the
     * JSON object, so no beginObject or endObject appears here.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.ProgramFragment,
    ) {
      // Every key is written even when its value is null, so a key that was absent on input comes
      // back out as an explicit null.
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
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)

      writer.name("progress")
      Progress.obj().nullable().toJson(writer, customScalarAdapters, value.progress)

      writer.name("imageArt")
      ImageArt.obj().toJson(writer, customScalarAdapters, value.imageArt)

      writer.name("posterArt")
      PosterArt.obj().toJson(writer, customScalarAdapters, value.posterArt)
      // The entity fragment's fields go into the same open object after posterArt, mirroring how
      // fromJson read them from the rewound object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  /**
   * A JSON object without "nodes" gives Genres(nodes = null), which is the same result as "nodes":
   * null.
   */
  object Genres : Adapter<dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Genres> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Genres {
      var nodes: kotlin.collections.List<kotlin.String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Genres(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Genres,
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object ContentProvider : Adapter<dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ContentProvider> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Only __typename is picked out here; everything else belongs to the content provider fragment
     * read after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ContentProvider {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // This rewind works because ProgramFragment.fromJson wrapped this adapter with obj(true),
      // which buffers the object first.
      reader.rewind()
      val contentProviderFragment = ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ContentProvider(
        __typename = __typename!!,
        contentProviderFragment = contentProviderFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ContentProvider,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are appended inside the object this adapter's caller opened,
      // directly after __typename.
      ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.toJson(writer, customScalarAdapters,
          value.contentProviderFragment)
    }
  }

  object ParentalGuidance : Adapter<dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ParentalGuidance> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Follows the same read, rewind and delegate order as ContentProvider.fromJson, here for the
     * parental guidance fragment. A missing __typename throws at the !! check.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ParentalGuidance {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Rewindable only because the caller wrapped this adapter with obj(true).
      reader.rewind()
      val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ParentalGuidance,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters,
          value.parentalGuidanceFragment)
    }
  }

  object Progress : Adapter<dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Progress> {
    val RESPONSE_NAMES: List<String> = listOf(
      "position",
      "duration"
    )

    /**
     * Both values are optional integers. For example, {"position":120} yields Progress(position =
     * 120, duration = null), and a "duration": null key gives the same result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Progress {
      var position: kotlin.Int? = null
      var duration: kotlin.Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Progress(
        position = position,
        duration = duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Progress,
    ) {
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)

      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  object ImageArt : Adapter<dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ImageArt> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ImageArt {
      var nodes: kotlin.collections.List<dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: each Node may be null, the list holds those nodes, and the
          // list itself may be null. So "nodes": [null, {"url":"a"}] gives a two-element list
          // whose first element is null.
          0 -> nodes = Node.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ImageArt(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.ImageArt,
    ) {
      writer.name("nodes")
      // The same wrapper chain as in fromJson, so a null list or null elements are written back as
      // JSON nulls.
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads the same two keys as Node1, but builds the ProgramFragment.Node type used by ImageArt.
   * Missing keys leave url and type null.
   */
  object Node : Adapter<dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Node {
      var url: kotlin.String? = null
      var type: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Node(
        url = url,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Node,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object PosterArt : Adapter<dk.tv2.player.mobile.fragments.fragment.ProgramFragment.PosterArt> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ProgramFragment.PosterArt {
      // Node1 elements are the poster counterpart of Node. They have the same shape but are a
      // distinct model type, so the two lists cannot be swapped.
      var nodes: kotlin.collections.List<dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = Node1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.ProgramFragment.PosterArt(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.PosterArt,
    ) {
      writer.name("nodes")
      Node1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * This adapter matches Node key for key. A change to one of them has to be made to the other as
   * well, or image art and poster art will parse differently.
   */
  object Node1 : Adapter<dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Node1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Node1 {
      var url: kotlin.String? = null
      var type: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Node1(
        url = url,
        type = type
      )
    }

    /**
     * url and type are always written, as JSON null when unset, in the order url then type.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.ProgramFragment.Node1,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
