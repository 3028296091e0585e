/*
 * Converts the series episodes query's response between JSON and model objects, with one adapter
 * per nesting level. Data holds a nullable entity. Entity carries an OnSeries part only when its
 * __typename matches Series. OnSeries holds episodes, and Episodes holds a list of nodes whose
 * other fields come from the shallow episode fragment adapter. Entity and Node read __typename
 * first and then call reader.rewind() to read the same object again; obj(true) at their call sites
 * buffers the object so that rewind can work. Writing follows the same nesting, placing fragment
 * and type-condition fields inside the enclosing object.
 */
package dk.tv2.tv2play.adapter

import androidx.compose.runtime.internal.StabilityInferred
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
import dk.tv2.tv2play.Play_android_mobile_series_episodesQuery
import dk.tv2.tv2play.fragments.fragment.ShallowEpisodeFragmentImpl_ResponseAdapter

@StabilityInferred(parameters = 0)
object Play_android_mobile_series_episodesQuery_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<Play_android_mobile_series_episodesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_series_episodesQuery.Data {
      var _entity: Play_android_mobile_series_episodesQuery.Entity? = null
      while (true) {
        // selectName skips keys not in RESPONSE_NAMES and returns an index outside the list once
        // the object has no more keys, which ends the loop. Every adapter below uses the same loop
        // shape.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entity object so Entity.fromJson can rewind it after finding
          // __typename. nullable() turns a JSON null into a null entity.
          0 -> _entity = Play_android_mobile_series_episodesQuery_ResponseAdapter.Entity.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_series_episodesQuery.Data(
        entity = _entity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_series_episodesQuery.Data
    ) {
      writer.name("entity")
      // Writing goes through the same wrapper chain as reading, so a null entity is written as
      // JSON null.
      Play_android_mobile_series_episodesQuery_ResponseAdapter.Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  @StabilityInferred(parameters = 0)
  object Entity : Adapter<Play_android_mobile_series_episodesQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_series_episodesQuery.Entity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_ = __typename
      // Without __typename the type condition below cannot be decided, so the object is rejected
      // with this message.
      if (__typename_ == null) {
        throw IllegalStateException("""__typename was not found""")
      }
      // Only the name Series matches. For example, {"__typename":"Series","episodes":…} yields a
      // non-null onSeries, while any other name leaves onSeries null.
      val onSeries = if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename_, customScalarAdapters.adapterContext, null)) {
        // The loop above has already moved past the object's keys. Rewinding returns to the
        // object's start so OnSeries can pick out episodes from the same object.
        reader.rewind()
        Play_android_mobile_series_episodesQuery_ResponseAdapter.OnSeries.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      return Play_android_mobile_series_episodesQuery.Entity(
        __typename = __typename_,
        onSeries = onSeries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_series_episodesQuery.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnSeries fields are written inside the current object next to __typename, not as a nested
      // object. A null onSeries adds nothing.
      if (value.onSeries != null) {
        Play_android_mobile_series_episodesQuery_ResponseAdapter.OnSeries.toJson(writer, customScalarAdapters, value.onSeries)
      }
    }
  }

  @StabilityInferred(parameters = 0)
  object Episodes : Adapter<Play_android_mobile_series_episodesQuery.Episodes> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_series_episodesQuery.Episodes {
      var _nodes: List<Play_android_mobile_series_episodesQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // There are two nullable layers: the nodes field itself may be null, and so may each
          // element. For example, [null, {…}] gives a list of a null and a Node. obj(true) buffers
          // each element for Node's rewind.
          0 -> _nodes = Play_android_mobile_series_episodesQuery_ResponseAdapter.Node.obj(
              true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_series_episodesQuery.Episodes(
        nodes = _nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_series_episodesQuery.Episodes
    ) {
      writer.name("nodes")
      Play_android_mobile_series_episodesQuery_ResponseAdapter.Node.obj(
          true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  @StabilityInferred(parameters = 0)
  object Node : Adapter<Play_android_mobile_series_episodesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_series_episodesQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above consumed only __typename. Rewinding lets the fragment adapter read its own
      // fields from the same node object.
      reader.rewind()
      val shallowEpisodeFragment = ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.fromJson(reader, customScalarAdapters)
      return Play_android_mobile_series_episodesQuery.Node(
        __typename = __typename!!,
        shallowEpisodeFragment = shallowEpisodeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_series_episodesQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same node object, after __typename.
      ShallowEpisodeFragmentImpl_ResponseAdapter.ShallowEpisodeFragment.toJson(writer, customScalarAdapters, value.shallowEpisodeFragment)
    }
  }

  @StabilityInferred(parameters = 0)
  object OnSeries : Adapter<Play_android_mobile_series_episodesQuery.OnSeries> {
    val RESPONSE_NAMES: List<String> = listOf("episodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_series_episodesQuery.OnSeries {
      var _episodes: Play_android_mobile_series_episodesQuery.Episodes? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() is unbuffered here because Episodes.fromJson reads its single key without
          // rewinding.
          0 -> _episodes = Play_android_mobile_series_episodesQuery_ResponseAdapter.Episodes.obj(
              ).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_series_episodesQuery.OnSeries(
        episodes = _episodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_series_episodesQuery.OnSeries
    ) {
      writer.name("episodes")
      Play_android_mobile_series_episodesQuery_ResponseAdapter.Episodes.obj().nullable().toJson(writer, customScalarAdapters, value.episodes)
    }
  }
}
