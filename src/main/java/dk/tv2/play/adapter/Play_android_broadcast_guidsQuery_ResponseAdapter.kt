/*
 * Converts the JSON response of the broadcast GUID query to and from
 * Play_android_broadcast_guidsQuery models, nesting the Data, Broadcasts and Node adapters in that
 * order. Data reads the optional "broadcasts" object, Broadcasts reads a nullable list of nullable
 * nodes, and Node reads one required guid string. No adapter here rewinds the reader, so none of
 * the objects is wrapped with obj(true).
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.play.Play_android_broadcast_guidsQuery

object Play_android_broadcast_guidsQuery_ResponseAdapter {

  object Data : Adapter<Play_android_broadcast_guidsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("broadcasts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcast_guidsQuery.Data {
      var _broadcasts: Play_android_broadcast_guidsQuery.Broadcasts? = null
      // Stops at the first selectName result that is not a listed index; if "broadcasts" never
      // appears, _broadcasts stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _broadcasts = Broadcasts.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_broadcast_guidsQuery.Data(
        broadcasts = _broadcasts
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcast_guidsQuery.Data) {
      writer.name("broadcasts")
      Broadcasts.obj().nullable().toJson(writer, customScalarAdapters, value.broadcasts)
    }
  }

  object Broadcasts : Adapter<Play_android_broadcast_guidsQuery.Broadcasts> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcast_guidsQuery.Broadcasts {
      var _nodes: List<Play_android_broadcast_guidsQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and its entries are both nullable, so "nodes": null gives a null list, and
          // "nodes": [{...}, null] gives two entries with the second one null.
          0 -> _nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_broadcast_guidsQuery.Broadcasts(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcast_guidsQuery.Broadcasts) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<Play_android_broadcast_guidsQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("guid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcast_guidsQuery.Node {
      var _guid: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _guid = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // guid is required: a node object without it leaves _guid null, and !! throws
      // NullPointerException, so parsing stops with that exception.
      return Play_android_broadcast_guidsQuery.Node(
        guid = _guid!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcast_guidsQuery.Node) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
    }
  }
}
