/*
 * Converts the JSON of Play_android_detailedAdobeTrackingQuery into its model classes and back,
 * with one adapter object per level of nesting. Reading starts at Data.fromJson and goes down
 * through tracking, then the LiveTracking fragment, then adobe, then nodes, where each node holds
 * a program and prerolls, and prerolls holds its own nodes. Each level hands the nested object to
 * the next adapter through the obj, nullable and list wrappers, and toJson walks the same path to
 * write. No adapter keeps any state between calls; each holds only its fixed RESPONSE_NAMES list.
 */
package dk.tv2.player.mobile.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.tv2.player.mobile.Play_android_detailedAdobeTrackingQuery

object Play_android_detailedAdobeTrackingQuery_ResponseAdapter {
  /**
   * Root adapter for the query result, whose only field is tracking.
   */
  object Data : Adapter<Play_android_detailedAdobeTrackingQuery.Data> {
    /**
     * The position of each name here is the index that selectName returns, so it must match the
     * numbers in the when branches of fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "tracking"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedAdobeTrackingQuery.Data {
      // Stays null when the key is absent or its value is JSON null, so Data is built either way.
      var _tracking: Play_android_detailedAdobeTrackingQuery.Tracking? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole tracking object, which lets Tracking.fromJson call
          // reader.rewind() and read the same fields a second time for the fragment.
          0 -> _tracking =
              Tracking.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_detailedAdobeTrackingQuery.Data(
        tracking = _tracking
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedAdobeTrackingQuery.Data,
    ) {
      // The wrapper writes JSON null here when tracking is null, so the key is always present in
      // the output.
      writer.name("tracking")
      Tracking.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.tracking)
    }
  }

  object Tracking : Adapter<Play_android_detailedAdobeTrackingQuery.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename first, then decides from it whether to parse the LiveTracking fragment by
     * reading the buffered object again from its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedAdobeTrackingQuery.Tracking {
      var __typename: String? = null
      var onLiveTracking: Play_android_detailedAdobeTrackingQuery.OnLiveTracking? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not accept null, so a JSON null __typename fails here instead of
          // reaching the check below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException, so no Tracking is ever built without a
      // type name.
      check(__typename != null) {
        "__typename was not found"
      }
      // For {"__typename":"LiveTracking","adobe":{...}} this is true and the adobe field is
      // parsed; for any other type name onLiveTracking stays null.
      if (possibleTypes("LiveTracking").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // The fragment fields are read from the start of the same object
        reader.rewind()
        // The fragment adapter reads its adobe field from the same object, so its fields sit next
        // to __typename in the JSON and are not nested under their own key.
        onLiveTracking = OnLiveTracking.fromJson(reader, customScalarAdapters)
      }
      return Play_android_detailedAdobeTrackingQuery.Tracking(
        __typename = __typename,
        onLiveTracking = onLiveTracking
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedAdobeTrackingQuery.Tracking,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the object that is already open, after __typename, so the
      // output has the same flat shape that fromJson reads.
      if (value.onLiveTracking != null) {
        OnLiveTracking.toJson(writer, customScalarAdapters, value.onLiveTracking)
      }
    }
  }

  object OnLiveTracking : Adapter<Play_android_detailedAdobeTrackingQuery.OnLiveTracking> {
    val RESPONSE_NAMES: List<String> = listOf(
      "adobe"
    )

    /**
     * Holds only the fields of the LiveTracking fragment; Tracking.fromJson calls it after
     * rewinding, and the JSON object itself is opened by Tracking's wrapper.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedAdobeTrackingQuery.OnLiveTracking {
      var _adobe: Play_android_detailedAdobeTrackingQuery.Adobe? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() with no buffering is enough here, because nothing below this level
          // rewinds.
          0 -> _adobe = Adobe.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_detailedAdobeTrackingQuery.OnLiveTracking(
        adobe = _adobe
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedAdobeTrackingQuery.OnLiveTracking,
    ) {
      writer.name("adobe")
      Adobe.obj().nullable().toJson(writer, customScalarAdapters,
          value.adobe)
    }
  }

  object Adobe : Adapter<Play_android_detailedAdobeTrackingQuery.Adobe> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    /**
     * Reads the list of program and preroll entries under adobe.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedAdobeTrackingQuery.Adobe {
      var _nodes: List<Play_android_detailedAdobeTrackingQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null: "nodes": [null, {...}] gives a two-element
          // list whose first entry is null, and "nodes": null gives null.
          0 -> _nodes =
              Node.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_detailedAdobeTrackingQuery.Adobe(
        nodes = _nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedAdobeTrackingQuery.Adobe,
    ) {
      writer.name("nodes")
      // Writes JSON null for a null list, and JSON null for each null element inside an array.
      Node.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<Play_android_detailedAdobeTrackingQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "program",
      "prerolls"
    )

    /**
     * Fields are matched by name through selectName, so program and prerolls can come in either
     * order in the JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedAdobeTrackingQuery.Node {
      var _program: Play_android_detailedAdobeTrackingQuery.Program? = null
      var _prerolls: Play_android_detailedAdobeTrackingQuery.Prerolls? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _program = Program.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _prerolls = Prerolls.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_detailedAdobeTrackingQuery.Node(
        program = _program,
        prerolls = _prerolls
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedAdobeTrackingQuery.Node,
    ) {
      // Both keys are always written, with JSON null for a missing value, so a round trip keeps
      // the same set of keys.
      writer.name("program")
      Program.obj().nullable().toJson(writer, customScalarAdapters,
          value.program)

      writer.name("prerolls")
      Prerolls.obj().nullable().toJson(writer, customScalarAdapters,
          value.prerolls)
    }
  }

  object Program : Adapter<Play_android_detailedAdobeTrackingQuery.Program> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "duration",
      "broadcast",
      "type",
      "ad",
      "start",
      "stop"
    )

    /**
     * Reads eight scalar fields. Each uses a nullable adapter, so a field that is missing or null
     * comes out as null and never stops parsing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedAdobeTrackingQuery.Program {
      var id: String? = null
      var title: String? = null
      var duration: Double? = null
      var broadcast: String? = null
      var type: String? = null
      var ad: Boolean? = null
      var start: Double? = null
      var stop: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // duration, start and stop are read as Double, so both integer and fractional JSON
          // numbers end up as Kotlin Double values.
          2 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> broadcast = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ad is the only Boolean field and can be true, false or null.
          5 -> ad = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> start = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> stop = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_detailedAdobeTrackingQuery.Program(
        id = id,
        title = title,
        duration = duration,
        broadcast = broadcast,
        type = type,
        ad = ad,
        start = start,
        stop = stop
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedAdobeTrackingQuery.Program,
    ) {
      // Writes all eight keys in the fixed order of RESPONSE_NAMES, with null values written as
      // JSON null.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("broadcast")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.broadcast)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("ad")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ad)
      writer.name("start")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("stop")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stop)
    }
  }

  /**
   * Same shape as Adobe, but its list elements are parsed with Node1, so preroll entries become
   * Node1 and not Node.
   */
  object Prerolls : Adapter<Play_android_detailedAdobeTrackingQuery.Prerolls> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedAdobeTrackingQuery.Prerolls {
      var _nodes: List<Play_android_detailedAdobeTrackingQuery.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same nullability applies as for Adobe.nodes: the whole list may be null, and so
          // may each entry.
          0 -> _nodes =
              Node1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_detailedAdobeTrackingQuery.Prerolls(
        nodes = _nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedAdobeTrackingQuery.Prerolls,
    ) {
      writer.name("nodes")
      Node1.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads and writes the same eight fields as Program, but builds a Node1 for each preroll entry;
   * a change to the field list must be made in both adapters to keep them in step.
   */
  object Node1 : Adapter<Play_android_detailedAdobeTrackingQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "duration",
      "broadcast",
      "type",
      "ad",
      "start",
      "stop"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedAdobeTrackingQuery.Node1 {
      var id: String? = null
      var title: String? = null
      var duration: Double? = null
      var broadcast: String? = null
      var type: String? = null
      var ad: Boolean? = null
      var start: Double? = null
      var stop: Double? = null
      // An index not listed ends the loop, so parsing stops once selectName reports no further
      // selected field.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> duration = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> broadcast = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> ad = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> start = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          7 -> stop = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields not found in the JSON are passed on as null, so every Node1 can be built from any
      // subset of the eight keys.
      return Play_android_detailedAdobeTrackingQuery.Node1(
        id = id,
        title = title,
        duration = duration,
        broadcast = broadcast,
        type = type,
        ad = ad,
        start = start,
        stop = stop
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedAdobeTrackingQuery.Node1,
    ) {
      // As in Program.toJson, each key is written even when its value is null.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("duration")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("broadcast")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.broadcast)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("ad")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ad)
      writer.name("start")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("stop")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stop)
    }
  }
}
