/*
 * Converts ShallowEpisodeFragment and its nested ContentProvider, Teaser, Progress, References and
 * Series values to and from JSON. Each nested object is an Apollo Adapter: fromJson matches
 * incoming field names against its RESPONSE_NAMES list, and toJson writes the same names in list
 * order. The top-level adapter hands nested objects to the smaller adapters through obj(), and
 * wraps the optional ones in nullable(). It then rewinds the reader so the EntityFragment adapter
 * can parse the same JSON object a second time. Required fields are unwrapped with !!, so a
 * response that lacks one throws instead of producing a partial model.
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ShallowEpisodeFragmentImpl_ResponseAdapter {
  object ContentProvider : Adapter<dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.ContentProvider> {
    /**
     * The position of each name in this list is the index selectName returns, and the when
     * branches below depend on that order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "guid"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.ContentProvider {
      var guid: String? = null

      // Loops over the object's fields in whatever order they arrive; the else branch ends the
      // loop once selectName reports no further matching name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a non-null string; if "guid" never appears, the variable stays
          // null and the !! below throws.
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.ContentProvider(
        guid = guid!!
      )
    }

    /**
     * Writes only the field name and value; opening and closing the surrounding JSON object is
     * left to the obj() wrapper at the call site.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.ContentProvider) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    }
  }

  object Teaser : Adapter<dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Teaser> {
    val RESPONSE_NAMES: List<String> = listOf(
      "watermark"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Teaser {
      var watermark: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableStringAdapter accepts a JSON null, and a missing "watermark" simply leaves the
          // value null without failing.
          0 -> watermark = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Teaser(
        watermark = watermark
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Teaser) {
      writer.name("watermark")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.watermark)
    }
  }

  object Progress : Adapter<dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Progress> {
    val RESPONSE_NAMES: List<String> = listOf(
      "position",
      "duration"
    )

    /**
     * Field order in the JSON does not matter. For {"duration": 1200, "position": 300}, selectName
     * returns 1 and then 0, which yields position 300 and duration 1200.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Progress {
      var position: Int? = null
      var duration: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are optional, so an empty object produces a Progress whose position and
      // duration are both null.
      return dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Progress(
        position = position,
        duration = duration
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Progress) {
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }

  object References : Adapter<dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.References> {
    val RESPONSE_NAMES: List<String> = listOf(
      "web"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.References {
      var web: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // "web" is required here: its absence makes the !! in the constructor call throw.
          0 -> web = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.References(
        web = web!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.References) {
      writer.name("web")
      StringAdapter.toJson(writer, customScalarAdapters, value.web)
    }
  }

  object Series : Adapter<dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Series> {
    val RESPONSE_NAMES: List<String> = listOf(
      "references"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Series {
      var references: dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.References? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens the nested JSON object, delegates its fields to the References adapter,
          // and then closes the object.
          0 -> references = References.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the top-level fields, references is required inside Series, so a Series object
      // without it fails to parse.
      return dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Series(
        references = references!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Series) {
      writer.name("references")
      References.obj().toJson(writer, customScalarAdapters, value.references)
    }
  }

  object ShallowEpisodeFragment : Adapter<dk.tv2.play.fragments.fragment.ShallowEpisodeFragment> {
    /**
     * Fourteen names, so selectName yields indexes 0 to 13, matching the branches of the when
     * below one to one.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "free",
      "synopsis",
      "seriesGuid",
      "seriesTitle",
      "seasonNumber",
      "episodeNumber",
      "contentProvider",
      "firstPublicationDate",
      "teaser",
      "progress",
      "series",
      "availableEnd",
      "duration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.ShallowEpisodeFragment {
      // Every local starts as null, so any field absent from the JSON ends up null in the result.
      // The only exception is __typename, which throws.
      var __typename: String? = null
      var free: Boolean? = null
      var synopsis: String? = null
      var seriesGuid: String? = null
      var seriesTitle: String? = null
      var seasonNumber: Int? = null
      var episodeNumber: Int? = null
      var contentProvider: dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.ContentProvider? = null
      // The two date-like fields are parsed as Double, not as a custom scalar, so
      // customScalarAdapters plays no part in reading them.
      var firstPublicationDate: Double? = null
      var teaser: dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Teaser? = null
      var progress: dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Progress? = null
      var series: dk.tv2.play.fragments.fragment.ShallowEpisodeFragment.Series? = null
      var availableEnd: Double? = null
      var duration: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is the one required top-level field here; it is read with the non-null
          // StringAdapter and unwrapped with !! at construction.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesGuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> seriesTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> episodeNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() checks for a JSON null first and returns null; only a real object reaches
          // obj() and the ContentProvider adapter.
          7 -> contentProvider = ContentProvider.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          9 -> teaser = Teaser.obj().nullable().fromJson(reader, customScalarAdapters)
          10 -> progress = Progress.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> series = Series.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> availableEnd = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          13 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has consumed the object's fields. Rewinding returns the reader to the start
      // of the same object so that EntityFragment can select its own fields from it, so this call
      // must stay after the loop and before the EntityFragment read.
      reader.rewind()
      // The EntityFragment parse reads the same JSON object as the loop above, and the result is
      // stored as a separate member rather than merged into this fragment's fields.
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.ShallowEpisodeFragment(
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
     * Emits the fields in RESPONSE_NAMES order, using the same non-null and nullable adapters that
     * fromJson uses, so serialized output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.ShallowEpisodeFragment) {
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
      // A null contentProvider is written as JSON null by the nullable() wrapper. A non-null one
      // is written as a nested object through obj().
      ContentProvider.obj().nullable().toJson(writer, customScalarAdapters, value.contentProvider)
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
      // EntityFragment writes its fields into the same JSON object, after this fragment's own
      // fields, which mirrors the shared object that fromJson reads twice.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }
}
