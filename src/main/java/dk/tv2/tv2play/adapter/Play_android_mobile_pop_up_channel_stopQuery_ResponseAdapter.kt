/*
 * Converts the JSON response of the pop-up channel stop query into its Data model and back. Data
 * reads "entity" through Entity, a polymorphic adapter. Entity first reads only __typename; if
 * that type can be an Event, it rewinds the reader and reads the same object again through
 * OnEvent, which reaches the "stop" number through Referred. The rewind needs a reader that can go
 * back, so Entity is wrapped with obj(true). Writing emits __typename and then, when onEvent is
 * set, the Event fields into the same JSON object.
 */
package dk.tv2.tv2play.adapter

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

import dk.tv2.tv2play.Play_android_mobile_pop_up_channel_stopQuery

object Play_android_mobile_pop_up_channel_stopQuery_ResponseAdapter {
  object Data : Adapter<Play_android_mobile_pop_up_channel_stopQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_pop_up_channel_stopQuery.Data {
      var _entity: Play_android_mobile_pop_up_channel_stopQuery.Entity? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object in memory so that Entity.fromJson can call
          // rewind() on it; without buffering, the fields could not be replayed for the second
          // pass.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_pop_up_channel_stopQuery.Data(
        entity = _entity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_pop_up_channel_stopQuery.Data,
    ) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.entity)
    }
  }

  object OnEvent : Adapter<Play_android_mobile_pop_up_channel_stopQuery.OnEvent> {
    val RESPONSE_NAMES: List<String> = listOf("referred")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_pop_up_channel_stopQuery.OnEvent {
      var _referred: Play_android_mobile_pop_up_channel_stopQuery.Referred? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null "referred" leaves OnEvent.referred null, so callers must check it
          // before reading stop.
          0 -> _referred = Referred.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_pop_up_channel_stopQuery.OnEvent(
        referred = _referred
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_pop_up_channel_stopQuery.OnEvent,
    ) {
      writer.name("referred")
      Referred.obj().nullable().toJson(writer, customScalarAdapters,
          value.referred)
    }
  }

  object Referred : Adapter<Play_android_mobile_pop_up_channel_stopQuery.Referred> {
    val RESPONSE_NAMES: List<String> = listOf("stop")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_pop_up_channel_stopQuery.Referred {
      var _stop: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // stop stays null when the key is absent or JSON null; a number such as 12.5 is read as
          // 12.5.
          0 -> _stop = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_pop_up_channel_stopQuery.Referred(
        stop = _stop
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_pop_up_channel_stopQuery.Referred,
    ) {
      writer.name("stop")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stop)
    }
  }

  object Entity : Adapter<Play_android_mobile_pop_up_channel_stopQuery.Entity> {
    /**
     * Only __typename is listed here; the Event field "referred" is skipped on this pass and read
     * later by OnEvent.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_pop_up_channel_stopQuery.Entity {
      var _onEvent: Play_android_mobile_pop_up_channel_stopQuery.OnEvent? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not accept null, so an explicit JSON null typename fails here
          // instead of reaching the check below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a typename the object cannot be matched to any fragment, so reading stops with an
      // error instead of guessing.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Re-read the same object as an Event fragment when the typename matches
      if (possibleTypes("Event").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // rewind() goes back to the start of the buffered object, so OnEvent sees "referred" even
        // though the first loop has already passed it.
        reader.rewind()
        _onEvent = OnEvent.fromJson(reader, customScalarAdapters)
      }

      // For any typename that does not evaluate as Event, _onEvent is still null and the Entity
      // carries only its typename.
      return Play_android_mobile_pop_up_channel_stopQuery.Entity(
        __typename = __typename,
        onEvent = _onEvent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_pop_up_channel_stopQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnEvent.toJson writes "referred" without opening a new object, so the fragment's fields
      // are written beside __typename, the same flat shape that fromJson reads.
      value.onEvent?.let { OnEvent.toJson(writer, customScalarAdapters, it) }
    }
  }
}
