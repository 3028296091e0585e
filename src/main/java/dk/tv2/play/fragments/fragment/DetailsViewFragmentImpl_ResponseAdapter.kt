/*
 * Converts DetailsViewFragment and its nested Label, Part and ContentInfo values to and from JSON
 * through Apollo's Adapter interface. Each nested object has its own adapter. The top-level
 * adapter wraps the Label and ContentInfo adapters with obj() and nullable(), and ContentInfo does
 * the same with the Part adapter, so a read passes from the outer fragment down to each nested
 * object. Every field is optional: a key that is absent or null comes back as null.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.play.type.DetailsViewContentInfoPartType
import dk.tv2.play.type.PlaybackState
import dk.tv2.play.type.adapter.DetailsViewContentInfoPartType_ResponseAdapter
import dk.tv2.play.type.adapter.PlaybackState_ResponseAdapter

/**
 * An automatically generated [Adapter] for [DetailsViewFragment]
 */
object DetailsViewFragmentImpl_ResponseAdapter {
  /**
   * An automatically generated [Adapter] for [DetailsViewFragment.Label]
   */
  object Label : Adapter<dk.tv2.play.fragments.fragment.DetailsViewFragment.Label> {
    /**
     * The position of each name in this list is the index that selectName returns in fromJson, so
     * reordering or adding names means the when branches must change to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "text",
        "backgroundColor"
    )

    /**
     * Reads fields from an object the reader is already inside; the obj() wrapper used by callers
     * opens and closes the braces around this loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.DetailsViewFragment.Label {
      var _text: String? = null
      var _backgroundColor: String? = null
      // selectName skips keys not in RESPONSE_NAMES and returns an index outside 0..1 once the
      // object has no more names, which ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If a key appears twice, the later value overwrites the earlier one, since the local is
          // simply reassigned.
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any key never seen leaves its local at null, so an empty object gives Label(text = null,
      // backgroundColor = null).
      return dk.tv2.play.fragments.fragment.DetailsViewFragment.Label(
        text = _text,
        backgroundColor = _backgroundColor
      )
    }

    /**
     * Writes only the name/value pairs; the enclosing beginObject/endObject come from the obj()
     * wrapper. A null field is written as an explicit JSON null rather than being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.DetailsViewFragment.Label
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)

      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    }
  }

  /**
   * An automatically generated [Adapter] for [DetailsViewFragment.Part]
   */
  object Part : Adapter<dk.tv2.play.fragments.fragment.DetailsViewFragment.Part> {
    val RESPONSE_NAMES: List<String> = listOf(
        "type",
        "value"
    )

    /**
     * Works the same way as Label.fromJson: index 0 is "type" and index 1 is "value", and
     * unmatched keys are skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.DetailsViewFragment.Part {
      var _type: DetailsViewContentInfoPartType? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter is wrapped in nullable() so that a JSON null for "type" becomes a
          // null property instead of going to the enum adapter.
          0 -> _type = DetailsViewContentInfoPartType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.DetailsViewFragment.Part(
        type = _type,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.DetailsViewFragment.Part
    ) {
      writer.name("type")
      // Uses the same nullable() wrapping as the read path, so a null type is written as JSON
      // null.
      DetailsViewContentInfoPartType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * An automatically generated [Adapter] for [DetailsViewFragment.ContentInfo]
   */
  object ContentInfo : Adapter<dk.tv2.play.fragments.fragment.DetailsViewFragment.ContentInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
        "parts",
        "seperatorString"
    )

    /**
     * Index 0 reads "parts" and index 1 reads "seperatorString"; every other key is skipped.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.DetailsViewFragment.ContentInfo {
      var _parts: List<dk.tv2.play.fragments.fragment.DetailsViewFragment.Part?>? = null
      var _seperatorString: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain is read from the inside out: obj() enters each Part object, the
          // inner nullable() allows null items, list() reads the array, and the outer nullable()
          // allows a null array. For example, "parts": [{"type": null, "value": "x"}, null] gives
          // a two-item list holding a Part and a null.
          0 -> _parts = Part.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _seperatorString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.DetailsViewFragment.ContentInfo(
        parts = _parts,
        seperatorString = _seperatorString
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.DetailsViewFragment.ContentInfo
    ) {
      writer.name("parts")
      // Writing uses the same chain as reading, so null items and a null list round-trip as JSON
      // nulls.
      Part.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.parts)

      writer.name("seperatorString")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.seperatorString)
    }
  }

  /**
   * An automatically generated [Adapter] for [DetailsViewFragment]
   */
  object DetailsViewFragment : Adapter<dk.tv2.play.fragments.fragment.DetailsViewFragment> {
    /**
     * The seven indices 0 to 6 used in fromJson follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "label",
        "episodeTitle",
        "contentInfo",
        "playbackLabel",
        "description",
        "playbackState",
        "upcomingEpisodeLabel"
    )

    /**
     * Like the nested adapters, this reads from inside an object that the caller has already
     * opened; it does not call beginObject itself.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.DetailsViewFragment {
      var _label: dk.tv2.play.fragments.fragment.DetailsViewFragment.Label? = null
      var _episodeTitle: String? = null
      var _contentInfo: dk.tv2.play.fragments.fragment.DetailsViewFragment.ContentInfo? = null
      var _playbackLabel: String? = null
      var _description: String? = null
      var _playbackState: PlaybackState? = null
      var _upcomingEpisodeLabel: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Label and ContentInfo are nested objects, so obj() opens and closes their braces
          // around the nested adapter's own loop.
          0 -> _label = Label.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _episodeTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _contentInfo = ContentInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _playbackLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The PlaybackState enum adapter is wrapped in nullable(), the same way as the Part
          // type.
          5 -> _playbackState = PlaybackState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          6 -> _upcomingEpisodeLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields that were not present in the response stay null in the constructed fragment.
      return dk.tv2.play.fragments.fragment.DetailsViewFragment(
        label = _label,
        episodeTitle = _episodeTitle,
        contentInfo = _contentInfo,
        playbackLabel = _playbackLabel,
        description = _description,
        playbackState = _playbackState,
        upcomingEpisodeLabel = _upcomingEpisodeLabel
      )
    }

    /**
     * Writes all seven keys in RESPONSE_NAMES order, with JSON null for any missing value, so the
     * output always contains every key.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.play.fragments.fragment.DetailsViewFragment
    ) {
      writer.name("label")
      // Wrapping the nested value in obj() makes it a nested JSON object, and nullable() writes
      // null when the fragment has no label.
      Label.obj().nullable().toJson(writer, customScalarAdapters, value.label)

      writer.name("episodeTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.episodeTitle)

      writer.name("contentInfo")
      ContentInfo.obj().nullable().toJson(writer, customScalarAdapters, value.contentInfo)

      writer.name("playbackLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.playbackLabel)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("playbackState")
      // Written through the same nullable enum adapter that fromJson uses, so a value written here
      // reads back the same way.
      PlaybackState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.playbackState)

      writer.name("upcomingEpisodeLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.upcomingEpisodeLabel)
    }
  }
}
