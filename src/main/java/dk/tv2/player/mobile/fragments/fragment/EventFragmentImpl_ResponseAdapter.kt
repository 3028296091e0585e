/*
 * Reads and writes an EventFragment by taking __typename from the event object, then handing the
 * whole object, once each, to the entity and tags fragment adapters. Both fragments are parsed
 * from the same JSON object, so the reader is rewound to the object's start before each of them; a
 * missing __typename makes the !! throw.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 1)
object EventFragmentImpl_ResponseAdapter {

  @StabilityInferred(parameters = 0)
  object EventFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.EventFragment> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.player.mobile.fragments.fragment.EventFragment {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // Needed again because the entity adapter has moved the reader past the object's fields;
      // without it the tags adapter would find none left.
      reader.rewind()
      val tagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.EventFragment(
        __typename = __typename!!,
        entityFragment = entityFragment,
        tagsFragment = tagsFragment
      )
    }

    /**
     * The entity and tags fields are written into the same object as __typename, in that order, so
     * the caller must have opened it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: dk.tv2.player.mobile.fragments.fragment.EventFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters, value.tagsFragment)
    }
  }
}
