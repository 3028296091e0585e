/*
 * Converts the next-episode query's JSON response to and from typed objects, going from the root
 * data through the entity, its Episode-only branch and the next item. Parsing goes down one level
 * at a time. Data reads entity. Entity reads __typename and then reads the same object again for
 * OnEpisode when the type matches. Next hands its whole object to the shallow episode fragment
 * adapter. Writing follows the same order, so inline and fragment fields are written flat into
 * their parent object instead of as nested objects.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.tv2.tv2play.Play_android_mobile_nextQuery
import dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragmentImpl_ResponseAdapter

object Play_android_mobile_nextQuery_ResponseAdapter {

  object Data : Adapter<Play_android_mobile_nextQuery.Data> {
    /**
     * The position of a key in this list is the index selectName returns, so 0 here means
     * "entity".
     */
    val RESPONSE_NAMES = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_nextQuery.Data {
      var _entity: Play_android_mobile_nextQuery.Entity? = null

      // Reading stops when selectName returns anything other than a listed index; if the entity
      // key never appears, _entity stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object, which lets Entity.fromJson rewind and read it a
          // second time for the Episode branch.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_nextQuery.Data(
        entity = _entity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_nextQuery.Data
    ) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entity)
    }
  }

  object Entity : Adapter<Play_android_mobile_nextQuery.Entity> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_nextQuery.Entity {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing __typename fails the whole parse here rather than building an entity with no
      // type.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var _onEpisode: Play_android_mobile_nextQuery.OnEpisode? = null

      // For example, __typename "Episode" fills onEpisode, while "Movie" leaves it null and only
      // the type is kept.
      if(evaluate(possibleTypes("Episode"), customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object's keys, so without rewinding OnEpisode
        // would start at the end and find no next field.
        reader.rewind()
        _onEpisode = OnEpisode.fromJson(reader,
            customScalarAdapters)
      }
      return Play_android_mobile_nextQuery.Entity(
        __typename = __typename,
        onEpisode = _onEpisode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_nextQuery.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnEpisode's keys go into the same object right after __typename, which is where fromJson
      // expects to find them.
      if(value.onEpisode != null) {
        OnEpisode.toJson(writer, customScalarAdapters, value.onEpisode)
      }
    }
  }

  object OnEpisode : Adapter<Play_android_mobile_nextQuery.OnEpisode> {
    val RESPONSE_NAMES = listOf("next")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_nextQuery.OnEpisode {
      var _next: Play_android_mobile_nextQuery.Next? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Next also rewinds its reader, so this object must be buffered as well.
          0 -> _next = Next.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_nextQuery.OnEpisode(
        next = _next
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_nextQuery.OnEpisode
    ) {
      writer.name("next")
      Next.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.next)
    }
  }

  object Next : Adapter<Play_android_mobile_nextQuery.Next> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_nextQuery.Next {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      val shallowEpisodeFragment = ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.fromJson(reader, customScalarAdapters)

      // The !! throws if the response had no __typename, whereas Entity reports the same case with
      // an IllegalStateException.
      return Play_android_mobile_nextQuery.Next(
        __typename = __typename!!,
        shallowEpisodeFragment = shallowEpisodeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_nextQuery.Next
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are appended to the object that already holds __typename, matching
      // the rewound read in fromJson.
      ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.toJson(writer, customScalarAdapters, value.shallowEpisodeFragment)
    }
  }
}
