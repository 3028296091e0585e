/*
 * Converts the JSON response of Play_android_nextQuery to and from its model classes. Data reads
 * the optional entity. Entity reads __typename and, only when that type matches Episode, rewinds
 * and re-reads the same object through OnEpisode, which reads next through Next. Next also
 * rewinds, so the ShallowEpisodeFragment adapter can read its fields from that same object.
 * Because of these rewinds, Entity and Next are wrapped with obj(true), which buffers the object
 * so it can be read again. Writing follows the same path and puts inline-fragment and fragment
 * fields into the enclosing object.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_nextQuery
import dk.tv2.play.fragments.fragment.ShallowEpisodeFragment
import dk.tv2.play.fragments.fragment.ShallowEpisodeFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object Play_android_nextQuery_ResponseAdapter {
  object Data : Adapter<Play_android_nextQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_nextQuery.Data {
      var entity: Play_android_nextQuery.Entity? = null
      while (true) {
        // The loop ends once selectName returns an index outside RESPONSE_NAMES; if there is no
        // entity key, entity stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object because Entity.fromJson rewinds it; a JSON null
          // gives a null entity.
          0 -> entity = Entity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_nextQuery.Data(
        entity = entity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_nextQuery.Data
    ) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entity)
    }
  }

  /**
   * Reads the fields of the Episode inline fragment. Entity calls it on the rewound entity object,
   * not on a separate nested JSON object.
   */
  object OnEpisode : Adapter<Play_android_nextQuery.OnEpisode> {
    val RESPONSE_NAMES: List<String> = listOf("next")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_nextQuery.OnEpisode {
      var next: Play_android_nextQuery.Next? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Next.fromJson rewinds its object, so next must be buffered with obj(true).
          0 -> next = Next.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_nextQuery.OnEpisode(
        next = next
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_nextQuery.OnEpisode
    ) {
      writer.name("next")
      Next.obj(true).nullable().toJson(writer, customScalarAdapters, value.next)
    }
  }

  object Next : Adapter<Play_android_nextQuery.Next> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_nextQuery.Next {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      var shallowEpisodeFragment: ShallowEpisodeFragment
      // Rewinding moves the reader back to the start of the buffered object, so the fragment
      // adapter sees every field, including __typename, which was already consumed above.
      reader.rewind()
      shallowEpisodeFragment = ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.fromJson(reader, customScalarAdapters)
      // If the object had no __typename key, __typename!! throws here, so Next needs it just as
      // Entity does.
      return Play_android_nextQuery.Next(
        __typename = __typename!!,
        shallowEpisodeFragment = shallowEpisodeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_nextQuery.Next
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, which mirrors the
      // rewind-based read.
      ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.toJson(writer,
          customScalarAdapters, value.shallowEpisodeFragment)
    }
  }

  object Entity : Adapter<Play_android_nextQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_nextQuery.Entity {
      var __typename: String? = null
      var onEpisode: Play_android_nextQuery.OnEpisode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Example: __typename "Episode" makes this true, and onEpisode is then read from the rewound
      // object; any other typename leaves onEpisode null. The operation variables from the adapter
      // context are passed to the evaluation.
      if (possibleTypes("Episode").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onEpisode = OnEpisode.fromJson(reader, customScalarAdapters)
      }
      return Play_android_nextQuery.Entity(
        __typename = __typename,
        onEpisode = onEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_nextQuery.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnEpisode writes next into the current object beside __typename and does not open a nested
      // object.
      if(value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
    }
  }
}
