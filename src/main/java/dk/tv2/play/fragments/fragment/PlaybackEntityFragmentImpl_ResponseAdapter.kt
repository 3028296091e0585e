/*
 * Reads and writes PlaybackEntityFragment, whose JSON holds its own fields and those of
 * EntityFragment in one flat object. fromJson first picks out __typename, whatsOnProductCode,
 * seasonNumber and progress. It then rewinds to the start of the object so the EntityFragment
 * adapter can read it again for its own fields. Progress repeats this pattern with
 * ProgressFragment. toJson does the reverse: it writes the named fields, then lets the nested
 * fragment adapter add its fields to the same object.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlaybackEntityFragmentImpl_ResponseAdapter {
  object PlaybackEntityFragment : Adapter<dk.tv2.play.fragments.fragment.PlaybackEntityFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "whatsOnProductCode",
      "seasonNumber",
      "progress"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.PlaybackEntityFragment {
      var __typename: String? = null
      var whatsOnProductCode: String? = null
      var seasonNumber: Int? = null
      var progress: dk.tv2.play.fragments.fragment.PlaybackEntityFragment.Progress? = null
      while(true) {
        // An index outside 0–3, including the end of the object, stops the scan without building
        // anything, because the fragment read below still needs the reader.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> whatsOnProductCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) asks for the progress object to be buffered, which the rewind in
          // Progress.fromJson relies on. nullable() lets a JSON null produce a null progress.
          3 -> progress = Progress.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this step, the EntityFragment adapter would start at the end of the object and
      // find none of its fields.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // __typename is required, so if the response had none, the !! throws a NullPointerException.
      return dk.tv2.play.fragments.fragment.PlaybackEntityFragment(
        __typename = __typename!!,
        whatsOnProductCode = whatsOnProductCode,
        seasonNumber = seasonNumber,
        progress = progress,
        entityFragment = entityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.PlaybackEntityFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("whatsOnProductCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.whatsOnProductCode)
      writer.name("seasonNumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)
      writer.name("progress")
      Progress.obj(true).nullable().toJson(writer, customScalarAdapters, value.progress)
      // No name is written before this call, so the fragment's fields land in the same object as
      // the fields above.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  /**
   * Adapter for the progress wrapper, which is read in two passes. It reads __typename first, then
   * rewinds so ProgressFragment's adapter can read position and duration from the same object.
   */
  object Progress : Adapter<dk.tv2.play.fragments.fragment.PlaybackEntityFragment.Progress> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.PlaybackEntityFragment.Progress {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val progressFragment = ProgressFragmentImpl_ResponseAdapter.ProgressFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.PlaybackEntityFragment.Progress(
        __typename = __typename!!,
        progressFragment = progressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.PlaybackEntityFragment.Progress
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgressFragmentImpl_ResponseAdapter.ProgressFragment.toJson(writer, customScalarAdapters, value.progressFragment)
    }
  }
}
