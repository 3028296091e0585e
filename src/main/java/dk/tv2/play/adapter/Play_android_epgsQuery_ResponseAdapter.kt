/*
 * Converts the JSON response of the EPG query to and from the generated Play_android_epgsQuery
 * model classes, with one adapter object per nested selection. Reading starts at Data, which
 * descends through Entities into a list of Node values. A Node whose __typename is Broadcast is
 * re-read by OnBroadcast, which hands its logo, EPG entries and art to ScalableLogo, EpgEntries
 * and Art. EpgEntries yields Node1 entries whose entity is delegated, after a rewind, to the
 * shared EntityFragment adapter, and Art yields Node2 image entries. Writing walks the same tree
 * with each object's fields in a fixed order.
 */
package dk.tv2.play.adapter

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
import dk.tv2.play.Play_android_epgsQuery
import dk.tv2.play.fragments.fragment.EntityFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName","RemoveRedundantQualifierName")
object Play_android_epgsQuery_ResponseAdapter {
  object Data : Adapter<Play_android_epgsQuery.Data> {
    /**
     * selectName answers with the position of the matched name in this list, so each numbered when
     * branch must follow the order here; the same holds for every RESPONSE_NAMES in this file.
     */
    val RESPONSE_NAMES = listOf("entities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgsQuery.Data {
      var entities: Play_android_epgsQuery.Entities? = null

      // The loop ends once selectName finds no further name from RESPONSE_NAMES; if "entities"
      // never appears, Data is built with null entities rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> entities = Entities.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgsQuery.Data(
        entities = entities
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_epgsQuery.Data) {
      // The field is written even when entities is null, because nullable() emits a JSON null for
      // it.
      writer.name("entities")
      Entities.obj().nullable().toJson(writer, customScalarAdapters,value.entities)
    }
  }

  object Entities : Adapter<Play_android_epgsQuery.Entities> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgsQuery.Entities {
      var nodes: List<Play_android_epgsQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each node object, which Node.fromJson needs because it calls
          // reader.rewind() to read the same object a second time; a null array element becomes a
          // null list entry, and a missing or null array leaves nodes null.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgsQuery.Entities(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_epgsQuery.Entities) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,value.nodes)
    }
  }

  object Node : Adapter<Play_android_epgsQuery.Node> {
    /**
     * Only the type name is taken in the first pass; every other field of the node is left for the
     * conditional second pass.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgsQuery.Node {
      var onBroadcast: Play_android_epgsQuery.OnBroadcast? = null

      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename is an error here, because the Broadcast check below cannot be decided
      // without it.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // True only when __typename is "Broadcast". For example,
      // {"__typename":"Broadcast","guid":"g1",...} rewinds and fills onBroadcast, while any other
      // type name returns a Node whose onBroadcast is null.
      if (possibleTypes("Broadcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding goes back to the start of the buffered object, so OnBroadcast can pick out its
        // own fields, which the first pass only stepped over.
        reader.rewind()
        onBroadcast = OnBroadcast.fromJson(reader, customScalarAdapters)
      }

      return Play_android_epgsQuery.Node(
        __typename = __typename,
        onBroadcast = onBroadcast
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_epgsQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnBroadcast's fields go into the same JSON object as __typename, not into a nested object,
      // which mirrors how fromJson reads both from one object.
      val onBroadcast = value.onBroadcast
      if (onBroadcast != null) {
        Play_android_epgsQuery_ResponseAdapter.OnBroadcast.toJson(writer, customScalarAdapters, onBroadcast)
      }

    }
  }

  object OnBroadcast : Adapter<Play_android_epgsQuery.OnBroadcast> {
    val RESPONSE_NAMES = listOf("guid", "scalableLogo", "epgEntries", "art")

    /**
     * guid, scalableLogo and art are required: if any of them is absent, the !! at construction
     * throws a NullPointerException, while epgEntries may be missing or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgsQuery.OnBroadcast {
      var guid: String? = null
      var scalableLogo: Play_android_epgsQuery.ScalableLogo? = null
      var epgEntries: Play_android_epgsQuery.EpgEntries? = null
      var art: Play_android_epgsQuery.Art? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          2 -> epgEntries = EpgEntries.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> art = Art.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgsQuery.OnBroadcast(
        guid = guid!!,
        scalableLogo = scalableLogo!!,
        epgEntries = epgEntries,
        art = art!!
      )
    }

    /**
     * The four fields are written in RESPONSE_NAMES order; epgEntries is the only one that can be
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_epgsQuery.OnBroadcast) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters,value.guid)
      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters,value.scalableLogo)
      writer.name("epgEntries")
      EpgEntries.obj().nullable().toJson(writer, customScalarAdapters,value.epgEntries)
      writer.name("art")
      Art.obj().toJson(writer, customScalarAdapters,value.art)
    }
  }

  object EpgEntries : Adapter<Play_android_epgsQuery.EpgEntries> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgsQuery.EpgEntries {
      var nodes: List<Play_android_epgsQuery.Node1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike Node, entries use obj() without buffering, since Node1.fromJson never rewinds;
          // both the list and each entry may be null.
          0 -> nodes = Node1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgsQuery.EpgEntries(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_epgsQuery.EpgEntries) {
      writer.name("nodes")
      Node1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,value.nodes)
    }
  }

  object Node1 : Adapter<Play_android_epgsQuery.Node1> {
    val RESPONSE_NAMES = listOf("title", "start", "stop", "entity", "synopsis", "description")

    /**
     * All six fields are optional: any that are missing or null stay null, and the entry is built
     * without further checks.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgsQuery.Node1 {
      var title: String? = null
      var start: Int? = null
      var stop: Int? = null
      var entity: Play_android_epgsQuery.Entity? = null
      var synopsis: String? = null
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> stop = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Buffered with obj(true) because Entity.fromJson rewinds so it can hand the whole
          // object to the fragment adapter.
          3 -> entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgsQuery.Node1(
        title = title,
        start = start,
        stop = stop,
        entity = entity,
        synopsis = synopsis,
        description = description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_epgsQuery.Node1) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters,value.title)
      writer.name("start")
      NullableIntAdapter.toJson(writer, customScalarAdapters,value.start)
      writer.name("stop")
      NullableIntAdapter.toJson(writer, customScalarAdapters,value.stop)
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters,value.entity)
      writer.name("synopsis")
      NullableStringAdapter.toJson(writer, customScalarAdapters,value.synopsis)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters,value.description)
    }
  }

  object Entity : Adapter<Play_android_epgsQuery.Entity> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgsQuery.Entity {
      var __typename: String? = null
      // The first pass only captures __typename; the rewind below lets EntityFragment read every
      // field from the start of the same object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // __typename!! is checked only after the fragment has been parsed, so a missing type name
      // throws a NullPointerException at this point.
      return Play_android_epgsQuery.Entity(
        __typename = __typename!!,
        entityFragment = entityFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_epgsQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,value.__typename)
      // Fragment fields are written into the same object right after __typename, with no wrapper
      // object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,value.entityFragment)
    }
  }

  /**
   * Reads the entries of Art.nodes; url and type are both optional and stay null when absent.
   */
  object Node2 : Adapter<Play_android_epgsQuery.Node2> {
    val RESPONSE_NAMES = listOf("url", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgsQuery.Node2 {
      var url: String? = null
      var type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgsQuery.Node2(
        url = url,
        type = type
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_epgsQuery.Node2) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters,value.url)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters,value.type)
    }
  }

  object Art : Adapter<Play_android_epgsQuery.Art> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgsQuery.Art {
      var nodes: List<Play_android_epgsQuery.Node2?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list is nullable and so is each entry, as with the other nodes fields; Node2 needs
          // no buffering because it never rewinds.
          0 -> nodes = Node2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgsQuery.Art(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_epgsQuery.Art) {
      writer.name("nodes")
      Node2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,value.nodes)
    }
  }

  object ScalableLogo : Adapter<Play_android_epgsQuery.ScalableLogo> {
    val RESPONSE_NAMES = listOf("regular")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_epgsQuery.ScalableLogo {
      // regular is required: if the field is missing it stays null here, and the !! below throws a
      // NullPointerException.
      var regular: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_epgsQuery.ScalableLogo(
        regular = regular!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_epgsQuery.ScalableLogo) {
      // Always written, because ScalableLogo values are only built with a non-null regular.
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters,value.regular)
    }
  }
}
