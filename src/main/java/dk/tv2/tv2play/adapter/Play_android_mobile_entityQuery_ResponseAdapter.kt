/*
 * Converts the entity query response, where the entity is read as a __typename plus the fields of
 * EntityReflectedFragment. Data passes the entity object to Entity through a buffered obj(true)
 * adapter, which lets Entity.fromJson read the same object twice: once for __typename and, after a
 * rewind, once through the fragment adapter. Writing follows the same path, emitting __typename
 * and then the fragment's members into one object.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.Play_android_mobile_entityQuery
import dk.tv2.tv2play.fragments.fragment.EntityReflectedFragmentImpl_ResponseAdapter

object Play_android_mobile_entityQuery_ResponseAdapter {
  object Data : Adapter<Play_android_mobile_entityQuery.Data> {
    val RESPONSE_NAMES = listOf<String>(
        "entity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_entityQuery.Data {
      var _entity: Play_android_mobile_entityQuery.Entity? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object so that the rewind in Entity.fromJson can go back
          // to its start; toJson uses the same buffered wrapper.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_entityQuery.Data(
        entity = _entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_entityQuery.Data) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entity)
    }
  }

  object Entity : Adapter<Play_android_mobile_entityQuery.Entity> {
    val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_entityQuery.Entity {
      var __typename: String? = null
      // This first pass picks out only __typename; selectName skips every other member, leaving
      // them for the fragment pass.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind the fragment adapter starts at the object's first member again, so the
      // fields skipped above are read here.
      val _entityReflectedFragment = EntityReflectedFragmentImpl_ResponseAdapter.EntityReflectedFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws if the object had no __typename member, so every entity in the
      // response must carry one.
      return Play_android_mobile_entityQuery.Entity(
        __typename = __typename!!,
        entityReflectedFragment = _entityReflectedFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_entityQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's members go into the same object straight after __typename, with no nested
      // object, matching how fromJson reads both from one object.
      EntityReflectedFragmentImpl_ResponseAdapter.EntityReflectedFragment.toJson(writer,
          customScalarAdapters, value.entityReflectedFragment)
    }
  }
}
