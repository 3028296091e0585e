/*
 * Converts EpgFragment objects to and from JSON, one field at a time. The outer adapter reads
 * entity, title, start and stop by name in whatever order they arrive. It passes the nested entity
 * object to the Entity adapter. That adapter reads __typename, rewinds the reader, and lets the
 * EntityFragment adapter read the same object again. Writing goes the other way in a fixed field
 * order, and the fragment's fields are written inline into the entity object.
 */
package dk.tv2.player.mobile.fragments.fragment

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EpgFragmentImpl_ResponseAdapter {
  object EpgFragment: com.apollographql.apollo3.api.Adapter<dk.tv2.player.mobile.fragments.fragment.EpgFragment> {
    /**
     * selectName returns a position in this list, so the order here must match the branch numbers
     * 0 to 3 below.
     */
    val RESPONSE_NAMES: List<String> = listOf("entity", "title", "start", "stop")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.EpgFragment {
      var entity: dk.tv2.player.mobile.fragments.fragment.EpgFragment.Entity? = null
      var title: String? = null
      var start: Int? = null
      var stop: Int? = null

      // The loop stops on the first selectName result outside 0 to 3. Any field that never appears
      // keeps its null value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the Entity adapter can rewind it. nullable()
          // turns a JSON null into a null entity.
          0 -> entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)

          1 -> title = com.apollographql.apollo3.api.NullableStringAdapter.fromJson(reader, customScalarAdapters)

          2 -> start = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)

          3 -> stop = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Every constructor argument accepts null, so {"title":"News"} alone gives a null entity,
      // start and stop.
      return dk.tv2.player.mobile.fragments.fragment.EpgFragment(
              entity = entity,
              title = title,
              start = start,
              stop = stop
      )
    }

    /**
     * Only names and values are written here. The caller must open and close the surrounding JSON
     * object.
     */
    override fun toJson(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        `value`: dk.tv2.player.mobile.fragments.fragment.EpgFragment,
    ) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
      writer.name("title")
      com.apollographql.apollo3.api.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      // The same Int adapter instance serves both start and stop.
      val adapter = com.apollographql.apollo3.api.NullableIntAdapter
      adapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("stop")
      adapter.toJson(writer, customScalarAdapters, value.stop)
    }
  }

  object Entity: com.apollographql.apollo3.api.Adapter<dk.tv2.player.mobile.fragments.fragment.EpgFragment.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.EpgFragment.Entity {
      // Unlike the outer fields, __typename is required.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is not nullable, so a JSON null for __typename fails here.
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader,
          customScalarAdapters)

      // If the object had no __typename field, this throws a NullPointerException.
      return dk.tv2.player.mobile.fragments.fragment.EpgFragment.Entity(
              __typename = __typename!!,
              entityFragment = entityFragment
      )
    }

    override fun toJson(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        `value`: dk.tv2.player.mobile.fragments.fragment.EpgFragment.Entity,
    ) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, not into a
      // nested object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,
          value.entityFragment)
    }
  }
}
