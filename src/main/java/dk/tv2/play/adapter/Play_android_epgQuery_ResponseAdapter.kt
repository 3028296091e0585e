/*
 * Converts the JSON response of the EPG query into Play_android_epgQuery model objects and back,
 * with one adapter object per nested selection. Parsing starts at Data, which reads the entity.
 * Entity reads __typename and, when it is Broadcast, rewinds and rereads the same object through
 * OnBroadcast for guid, logo, EPG entries and art. EpgEntries and Art read nullable lists of Node
 * and Node1, and each Node's entity goes through Entity1, which hands the whole object to the
 * shared entity fragment adapter. Each fromJson matches keys against its RESPONSE_NAMES, and the
 * obj() wrappers supply the object braces around what each toJson writes.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_epgQuery
import dk.tv2.play.fragments.fragment.EntityFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Groups the adapters as nested objects that hold no mutable state, so the same instances serve
 * every parse and write.
 */
object Play_android_epgQuery_ResponseAdapter {

  object Data : Adapter<Play_android_epgQuery.Data> {
    /**
     * A key's position in this list is the index selectName returns, so the when branches depend
     * on this order; a new field needs both an entry here and a matching branch.
     */
    val RESPONSE_NAMES = listOf("entity")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgQuery.Data {
      var entity_: Play_android_epgQuery.Entity? = null
      // Keys are read until selectName yields an index not in the list, which ends the loop; an
      // absent entity simply stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object so Entity can rewind it for its type-condition
          // pass, and nullable() turns a JSON null into a null entity.
          0 -> entity_ = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgQuery.Data(
        entity = entity_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_epgQuery.Data,
    ) {
      writer.name("entity")
      // The wrapper writes the braces around the entity, or a JSON null when value.entity is null.
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  object Entity : Adapter<Play_android_epgQuery.Entity> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgQuery.Entity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required, because the type condition below needs it; a response without it
      // fails here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      var onBroadcast : Play_android_epgQuery.OnBroadcast? = null
      // The condition holds only when __typename is one of the listed possible types: "Broadcast"
      // yields an OnBroadcast, while any other typename leaves onBroadcast null.
      if(possibleTypes("Broadcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding returns to the start of the buffered object, so OnBroadcast can still see
        // fields that came before __typename in the response.
        reader.rewind()
        onBroadcast = OnBroadcast.fromJson(reader, customScalarAdapters)
      }
      return Play_android_epgQuery.Entity(__typename, onBroadcast)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_epgQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The Broadcast fields go into the same JSON object as __typename, not a nested one,
      // matching how fromJson read both from one object.
      value.onBroadcast?.let { OnBroadcast.toJson(writer, customScalarAdapters, it) }
    }
  }

  object OnBroadcast : Adapter<Play_android_epgQuery.OnBroadcast> {
    val RESPONSE_NAMES = listOf("guid", "scalableLogo", "epgEntries", "art")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgQuery.OnBroadcast {
      var guid_: String? = null
      var scalableLogo_: Play_android_epgQuery.ScalableLogo? = null
      var epgEntries_: Play_android_epgQuery.EpgEntries? = null
      var art_: Play_android_epgQuery.Art? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid_ = StringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() is enough for these nested objects because nothing rewinds them.
          1 -> scalableLogo_ = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          2 -> epgEntries_ = EpgEntries.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> art_ = Art.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // guid, scalableLogo and art must be present: the !! throws NullPointerException if any key
      // was missing, while epgEntries may be absent or null.
      return Play_android_epgQuery.OnBroadcast(
        guid = guid_!!,
        scalableLogo = scalableLogo_!!,
        epgEntries = epgEntries_,
        art = art_!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_epgQuery.OnBroadcast,
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)

      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)

      writer.name("epgEntries")
      EpgEntries.obj().nullable().toJson(writer, customScalarAdapters, value.epgEntries)

      writer.name("art")
      Art.obj().toJson(writer, customScalarAdapters, value.art)
    }
  }

  object ScalableLogo : Adapter<Play_android_epgQuery.ScalableLogo> {
    val RESPONSE_NAMES = listOf("regular")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgQuery.ScalableLogo {
      var regular_: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> regular_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // regular is required; a response without it fails on the !!.
      return Play_android_epgQuery.ScalableLogo(
        regular = regular_!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_epgQuery.ScalableLogo,
    ) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }

  object EpgEntries : Adapter<Play_android_epgQuery.EpgEntries> {
    val RESPONSE_NAMES = listOf("nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgQuery.EpgEntries {
      var nodes_: List<Play_android_epgQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: each element is a Node or null, inside a list that may
          // itself be null. For example, [ {...}, null ] gives a two-item list whose second entry
          // is null.
          0 -> nodes_ = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgQuery.EpgEntries(
        nodes = nodes_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_epgQuery.EpgEntries,
    ) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<Play_android_epgQuery.Node> {
    /**
     * All six fields are optional, so a missing key and a JSON null both end up as null in the
     * Node.
     */
    val RESPONSE_NAMES = listOf("title", "start", "stop", "entity", "synopsis", "description")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgQuery.Node {
      var title_: String? = null
      var start_: Int? = null
      var stop_: Int? = null
      var entity_: Play_android_epgQuery.Entity1? = null
      var synopsis_: String? = null
      var description_: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start_ = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> stop_ = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Buffered so Entity1 can rewind and let the fragment adapter reread the same object.
          3 -> entity_ = Entity1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> synopsis_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgQuery.Node(
        title = title_,
        start = start_,
        stop = stop_,
        entity = entity_,
        synopsis = synopsis_,
        description = description_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_epgQuery.Node,
    ) {
      // Every key is written even when its value is null, so the output carries explicit nulls
      // rather than missing keys.
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("stop")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.stop)

      writer.name("entity")
      Entity1.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)

      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object Entity1 : Adapter<Play_android_epgQuery.Entity1> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgQuery.Entity1 {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The typename is read first; the reader then goes back to the start of the object so the
      // fragment adapter reads it from the beginning.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // _typename!! throws NullPointerException when __typename was absent, whereas Entity reports
      // the same case through check.
      return Play_android_epgQuery.Entity1(
          __typename = _typename!!,
          entityFragment = entityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_epgQuery.Entity1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object, right after __typename.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  object Art : Adapter<Play_android_epgQuery.Art> {
    val RESPONSE_NAMES = listOf("nodes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgQuery.Art {
      var nodes_: List<Play_android_epgQuery.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same nullable-list shape as EpgEntries.nodes, but its entries are Node1.
          0 -> nodes_ = Node1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgQuery.Art(
        nodes = nodes_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_epgQuery.Art,
    ) {
      writer.name("nodes")
      Node1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node1 : Adapter<Play_android_epgQuery.Node1> {
    val RESPONSE_NAMES = listOf("url", "type")
    /**
     * Both fields are optional: an empty object makes selectName end the loop at once, giving
     * Node1(url = null, type = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgQuery.Node1 {
      var url_: String? = null
      var type_: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type_ = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgQuery.Node1(
        url = url_,
        type = type_
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_epgQuery.Node1,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
