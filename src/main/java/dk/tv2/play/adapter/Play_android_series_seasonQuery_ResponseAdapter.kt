/*
 * Converts the JSON response of the series-season query to and from its Kotlin model, with one
 * nested adapter per level. Data holds entity, Entity branches on __typename, OnSeries holds
 * seasons, Seasons holds a list of Node, and Node hands the rest of each season object to
 * SeasonFragmentImpl_ResponseAdapter. Reading goes top-down, and each adapter takes its own keys
 * with selectName. Entity and Node read the same JSON object twice, once for __typename and again
 * after rewind(), which is why their parents wrap them with obj(true).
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

import dk.tv2.play.Play_android_series_seasonQuery
import dk.tv2.play.fragments.fragment.SeasonFragmentImpl_ResponseAdapter

public object Play_android_series_seasonQuery_ResponseAdapter {
  public object Data : Adapter<Play_android_series_seasonQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("entity")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_seasonQuery.Data {
      var _entity: Play_android_series_seasonQuery.Entity? = null
      while(true) {
        // Keys are read until selectName gives anything but 0, so an object with no entity key
        // yields Data(entity = null).
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) holds Entity's object so it can be re-read after Entity calls rewind(), and
          // nullable() turns a JSON null into a null entity.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_series_seasonQuery.Data(
        entity = _entity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_series_seasonQuery.Data,
    ) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  public object Entity : Adapter<Play_android_series_seasonQuery.Entity> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_seasonQuery.Entity {
      var __typename: String? = null
      var onSeries: Play_android_series_seasonQuery.OnSeries? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with an explicit message, because the type decides which
      // further fields are read.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Only an entity whose __typename matches Series gets seasons; for any other type, onSeries
      // stays null.
      if (possibleTypes("Series").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext,
          null)) {
        // rewind() returns to the start of the same object so OnSeries can pick out seasons, which
        // the first pass did not keep.
        reader.rewind()
        onSeries = OnSeries.fromJson(reader, customScalarAdapters)
      }
      return Play_android_series_seasonQuery.Entity(
        __typename = __typename!!,
        onSeries = onSeries
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_series_seasonQuery.Entity,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnSeries writes its fields into the same JSON object right after __typename; when onSeries
      // is null, only __typename is written.
      value.onSeries?.let { OnSeries.toJson(writer, customScalarAdapters, it) }
    }
  }

  public object Node : Adapter<Play_android_series_seasonQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_seasonQuery.Node {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each season node is read twice: first for __typename, then, after rewind, by the season
      // fragment adapter, which reads its fields from the start of the same object.
      reader.rewind()
      val seasonFragment =
          SeasonFragmentImpl_ResponseAdapter.SeasonFragment.fromJson(reader, customScalarAdapters)
      // __typename!! requires the key to be present, so a node without it fails here.
      return Play_android_series_seasonQuery.Node(
        __typename = __typename!!,
        seasonFragment = seasonFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_series_seasonQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename, so the written node stays
      // flat rather than nesting the fragment.
      SeasonFragmentImpl_ResponseAdapter.SeasonFragment.toJson(writer, customScalarAdapters,
          value.seasonFragment)
    }
  }

  public object OnSeries : Adapter<Play_android_series_seasonQuery.OnSeries> {
    public val RESPONSE_NAMES: List<String> = listOf("seasons")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_seasonQuery.OnSeries {
      var _seasons: Play_android_series_seasonQuery.Seasons? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Seasons never rewinds, so plain obj() is enough here, and a null seasons value stays
          // null.
          0 -> _seasons = Seasons.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_series_seasonQuery.OnSeries(
        seasons = _seasons
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_series_seasonQuery.OnSeries,
    ) {
      writer.name("seasons")
      Seasons.obj().nullable().toJson(writer, customScalarAdapters,
          value.seasons)
    }
  }

  public object Seasons : Adapter<Play_android_series_seasonQuery.Seasons> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_series_seasonQuery.Seasons {
      var _nodes: List<Play_android_series_seasonQuery.Node?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and its elements may be null: "nodes": null gives null, while [null,
          // {...}] gives a two-item list whose first entry is null.
          0 -> _nodes =
              Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_series_seasonQuery.Seasons(
        nodes = _nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_series_seasonQuery.Seasons,
    ) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }
}
