/*
 * Reads and writes the tags field of a response object as a TagsFragment. The adapter matches only
 * the "tags" key, so ShallowSeriesFragment can rewind and hand it the whole series object. When
 * writing, it emits just that one name and value into an object the caller has already opened.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

@StabilityInferred(parameters = 1)
public object TagsFragmentImpl_ResponseAdapter {
 @StabilityInferred(parameters = 0)
 public object TagsFragment : com.apollographql.apollo3.api.Adapter<dk.tv2.player.mobile.fragments.fragment.TagsFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("tags")

    @Suppress("LocalVariableName")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.TagsFragment {
      // Stays null when the tags key is absent, and a JSON null also gives null.
      var tags: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tags = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.TagsFragment(
        tags = tags
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.TagsFragment) {
      writer.name("tags")
      // A null tags is written as a JSON null.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
  }
}
