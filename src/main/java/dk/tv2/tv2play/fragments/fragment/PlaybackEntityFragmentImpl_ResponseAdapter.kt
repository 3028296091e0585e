/*
 * Parses and writes the playback entity fragment, which combines its own fields with a spread
 * EntityFragment and a nested progress object that carries a spread ProgressFragment. Each
 * fromJson first reads its own named fields, then rewinds the reader and hands the same JSON
 * object to the spread fragment's adapter, so the reader must support rewinding at that point.
 * toJson works the other way: it writes its own fields and then lets the fragment adapter write
 * its fields into the same object, giving one flat JSON object per level.
 */
package dk.tv2.tv2play.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

@StabilityInferred(parameters = 0)
object PlaybackEntityFragmentImpl_ResponseAdapter {

  @StabilityInferred(parameters = 0)
  object PlaybackEntityFragment : Adapter<dk.tv2.tv2play.fragments.fragment.PlaybackEntityFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "whatsOnProductCode",
        "seasonNumber",
        "progress"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.PlaybackEntityFragment {
      var __typename: String? = null
      var whatsOnProductCode: String? = null
      var seasonNumber: Int? = null
      var progress: dk.tv2.tv2play.fragments.fragment.PlaybackEntityFragment.Progress? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> whatsOnProductCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The progress object is read through obj(true), which buffers it so that
          // Progress.fromJson can rewind within it; nullable() turns a JSON null into a null
          // progress.
          3 -> progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment's fields
      reader.rewind()
      // The reader is back at the start of this object, so the EntityFragment adapter sees every
      // key, including those already read above.
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      // If __typename never appeared, the !! below throws a NullPointerException instead of
      // building the model.
      return dk.tv2.tv2play.fragments.fragment.PlaybackEntityFragment(
        __typename = __typename!!,
        whatsOnProductCode = whatsOnProductCode,
        seasonNumber = seasonNumber,
        progress = progress,
        entityFragment = entityFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.PlaybackEntityFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("whatsOnProductCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.whatsOnProductCode)

      writer.name("seasonNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)

      writer.name("progress")
      Progress.obj(true).nullable().toJson(writer, customScalarAdapters, value.progress)
      // No name is written before this call, so the EntityFragment fields land directly in the
      // same object as the fields above rather than under a key of their own.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object Progress : Adapter<dk.tv2.tv2play.fragments.fragment.PlaybackEntityFragment.Progress> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.tv2play.fragments.fragment.PlaybackEntityFragment.Progress {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment's fields
      reader.rewind()
      // Same rewind-then-reparse step as the outer adapter, applied to the progress object.
      val progressFragment = ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader, customScalarAdapters)

      return dk.tv2.tv2play.fragments.fragment.PlaybackEntityFragment.Progress(
        __typename = __typename!!,
        progressFragment = progressFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.tv2play.fragments.fragment.PlaybackEntityFragment.Progress) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters, value.progressFragment)
    }
  }
}
