/*
 * Converts the structure query's JSON response to and from its Kotlin model in two levels. Data
 * holds a nullable structure, and Structure keeps __typename while handing the rest of the same
 * object to StructureFragmentImpl_ResponseAdapter. Structure reads its object twice, first for
 * __typename and then again after rewind(), so Data wraps it with obj(true) to keep the object
 * available for the second pass.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import dk.tv2.play.Play_android_structureQuery
import dk.tv2.play.fragments.fragment.StructureFragmentImpl_ResponseAdapter

public object Play_android_structureQuery_ResponseAdapter {
  public object Data : Adapter<Play_android_structureQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("structure")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structureQuery.Data {
      var _structure: Play_android_structureQuery.Structure? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing structure key or a JSON null leaves structure null.
          0 -> _structure = Structure.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_structureQuery.Data(
        structure = _structure
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_structureQuery.Data,
    ) {
      writer.name("structure")
      Structure.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.structure)
    }
  }

  public object Structure : Adapter<Play_android_structureQuery.Structure> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_structureQuery.Structure {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() goes back to the start of the structure object, since the fragment adapter must
      // see every field, including those the first pass skipped.
      reader.rewind()
      val structureFragment =
          StructureFragmentImpl_ResponseAdapter.StructureFragment.fromJson(reader, customScalarAdapters)
      // __typename!! fails when the response lacks the key, and no explicit check comes before it.
      return Play_android_structureQuery.Structure(
        __typename = __typename!!,
        structureFragment = structureFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_structureQuery.Structure,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename in the same object, which keeps the written JSON flat.
      StructureFragmentImpl_ResponseAdapter.StructureFragment.toJson(writer, customScalarAdapters,
          value.structureFragment)
    }
  }
}
