/*
 * Reads and writes the entity query's data, in which the entity object carries a __typename plus
 * fields handled by EntityReflectedFragmentImpl_ResponseAdapter. Data wraps Entity with obj(true),
 * which buffers the whole object so that Entity.fromJson can read __typename, rewind, and let the
 * fragment adapter read the same object again from its start.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import dk.tv2.play.Play_android_entityQuery
import dk.tv2.play.fragments.fragment.EntityReflectedFragmentImpl_ResponseAdapter

object Play_android_entityQuery_ResponseAdapter {
  object Data : Adapter<Play_android_entityQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_entityQuery.Data {
      var entity: Play_android_entityQuery.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Passing true to obj() buffers the entity object, and the rewind in Entity.fromJson
          // depends on that buffering.
          0 -> entity =
              Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_entityQuery.Data(
        entity = entity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_entityQuery.Data
    ) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  object Entity : Adapter<Play_android_entityQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_entityQuery.Entity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the nullable fields elsewhere, __typename uses the non-null StringAdapter, so a
          // JSON null here fails instead of giving null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the start of the object, so the fragment adapter sees every field,
      // including the ones the loop above skipped.
      reader.rewind()
      val entityReflectedFragment = EntityReflectedFragmentImpl_ResponseAdapter.EntityReflectedFragment.fromJson(reader, customScalarAdapters)

      return Play_android_entityQuery.Entity(
        __typename = __typename!!,
        entityReflectedFragment = entityReflectedFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_entityQuery.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its own fields straight after __typename into the same object,
      // so no name call comes before it.
      EntityReflectedFragmentImpl_ResponseAdapter.EntityReflectedFragment.toJson(writer, customScalarAdapters, value.entityReflectedFragment)
    }
  }
}
