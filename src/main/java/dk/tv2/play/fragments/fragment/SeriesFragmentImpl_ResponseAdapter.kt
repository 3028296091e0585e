/*
 * Reads and writes the JSON for a series fragment and its nested objects, with one adapter object
 * for each level of the selection. Each fromJson makes one pass over the keys of a JSON object and
 * stores each value it knows in a local variable. Levels that include another fragment then rewind
 * the reader and pass the same object to that fragment's adapter. Required values are checked only
 * when the result is built. Each toJson writes the same keys back in RESPONSE_NAMES order, and
 * then writes any included fragment's fields into the same object.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER"
)

package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

/**
 * Holds stateless adapter objects that the outer SeriesFragment adapter reaches by their simple
 * names, such as Categories and ScalableLogo, so renaming one means renaming its uses in the calls
 * below.
 */
public object SeriesFragmentImpl_ResponseAdapter {
  public object SeriesFragment : Adapter<dk.tv2.play.fragments.fragment.SeriesFragment> {
    /**
     * The position of each name is the number that fromJson's when matches on, so inserting a name
     * shifts every later branch. For example, "seasonCount" is at index 4, which is why branch 4
     * reads it with IntAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "synopsis", "firstPublicationDate", "episodeCount",
        "seasonCount", "titleArt", "categories", "genres", "parentalGuidance", "contentProvider",
        "isFavorite", "whatsOnProductCode", "detailsView", "playbackEntity")

    /**
     * Builds the fragment in two reads of the same JSON object: the loop fills this level's
     * fields, and after a rewind the EntityFragment adapter reads its own fields from that object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SeriesFragment {
      var __typename: String? = null
      var synopsis: String? = null
      var firstPublicationDate: Double? = null
      var episodeCount: Int? = null
      var seasonCount: Int? = null
      var titleArt: String? = null
      var categories: dk.tv2.play.fragments.fragment.SeriesFragment.Categories? = null
      var genres: dk.tv2.play.fragments.fragment.SeriesFragment.Genres? = null
      var parentalGuidance: dk.tv2.play.fragments.fragment.SeriesFragment.ParentalGuidance? = null
      var contentProvider: dk.tv2.play.fragments.fragment.SeriesFragment.ContentProvider? = null
      var isFavorite: Boolean? = null
      var whatsOnProductCode: String? = null
      var detailsView: dk.tv2.play.fragments.fragment.SeriesFragment.DetailsView? = null
      var playbackEntity: dk.tv2.play.fragments.fragment.SeriesFragment.PlaybackEntity? = null
      // selectName gives the list position of the next known key, and any other result, including
      // the end of the object, leaves the loop. Keys may come in any order, and if a key repeats,
      // its last value wins because each branch only assigns.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader,
              customScalarAdapters)
          // episodeCount uses the nullable adapter, but seasonCount on the next line uses the
          // non-null IntAdapter, and the constructor call later requires seasonCount to be set.
          3 -> episodeCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> seasonCount = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> titleArt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> categories =
              Categories.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> genres =
              Genres.obj().nullable().fromJson(reader,
              customScalarAdapters)
          8 -> parentalGuidance =
              ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> contentProvider =
              ContentProvider.obj().nullable().fromJson(reader,
              customScalarAdapters)
          10 -> isFavorite = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> whatsOnProductCode = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          12 -> detailsView =
              DetailsView.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          13 -> playbackEntity =
              PlaybackEntity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // After the loop the reader has passed this object's keys. rewind returns it to the start of
      // the object, so the EntityFragment adapter sees every key again; without this call that
      // adapter would find nothing to read.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader,
          customScalarAdapters)
      // The !! on __typename and seasonCount throws a NullPointerException when either key was
      // absent from the object, while every other field simply stays null when its key is absent.
      return dk.tv2.play.fragments.fragment.SeriesFragment(
        __typename = __typename!!,
        synopsis = synopsis,
        firstPublicationDate = firstPublicationDate,
        episodeCount = episodeCount,
        seasonCount = seasonCount!!,
        titleArt = titleArt,
        categories = categories,
        genres = genres,
        parentalGuidance = parentalGuidance,
        contentProvider = contentProvider,
        isFavorite = isFavorite,
        whatsOnProductCode = whatsOnProductCode,
        detailsView = detailsView,
        playbackEntity = playbackEntity,
        entityFragment = entityFragment
      )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES but does not open or close the JSON
     * object itself; the caller writing this value must do that.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.SeriesFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)

      writer.name("firstPublicationDate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.firstPublicationDate)

      writer.name("episodeCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeCount)

      writer.name("seasonCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.seasonCount)

      writer.name("titleArt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleArt)

      writer.name("categories")
      Categories.obj().nullable().toJson(writer,
          customScalarAdapters, value.categories)

      writer.name("genres")
      Genres.obj().nullable().toJson(writer,
          customScalarAdapters, value.genres)

      writer.name("parentalGuidance")
      ParentalGuidance.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.parentalGuidance)

      writer.name("contentProvider")
      ContentProvider.obj().nullable().toJson(writer, customScalarAdapters, value.contentProvider)

      writer.name("isFavorite")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFavorite)

      writer.name("whatsOnProductCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.whatsOnProductCode)

      writer.name("detailsView")
      DetailsView.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.detailsView)

      writer.name("playbackEntity")
      PlaybackEntity.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.playbackEntity)

      // No key name is written first, so the included fragment's fields are merged into this same
      // object. This mirrors the rewind in fromJson, which reads them from the same object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,
          value.entityFragment)
    }
  }

  /**
   * Reads a single "nodes" key into a list of nullable strings. The list itself may be null, and
   * so may each item; for example, ["a", null] is kept as two items with the second null.
   */
  public object Categories : Adapter<dk.tv2.play.fragments.fragment.SeriesFragment.Categories> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SeriesFragment.Categories {
      var nodes: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() wraps list(), so a JSON null for the whole array gives null nodes, and
          // NullableStringAdapter lets each item be null.
          0 -> nodes =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.SeriesFragment.Categories(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.SeriesFragment.Categories
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Same shape and rules as Categories: one optional "nodes" list whose items may each be null.
   */
  public object Genres : Adapter<dk.tv2.play.fragments.fragment.SeriesFragment.Genres> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SeriesFragment.Genres {
      var nodes: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.SeriesFragment.Genres(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.SeriesFragment.Genres
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Keeps only __typename at this level and takes every other field from the included
   * ParentalGuidance fragment, read from the same object after a rewind.
   */
  public object ParentalGuidance : Adapter<dk.tv2.play.fragments.fragment.SeriesFragment.ParentalGuidance> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SeriesFragment.ParentalGuidance {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind works on the buffered copy made by the outer adapter's obj(true), and it lets
      // the fragment adapter read __typename and its own keys again.
      reader.rewind()
      val parentalGuidanceFragment =
          ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader,
          customScalarAdapters)
      return dk.tv2.play.fragments.fragment.SeriesFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.SeriesFragment.ParentalGuidance
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer,
          customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * guid and scalableLogo are required and title is optional; there is no included fragment, so
   * the reader is never rewound.
   */
  public object ContentProvider : Adapter<dk.tv2.play.fragments.fragment.SeriesFragment.ContentProvider> {
    public val RESPONSE_NAMES: List<String> = listOf("guid", "title", "scalableLogo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SeriesFragment.ContentProvider {
      var guid: String? = null
      var title: String? = null
      var scalableLogo: dk.tv2.play.fragments.fragment.SeriesFragment.ScalableLogo? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the outer fields, obj() here has no nullable() wrapper, so a JSON null for
          // scalableLogo is not accepted as a null value.
          2 -> scalableLogo =
              ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent guid or scalableLogo key makes the !! throw a NullPointerException when this
      // object is built.
      return dk.tv2.play.fragments.fragment.SeriesFragment.ContentProvider(
        guid = guid!!,
        title = title,
        scalableLogo = scalableLogo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.SeriesFragment.ContentProvider
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters,
          value.scalableLogo)
    }
  }

  /**
   * Follows the same pattern as ParentalGuidance: it reads only __typename, then rewinds and lets
   * the DetailsView fragment adapter read the full object.
   */
  public object DetailsView : Adapter<dk.tv2.play.fragments.fragment.SeriesFragment.DetailsView> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SeriesFragment.DetailsView {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val detailsViewFragment =
          DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.fromJson(reader,
          customScalarAdapters)
      return dk.tv2.play.fragments.fragment.SeriesFragment.DetailsView(
        __typename = __typename!!,
        detailsViewFragment = detailsViewFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.SeriesFragment.DetailsView
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.toJson(writer,
          customScalarAdapters, value.detailsViewFragment)
    }
  }

  /**
   * Holds one required string, regular; if that key is missing, the !! below throws a
   * NullPointerException.
   */
  public object ScalableLogo : Adapter<dk.tv2.play.fragments.fragment.SeriesFragment.ScalableLogo> {
    public val RESPONSE_NAMES: List<String> = listOf("regular")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SeriesFragment.ScalableLogo {
      var regular: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.SeriesFragment.ScalableLogo(
        regular = regular!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.SeriesFragment.ScalableLogo
    ) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }

  /**
   * Unlike the other included fragments, the fragment here is read only for matching types, so it
   * can be null even when the object itself is present.
   */
  public object PlaybackEntity : Adapter<dk.tv2.play.fragments.fragment.SeriesFragment.PlaybackEntity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SeriesFragment.PlaybackEntity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws an IllegalStateException with this message when no __typename key was read,
      // because the type test below needs a real name to compare.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment is only present when the concrete type is an Episode
      var playbackEntityFragment: PlaybackEntityFragment? = null
      // The type test passes only when __typename is "Episode"; in that case the reader is rewound
      // and the fragment is read. Any other typename skips the rewind and leaves
      // playbackEntityFragment null.
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        playbackEntityFragment =
            PlaybackEntityFragmentImpl_ResponseAdapter.PlaybackEntityFragment.fromJson(reader,
            customScalarAdapters)
      }

      // After the check, __typename is known to be non-null, so it is passed without !!.
      return dk.tv2.play.fragments.fragment.SeriesFragment.PlaybackEntity(
        __typename = __typename,
        playbackEntityFragment = playbackEntityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.SeriesFragment.PlaybackEntity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written only when the fragment is present, which matches fromJson. For
      // a type other than Episode, only __typename is written.
      if (value.playbackEntityFragment !== null) {
        PlaybackEntityFragmentImpl_ResponseAdapter.PlaybackEntityFragment.toJson(writer,
            customScalarAdapters, value.playbackEntityFragment)
      }
    }
  }
}
