/*
 * Converts the broadcast fragment between JSON and its Kotlin model with Apollo adapters, in both
 * directions. Each fromJson first reads its own named fields in a selectName loop. It then rewinds
 * the same object and hands it to the adapters of the fragments it spreads, so every fragment sees
 * the whole object. The top adapter reaches Node through EpgEntries, which reads a list of Node
 * objects and buffers each one so that Node can rewind it. Each toJson writes its own fields and
 * the fragments' fields into the object the enclosing obj adapter has opened, without opening one
 * of its own.
 */
package dk.tv2.player.mobile.fragments.fragment

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// @formatter:off
object BroadcastFragmentImpl_ResponseAdapter {

  /**
   * Needs a reader that can rewind, because it reads the same object three times: once for its own
   * fields and once for each spread fragment.
   */
  object BroadcastFragment : Adapter<dk.tv2.player.mobile.fragments.fragment.BroadcastFragment> {

    /**
     * The position of a name in this list is what selectName returns, so the when branches below
     * must keep the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "epgEntries",
      "epgUpdateInterval"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.BroadcastFragment {
      var __typename: String? = null
      var epgEntries: dk.tv2.player.mobile.fragments.fragment.BroadcastFragment.EpgEntries? = null
      var epgUpdateInterval: Int? = null
      // The loop ends when selectName returns an index outside 0..2, which the else branch treats
      // as the end of this object's fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> epgEntries = EpgEntries.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> epgUpdateInterval = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Restarts the object from its first field; without this, EntityFragment would find nothing
      // left to read.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader,
          customScalarAdapters)
      // Rewinds again because EntityFragment has read to the end of the object.
      reader.rewind()
      val tagsFragment = TagsFragmentImpl_ResponseAdapter.TagsFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws if __typename was absent, while epgEntries and epgUpdateInterval may stay
      // null.
      return dk.tv2.player.mobile.fragments.fragment.BroadcastFragment(
        __typename = __typename!!,
        epgEntries = epgEntries,
        epgUpdateInterval = epgUpdateInterval,
        entityFragment = entityFragment,
        tagsFragment = tagsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.BroadcastFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("epgEntries")
      EpgEntries.obj().nullable().toJson(writer, customScalarAdapters, value.epgEntries)
      writer.name("epgUpdateInterval")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.epgUpdateInterval)
      // The fragments write their fields straight into the same object, so the output is one flat
      // object rather than nested ones.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,
          value.entityFragment)
      TagsFragmentImpl_ResponseAdapter.TagsFragment.toJson(writer, customScalarAdapters,
          value.tagsFragment)
    }
  }

  object EpgEntries : Adapter<dk.tv2.player.mobile.fragments.fragment.BroadcastFragment.EpgEntries> {

    private val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.BroadcastFragment.EpgEntries {
      var nodes: List<dk.tv2.player.mobile.fragments.fragment.BroadcastFragment.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Built from the inside out: each Node is buffered with obj(true) so that its rewind
          // works, each element may be null, and the list itself may be null.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.player.mobile.fragments.fragment.BroadcastFragment.EpgEntries(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.BroadcastFragment.EpgEntries
    ) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  object Node : Adapter<dk.tv2.player.mobile.fragments.fragment.BroadcastFragment.Node> {

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.tv2.player.mobile.fragments.fragment.BroadcastFragment.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the buffered reader that EpgEntries gives each Node through obj(true).
      reader.rewind()
      val epgFragment = EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(reader,
          customScalarAdapters)
      return dk.tv2.player.mobile.fragments.fragment.BroadcastFragment.Node(
        __typename = __typename!!,
        epgFragment = epgFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.tv2.player.mobile.fragments.fragment.BroadcastFragment.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters,
          value.epgFragment)
    }
  }
}
