/*
 * Converts the JSON of a single EPG broadcast fragment to and from its Kotlin model, with one
 * adapter object per nested type. SingleEpgBroadcastFragment reads __typename, scalableLogo and
 * epgEntries. It hands the logo to ScalableLogo and the entries to EpgEntries, which reads each
 * list element with Node. SingleEpgBroadcastFragment and Node each read their own fields, then
 * rewind the reader and pass the same JSON object to another fragment's adapter, so the reader
 * must support rewinding. Writing follows the same path, appending the other fragment's fields
 * into the same JSON object.
 */
package dk.tv2.play.fragments.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SingleEpgBroadcastFragmentImpl_ResponseAdapter {
  object ScalableLogo : Adapter<dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.ScalableLogo> {
    val RESPONSE_NAMES: List<String> = listOf(
      "regular"
    )

    /**
     * Reads fields until selectName returns anything other than 0. regular is required, so if the
     * field is missing, the !! on return throws a NullPointerException instead of building a logo.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.ScalableLogo {
      var regular: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.ScalableLogo(
        regular = regular!!
      )
    }

    /**
     * Writes only the field, because the surrounding object braces come from the obj() wrapper
     * that callers apply.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.ScalableLogo) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }

  object EpgEntries : Adapter<dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.EpgEntries> {
    val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.EpgEntries {
      var nodes: List<dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.Node?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element in memory so Node can rewind it. nullable() around both
          // the element and the list lets either be JSON null: for example [null, {...}] gives a
          // list whose first item is null, and an absent field leaves nodes null.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.EpgEntries(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.EpgEntries) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.Node {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Reading __typename leaves the reader past this object's fields, and rewind returns to the
      // object start so EpgFragment's adapter can read the same fields. This works here because
      // EpgEntries wraps each element with obj(true).
      reader.rewind()
      val epgFragment = EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.Node(
        __typename = __typename!!,
        epgFragment = epgFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the EpgFragment's fields into the same JSON object after __typename, matching how
      // fromJson read both from one object.
      EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters, value.epgFragment)
    }
  }

  object SingleEpgBroadcastFragment : Adapter<dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "scalableLogo",
      "epgEntries"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment {
      var __typename: String? = null
      var scalableLogo: dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.ScalableLogo? = null
      var epgEntries: dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment.EpgEntries? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          // epgEntries is optional, so an explicit null or an absent field leaves it null.
          // scalableLogo on the line above has no nullable() and is required by the !! below.
          2 -> epgEntries = EpgEntries.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind lets EntityFragment re-read this object's fields from the start. This adapter
      // does not buffer its own object, so the reader the caller passes in must already be
      // rewindable.
      reader.rewind()
      val entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      return dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment(
        __typename = __typename!!,
        scalableLogo = scalableLogo!!,
        epgEntries = epgEntries,
        entityFragment = entityFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: dk.tv2.play.fragments.fragment.SingleEpgBroadcastFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)
      writer.name("epgEntries")
      EpgEntries.obj().nullable().toJson(writer, customScalarAdapters, value.epgEntries)
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }
}
