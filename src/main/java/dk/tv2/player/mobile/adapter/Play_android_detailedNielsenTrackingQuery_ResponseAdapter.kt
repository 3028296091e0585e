/*
 * Maps the JSON response of the detailed Nielsen tracking query to its Kotlin model and back. Data
 * reads "tracking" through Tracking. Tracking takes __typename first and, for one concrete type,
 * rewinds to the start of that object so OnLiveTracking can read "nielsen" from it. Nielsen then
 * hands each entry of "nodes" to Node. The tracking object is read through obj(true), a buffered
 * wrapper, and that buffering is what lets Tracking rewind. In each adapter, the position of a
 * name in RESPONSE_NAMES is the number its when branch matches, so the two must change together.
 */
package dk.tv2.player.mobile.adapter

import androidx.compose.runtime.internal.StabilityInferred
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
import dk.tv2.player.mobile.Play_android_detailedNielsenTrackingQuery

@StabilityInferred(parameters = 1)
object Play_android_detailedNielsenTrackingQuery_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<Play_android_detailedNielsenTrackingQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("tracking")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_detailedNielsenTrackingQuery.Data {
      var tracking: Play_android_detailedNielsenTrackingQuery.Tracking? = null

      // Keys are taken until selectName stops returning a listed index. A missing "tracking" key
      // leaves tracking null, and Data is still built.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the tracking object so Tracking.fromJson can call rewind on it.
          // nullable() lets a JSON null come through as a null tracking.
          0 -> tracking = Tracking.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_detailedNielsenTrackingQuery.Data(
        tracking = tracking
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedNielsenTrackingQuery.Data
    ) {
      writer.name("tracking")
      // A null tracking is written as an explicit JSON null rather than omitted.
      Tracking.obj(true).nullable().toJson(writer, customScalarAdapters, value.tracking)
    }
  }

  @StabilityInferred(parameters = 0)
  object Tracking : Adapter<Play_android_detailedNielsenTrackingQuery.Tracking> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedNielsenTrackingQuery.Tracking {
      var __typename: String? = null

      // This stays null unless the type check below passes. It is filled from this same JSON
      // object, not from a nested one.
      var onLiveTracking: Play_android_detailedNielsenTrackingQuery.OnLiveTracking? = null

      // Only __typename is listed, so other keys of the object, such as "nielsen", are passed over
      // on this first pass and read after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A tracking object without __typename throws IllegalStateException here, before any
      // fragment is tried.
      check(__typename != null) { "__typename was not found" }

      // The inline fragment is only read when the concrete type is LiveTracking
      if (possibleTypes("LiveTracking").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The rewind returns the reader to the start of this object; without it, OnLiveTracking
        // would begin past the end and find no "nielsen". For example,
        // {"__typename":"LiveTracking","nielsen":{...}} yields onLiveTracking with nielsen set,
        // while any other __typename leaves onLiveTracking null.
        reader.rewind()
        onLiveTracking = OnLiveTracking.fromJson(reader, customScalarAdapters)
      }

      return Play_android_detailedNielsenTrackingQuery.Tracking(
        `__typename` = __typename,
        onLiveTracking = onLiveTracking
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedNielsenTrackingQuery.Tracking
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, so the inline
      // fragment stays flattened as in the response. When onLiveTracking is null, only __typename
      // is written.
      when (val item = value.onLiveTracking) {
        is Play_android_detailedNielsenTrackingQuery.OnLiveTracking -> OnLiveTracking.toJson(writer, customScalarAdapters, item)
        else -> Unit
      }
    }
  }

  @StabilityInferred(parameters = 0)
  object OnLiveTracking : Adapter<Play_android_detailedNielsenTrackingQuery.OnLiveTracking> {
    val RESPONSE_NAMES: List<String> = listOf("nielsen")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedNielsenTrackingQuery.OnLiveTracking {
      var nielsen: Play_android_detailedNielsenTrackingQuery.Nielsen? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here because nothing below Nielsen rewinds.
          0 -> nielsen = Nielsen.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_detailedNielsenTrackingQuery.OnLiveTracking(
        nielsen = nielsen
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedNielsenTrackingQuery.OnLiveTracking
    ) {
      writer.name("nielsen")
      Nielsen.obj().nullable().toJson(writer, customScalarAdapters, value.nielsen)
    }
  }

  @StabilityInferred(parameters = 0)
  object Nielsen : Adapter<Play_android_detailedNielsenTrackingQuery.Nielsen> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedNielsenTrackingQuery.Nielsen {
      var nodes: List<Play_android_detailedNielsenTrackingQuery.Node?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() allows "nodes" itself to be null and the inner one allows null
          // entries. For example, [null, {"ad":true}] becomes a two-element list whose first item
          // is null.
          0 -> nodes = Node.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_detailedNielsenTrackingQuery.Nielsen(
        nodes = nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedNielsenTrackingQuery.Nielsen
    ) {
      writer.name("nodes")
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  @StabilityInferred(parameters = 0)
  object Node : Adapter<Play_android_detailedNielsenTrackingQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("trackingObject", "ad", "start", "stop")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_detailedNielsenTrackingQuery.Node {
      var trackingObject: String? = null
      var ad: Boolean? = null
      var start: Double? = null
      var stop: Double? = null

      // Keys may arrive in any order, and any listed key absent from the JSON leaves its field
      // null. For example, {"start":12.5} gives a Node with only start set.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> trackingObject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> ad = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> start = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> stop = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Play_android_detailedNielsenTrackingQuery.Node(
        trackingObject = trackingObject,
        ad = ad,
        start = start,
        stop = stop
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_detailedNielsenTrackingQuery.Node
    ) {
      // All four keys are always written, with JSON null for null fields. A Node read from
      // {"start":12.5} therefore writes back "trackingObject", "ad" and "stop" as null.
      writer.name("trackingObject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingObject)

      writer.name("ad")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ad)

      writer.name("start")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.start)

      writer.name("stop")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stop)
    }
  }
}
