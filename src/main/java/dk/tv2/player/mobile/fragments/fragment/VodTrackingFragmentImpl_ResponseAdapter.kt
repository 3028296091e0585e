/*
 * Converts the JSON of a tracking fragment to Kotlin objects and back, with one adapter object for
 * each level. The outer adapter reads or writes four keys. It hands each nested object to its own
 * adapter, wrapped with obj() for the braces around it and nullable() so that a JSON null becomes
 * a null property. Each fromJson gathers fields into locals in a loop over selectName and builds
 * the model only after the loop ends, so key order in the input does not matter. Each toJson
 * writes every key in a fixed order, null values included, and no adapter keeps mutable state.
 */
package dk.tv2.player.mobile.fragments.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Groups the five adapters; VodTrackingFragment is the entry point and refers to the other four by
 * name.
 */
@StabilityInferred(parameters = 1)
object VodTrackingFragmentImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object VodTrackingFragment :
      Adapter<dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment> {
    /**
     * Each position in this list is the index that selectName returns and that the when branches
     * match on, so reordering or inserting a name without changing the branches would store values
     * in the wrong property.
     */
    val RESPONSE_NAMES: List<String> = listOf("adobe", "conviva", "gallup", "nielsen")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment {
      // Each nested object starts as null and stays null if its key never appears, so a response
      // without nielsen still builds a fragment with nielsen = null.
      var adobe: dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Adobe? = null
      var conviva: dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Conviva? = null
      var gallup: dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Gallup? = null
      var nielsen: dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Nielsen? = null
      while (true) {
        // Any result outside 0..3 ends the loop; a key seen twice is read twice and the later
        // value wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces of the nested object around Adobe.fromJson, and nullable()
          // returns null for a JSON null without calling Adobe at all.
          0 -> adobe = Adobe.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> conviva =
              Conviva.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> gallup = Gallup.obj().nullable().fromJson(reader, customScalarAdapters)
          3 ->
              nielsen =
                  Nielsen.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built only after the loop, once every key of this object has been consumed.
      return dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment(
        adobe = adobe,
        conviva = conviva,
        gallup = gallup,
        nielsen = nielsen
      )
    }

    /**
     * Writes names and values only; the caller must already have opened the enclosing JSON object
     * and must close it afterwards, which obj() does when this adapter is nested.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment,
    ) {
      // Each name must be written directly before its value; all four keys are emitted, and a null
      // member becomes a JSON null, so the output always has the full key set.
      writer.name("adobe")
      Adobe.obj().nullable().toJson(writer, customScalarAdapters, value.adobe)

      writer.name("conviva")
      Conviva.obj().nullable().toJson(writer, customScalarAdapters, value.conviva)

      writer.name("gallup")
      Gallup.obj().nullable().toJson(writer, customScalarAdapters, value.gallup)

      writer.name("nielsen")
      Nielsen.obj().nullable().toJson(writer, customScalarAdapters, value.nielsen)
    }
  }

  /**
   * Adapter for the conviva member, reached from the outer adapter through obj().nullable().
   */
  @StabilityInferred(parameters = 0)
  object Conviva : Adapter<dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Conviva> {
    val RESPONSE_NAMES: List<String> = listOf("guid", "type", "title", "trackingString")

    /**
     * All four strings are optional, and a missing key or a JSON null leaves the local at null.
     * Example: {"title":"X","guid":"g"} makes selectName return 2 and then 0, which gives title X,
     * guid g, and null type and trackingString.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Conviva {
      var guid: String? = null
      var type: String? = null
      var title: String? = null
      var trackingString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 ->
              trackingString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Conviva(
        guid = guid,
        type = type,
        title = title,
        trackingString = trackingString
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Conviva,
    ) {
      // Keys are written in the order of RESPONSE_NAMES, although fromJson accepts them in any
      // order.
      writer.name("guid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("trackingString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingString)
    }
  }

  /**
   * Adapter for the adobe member, the only nested type here with fields that must be present.
   */
  @StabilityInferred(parameters = 0)
  object Adobe : Adapter<dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Adobe> {
    /**
     * fromJson requires four of these seven names; the other three may be missing.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "programTitle", "title", "seriesTitle",
        "type", "labels", "category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Adobe {
      var id: String? = null
      var programTitle: String? = null
      var title: String? = null
      var seriesTitle: String? = null
      var type: String? = null
      var labels: String? = null
      var category: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads id, programTitle, title and type as non-nullable strings, while
          // seriesTitle, labels and category go through NullableStringAdapter and may be null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> programTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> seriesTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> labels = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on id, programTitle, title and type throws NullPointerException when their key
      // never appeared, so an adobe object missing any of them fails the whole parse.
      return dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Adobe(
        id = id!!,
        programTitle = programTitle!!,
        title = title!!,
        seriesTitle = seriesTitle,
        type = type!!,
        labels = labels,
        category = category
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Adobe,
    ) {
      // StringAdapter writes the four required strings; the three nullable ones are written as
      // JSON null when they have no value.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("programTitle")
      StringAdapter.toJson(writer, customScalarAdapters, value.programTitle)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("seriesTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.seriesTitle)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("labels")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.labels)

      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
    }
  }

  /**
   * Adapter for the gallup member, in which every field is optional.
   */
  @StabilityInferred(parameters = 0)
  object Gallup : Adapter<dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Gallup> {
    /**
     * Nine optional names, matched by branches 0 to 8, with trackingString last.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "channelId", "title", "season",
        "episode", "programStartTime", "programStartDate", "programId", "trackingString")

    /**
     * Every field goes through NullableStringAdapter, so an empty object {} yields a Gallup with
     * all nine properties null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Gallup {
      var type: String? = null
      var channelId: String? = null
      var title: String? = null
      var season: String? = null
      var episode: String? = null
      var programStartTime: String? = null
      var programStartDate: String? = null
      var programId: String? = null
      var trackingString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> channelId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> season = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> episode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 ->
              programStartTime = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          6 ->
              programStartDate = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
          7 -> programId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 ->
              trackingString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Arguments are passed by name, so their order here does not need to follow RESPONSE_NAMES.
      return dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Gallup(
        type = type,
        channelId = channelId,
        title = title,
        season = season,
        episode = episode,
        programStartTime = programStartTime,
        programStartDate = programStartDate,
        programId = programId,
        trackingString = trackingString
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Gallup,
    ) {
      // All nine keys are written on every call, each one possibly as null.
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("channelId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.channelId)

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("season")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.season)

      writer.name("episode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.episode)

      writer.name("programStartTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.programStartTime)

      writer.name("programStartDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.programStartDate)

      writer.name("programId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.programId)

      writer.name("trackingString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingString)
    }
  }

  /**
   * Adapter for the nielsen member, which holds a single string.
   */
  @StabilityInferred(parameters = 0)
  object Nielsen : Adapter<dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Nielsen> {
    /**
     * With one name, selectName can only match index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("trackingObject")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Nielsen {
      var trackingObject: String? = null
      // The loop ends on the first result other than 0; trackingObject is read as a plain string,
      // not as a nested JSON object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              trackingObject = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // trackingObject is null when its key is missing or holds JSON null.
      return dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Nielsen(
        trackingObject = trackingObject
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment.Nielsen,
    ) {
      // trackingObject is written even when null, so the written object always has the same shape.
      writer.name("trackingObject")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingObject)
    }
  }
}
