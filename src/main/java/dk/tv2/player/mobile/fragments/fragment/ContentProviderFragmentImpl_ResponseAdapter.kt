/*
 * Reads and writes the content provider fragment, whose optional broadcast field carries the
 * broadcast fragment. ContentProviderFragment scans guid, title and broadcast. It reads broadcast
 * through the Broadcast adapter wrapped with obj(true), which buffers the object so that Broadcast
 * can rewind it and pass it on to BroadcastFragment. Writing follows the same path, with the
 * broadcast fragment's fields merged into the broadcast object.
 */
package dk.tv2.player.mobile.fragments.fragment

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// @formatter:off
object ContentProviderFragmentImpl_ResponseAdapter {

  /**
   * Reads the broadcast object in passes: first its __typename, then, after a rewind, the whole
   * object again as BroadcastFragment, which rewinds it further for its own fragments.
   */
  object Broadcast : Adapter<dk.tv2.player.mobile.fragments.fragment.ContentProviderFragment.Broadcast> {

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.ContentProviderFragment.Broadcast {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Works only because ContentProviderFragment gives this adapter a buffered reader through
      // obj(true).
      reader.rewind()
      val broadcastFragment = BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.fromJson(
          reader, customScalarAdapters)
      // The !! throws when the object lacks __typename.
      return dk.tv2.player.mobile.fragments.fragment.ContentProviderFragment.Broadcast(
        __typename = __typename!!,
        broadcastFragment = broadcastFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.ContentProviderFragment.Broadcast
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same broadcast object rather than into a nested one.
      BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.toJson(writer, customScalarAdapters,
          value.broadcastFragment)
    }
  }

  object ContentProviderFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.ContentProviderFragment> {

    /**
     * The when branches below depend on this order: guid is 0, title is 1 and broadcast is 2.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "guid",
      "title",
      "broadcast"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.ContentProviderFragment {
      var guid: String? = null
      var title: String? = null
      var broadcast: dk.tv2.player.mobile.fragments.fragment.ContentProviderFragment.Broadcast? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null gives a null broadcast; otherwise the object is buffered before Broadcast
          // reads it.
          2 -> broadcast = Broadcast.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // guid!! throws if the response had no guid, while title and broadcast may be null.
      return dk.tv2.player.mobile.fragments.fragment.ContentProviderFragment(
        guid = guid!!,
        title = title,
        broadcast = broadcast
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.ContentProviderFragment
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("broadcast")
      Broadcast.obj(true).nullable().toJson(writer, customScalarAdapters, value.broadcast)
    }
  }
}
