/*
 * Converts the JSON response of the entity-by-path query to and from its Kotlin data classes. Data
 * reads or writes the one entity field and passes the nested object to Entity, wrapped as nullable
 * so a JSON null gives a null entity. Entity reads only __typename, then rewinds so the
 * reflected-fragment adapter parses the same object.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import dk.tv2.play.Play_android_entity_by_pathQuery
import dk.tv2.play.fragments.fragment.EntityReflectedFragment
import dk.tv2.play.fragments.fragment.EntityReflectedFragmentImpl_ResponseAdapter

object Play_android_entity_by_pathQuery_ResponseAdapter {
  object Data : Adapter<Play_android_entity_by_pathQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "entity",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_entity_by_pathQuery.Data {
      var _entity: Play_android_entity_by_pathQuery.Entity? = null
      while (true) {
        // Only index 0 is handled, and any other result ends the loop, so entity stays null if its
        // name never appears.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object, which is what lets Entity.fromJson rewind the
          // reader.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_entity_by_pathQuery.Data(
        entity = _entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_entity_by_pathQuery.Data) {

      writer.name("entity")
      // The name is always written, followed by a JSON null when entity is null.
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  object Entity : Adapter<Play_android_entity_by_pathQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_entity_by_pathQuery.Entity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      val _entityReflectedFragment: EntityReflectedFragment = EntityReflectedFragmentImpl_ResponseAdapter.EntityReflectedFragment.fromJson(reader, customScalarAdapters)
      // If __typename never appeared, the variable is still null and the non-null assertion
      // throws.
      return Play_android_entity_by_pathQuery.Entity(
        __typename = __typename!!,
        entityReflectedFragment = _entityReflectedFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_entity_by_pathQuery.Entity) {

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same JSON object right after __typename, under no
      // name of its own.
      EntityReflectedFragmentImpl_ResponseAdapter.EntityReflectedFragment.toJson(writer, customScalarAdapters, value.entityReflectedFragment)
    }
  }
}
