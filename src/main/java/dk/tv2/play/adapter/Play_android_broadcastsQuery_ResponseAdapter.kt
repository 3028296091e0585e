/*
 * Maps the broadcasts query's JSON response to its Kotlin model and back through the chain Data →
 * Broadcasts → Node. Each Node carries a required ScalableLogo, an optional EpgEntries holding
 * optional Node1 entries, an optional free flag and an entity fragment. Every fromJson stores each
 * field by its index in RESPONSE_NAMES until selectName returns an index the when does not handle.
 * It then builds the result, and any required field still null throws through !!. Node and Node1
 * read their plain fields first, then rewind so a fragment adapter rereads the same object. Both
 * are reached through obj(true), which makes that rewind possible.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_broadcastsQuery
import dk.tv2.play.fragments.fragment.EntityFragmentImpl_ResponseAdapter
import dk.tv2.play.fragments.fragment.EpgFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object Play_android_broadcastsQuery_ResponseAdapter {
  object Data : Adapter<Play_android_broadcastsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("broadcasts")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_broadcastsQuery.Data {       
      var _broadcasts: Play_android_broadcastsQuery.Broadcasts? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Broadcasts does not rewind, so this obj() is not buffered. nullable() lets a JSON null
          // become a null broadcasts.
          0 -> _broadcasts = Broadcasts.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Play_android_broadcastsQuery.Data(
        broadcasts = _broadcasts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_broadcastsQuery.Data
    ) {       
      writer.name("broadcasts")
      Broadcasts.obj().nullable().toJson(writer, customScalarAdapters, value.broadcasts)
    }
  }

  object Broadcasts : Adapter<Play_android_broadcastsQuery.Broadcasts> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_broadcastsQuery.Broadcasts {       
      var _nodes: List<Play_android_broadcastsQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because Node.fromJson rewinds the reader for every element. Null
          // elements inside the array are kept as null entries.
          0 -> _nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Play_android_broadcastsQuery.Broadcasts(
        nodes = _nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_broadcastsQuery.Broadcasts
    ) {       
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<Play_android_broadcastsQuery.Node> {
    /**
     * selectName returns the position of a name in this list, so "scalableLogo" maps to 1 and
     * "free" maps to 3. The when branches below must use the same indexes.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "scalableLogo", "epgEntries", "free")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_broadcastsQuery.Node {       
      var __typename: String? = null
      var scalableLogo: Play_android_broadcastsQuery.ScalableLogo? = null
      var epgEntries: Play_android_broadcastsQuery.EpgEntries? = null
      var free: Boolean? = null

      // Fields may come in any order. For example, {"free":true,"__typename":"X"} first sets free
      // through branch 3 and then __typename through branch 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // scalableLogo has no nullable() wrapper, unlike epgEntries. If the field is absent, the
          // local stays null and the !! below throws.
          1 -> scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          2 -> epgEntries = EpgEntries.obj().nullable().fromJson(reader, customScalarAdapters)
          // A JSON null and a missing "free" both leave this as null, so Node cannot tell the two
          // apart.
          3 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Goes back to the start of this node object, which obj(true) buffered. The entity fragment
      // adapter then reads the node's fields from the beginning, even though the loop above
      // already consumed them.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)

      // __typename and scalableLogo throw when absent, while epgEntries and free pass through as
      // null.
      return Play_android_broadcastsQuery.Node(
        __typename = __typename!!,
        scalableLogo = scalableLogo!!,
        epgEntries = epgEntries,
        free = free,
        entityFragment = entityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_broadcastsQuery.Node
    ) {       
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)
      writer.name("epgEntries")
      EpgEntries.obj().nullable().toJson(writer, customScalarAdapters, value.epgEntries)
      writer.name("free")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)
      // No name is written before the fragment, so its fields land in the same object as the four
      // fields above.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  object ScalableLogo : Adapter<Play_android_broadcastsQuery.ScalableLogo> {
    val RESPONSE_NAMES: List<String> = listOf("regular")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_broadcastsQuery.ScalableLogo {       
      var regular: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // regular is required: a response without it makes the !! throw.
      return Play_android_broadcastsQuery.ScalableLogo(
        regular = regular!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_broadcastsQuery.ScalableLogo
    ) {       
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }

  object EpgEntries : Adapter<Play_android_broadcastsQuery.EpgEntries> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_broadcastsQuery.EpgEntries {       
      var _nodes: List<Play_android_broadcastsQuery.Node1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node1 is wrapped with obj(true) for the same reason as Node, since its fromJson
          // rewinds to read each entry a second time.
          0 -> _nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Play_android_broadcastsQuery.EpgEntries(
        nodes = _nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_broadcastsQuery.EpgEntries
    ) {       
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node1 : Adapter<Play_android_broadcastsQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_broadcastsQuery.Node1 {       
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // Follows the same rewind pattern as Node: the epg fragment adapter reads this entry again
      // from its start.
      reader.rewind()
      val epgFragment = EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(reader, customScalarAdapters)

      return Play_android_broadcastsQuery.Node1(
        __typename = __typename!!,
        epgFragment = epgFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_broadcastsQuery.Node1
    ) {       
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The epg fragment's fields follow __typename in the same object, because no new object is
      // opened here.
      EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters, value.epgFragment)
    }
  }
}
