/*
 * Converts the broadcast fragment and its nested logo, EPG entries and EPG node objects between
 * JSON and their data classes, with one adapter object per type. Each fromJson pulls the fields
 * listed in its RESPONSE_NAMES. Where a nested fragment applies, it then rewinds the reader so
 * that fragment's adapter parses the same object again. Each toJson writes the same fields in the
 * same order and lets the nested fragment append its own fields into the still-open object. The
 * enclosing braces come from the obj() wrapper, as in the calls here.
 */
package dk.tv2.tv2play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BroadcastFragmentImpl_ResponseAdapter {
  object BroadcastFragment : Adapter<dk.tv2.tv2play.fragments.fragment.BroadcastFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.BroadcastFragment {
      // Each field stays null until its name is seen, and the loop ends once selectName yields an
      // index outside 0..3.
      var __typename: String? = null
      var scalableLogo: dk.tv2.tv2play.fragments.fragment.BroadcastFragment.ScalableLogo? = null
      var epgEntries: dk.tv2.tv2play.fragments.fragment.BroadcastFragment.EpgEntries? = null
      var free: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          2 -> epgEntries = EpgEntries.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding to the object's start lets the entity fragment adapter read from the same JSON
      // object this loop just consumed, so the reader given here has to support rewinding.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // The non-null assertions throw if __typename or scalableLogo was absent or null, while
      // epgEntries and free may stay null.
      return dk.tv2.tv2play.fragments.fragment.BroadcastFragment(
        __typename = __typename!!,
        scalableLogo = scalableLogo!!,
        epgEntries = epgEntries,
        free = free,
        entityFragment = entityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.BroadcastFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)
      writer.name("epgEntries")
      EpgEntries.obj().nullable().toJson(writer, customScalarAdapters, value.epgEntries)
      writer.name("free")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)
      // No name is written before this call, so the entity fragment's fields land directly in the
      // same JSON object as the four fields above.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }

    /**
     * A name's position here is the index matched in fromJson, so reordering this list means
     * renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "scalableLogo", "epgEntries", "free")
  }

  object EpgEntries : Adapter<dk.tv2.tv2play.fragments.fragment.BroadcastFragment.EpgEntries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.BroadcastFragment.EpgEntries {
      var nodes: List<dk.tv2.tv2play.fragments.fragment.BroadcastFragment.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node.obj(true) buffers each node object so Node.fromJson can rewind it, and both the
          // list and each element may be null.
          0 -> nodes =
                Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // filterNotNull drops null elements, so [a, null, b] becomes [a, b], while a missing or null
      // list stays null.
      return dk.tv2.tv2play.fragments.fragment.BroadcastFragment.EpgEntries(
        nodes = nodes?.filterNotNull()
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.BroadcastFragment.EpgEntries,
    ) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf("nodes")
  }

  object ScalableLogo : Adapter<dk.tv2.tv2play.fragments.fragment.BroadcastFragment.ScalableLogo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.BroadcastFragment.ScalableLogo {
      var regular: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws when regular was missing or null.
      return dk.tv2.tv2play.fragments.fragment.BroadcastFragment.ScalableLogo(
        regular = regular!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.BroadcastFragment.ScalableLogo,
    ) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }

    val RESPONSE_NAMES: List<String> = listOf("regular")
  }

  object Node : Adapter<dk.tv2.tv2play.fragments.fragment.BroadcastFragment.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.tv2play.fragments.fragment.BroadcastFragment.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-reads this node for the EPG fragment, which works because EpgEntries wraps Node with
      // obj(true).
      reader.rewind()
      val epgFragment = EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.tv2play.fragments.fragment.BroadcastFragment.Node(
        __typename = __typename!!,
        epgFragment = epgFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.tv2.tv2play.fragments.fragment.BroadcastFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters, value.epgFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
