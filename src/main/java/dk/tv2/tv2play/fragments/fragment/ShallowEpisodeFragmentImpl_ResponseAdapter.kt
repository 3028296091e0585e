/*
 * Converts the JSON of a ShallowEpisodeFragment response to and from Kotlin objects using Apollo
 * adapters. The top-level adapter reads the episode's scalar fields itself. It hands each nested
 * object to a sibling adapter: ContentProvider, Teaser, Progress, Series, and References under
 * Series. Each nested adapter is wrapped with obj() so it reads inside its own JSON object. After
 * its first pass, the top-level adapter rewinds the reader so EntityFragmentImpl_ResponseAdapter
 * can read the same object for the embedded entity fields. Writing mirrors this: each adapter
 * emits keys in its RESPONSE_NAMES order, and the entity fields are appended into the same object.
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object ShallowEpisodeFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the fragment itself; its fromJson drives every other adapter in the enclosing
   * object, directly or through Series.
   */
  @StabilityInferred(parameters = 0)
  object ShallowEpisodeFragment :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment> {
    /**
     * Order matters: selectName reports a key by its position in this list, and the when branches
     * in fromJson are numbered to match, so "seasonNumber" at index 5 lands in the seasonNumber
     * branch. Reordering or inserting a name without renumbering the branches would store values
     * in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "free", "synopsis", "seriesGuid",
        "seriesTitle", "seasonNumber", "episodeNumber", "contentProvider", "firstPublicationDate",
        "teaser", "progress", "series", "availableEnd", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment {
      // Every field starts null, so a key absent from the JSON stays null; only __typename is
      // checked for presence afterwards.
      var __typename: String? = null
      var free: Boolean? = null
      var synopsis: String? = null
      var seriesGuid: String? = null
      var seriesTitle: String? = null
      var seasonNumber: Int? = null
      var episodeNumber: Int? = null
      var contentProvider: dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.ContentProvider? = null
      var firstPublicationDate: Double? = null
      var teaser: dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Teaser? = null
      var progress: dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Progress? = null
      var series: dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Series? = null
      var availableEnd: Double? = null
      var duration: Int? = null
      // Keys may arrive in any order; each selectName call moves to the next recognised key, and
      // the matching branch consumes its value. Any result outside 0..13, including reaching the
      // end of the object, leaves the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, unlike the other scalars, because the
          // constructed fragment requires it.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesGuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> seriesTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> episodeNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj() brackets the nested adapter's read with the begin and end of the JSON object.
          // nullable() lets a JSON null yield null instead of entering the object.
          7 -> contentProvider =
              ContentProvider.obj().nullable().fromJson(reader, customScalarAdapters)
          // Read as a plain Double; no conversion to a date type happens here.
          8 -> firstPublicationDate =
              NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> teaser = Teaser.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> progress =
              Progress.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> availableEnd = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          13 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Read the same object again for the fields of the embedded EntityFragment.
      reader.rewind()
      // This must follow the rewind: the loop above has already consumed the object to its end, so
      // without rewinding the entity adapter would find no keys left.
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws NullPointerException when the key was absent; every other field may be
      // null. Example: {"__typename":"Episode","seasonNumber":3} yields seasonNumber 3 with all
      // other episode fields null, plus whatever the entity adapter read.
      return dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment(
        __typename = __typename!!,
        free = free,
        synopsis = synopsis,
        seriesGuid = seriesGuid,
        seriesTitle = seriesTitle,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        contentProvider = contentProvider,
        firstPublicationDate = firstPublicationDate,
        teaser = teaser,
        progress = progress,
        series = series,
        availableEnd = availableEnd,
        duration = duration,
        entityFragment = entityFragment
      )
    }

    /**
     * Expects the JSON object to be open already, as obj() does for nested values; this method
     * only writes name/value pairs into it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment
    ) {
      // Keys are written in RESPONSE_NAMES order; the nullable adapters write a null property as
      // an explicit JSON null rather than omitting the key.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("free")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)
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
      writer.name("contentProvider")
      ContentProvider.obj().nullable().toJson(writer, customScalarAdapters,
          value.contentProvider)
      writer.name("firstPublicationDate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.firstPublicationDate)
      writer.name("teaser")
      Teaser.obj().nullable().toJson(writer, customScalarAdapters, value.teaser)
      writer.name("progress")
      Progress.obj().nullable().toJson(writer, customScalarAdapters, value.progress)
      writer.name("series")
      Series.obj().nullable().toJson(writer, customScalarAdapters, value.series)
      writer.name("availableEnd")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.availableEnd)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
      // The entity fields go into the same object after the episode fields, giving one flat
      // object, just as fromJson reads both from a single object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,
          value.entityFragment)
    }
  }

  /**
   * Reads the contentProvider object. The contentProvider itself may be null, but once it is an
   * object its guid is required, so a missing guid throws NullPointerException at the !! below.
   */
  @StabilityInferred(parameters = 0)
  object ContentProvider :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.ContentProvider> {
    val RESPONSE_NAMES: List<String> = listOf("guid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.ContentProvider {
      var guid: String? = null
      // Same loop pattern as the episode adapter, with a single known index 0.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.ContentProvider(
        guid = guid!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.ContentProvider
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    }
  }

  /**
   * watermark is optional, so an empty {} object still produces a Teaser with a null watermark.
   */
  @StabilityInferred(parameters = 0)
  object Teaser : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Teaser> {
    val RESPONSE_NAMES: List<String> = listOf("watermark")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Teaser {
      var watermark: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> watermark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Teaser(
        watermark = watermark
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Teaser
    ) {
      writer.name("watermark")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.watermark)
    }
  }

  /**
   * Progress has its own duration key, kept apart from the episode-level duration because each
   * adapter matches names only against its own list. Both position and duration may be null.
   */
  @StabilityInferred(parameters = 0)
  object Progress : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Progress> {
    val RESPONSE_NAMES: List<String> = listOf("position", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Progress {
      var position: Int? = null
      var duration: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Progress(
        position = position,
        duration = duration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Progress
    ) {
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  /**
   * Series holds one required references object with no nullable() wrapper, so references is
   * expected to be a JSON object, and a missing key fails at the !! in fromJson.
   */
  @StabilityInferred(parameters = 0)
  object Series : Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Series> {
    val RESPONSE_NAMES: List<String> = listOf("references")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Series {
      var references: dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.References? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> references = References.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Series(
        references = references!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.Series
    ) {
      writer.name("references")
      // Written without nullable(), matching the non-null references property.
      References.obj().toJson(writer, customScalarAdapters, value.references)
    }
  }

  /**
   * web is required: a references object lacking it throws NullPointerException at web!!.
   */
  @StabilityInferred(parameters = 0)
  object References :
      Adapter<dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.References> {
    val RESPONSE_NAMES: List<String> = listOf("web")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.References {
      var web: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> web = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.References(
        web = web!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragment.References
    ) {
      writer.name("web")
      StringAdapter.toJson(writer, customScalarAdapters, value.web)
    }
  }
}
