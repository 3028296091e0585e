/*
 * Converts the broadcast EPG query response between JSON and Kotlin objects, with one Adapter per
 * nested level: Data holds broadcasts, Broadcasts holds a list of Node, each Node holds an update
 * interval and epgEntries, and epgEntries holds a list of Node1. Each fromJson loops on
 * selectName, stores the fields whose names it matches, and stops when selectName returns an index
 * outside its list, then builds the object from what it read. Each toJson writes the same names in
 * a fixed order. Node1 reads its typename, then rewinds the reader so that the fragment adapter
 * parses the same JSON object again.
 */
package dk.tv2.player.mobile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import dk.tv2.player.mobile.Play_android_broadcastEpgQuery
import dk.tv2.player.mobile.fragments.fragment.EpgFragmentImpl_ResponseAdapter

object Play_android_broadcastEpgQuery_ResponseAdapter {
  object Data : Adapter<Play_android_broadcastEpgQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "broadcasts"
    )

    /**
     * Every field starts as null and stays null if its name never appears, so an empty object
     * yields Data(broadcasts = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastEpgQuery.Data {
      var broadcasts: Play_android_broadcastEpgQuery.Broadcasts? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes the Broadcasts adapter read a JSON object, and nullable() lets a JSON null
          // become a null broadcasts value.
          0 -> broadcasts = Broadcasts.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_broadcastEpgQuery.Data(
        broadcasts = broadcasts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastEpgQuery.Data) {
      writer.name("broadcasts")
      Broadcasts.obj().nullable().toJson(writer, customScalarAdapters, value.broadcasts)
    }
  }

  object Broadcasts : Adapter<Play_android_broadcastEpgQuery.Broadcasts> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastEpgQuery.Broadcasts {
      var nodes: List<Play_android_broadcastEpgQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The layered wrappers read a nullable list whose elements may each be null, so [null,
          // {...}] becomes a two-element list whose first entry is null.
          0 -> nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_broadcastEpgQuery.Broadcasts(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastEpgQuery.Broadcasts) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<Play_android_broadcastEpgQuery.Node> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "epgUpdateInterval",
      "epgEntries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastEpgQuery.Node {
      var epgUpdateInterval: Int? = null
      var epgEntries: Play_android_broadcastEpgQuery.EpgEntries? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter accepts a JSON null for epgUpdateInterval as well as a number.
          0 -> epgUpdateInterval = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> epgEntries = EpgEntries.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_broadcastEpgQuery.Node(
        epgUpdateInterval = epgUpdateInterval,
        epgEntries = epgEntries
      )
    }

    /**
     * Both keys are written even when their values are null, so the output always contains
     * epgUpdateInterval and epgEntries.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastEpgQuery.Node) {
      writer.name("epgUpdateInterval")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.epgUpdateInterval)
      writer.name("epgEntries")
      EpgEntries.obj().nullable().toJson(writer, customScalarAdapters, value.epgEntries)
    }
  }

  object EpgEntries : Adapter<Play_android_broadcastEpgQuery.EpgEntries> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastEpgQuery.EpgEntries {
      var nodes: List<Play_android_broadcastEpgQuery.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) builds the object adapter in buffered mode. Node1 needs this because it
          // rewinds the reader to parse the same object twice.
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_broadcastEpgQuery.EpgEntries(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastEpgQuery.EpgEntries) {
      writer.name("nodes")
      // The same buffered, nullable-list wrapping is used on write, so the nested shape comes out
      // the same as it was read.
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node1 : Adapter<Play_android_broadcastEpgQuery.Node1> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The first pass picks out only __typename. Any other names are left for the fragment
     * adapter's pass after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastEpgQuery.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment adapter matches its own field names from the start of the object, so its
      // values come from the same JSON object as __typename.
      val epgFragment = EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(reader, customScalarAdapters)

      return Play_android_broadcastEpgQuery.Node1(
        __typename = __typename!!,
        epgFragment = epgFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastEpgQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name call comes before the fragment. Its fields are written inline into the same
      // JSON object as __typename, just as fromJson reads both from one object.
      EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters, value.epgFragment)
    }
  }
}
