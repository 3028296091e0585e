/*
 * Converts the JSON response of the EPG query to and from the Play_android_mobile_epgQuery model
 * types, with one adapter object per model type. Data is the entry point: it reads an entity that,
 * when its __typename is Broadcast, carries a guid, a logo, artwork and a list of EPG nodes, and
 * each node points to a further entity described by a shared fragment adapter. Each fromJson walks
 * one JSON object, matches field names against RESPONSE_NAMES, keeps the last value seen per field
 * and then builds the model. Each toJson writes the fields back in RESPONSE_NAMES order. Nested
 * objects go through obj(), which opens and closes the JSON object, and obj(true) buffers it so
 * that Entity and Entity1 can rewind and read the same object twice.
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
import dk.tv2.tv2play.Play_android_mobile_epgQuery
import dk.tv2.tv2play.fragments.fragment.EntityFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object Play_android_mobile_epgQuery_ResponseAdapter {
  /**
   * Reads the artwork of a broadcast, a list that may be absent and whose items may each be null,
   * with every item decoded by Node1.
   */
  object Art : Adapter<Play_android_mobile_epgQuery.Art> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgQuery.Art {
      var _nodes: List<Play_android_mobile_epgQuery.Node1?>? = null

      // selectName gives the index of the matched name in RESPONSE_NAMES, and any other result
      // ends the loop, so the index in each branch must stay aligned with the position of its name
      // in that list.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // If "nodes" never appears, the list is simply null rather than an error.
      return Play_android_mobile_epgQuery.Art(
        nodes = _nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_epgQuery.Art
    ) {
      writer.name("nodes")
      // The wrapper chain is the same as in fromJson, so a null list is written as JSON null and
      // null items become null entries.
      Node1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Root of the query result, which holds a single entity that may be absent or null.
   */
  object Data : Adapter<Play_android_mobile_epgQuery.Data> {
    val RESPONSE_NAMES = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgQuery.Data {
      var _entity: Play_android_mobile_epgQuery.Entity? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object, which Entity.fromJson needs because it rewinds
          // the reader to read the same object a second time.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return Play_android_mobile_epgQuery.Data(
        entity = _entity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_epgQuery.Data
    ) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Holds the __typename of the root entity and, only for the Broadcast type, its Broadcast
   * fields.
   */
  object Entity : Adapter<Play_android_mobile_epgQuery.Entity> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgQuery.Entity {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The type check below depends on __typename, so a missing value fails here with
      // IllegalStateException before any Broadcast field is read.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // The Broadcast fields are read again from the start of the object
      var onBroadcast: Play_android_mobile_epgQuery.OnBroadcast? = null
      // For any type other than Broadcast, onBroadcast stays null and only __typename is kept.
      if (possibleTypes("Broadcast").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Moves back to the start of the buffered object so that OnBroadcast can match its own
        // field names in the same JSON object.
        reader.rewind()
        onBroadcast = OnBroadcast.fromJson(reader, customScalarAdapters)
      }

      return Play_android_mobile_epgQuery.Entity(
        __typename = __typename,
        onBroadcast = onBroadcast
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_epgQuery.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The Broadcast fields are written into the same object directly after __typename, with no
      // name or braces of their own, matching how they were read.
      if (value.onBroadcast != null) {
        OnBroadcast.toJson(writer, customScalarAdapters, value.onBroadcast)
      }
    }
  }

  /**
   * @see EntityFragmentImpl_ResponseAdapter to learn more about the adapters used to write this fragment
   */
  object Entity1 : Adapter<Play_android_mobile_epgQuery.Entity1> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Reads __typename, then rewinds and hands the whole object to the shared entity fragment
     * adapter. A missing __typename is only detected by the !! in the constructor call, after the
     * fragment has been read, and it fails with NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgQuery.Entity1 {
      var __typename: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      return Play_android_mobile_epgQuery.Entity1(
        __typename = __typename!!,
        entityFragment = entityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_epgQuery.Entity1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields inline into the object that already holds __typename.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  /**
   * Wraps the list of EPG nodes. Both the list and each of its items may be null.
   */
  object EpgEntries : Adapter<Play_android_mobile_epgQuery.EpgEntries> {
    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgQuery.EpgEntries {
      var _nodes: List<Play_android_mobile_epgQuery.Node?>? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return Play_android_mobile_epgQuery.EpgEntries(
        nodes = _nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_epgQuery.EpgEntries
    ) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<Play_android_mobile_epgQuery.Node> {
    /**
     * The order here fixes both the branch index used when reading and the field order used when
     * writing.
     */
    val RESPONSE_NAMES = listOf("title", "start", "stop", "entity", "synopsis", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgQuery.Node {
      var _title: String? = null
      var _start: Int? = null
      var _stop: Int? = null
      var _entity: Play_android_mobile_epgQuery.Entity1? = null
      var _synopsis: String? = null
      var _description: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _start = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _stop = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The entity of each node is buffered for the same reason as in Data, because Entity1
          // rewinds the reader.
          3 -> _entity = Entity1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _synopsis = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Every field of a node is optional, so fields that never appear arrive as null and no input
      // is rejected at this level.
      return Play_android_mobile_epgQuery.Node(
        title = _title,
        start = _start,
        stop = _stop,
        entity = _entity,
        synopsis = _synopsis,
        description = _description
      )
    }

    /**
     * Writes all six fields even when they are null, so the output always has the same set of
     * keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_epgQuery.Node
    ) {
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

  /**
   * Decodes one art item, in which url and type are both optional strings.
   */
  object Node1 : Adapter<Play_android_mobile_epgQuery.Node1> {
    val RESPONSE_NAMES = listOf("url", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgQuery.Node1 {
      var _url: String? = null
      var _type: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return Play_android_mobile_epgQuery.Node1(
        url = _url,
        type = _type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_epgQuery.Node1
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  object OnBroadcast : Adapter<Play_android_mobile_epgQuery.OnBroadcast> {
    val RESPONSE_NAMES = listOf("guid", "scalableLogo", "epgEntries", "art")

    /**
     * Runs on a reader that Entity has just rewound, so the object may also contain __typename,
     * which is not listed in RESPONSE_NAMES.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgQuery.OnBroadcast {
      var _guid: String? = null
      var _scalableLogo: Play_android_mobile_epgQuery.ScalableLogo? = null
      var _epgEntries: Play_android_mobile_epgQuery.EpgEntries? = null
      var _art: Play_android_mobile_epgQuery.Art? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _guid = StringAdapter.fromJson(reader, customScalarAdapters)
          // scalableLogo and art have no nullable() wrapper, so their values must be JSON objects,
          // while epgEntries also accepts null.
          1 -> _scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          2 -> _epgEntries = EpgEntries.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _art = Art.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // guid, scalableLogo and art are required, and a missing one throws NullPointerException
      // here. epgEntries may be absent.
      return Play_android_mobile_epgQuery.OnBroadcast(
        guid = _guid!!,
        scalableLogo = _scalableLogo!!,
        epgEntries = _epgEntries,
        art = _art!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_epgQuery.OnBroadcast
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)

      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)

      writer.name("epgEntries")
      EpgEntries.obj().nullable().toJson(writer, customScalarAdapters, value.epgEntries)

      writer.name("art")
      // Non-null fields are written with the non-nullable adapters, which mirrors the required
      // fields in fromJson.
      Art.obj().toJson(writer, customScalarAdapters, value.art)
    }
  }

  /**
   * Decodes the logo object, whose single field regular is a required string.
   */
  object ScalableLogo : Adapter<Play_android_mobile_epgQuery.ScalableLogo> {
    val RESPONSE_NAMES = listOf("regular")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_epgQuery.ScalableLogo {
      var _regular: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Without a "regular" field, the !! throws NullPointerException and the enclosing
      // OnBroadcast read fails with it.
      return Play_android_mobile_epgQuery.ScalableLogo(
        regular = _regular!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_epgQuery.ScalableLogo
    ) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }
}
