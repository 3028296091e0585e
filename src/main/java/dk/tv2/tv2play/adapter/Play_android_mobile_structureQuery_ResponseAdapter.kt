/*
 * Converts between JSON and the typed response of the structure query. Data hands a buffered,
 * nullable structure object to Structure. Structure reads `__typename`, rewinds, and lets the
 * structure fragment adapter parse the same object again. Writing places `__typename` and the
 * fragment's fields in that one object.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.Play_android_mobile_structureQuery

@Suppress("RedundantVisibilityModifier")
public object Play_android_mobile_structureQuery_ResponseAdapter {
  public object Data : Adapter<Play_android_mobile_structureQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("structure")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structureQuery.Data {
      var _structure: Play_android_mobile_structureQuery.Structure? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // `obj(true)` buffers the object so that `Structure.fromJson` can rewind, and a null or
          // missing structure stays null.
          0 -> _structure = Structure.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_structureQuery.Data(
        structure = _structure
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_structureQuery.Data,
    ) {
      writer.name("structure")
      Structure.obj(true).nullable().toJson(writer, customScalarAdapters, value.structure)
    }
  }

  public object Structure : Adapter<Play_android_mobile_structureQuery.Structure> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_structureQuery.Structure {
      var __typename: String? = null
      var structureFragment: dk.tv2.tv2play.fragments.fragment.StructureFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Moves back to the start of the buffered object so that StructureFragment parses every
      // field, including the ones the loop above passed over.
      reader.rewind()
      structureFragment = dk.tv2.tv2play.fragments.fragment.StructureFragmentImpl_ResponseAdapter.StructureFragment.fromJson(reader, customScalarAdapters)
      // The `__typename!!` below throws NullPointerException when the field was missing, after the
      // fragment has been read.
      return Play_android_mobile_structureQuery.Structure(
        __typename = __typename!!,
        structureFragment = structureFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_structureQuery.Structure,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields share the object with `__typename` instead of being nested under
      // their own name.
      dk.tv2.tv2play.fragments.fragment.StructureFragmentImpl_ResponseAdapter.StructureFragment.toJson(writer, customScalarAdapters, value.structureFragment)
    }
  }
}
