/*
 * Turns a JSON broadcast object into a BroadcastFragment and writes one back, using one adapter
 * object per nesting level: BroadcastFragment uses ScalableLogo and EpgEntries, and EpgEntries
 * uses Node. Each fromJson reads fields by their index in RESPONSE_NAMES until selectName yields
 * an index with no branch, then builds the value. Where a fragment is spread, the reader is
 * rewound and that fragment's own adapter reads the same object again. toJson mirrors this: it
 * writes fields by name and lets the spread fragment's adapter add its fields to the same object.
 */
package dk.tv2.play.fragments.fragment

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
  object BroadcastFragment : Adapter<dk.tv2.play.fragments.fragment.BroadcastFragment> {
    /**
     * Indexes here must match the when branches in fromJson, where 0 is __typename and 3 is free;
     * reordering the list without the branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "scalableLogo",
      "epgEntries",
      "free",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.BroadcastFragment {
      var __typename: String? = null
      var scalableLogo: dk.tv2.play.fragments.fragment.BroadcastFragment.ScalableLogo? = null
      var epgEntries: dk.tv2.play.fragments.fragment.BroadcastFragment.EpgEntries? = null
      var free: Boolean? = null
      while(true) {
        // The loop ends on any index without a branch, and a name never matched leaves its
        // variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          // epgEntries may be absent or JSON null and is then left null; unlike scalableLogo, it
          // is not asserted below.
          2 -> epgEntries = EpgEntries.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment
      reader.rewind()
      // The rewind is needed because the loop above has already moved past the object's fields,
      // and without it EntityFragment would see none of them.
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // The !! operators throw NullPointerException when __typename or scalableLogo never appeared
      // in the JSON, while epgEntries and free pass through as null.
      return dk.tv2.play.fragments.fragment.BroadcastFragment(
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
      `value`: dk.tv2.play.fragments.fragment.BroadcastFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)
      writer.name("epgEntries")
      EpgEntries.obj().nullable().toJson(writer, customScalarAdapters, value.epgEntries)
      writer.name("free")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)
      // No name is written first, so the entity fragment's fields go into the same JSON object and
      // the output stays one flat object, which fromJson reads back through its rewind.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,
          value.entityFragment)
    }
  }

  object EpgEntries : Adapter<dk.tv2.play.fragments.fragment.BroadcastFragment.EpgEntries> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.BroadcastFragment.EpgEntries {
      var nodes: List<dk.tv2.play.fragments.fragment.BroadcastFragment.Node?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both nodes and each of its elements may be null, so [null, {...}] gives a two-item
          // list whose first item is null; obj(true) buffers each node so that Node.fromJson can
          // rewind it.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.BroadcastFragment.EpgEntries(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.BroadcastFragment.EpgEntries,
    ) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<dk.tv2.play.fragments.fragment.BroadcastFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.BroadcastFragment.Node {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the spread fragment
      reader.rewind()
      // This is the second pass over the same node: after the rewind, EpgFragment reads its own
      // fields from it, and __typename!! below throws if the node had none.
      val epgFragment = EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(reader,
          customScalarAdapters)
      return dk.tv2.play.fragments.fragment.BroadcastFragment.Node(
        __typename = __typename!!,
        epgFragment = epgFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.BroadcastFragment.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters,
          value.epgFragment)
    }
  }

  object ScalableLogo : Adapter<dk.tv2.play.fragments.fragment.BroadcastFragment.ScalableLogo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "regular",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.BroadcastFragment.ScalableLogo {
      var regular: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // regular is required, so a logo object without it fails here with NullPointerException.
      return dk.tv2.play.fragments.fragment.BroadcastFragment.ScalableLogo(
        regular = regular!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.play.fragments.fragment.BroadcastFragment.ScalableLogo,
    ) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }
}
