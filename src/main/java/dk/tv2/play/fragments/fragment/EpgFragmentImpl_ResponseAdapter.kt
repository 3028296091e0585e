/*
 * Converts the EpgFragment GraphQL response model to and from JSON with Apollo's streaming
 * JsonReader and JsonWriter. The EpgFragment adapter walks the top-level object key by key. It
 * hands the nested entity object to the Entity adapter and each subPrograms element to the
 * SubProgram adapter, wrapped in nullable and list adapters. Entity reads its __typename, then
 * rewinds so the shared EntityFragment adapter can parse the same object again. Writing emits the
 * fields in the same order as RESPONSE_NAMES.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_VARIABLE")
public object EpgFragmentImpl_ResponseAdapter {
  public object EpgFragment : Adapter<dk.tv2.play.fragments.fragment.EpgFragment> {
    /**
     * selectName returns the position of the current key in this list, so this order must match
     * the numbered branches in fromJson and the write order in toJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "title",
        "start",
        "stop",
        "entity",
        "synopsis",
        "description",
        "imageUrl",
        "live",
        "subPrograms"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.EpgFragment {
      // Every local starts as null, so a key missing from the JSON leaves that property null in
      // the result; a key seen twice keeps its last value.
      var title: String? = null
      var start: Int? = null
      var stop: Int? = null
      var entity: dk.tv2.play.fragments.fragment.EpgFragment.Entity? = null
      var synopsis: String? = null
      var description: String? = null
      var imageUrl: String? = null
      var live: Boolean? = null
      var subPrograms: List<dk.tv2.play.fragments.fragment.EpgFragment.SubProgram?>? = null
      // Reads keys until selectName gives a result outside 0 to 8, which takes the else branch and
      // ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> stop = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which the Entity adapter relies on because it
          // rewinds the reader to read that object a second time.
          3 -> entity = Entity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> imageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> live = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The adapter chain reads from the inside out: each element may be null, and the list
          // itself may be null. For example, [{"start":1},null] yields a SubProgram with start 1
          // and null stop and live, followed by a null element.
          8 -> subPrograms =
              SubProgram.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.EpgFragment(
        title = title,
        start = start,
        stop = stop,
        entity = entity,
        synopsis = synopsis,
        description = description,
        imageUrl = imageUrl,
        live = live,
        subPrograms = subPrograms
      )
    }

    /**
     * Writes only name and value pairs, including explicit nulls; the enclosing beginObject and
     * endObject come from the caller, such as an obj wrapper.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.EpgFragment,
    ) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("stop")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.stop)
      writer.name("entity")
      // Uses the same buffered obj(true) wrapper as the read path, so reading and writing handle
      // the nested object the same way.
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entity)
      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("imageUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("live")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.live)
      writer.name("subPrograms")
      SubProgram.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.subPrograms)
    }
  }

  public object Entity : Adapter<dk.tv2.play.fragments.fragment.EpgFragment.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.EpgFragment.Entity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the other fields, __typename uses the non-null StringAdapter, so a JSON null
          // here fails inside the adapter instead of being stored.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read from the same object, so start over
      reader.rewind()
      // EntityFragment parses its own fields from the start of the same object, so both models
      // share one JSON object with no extra nesting.
      val entity = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader,
          customScalarAdapters)
      // If the object had no __typename key, the local is still null and the !! below throws a
      // NullPointerException.
      return dk.tv2.play.fragments.fragment.EpgFragment.Entity(
        __typename = __typename!!,
        entityFragment = entity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.EpgFragment.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, mirroring
      // how fromJson read both from one object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,
          value.entityFragment)
    }
  }

  public object SubProgram : Adapter<dk.tv2.play.fragments.fragment.EpgFragment.SubProgram> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "start",
        "stop",
        "live"
    )

    /**
     * Each call reads one array element that the list adapter has already checked is not null;
     * unknown or absent keys leave the matching property null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.EpgFragment.SubProgram {
      var start: Int? = null
      var stop: Int? = null
      var live: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> stop = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> live = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.EpgFragment.SubProgram(
        start = start,
        stop = stop,
        live = live
      )
    }

    /**
     * Always writes all three keys, so a property that is null still appears in the output as a
     * JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.EpgFragment.SubProgram,
    ) {
      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("stop")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.stop)
      writer.name("live")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.live)
    }
  }
}
