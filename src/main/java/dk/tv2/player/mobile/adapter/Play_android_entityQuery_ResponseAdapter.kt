/*
 * Reads and writes the JSON response of Play_android_entityQuery. Data.fromJson picks out the
 * nullable "entity" object and hands it to Entity. Entity reads __typename, rewinds the reader to
 * the start of that same object and lets EntityReflectedFragmentImpl_ResponseAdapter read the
 * fragment fields from it. toJson follows the same path, writing __typename and then the fragment
 * fields.
 */
package dk.tv2.player.mobile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.player.mobile.Play_android_entityQuery
import dk.tv2.player.mobile.fragments.fragment.EntityReflectedFragmentImpl_ResponseAdapter

public object Play_android_entityQuery_ResponseAdapter {
  public object Data: Adapter<Play_android_entityQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("entity")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_entityQuery.Data {
      var _entity: Play_android_entityQuery.Entity? = null

      // The loop stops once selectName gives no index from RESPONSE_NAMES, so if "entity" never
      // appears, entity stays null.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object so that Entity.fromJson can rewind it, and
          // nullable() turns a JSON null into a null entity.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_entityQuery.Data(
        entity = _entity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_entityQuery.Data,
    ) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  public object Entity: Adapter<Play_android_entityQuery.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_entityQuery.Entity {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the first field of the buffered object, so the fragment adapter sees
      // every field again, __typename included. This works only because Data wraps Entity with
      // obj(true).
      reader.rewind()
        val entityReflectedFragment = EntityReflectedFragmentImpl_ResponseAdapter.EntityReflectedFragment.fromJson(reader,
            customScalarAdapters)

      // __typename!! throws when the object had no __typename field.
      return Play_android_entityQuery.Entity(
        __typename = __typename!!,
        entityReflectedFragment = entityReflectedFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_entityQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's output goes into the current object
      // next to __typename.
      EntityReflectedFragmentImpl_ResponseAdapter.EntityReflectedFragment.toJson(writer, customScalarAdapters, value.entityReflectedFragment)
    }
  }
}
