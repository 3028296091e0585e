/*
 * Converts the JSON response of the pop-up channel stop query to and from its model classes,
 * nested as Data → Entity → OnEvent → Referred, with stop as the only scalar leaf. Entity uses
 * __typename to decide whether the Event fragment applies. When it does, Entity rewinds the reader
 * and lets OnEvent read the same object again, which is why Data wraps Entity with obj(true) so
 * the object is buffered and can be rewound. On output, OnEvent writes its fields into the
 * Entity's own object rather than a nested one.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.tv2.play.Play_android_pop_up_channel_stopQuery

public object Play_android_pop_up_channel_stopQuery_ResponseAdapter {
  public object Data : Adapter<Play_android_pop_up_channel_stopQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_pop_up_channel_stopQuery.Data {
      var entity_: Play_android_pop_up_channel_stopQuery.Entity? = null

      // selectName maps each key to its index in RESPONSE_NAMES, and any result outside the list
      // ends the loop, so a missing entity stays null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object, which the rewind() inside Entity.fromJson depends
          // on.
          0 -> entity_ = Entity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return Play_android_pop_up_channel_stopQuery.Data(
        entity = entity_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_pop_up_channel_stopQuery.Data,
    ) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entity)
    }
  }

  public object Entity : Adapter<Play_android_pop_up_channel_stopQuery.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_pop_up_channel_stopQuery.Entity {
      var __typename: String? = null
      var onEvent: Play_android_pop_up_channel_stopQuery.OnEvent? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required; without it the read fails with IllegalStateException carrying this
      // message.
      check(__typename != null) {
        "__typename was not found"
      }

      // True only when the concrete type is Event: for __typename "Event" onEvent is filled, and
      // for any other typename it stays null.
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object's fields, so rewinding lets OnEvent scan
        // the same fields again for referred.
        reader.rewind()
        onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      return Play_android_pop_up_channel_stopQuery.Entity(
        __typename = __typename,
        onEvent = onEvent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_pop_up_channel_stopQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called without obj(), so referred is written as a sibling of __typename inside the same
      // JSON object, mirroring how fromJson reads it.
      if (value.onEvent != null) {
        OnEvent.toJson(writer, customScalarAdapters, value.onEvent)
      }
    }
  }

  public object OnEvent : Adapter<Play_android_pop_up_channel_stopQuery.OnEvent> {
    public val RESPONSE_NAMES: List<String> = listOf("referred")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_pop_up_channel_stopQuery.OnEvent {
      var referred: Play_android_pop_up_channel_stopQuery.Referred? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent key and a JSON null both leave referred null.
          0 -> referred = Referred.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_pop_up_channel_stopQuery.OnEvent(
        referred = referred
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_pop_up_channel_stopQuery.OnEvent,
    ) {
      writer.name("referred")
      Referred.obj().nullable().toJson(writer, customScalarAdapters,
          value.referred)
    }
  }

  public object Referred : Adapter<Play_android_pop_up_channel_stopQuery.Referred> {
    public val RESPONSE_NAMES: List<String> = listOf("stop")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_pop_up_channel_stopQuery.Referred {
      var stop: Double? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // stop is nullable and stays null when the key is missing.
          0 -> stop = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_pop_up_channel_stopQuery.Referred(
        stop = stop
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_pop_up_channel_stopQuery.Referred,
    ) {
      writer.name("stop")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stop)
    }
  }
}
