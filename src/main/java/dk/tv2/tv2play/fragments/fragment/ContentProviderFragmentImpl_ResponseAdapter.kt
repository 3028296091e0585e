/*
 * Converts a content provider fragment (a guid, an optional title, an optional broadcast and a
 * scalable logo) between GraphQL response JSON and Kotlin objects, in both directions. The top
 * adapter matches field names through selectName and hands nested objects to the Broadcast and
 * ScalableLogo adapters. Broadcast reads its __typename, rewinds the reader, then lets the
 * broadcast fragment adapter parse the same object, so its input must be buffered. Writing mirrors
 * reading, emitting each field name before its value.
 */
package dk.tv2.tv2play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ContentProviderFragmentImpl_ResponseAdapter {
  public object ContentProviderFragment :
      Adapter<dk.tv2.tv2play.fragments.fragment.ContentProviderFragment> {
    /**
     * The order matters, because selectName returns a position in this list and fromJson maps
     * positions 0 to 3 to guid, title, broadcast and scalableLogo.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "guid",
      "title",
      "broadcast",
      "scalableLogo",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ContentProviderFragment {
      // Each field starts as null, so an absent key stays null; guid and scalableLogo are later
      // forced with !!, and a missing one throws NullPointerException.
      var __guid: String? = null
      var __title: String? = null
      var __broadcast: dk.tv2.tv2play.fragments.fragment.ContentProviderFragment.Broadcast? = null
      var __scalableLogo: dk.tv2.tv2play.fragments.fragment.ContentProviderFragment.ScalableLogo? = null

      // The loop runs until selectName yields a value outside 0..3, which ends the object; a key
      // seen twice keeps the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __guid = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> __title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Passing true makes obj buffer the nested object, which lets the Broadcast adapter
          // rewind and read it twice; nullable turns a JSON null into a null broadcast.
          2 -> __broadcast = Broadcast.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> __scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return dk.tv2.tv2play.fragments.fragment.ContentProviderFragment(
        __guid!!,
        __title,
        __broadcast,
        __scalableLogo!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ContentProviderFragment
    ) {
      writer.name("guid")
      StringAdapter.toJson(writer, customScalarAdapters, value.guid)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("broadcast")
      // The nullable wrapper writes a null broadcast as JSON null.
      Broadcast.obj(true).nullable().toJson(writer, customScalarAdapters, value.broadcast)
      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)
    }
  }

  public object Broadcast :
      Adapter<dk.tv2.tv2play.fragments.fragment.ContentProviderFragment.Broadcast> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ContentProviderFragment.Broadcast {
      // Only the type name is read before the rewind.
      var `__typename`: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter reads the same object again from its start
      reader.rewind()
      val __broadcastFragment = BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.fromJson(
        reader,
        customScalarAdapters
      )

      // A missing __typename makes the !! throw here.
      return dk.tv2.tv2play.fragments.fragment.ContentProviderFragment.Broadcast(
        `__typename`!!,
        __broadcastFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ContentProviderFragment.Broadcast
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields go into the same object
      // right after __typename.
      BroadcastFragmentImpl_ResponseAdapter.BroadcastFragment.toJson(writer, customScalarAdapters, value.broadcastFragment)
    }
  }

  public object ScalableLogo :
      Adapter<dk.tv2.tv2play.fragments.fragment.ContentProviderFragment.ScalableLogo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "regular",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.ContentProviderFragment.ScalableLogo {
      var __regular: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // regular is required, so a logo object without it makes the !! throw.
      return dk.tv2.tv2play.fragments.fragment.ContentProviderFragment.ScalableLogo(
        __regular!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.tv2play.fragments.fragment.ContentProviderFragment.ScalableLogo
    ) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }
}
