/*
 * Converts the JSON response of the EPG query into the query's Kotlin data classes and back, with
 * one adapter object for each nested selection. Reading runs Data → Entities → Node. Each Node is
 * identified by its __typename, and when that type is Broadcast the same JSON object is read again
 * as OnBroadcast, which branches into ScalableLogo, EpgEntries → Node1 → Entity, and Art → Node2.
 * Node and Entity rewind the reader, so every place that uses them wraps them with obj(true),
 * which buffers the object and makes the rewind possible. Each fromJson gathers fields by matching
 * names against its RESPONSE_NAMES, so the order of keys in the JSON does not matter, and each
 * toJson writes the keys in the order of that list.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.tv2.tv2play.Play_android_mobile_epgsQuery
import dk.tv2.tv2play.fragments.fragment.EntityFragmentImpl_ResponseAdapter

/**
 * Groups the adapters so that generated query code can reach each selection's adapter by name. The
 * objects hold no mutable state, so one instance is shared by every call.
 */
object Play_android_mobile_epgsQuery_ResponseAdapter {

  object Data : Adapter<Play_android_mobile_epgsQuery.Data> {
    /**
     * The while/when loop below is the pattern that every fromJson in this group follows. A name
     * whose index matches a case is decoded into its local variable, and any other result from
     * selectName ends the loop. A missing "entities" key leaves entities null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgsQuery.Data {
      var _entities: Play_android_mobile_epgsQuery.Entities? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that it reads a full JSON object, and nullable()
          // lets a JSON null become a Kotlin null instead of reaching Entities.fromJson.
          0 -> _entities = Entities.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_epgsQuery.Data(
        entities = _entities
      )
    }

    /**
     * Writes only the field name and value. The enclosing braces come from whatever adapter wraps
     * this one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_epgsQuery.Data) {
      writer.name("entities")
      Entities.obj().nullable().toJson(writer, customScalarAdapters, value.entities)
    }

    /**
     * Each index in this list must equal the matching case number in fromJson. Reordering the list
     * without renumbering the cases would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "entities"
    )

  }

  object Entities : Adapter<Play_android_mobile_epgsQuery.Entities> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgsQuery.Entities {
      var _nodes: List<Play_android_mobile_epgsQuery.Node?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads outward from the inside. The list may be null, each element may be
          // null, and each element is a Node read through a buffered object adapter, which Node
          // needs because it rewinds.
          0 -> _nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_epgsQuery.Entities(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_epgsQuery.Entities) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

  }

  object Node : Adapter<Play_android_mobile_epgsQuery.Node> {
    /**
     * Reads only __typename on the first pass and skips every other key. It then decides whether
     * the object is a Broadcast and, if so, reads the whole object a second time to get the
     * Broadcast fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgsQuery.Node {
      var __typename: String? = null
      var onBroadcast: Play_android_mobile_epgsQuery.OnBroadcast? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node with no __typename throws IllegalStateException with this message, because the type
      // decision below cannot be made without it.
      check(__typename != null) {
        "__typename was not found"
      }

      // possibleTypes builds a condition that is true only when the typename is in the given set,
      // which here is just "Broadcast".
      val fieldNames = possibleTypes("Broadcast")
      // For example, {"__typename":"Broadcast","guid":"g",...} passes, so onBroadcast is filled.
      // {"__typename":"Channel"} fails, and the node keeps only its typename with onBroadcast
      // null.
      if (fieldNames.evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The Broadcast fields are read from the start of the same object
        reader.rewind()
        onBroadcast = OnBroadcast.fromJson(reader, customScalarAdapters)
      }

      return Play_android_mobile_epgsQuery.Node(
        __typename = __typename,
        onBroadcast = onBroadcast
      )
    }

    /**
     * The Broadcast fields are written into the same JSON object as __typename, not under a nested
     * key, which mirrors how fromJson reads them from the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_epgsQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onBroadcast != null) {
        OnBroadcast.toJson(writer, customScalarAdapters, value.onBroadcast)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

  }

  object OnBroadcast : Adapter<Play_android_mobile_epgsQuery.OnBroadcast> {
    /**
     * A selection of type Broadcast. It is called straight from Node after a rewind, not through
     * obj(), so it reads the fields of the object Node already opened.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgsQuery.OnBroadcast {
      var _guid: String? = null
      var _scalableLogo: Play_android_mobile_epgsQuery.ScalableLogo? = null
      var _epgEntries: Play_android_mobile_epgsQuery.EpgEntries? = null
      var _art: Play_android_mobile_epgsQuery.Art? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _guid = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(false) means no buffering, because ScalableLogo never rewinds. It has no
          // nullable() wrapper, so a JSON null here does not pass as a null value.
          1 -> _scalableLogo = ScalableLogo.obj(false).fromJson(reader, customScalarAdapters)
          2 -> _epgEntries = EpgEntries.obj(false).nullable().fromJson(reader, customScalarAdapters)
          3 -> _art = Art.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // guid, scalableLogo and art are required. If any of them is absent, the !! throws
      // NullPointerException. epgEntries alone may be missing or null.
      return Play_android_mobile_epgsQuery.OnBroadcast(
        guid = _guid!!,
        scalableLogo = _scalableLogo!!,
        epgEntries = _epgEntries,
        art = _art!!
      )
    }

    /**
     * The non-null fields are written as they are, and epgEntries writes a JSON null when it is
     * absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_epgsQuery.OnBroadcast) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)

      writer.name("scalableLogo")
      ScalableLogo.obj(false).toJson(writer, customScalarAdapters, value.scalableLogo)

      writer.name("epgEntries")
      EpgEntries.obj(false).nullable().toJson(writer, customScalarAdapters, value.epgEntries)

      writer.name("art")
      Art.obj(false).toJson(writer, customScalarAdapters, value.art)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "guid",
      "scalableLogo",
      "epgEntries",
      "art"
    )

  }

  object Entity : Adapter<Play_android_mobile_epgsQuery.Entity> {
    /**
     * Reads __typename, then rewinds so that the shared EntityFragment adapter can read its own
     * fields from the start of the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgsQuery.Entity {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the loop the reader has passed every key of the object. Rewinding requires the
      // buffered reader that obj(true) supplies at the call sites for Entity.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      return Play_android_mobile_epgsQuery.Entity(
        __typename = __typename!!,
        entityFragment = entityFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_epgsQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written next to __typename in the same object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

  }

  object Art : Adapter<Play_android_mobile_epgsQuery.Art> {
    /**
     * A list of Node2 items. The list may be null and each item may be null. Node2 does not
     * rewind, so obj() is used without buffering.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgsQuery.Art {
      var _nodes: List<Play_android_mobile_epgsQuery.Node2?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_epgsQuery.Art(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_epgsQuery.Art) {
      writer.name("nodes")
      Node2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

  }

  object EpgEntries : Adapter<Play_android_mobile_epgsQuery.EpgEntries> {
    /**
     * EPG entries for a broadcast. A missing "nodes" key gives an EpgEntries whose nodes list is
     * null, not an empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgsQuery.EpgEntries {
      var _nodes: List<Play_android_mobile_epgsQuery.Node1?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_epgsQuery.EpgEntries(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_epgsQuery.EpgEntries) {
      writer.name("nodes")
      Node1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

  }

  object ScalableLogo : Adapter<Play_android_mobile_epgsQuery.ScalableLogo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgsQuery.ScalableLogo {
      var _regular: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // regular is required. If the key is missing, the !! throws NullPointerException.
      return Play_android_mobile_epgsQuery.ScalableLogo(
        regular = _regular!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_epgsQuery.ScalableLogo) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "regular"
    )

  }

  object Node1 : Adapter<Play_android_mobile_epgsQuery.Node1> {
    /**
     * One EPG entry. Every field is optional, so an empty JSON object yields a Node1 with all
     * fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgsQuery.Node1 {
      var _title: String? = null
      var _start: Int? = null
      var _stop: Int? = null
      var _entity: Play_android_mobile_epgsQuery.Entity? = null
      var _synopsis: String? = null
      var _description: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // start and stop are read as plain Ints through NullableIntAdapter. A JSON null stays
          // null.
          1 -> _start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _stop = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Entity rewinds the reader, so it is wrapped with obj(true) here and in toJson below.
          // Using obj(false) would leave it with nothing to rewind.
          3 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_epgsQuery.Node1(
        title = _title,
        start = _start,
        stop = _stop,
        entity = _entity,
        synopsis = _synopsis,
        description = _description
      )
    }

    /**
     * Writes all six keys every time, using JSON null for absent values, so a round trip keeps the
     * same set of keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_epgsQuery.Node1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("stop")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.stop)

      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)

      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.synopsis)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "title",
      "start",
      "stop",
      "entity",
      "synopsis",
      "description"
    )

  }

  object Node2 : Adapter<Play_android_mobile_epgsQuery.Node2> {
    /**
     * Both url and type are optional. Keys not in RESPONSE_NAMES are not stored in the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgsQuery.Node2 {
      var _url: String? = null
      var _type: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_epgsQuery.Node2(
        url = _url,
        type = _type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_mobile_epgsQuery.Node2) {
      // Both keys are always written, each as a JSON null when its value is absent.
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "url",
      "type"
    )

  }
}
