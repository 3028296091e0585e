/*
 * Converts JSON into ContentProviderFragment objects and writes them back, using one adapter for
 * the fragment and one each for its nested Broadcast and ScalableLogo. The ContentProviderFragment
 * adapter reads fields by their position in RESPONSE_NAMES and hands the nested objects to the
 * other two adapters. It throws if guid or scalableLogo is absent. Broadcast reads the same JSON
 * object twice: first for __typename, then, after a rewind, for the BroadcastFragment fields,
 * which is why its parent wraps it with obj(true).
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ContentProviderFragmentImpl_ResponseAdapter {
  /**
   * Decodes a broadcast whose JSON object carries both its own __typename and every field of
   * BroadcastFragment.
   */
  public object Broadcast : Adapter<dk.tv2.play.fragments.fragment.ContentProviderFragment.Broadcast> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ContentProviderFragment.Broadcast {
      var __typename: String? = null
      // common fields
      while (true) {
        // selectName gives the index of the next known name in RESPONSE_NAMES, and any other
        // result ends the loop, so only __typename is read here.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // fragment fields
      reader.rewind()

      val broadcastFragment =
          BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.fromJson(reader, customScalarAdapters)

      // The !! throws when the JSON had no __typename.
      return dk.tv2.play.fragments.fragment.ContentProviderFragment.Broadcast(
        __typename = __typename!!,
        broadcastFragment = broadcastFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ContentProviderFragment.Broadcast,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written into the same JSON object straight after __typename, not
      // under a nested name.
      BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.toJson(writer, customScalarAdapters, value.broadcastFragment)
    }
  }

  public object ContentProviderFragment : Adapter<dk.tv2.play.fragments.fragment.ContentProviderFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("guid", "title", "broadcast", "scalableLogo")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ContentProviderFragment {
      var _guid: String? = null
      var _title: String? = null
      var _broadcast: dk.tv2.play.fragments.fragment.ContentProviderFragment.Broadcast? = null
      var _scalableLogo: dk.tv2.play.fragments.fragment.ContentProviderFragment.ScalableLogo? = null
      // Names are matched by position, so index 2 means "broadcast"; any index outside 0..3 stops
      // the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() handles a JSON null here, and obj(true) buffers the object so
          // Broadcast.fromJson can rewind.
          2 -> _broadcast =
              ContentProviderFragmentImpl_ResponseAdapter.Broadcast.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _scalableLogo =
              ContentProviderFragmentImpl_ResponseAdapter.ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // guid and scalableLogo are required and throw through !! when missing, while title and
      // broadcast stay null.
      return dk.tv2.play.fragments.fragment.ContentProviderFragment(
        guid = _guid!!,
        title = _title,
        broadcast = _broadcast,
        scalableLogo = _scalableLogo!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ContentProviderFragment,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES.
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("broadcast")
      ContentProviderFragmentImpl_ResponseAdapter.Broadcast.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.broadcast)
      writer.name("scalableLogo")
      ContentProviderFragmentImpl_ResponseAdapter.ScalableLogo.obj().toJson(writer,
          customScalarAdapters, value.scalableLogo)
    }
  }

  public object ScalableLogo : Adapter<dk.tv2.play.fragments.fragment.ContentProviderFragment.ScalableLogo> {
    public val RESPONSE_NAMES: List<String> = listOf("regular")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.play.fragments.fragment.ContentProviderFragment.ScalableLogo {
      var _regular: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A logo object without regular makes the !! throw.
      return dk.tv2.play.fragments.fragment.ContentProviderFragment.ScalableLogo(
        regular = _regular!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.ContentProviderFragment.ScalableLogo,
    ) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }
}
