/*
 * Converts an episode's GraphQL response JSON to and from the EpisodeFragment model. The outer
 * EpisodeFragment adapter reads the episode's own fields by name. It then rewinds the same JSON
 * object and hands it to the entity fragment adapter, so one object fills two models. Five nested
 * adapters (Series, ParentalGuidance, ContentProvider, Progress, DetailsView) read only
 * __typename, then rewind so that a shared fragment adapter can read the rest, which is why they
 * are wrapped with obj(true). Genres and Categories read only a nodes list and never rewind.
 * Writing mirrors reading: each adapter writes its own names, then lets the fragment adapter add
 * fields to the same JSON object.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier", "RedundantVisibilityModifier")
/**
 * Holds one adapter per nested selection plus the top-level one. Each is a singleton whose only
 * field is its RESPONSE_NAMES list, so the same instance can serve any number of parses.
 */
public object EpisodeFragmentImpl_ResponseAdapter {
  /**
   * Reads a series selection in two passes over one JSON object: first its own __typename, then
   * everything else through the shallow series fragment adapter.
   */
  public object Series : Adapter<dk.tv2.play.fragments.fragment.EpisodeFragment.Series> {
    /**
     * The position of each name is the index that selectName returns for it, so the order here
     * must match the numbers of the when branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): dk.tv2.play.fragments.fragment.EpisodeFragment.Series {
      // Stays null if the object has no __typename, and then the !! below throws a
      // NullPointerException instead of returning a partial value.
      var __typename: String? = null
      // Only index 0 has a branch, so any other result from selectName ends the loop. If
      // __typename appears twice, the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the current object so the fragment adapter can read fields this
      // loop has already passed. This needs a reader that can restart the object, which
      // EpisodeFragment supplies by wrapping this adapter in obj(true).
      reader.rewind()
      // The fragment adapter parses the same JSON object from its start and builds its own model,
      // which is stored beside __typename rather than merged into it.
      val shallowSeriesFragment = ShallowSeriesFragmentImpl_ResponseAdapter.ShallowSeriesFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.EpisodeFragment.Series(
        __typename = __typename!!,
        shallowSeriesFragment = shallowSeriesFragment
      )
    }

    /**
     * Writes names into an object the caller has already opened, since the obj wrapper opens and
     * closes it. The fragment adapter then adds its fields to that same object, so the output is
     * one flat JSON object, not two nested ones.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EpisodeFragment.Series
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShallowSeriesFragmentImpl_ResponseAdapter.ShallowSeriesFragment.toJson(writer, customScalarAdapters, value.shallowSeriesFragment)
    }
  }

  /**
   * Reads just one field and never rewinds, so the outer adapter wraps it in plain obj() without
   * buffering.
   */
  public object Genres : Adapter<dk.tv2.play.fragments.fragment.EpisodeFragment.Genres> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): dk.tv2.play.fragments.fragment.EpisodeFragment.Genres {
      var nodes: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its entries may be null. A missing or null nodes gives null, and
          // ["a", null] keeps its null entry, giving a list of size two.
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so an empty object {} yields Genres(nodes = null) instead of failing.
      return dk.tv2.play.fragments.fragment.EpisodeFragment.Genres(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EpisodeFragment.Genres
    ) {
      // A null list is written as JSON null rather than left out, so nodes always appears in the
      // output.
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  /**
   * Has the same shape and rules as Genres, including nullable entries and no rewind, but builds
   * the Categories model type.
   */
  public object Categories : Adapter<dk.tv2.play.fragments.fragment.EpisodeFragment.Categories> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): dk.tv2.play.fragments.fragment.EpisodeFragment.Categories {
      var nodes: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> nodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.EpisodeFragment.Categories(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EpisodeFragment.Categories
    ) {
      writer.name("nodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  /**
   * Follows the two-pass pattern of Series: it reads __typename, then delegates the rest of the
   * object to the parental guidance fragment adapter.
   */
  public object ParentalGuidance : Adapter<dk.tv2.play.fragments.fragment.EpisodeFragment.ParentalGuidance> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): dk.tv2.play.fragments.fragment.EpisodeFragment.ParentalGuidance {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Series, this rewind depends on the obj(true) buffering applied by the outer adapter.
      reader.rewind()
      val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.EpisodeFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EpisodeFragment.ParentalGuidance
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  /**
   * Follows the two-pass pattern of Series, with the content provider fragment adapter reading the
   * rest of the object.
   */
  public object ContentProvider : Adapter<dk.tv2.play.fragments.fragment.EpisodeFragment.ContentProvider> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): dk.tv2.play.fragments.fragment.EpisodeFragment.ContentProvider {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter see the whole object again, including fields placed
      // before __typename.
      reader.rewind()
      val contentProviderFragment = ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.EpisodeFragment.ContentProvider(
        __typename = __typename!!,
        contentProviderFragment = contentProviderFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EpisodeFragment.ContentProvider
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.toJson(writer, customScalarAdapters, value.contentProviderFragment)
    }
  }

  /**
   * Follows the two-pass pattern of Series, with the progress fragment adapter reading the rest of
   * the object.
   */
  public object Progress : Adapter<dk.tv2.play.fragments.fragment.EpisodeFragment.Progress> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): dk.tv2.play.fragments.fragment.EpisodeFragment.Progress {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding only works on a buffered reader; removing true from obj(true) at the call site
      // would break this step.
      reader.rewind()
      val progressFragment = ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.EpisodeFragment.Progress(
        __typename = __typename!!,
        progressFragment = progressFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EpisodeFragment.Progress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters, value.progressFragment)
    }
  }

  /**
   * Follows the two-pass pattern of Series, with the details view fragment adapter reading the
   * rest of the object.
   */
  public object DetailsView : Adapter<dk.tv2.play.fragments.fragment.EpisodeFragment.DetailsView> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): dk.tv2.play.fragments.fragment.EpisodeFragment.DetailsView {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val detailsViewFragment = DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.EpisodeFragment.DetailsView(
        __typename = __typename!!,
        detailsViewFragment = detailsViewFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EpisodeFragment.DetailsView
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DetailsViewFragmentImpl_ResponseAdapter.DetailsViewFragment.toJson(writer, customScalarAdapters, value.detailsViewFragment)
    }
  }

  /**
   * Top-level adapter for the episode, built from nineteen named fields plus an entity fragment
   * that is read from the same JSON object.
   */
  public object EpisodeFragment : Adapter<dk.tv2.play.fragments.fragment.EpisodeFragment> {
    /**
     * There are nineteen names, mapped to branches 0 to 18. Inserting a name in the middle shifts
     * every later index, so the branches must move with it.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "series",
      "genres",
      "categories",
      "synopsis",
      "seriesGuid",
      "seriesTitle",
      "seasonNumber",
      "episodeNumber",
      "parentalGuidance",
      "contentProvider",
      "firstPublicationDate",
      "progress",
      "free",
      "watched",
      "duration",
      "whatsOnProductCode",
      "availableEnd",
      "detailsView"
    )

    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): dk.tv2.play.fragments.fragment.EpisodeFragment {
      // Every local starts as null, so a field absent from the JSON stays null. Only __typename
      // and watched are forced non-null with !! when the result is built.
      var __typename: String? = null
      var series: dk.tv2.play.fragments.fragment.EpisodeFragment.Series? = null
      var genres: dk.tv2.play.fragments.fragment.EpisodeFragment.Genres? = null
      var categories: dk.tv2.play.fragments.fragment.EpisodeFragment.Categories? = null
      var synopsis: String? = null
      var seriesGuid: String? = null
      var seriesTitle: String? = null
      var seasonNumber: Int? = null
      var episodeNumber: Int? = null
      var parentalGuidance: dk.tv2.play.fragments.fragment.EpisodeFragment.ParentalGuidance? = null
      var contentProvider: dk.tv2.play.fragments.fragment.EpisodeFragment.ContentProvider? = null
      var firstPublicationDate: Double? = null
      var progress: dk.tv2.play.fragments.fragment.EpisodeFragment.Progress? = null
      var free: Boolean? = null
      var watched: Boolean? = null
      var duration: Int? = null
      var whatsOnProductCode: String? = null
      var availableEnd: Double? = null
      var detailsView: dk.tv2.play.fragments.fragment.EpisodeFragment.DetailsView? = null
      while(true) {
        // Fields may arrive in any order. For example, {"watched": true, "__typename": "Episode"}
        // sets index 14 first and then index 0, and the result is the same.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the series object so Series can rewind inside it. nullable() returns
          // null for a JSON null without calling Series at all.
          1 -> series = Series.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Genres and Categories never rewind, so plain obj() without buffering is enough for
          // them.
          2 -> genres = Genres.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> categories = Categories.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> seriesGuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> seriesTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> episodeNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          10 -> contentProvider = ContentProvider.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The value is parsed as a Double, so an integer in the JSON, such as 5, is stored as
          // 5.0.
          11 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          12 -> progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          13 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the other scalars, watched uses the non-null BooleanAdapter. A JSON null here
          // throws while reading, and a missing watched field fails at the !! below.
          14 -> watched = BooleanAdapter.fromJson(reader, customScalarAdapters)
          15 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          16 -> whatsOnProductCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          17 -> availableEnd = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          18 -> detailsView = DetailsView.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The whole episode object is read again from its start for the entity fragment. This works
      // only if the caller passed a reader that can rewind at this level, because this adapter
      // does no buffering of its own.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // Fields are assembled only after both passes finish. A failure in either pass, or a missing
      // __typename or watched, throws and yields no partial episode.
      return dk.tv2.play.fragments.fragment.EpisodeFragment(
        __typename = __typename!!,
        series = series,
        genres = genres,
        categories = categories,
        synopsis = synopsis,
        seriesGuid = seriesGuid,
        seriesTitle = seriesTitle,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        parentalGuidance = parentalGuidance,
        contentProvider = contentProvider,
        firstPublicationDate = firstPublicationDate,
        progress = progress,
        free = free,
        watched = watched!!,
        duration = duration,
        whatsOnProductCode = whatsOnProductCode,
        availableEnd = availableEnd,
        detailsView = detailsView,
        entityFragment = entityFragment
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, with nulls written as JSON null, and then
     * appends the entity fragment's fields. Like the nested adapters, it neither opens nor closes
     * the object itself.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.EpisodeFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("series")
      // The same obj(true).nullable() wrapping as in reading writes null for a missing series, or
      // else opens an object around the Series output.
      Series.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.series)
      writer.name("genres")
      Genres.obj().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name("categories")
      Categories.obj().nullable().toJson(writer, customScalarAdapters, value.categories)
      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)
      writer.name("seriesGuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.seriesGuid)
      writer.name("seriesTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.seriesTitle)
      writer.name("seasonNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
      writer.name("episodeNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)
      writer.name("parentalGuidance")
      ParentalGuidance.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.parentalGuidance)
      writer.name("contentProvider")
      ContentProvider.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.contentProvider)
      writer.name("firstPublicationDate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters,
          value.firstPublicationDate)
      writer.name("progress")
      Progress.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.progress)
      writer.name("free")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)
      writer.name("watched")
      // The model's watched field is non-null, so it is written as a plain boolean with no null
      // case.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.watched)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("whatsOnProductCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.whatsOnProductCode)
      writer.name("availableEnd")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.availableEnd)
      writer.name("detailsView")
      DetailsView.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.detailsView)
      // Runs last, so the entity fragment's fields follow the episode's own fields inside the same
      // object and match what the rewinding read expects to find there.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }
}
