/*
 * Converts the JSON response of the single-broadcast EPG query into its Kotlin result objects and
 * writes them back out. The root Data holds an optional Broadcasts, which holds an optional list
 * of optional Node entries. Each fromJson reads its fields into local variables in a selectName
 * loop and then builds the result. Node reads __typename, then rewinds the same object so the
 * broadcast fragment adapter can read it again from the start.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.tv2.play.Play_android_broadcast_single_epgQuery
import dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object Play_android_broadcast_single_epgQuery_ResponseAdapter {
  object Data : Adapter<Play_android_broadcast_single_epgQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("broadcasts")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_broadcast_single_epgQuery.Data {       
      var _broadcasts: Play_android_broadcast_single_epgQuery.Broadcasts? = null

      // The loop ends on the first selectName result other than 0, so only "broadcasts" is read
      // here. If that field never appears, Data gets a null broadcasts.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A plain obj() is enough here because the Broadcasts adapter never rewinds. nullable()
          // turns a JSON null into a Kotlin null.
          0 -> _broadcasts = Broadcasts.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Play_android_broadcast_single_epgQuery.Data(
        broadcasts = _broadcasts
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_broadcast_single_epgQuery.Data
    ) {       
      writer.name("broadcasts")
      Broadcasts.obj().nullable().toJson(writer, customScalarAdapters, value.broadcasts)
    }
  }

  object Broadcasts : Adapter<Play_android_broadcast_single_epgQuery.Broadcasts> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_broadcast_single_epgQuery.Broadcasts {       
      var _nodes: List<Play_android_broadcast_single_epgQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that Node.fromJson can call rewind on it. A
          // JSON null list gives null, and an input such as [null, {...}] keeps its null entry.
          0 -> _nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return Play_android_broadcast_single_epgQuery.Broadcasts(
        nodes = _nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_broadcast_single_epgQuery.Broadcasts
    ) {       
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<Play_android_broadcast_single_epgQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_broadcast_single_epgQuery.Node {       
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      // The loop above has already consumed __typename, so the reader goes back to the start of
      // this node object before the fragment adapter reads it.
      reader.rewind()
      val singleEpgBroadcastFragment = SingleEpgBroadcastFragmentImpl_ResponseAdapter.SingleEpgBroadcastFragment.fromJson(reader, customScalarAdapters)

      // If the node had no __typename, the !! throws and the whole parse fails.
      return Play_android_broadcast_single_epgQuery.Node(
        __typename = __typename!!,
        singleEpgBroadcastFragment = singleEpgBroadcastFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_broadcast_single_epgQuery.Node
    ) {       
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No field name comes first, so the fragment's fields are written into the same object as
      // __typename. The enclosing obj adapter opens and closes that object.
      SingleEpgBroadcastFragmentImpl_ResponseAdapter.SingleEpgBroadcastFragment.toJson(writer, customScalarAdapters, value.singleEpgBroadcastFragment)
    }
  }
}
