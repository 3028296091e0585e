/*
 * Reads and writes the JSON response of the series episodes query, where the top-level entity may
 * be of several types and only a Series carries episodes. Data hands the entity to Entity, which
 * first finds __typename and, when the type matches, rewinds and reads the Series-only fields
 * through OnSeries. OnSeries yields Episodes, whose nodes each pair a __typename with a shallow
 * episode fragment. Entity and Node both read their object twice, so their callers wrap them with
 * obj(true) to make rewinding possible. toJson retraces the same structure and writes the
 * conditional and fragment fields inline into the enclosing object.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.tv2.play.Play_android_series_episodesQuery
import dk.tv2.play.fragments.fragment.ShallowEpisodeFragmentImpl_ResponseAdapter

object Play_android_series_episodesQuery_ResponseAdapter {
  /**
   * @return [Data]
   */
  object Data : Adapter<Play_android_series_episodesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_episodesQuery.Data {
      var _entity: Play_android_series_episodesQuery.Entity? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object because Entity.fromJson rewinds it after finding
          // __typename. A JSON null entity gives null.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_series_episodesQuery.Data(
        entity = _entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_series_episodesQuery.Data) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }

    val RESPONSE_NAMES: List<String> = listOf("entity")
  }

  /**
   * @return [Entity]
   */
  object Entity : Adapter<Play_android_series_episodesQuery.Entity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_episodesQuery.Entity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The value is copied to a val so that the null check below smart-casts it for the type test
      // and for the constructor.
      val __typename_ = __typename
      // An entity object without __typename fails here with an IllegalStateException that carries
      // this message.
      check(__typename_ != null) {
        "__typename was not found"
      }

      // OnSeries
      var onSeries: Play_android_series_episodesQuery.OnSeries? = null
      // possibleTypes("Series") matches only when __typename is Series. Any other typename skips
      // this block and keeps onSeries null, so episodes are read only for series.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        // Rewinds to the start of the entity object so that OnSeries can find episodes whether it
        // comes before or after __typename.
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }

      return Play_android_series_episodesQuery.Entity(
        __typename = __typename_,
        onSeries = onSeries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_series_episodesQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // OnSeries
      if (value.onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * @return [Episodes]
   */
  object Episodes : Adapter<Play_android_series_episodesQuery.Episodes> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_episodesQuery.Episodes {
      var _nodes: List<Play_android_series_episodesQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each node for the rewind in Node.fromJson. A null list and null
          // entries pass through as null.
          0 -> _nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_series_episodesQuery.Episodes(
        nodes = _nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_series_episodesQuery.Episodes) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf("nodes")
  }

  /**
   * @return [Node]
   */
  object Node : Adapter<Play_android_series_episodesQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_episodesQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the shallow fragment adapter reads the whole node object again from its first
      // field.
      reader.rewind()
      val shallowEpisodeFragment = ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.fromJson(reader, customScalarAdapters)
      // Unlike Entity, a missing __typename here fails through !! with a NullPointerException and
      // not with a check message.
      return Play_android_series_episodesQuery.Node(
          __typename!!,
        shallowEpisodeFragment = shallowEpisodeFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_series_episodesQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      // The fragment's fields are written inline into the node object after __typename.
      ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.toJson(writer, customScalarAdapters, value.shallowEpisodeFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * @return [OnSeries]
   */
  object OnSeries : Adapter<Play_android_series_episodesQuery.OnSeries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_episodesQuery.OnSeries {
      var _episodes: Play_android_series_episodesQuery.Episodes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Episodes is read without obj(true) because Episodes.fromJson never rewinds. Its nodes
          // are buffered one by one instead.
          0 -> _episodes = Episodes.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_series_episodesQuery.OnSeries(
        episodes = _episodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_series_episodesQuery.OnSeries) {
      writer.name("episodes")
      Episodes.obj().nullable().toJson(writer, customScalarAdapters, value.episodes)
    }

    val RESPONSE_NAMES: List<String> = listOf("episodes")
  }
}
