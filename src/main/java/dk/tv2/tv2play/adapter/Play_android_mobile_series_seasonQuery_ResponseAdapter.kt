/*
 * Converts between JSON and the typed response of the series-season query, with one adapter object
 * for each level of the response: Data, Entity, OnSeries, Seasons and Node. Parsing moves down
 * that chain. Entity and Node first read only `__typename`. They then rewind the buffered reader
 * so that a second adapter can read the same JSON object again: OnSeries when the type is
 * "Series", and the season fragment for every node. Because of this, the parent always wraps them
 * with `obj(true)`. Writing follows the same path, and the fragment or Series fields go into the
 * same object as `__typename`.
 */
package dk.tv2.tv2play.adapter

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
import dk.tv2.tv2play.Play_android_mobile_series_seasonQuery

@Suppress("RedundantVisibilityModifier")
public object Play_android_mobile_series_seasonQuery_ResponseAdapter {
  public object Data : Adapter<Play_android_mobile_series_seasonQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_series_seasonQuery.Data {
      var _entity: Play_android_mobile_series_seasonQuery.Entity? = null
      loop@ while (true) {
        // `selectName` matches only "entity". Any other result ends the loop, so a response
        // without the field gives a null entity.
        when (reader.selectName(RESPONSE_NAMES)) {
          // `obj(true)` buffers the entity object so that `Entity.fromJson` can rewind over it.
          // `nullable()` turns a JSON null into a null entity.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_series_seasonQuery.Data(
        entity = _entity
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_series_seasonQuery.Data,
    ) {
      writer.name("entity")
      // Uses the same buffered, nullable chain as reading, so a null entity is written as a JSON
      // null.
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  /**
   * Reads `__typename` first and uses it to decide whether the Series-only fields exist on this
   * object.
   */
  public object Entity : Adapter<Play_android_mobile_series_seasonQuery.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_series_seasonQuery.Entity {
      var __typename: String? = null
      var onSeries: Play_android_mobile_series_seasonQuery.OnSeries? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The type test below needs the name, so a missing `__typename` throws IllegalStateException
      // with this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // For example, `__typename` "Series" passes and onSeries is parsed, while any other name
      // leaves onSeries null. `evaluate` also receives the operation variables from the adapter
      // context.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Moves back to the start of the object so that OnSeries reads its fields from the same
        // JSON. This only works because Data wrapped the entity with `obj(true)`.
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }
      return Play_android_mobile_series_seasonQuery.Entity(
        __typename = __typename,
        onSeries = onSeries
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_series_seasonQuery.Entity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The Series fields are written straight into the entity object, not nested, so the output
      // has the same shape fromJson reads.
      val onSeries = value.onSeries
      if (onSeries != null) {
        OnSeries.toJson(writer, customScalarAdapters, onSeries)
      }
    }
  }

  public object OnSeries : Adapter<Play_android_mobile_series_seasonQuery.OnSeries> {
    public val RESPONSE_NAMES: List<String> = listOf("seasons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_series_seasonQuery.OnSeries {
      var seasons: Play_android_mobile_series_seasonQuery.Seasons? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // seasons is not buffered because the Seasons adapter never rewinds. A null or missing
          // value stays null.
          0 -> seasons = Seasons.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_series_seasonQuery.OnSeries(
        seasons = seasons
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_series_seasonQuery.OnSeries,
    ) {
      writer.name("seasons")
      Seasons.obj().nullable().toJson(writer, customScalarAdapters, value.seasons)
    }
  }

  public object Seasons : Adapter<Play_android_mobile_series_seasonQuery.Seasons> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_series_seasonQuery.Seasons {
      var nodes: List<Play_android_mobile_series_seasonQuery.Node?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null, each element may be null, and each node object is
          // buffered because `Node.fromJson` rewinds.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_series_seasonQuery.Seasons(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_series_seasonQuery.Seasons,
    ) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  public object Node : Adapter<Play_android_mobile_series_seasonQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_series_seasonQuery.Node {
      var __typename: String? = null
      var seasonFragment: dk.tv2.tv2play.fragments.fragment.SeasonFragment? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinding lets the SeasonFragment adapter read the whole node, including `__typename` and
      // the fields the loop above skipped.
      reader.rewind()
      seasonFragment = dk.tv2.tv2play.fragments.fragment.SeasonFragmentImpl_ResponseAdapter.SeasonFragment.fromJson(reader, customScalarAdapters)
      // If `__typename` never appeared, the `!!` below throws NullPointerException, and it does so
      // only after the fragment has already been parsed.
      return Play_android_mobile_series_seasonQuery.Node(
        __typename = __typename!!,
        seasonFragment = seasonFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Play_android_mobile_series_seasonQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same node object, after `__typename`.
      dk.tv2.tv2play.fragments.fragment.SeasonFragmentImpl_ResponseAdapter.SeasonFragment.toJson(writer, customScalarAdapters, value.seasonFragment)
    }
  }
}
