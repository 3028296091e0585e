/*
 * Converts the JSON of an episode object to and from an EpisodeFragment value and its nested
 * ContentProvider, ParentalGuidance and Progress parts. Reading first takes the fields this
 * adapter knows by name. It then rewinds the reader to the start of the same object so the shared
 * entity fragment adapter can read its own fields from it, and the nested content provider and
 * parental guidance adapters repeat that pattern one level down. Writing emits the same field
 * names in list order, then lets the entity fragment adapter add its fields into the same object.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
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

@StabilityInferred(parameters = 1)
object EpisodeFragmentImpl_ResponseAdapter {

  @StabilityInferred(parameters = 0)
  object EpisodeFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.EpisodeFragment> {
    /**
     * Each name's position is the number selectName returns and the when branch in fromJson that
     * handles it, so the list order and the branch numbers must change together; for example
     * "tags" at index 6 lands in branch 6.
     */
    val RESPONSE_NAMES = listOf("__typename", "synopsis", "seriesGuid", "seriesTitle", "seasonNumber", "episodeNumber", "tags", "contentProvider", "parentalGuidance", "firstPublicationDate", "progress")

    /**
     * Fields absent from the JSON stay null, except __typename, whose !! below makes the read
     * throw if it never arrived.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.EpisodeFragment {
      var __typename: String? = null
      var synopsis: String? = null
      var seriesGuid: String? = null
      var seriesTitle: String? = null
      var seasonNumber: Int? = null
      var episodeNumber: Int? = null
      var tags: List<String?>? = null
      var contentProvider: dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.ContentProvider? = null
      var parentalGuidance: dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.ParentalGuidance? = null
      var firstPublicationDate: Double? = null
      var progress: dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.Progress? = null
      // Any result outside 0 to 10 ends the loop, which is how reading stops once no further
      // listed name comes up.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> seriesGuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> episodeNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives a null list, while ["a", null] gives a two-element list that keeps
          // the null entry.
          6 -> tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // obj(true) reads the nested object in buffered form, which ContentProvider needs
          // because its fromJson calls rewind; the same holds for parentalGuidance on the next
          // line.
          7 -> contentProvider = ContentProvider.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> parentalGuidance = ParentalGuidance.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> firstPublicationDate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // Progress never rewinds, so the plain obj() wrapper is enough here.
          10 -> progress = Progress.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has consumed this object's fields, so rewinding returns to its start and the
      // entity fragment adapter sees every field again, including ones this adapter skipped.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.EpisodeFragment(
        __typename = __typename!!,
        synopsis = synopsis,
        seriesGuid = seriesGuid,
        seriesTitle = seriesTitle,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        tags = tags,
        contentProvider = contentProvider,
        parentalGuidance = parentalGuidance,
        firstPublicationDate = firstPublicationDate,
        progress = progress,
        entityFragment = entityFragment
      )
    }

    /**
     * Writes names and values only, with no beginObject or endObject, so the caller must already
     * have opened the object that both these fields and the entity fragment's fields go into.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.EpisodeFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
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
      // Called last and on the same writer, so the entity fragment's fields join this object
      // rather than forming a nested one.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object ParentalGuidance : Adapter<dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.ParentalGuidance> {
    /**
     * Only __typename is read here; the rest of the object is left to the parental guidance
     * fragment adapter after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.ParentalGuidance {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start from where the loop stopped rather
      // than from the object's first field.
      reader.rewind()
      val parentalGuidanceFragment = ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.ParentalGuidance(
        __typename = __typename!!,
        parentalGuidanceFragment = parentalGuidanceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.ParentalGuidance) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ParentalGuidanceFragmentImpl_ResponseAdapter.ParentalGuidanceFragment.toJson(writer, customScalarAdapters, value.parentalGuidanceFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object ContentProvider : Adapter<dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.ContentProvider> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Same two-pass read as ParentalGuidance: take __typename, rewind, then let the content
     * provider fragment adapter read the object from its start; a missing __typename makes the !!
     * below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.ContentProvider {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val contentProviderFragment = ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.ContentProvider(
        __typename = __typename!!,
        contentProviderFragment = contentProviderFragment
      )
    }

    /**
     * Like the other adapters here, writes into an object the caller has opened, appending the
     * fragment's fields after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.ContentProvider) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContentProviderFragmentImpl_ResponseAdapter.ContentProviderFragment.toJson(writer, customScalarAdapters, value.contentProviderFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object Progress : Adapter<dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.Progress> {
    val RESPONSE_NAMES = listOf("position", "duration")

    /**
     * The only adapter in this group with no __typename and no rewind; both fields are nullable
     * ints, so an empty object yields Progress(null, null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.Progress {
      var position: Int? = null
      var duration: Int? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.Progress(
        position = position,
        duration = duration
      )
    }

    /**
     * Always writes both names, emitting JSON null for a missing value rather than leaving the
     * field out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.EpisodeFragment.Progress) {
      writer.name("position")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("duration")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }
}
