/*
 * Converts the JSON response of the entity-by-path query to and from its Kotlin data classes,
 * using Apollo's JsonReader and JsonWriter. Data reads the top-level "entity" field and passes
 * that object to Entity. Entity reads "__typename", then rewinds the reader so the fragment
 * adapter can read the same object again. Writing follows the same path: Data writes the "entity"
 * name, and Entity writes "__typename" before the fragment adapter adds its own fields.
 */
package dk.tv2.tv2play.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.Play_android_mobile_entity_by_pathQuery
import dk.tv2.tv2play.fragments.fragment.EntityReflectedFragmentImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
object Play_android_mobile_entity_by_pathQuery_ResponseAdapter {
  object Data : Adapter<Play_android_mobile_entity_by_pathQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): Play_android_mobile_entity_by_pathQuery.Data {
      var entity: Play_android_mobile_entity_by_pathQuery.Entity? = null
      while(true) {
        // selectName returns the index of the next key found in RESPONSE_NAMES, and any other
        // result ends the loop. So only "entity" is kept, and a missing key leaves entity null.
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the nested object in buffered form, which the rewind in Entity needs.
          // nullable() turns a JSON null into a null entity.
          0 -> entity = Entity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_entity_by_pathQuery.Data(
        entity = entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: Play_android_mobile_entity_by_pathQuery.Data) {
      // The name is always written; when entity is null, nullable() writes a JSON null after it.
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entity)
    }
  }

  object Entity : Adapter<Play_android_mobile_entity_by_pathQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): Play_android_mobile_entity_by_pathQuery.Entity {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      val entityReflectedFragment =
          EntityReflectedFragmentImpl_ResponseAdapter.EntityReflectedFragment.fromJson(reader,
          customScalarAdapters)

      return Play_android_mobile_entity_by_pathQuery.Entity(
        __typename = __typename!!,
        entityReflectedFragment = entityReflectedFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: Play_android_mobile_entity_by_pathQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written here, so the fragment's fields go into the same object right after
      // "__typename".
      EntityReflectedFragmentImpl_ResponseAdapter.EntityReflectedFragment.toJson(writer, customScalarAdapters, value.entityReflectedFragment)
    }
  }
}
