/*
 * Apollo response adapters that turn the broadcast query's JSON response into the query's Kotlin
 * data classes and write those classes back out as JSON. Data reads the optional entity. Entity
 * reads only __typename, and when that type matches Broadcast it rewinds the reader and parses the
 * same object again through OnBroadcast. OnBroadcast, Teaser and Node each read their own fields,
 * then rewind so that a fragment adapter can read the same object a second time. Each toJson
 * writes its own fields and then calls the fragment adapter to write more fields into the same
 * open object.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import dk.tv2.tv2play.Play_android_mobile_broadcastQuery
import dk.tv2.tv2play.fragments.fragment.EntityFragment
import dk.tv2.tv2play.fragments.fragment.EntityFragmentImpl_ResponseAdapter
import dk.tv2.tv2play.fragments.fragment.EntityTeaserFragment
import dk.tv2.tv2play.fragments.fragment.EntityTeaserFragmentImpl_ResponseAdapter
import dk.tv2.tv2play.fragments.fragment.EpgFragment
import dk.tv2.tv2play.fragments.fragment.EpgFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object Play_android_mobile_broadcastQuery_ResponseAdapter {
  /**
   * Entry point for the whole response: the top-level object has only the entity field, and entity
   * stays null when the key is missing or its value is JSON null.
   */
  object Data : Adapter<Play_android_mobile_broadcastQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_broadcastQuery.Data {
      var _entity: Play_android_mobile_broadcastQuery.Entity? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES) 
        when (__name) {
          // obj(true) buffers the entity object so that Entity.fromJson can call rewind on it
          // after it has read __typename.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_broadcastQuery.Data(
        entity = _entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Play_android_mobile_broadcastQuery.Data) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.entity)
    }

    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * must keep the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf("entity")
  }


  /**
   * Reads only __typename in its first pass and leaves onBroadcast null unless the type condition
   * holds.
   */
  object Entity : Adapter<Play_android_mobile_broadcastQuery.Entity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_broadcastQuery.Entity {
      var onBroadcast: Play_android_mobile_broadcastQuery.OnBroadcast? = null
      var __typename: String? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES) 
        when (__name) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException when the object has no __typename, because the type check
      // below cannot run without it.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // Only parse the Broadcast fields when the typename matches
      if (possibleTypes("Broadcast").evaluate(customScalarAdapters.adapterContext.variables(),
              __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already used up the object, so the reader returns to its start before
        // OnBroadcast reads the Broadcast fields from the same buffered data.
        reader.rewind()
        onBroadcast =
            OnBroadcast.fromJson(reader, customScalarAdapters)
      }
      return Play_android_mobile_broadcastQuery.Entity(
        __typename = __typename
      ,
        onBroadcast = onBroadcast
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Play_android_mobile_broadcastQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnBroadcast writes its fields into the object that the enclosing obj wrapper has already
      // opened, so the result stays a single flat object.
      if (value.onBroadcast != null) {
        OnBroadcast.toJson(writer, customScalarAdapters, value.onBroadcast)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }


  /**
   * Parses a Broadcast, whose fields come both from this query and from EntityFragment, all taken
   * from one JSON object.
   */
  object OnBroadcast : Adapter<Play_android_mobile_broadcastQuery.OnBroadcast> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_broadcastQuery.OnBroadcast {
      var __typename: String? = null
      var scalableLogo: Play_android_mobile_broadcastQuery.ScalableLogo? = null
      var epgEntries: Play_android_mobile_broadcastQuery.EpgEntries? = null
      var teaser: Play_android_mobile_broadcastQuery.Teaser? = null
      var free: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // scalableLogo is not wrapped in nullable(), so a JSON null here fails in the adapter
          // and does not come back as null.
          1 -> scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          2 -> epgEntries = EpgEntries.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> teaser = Teaser.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // free may be absent or null, and both cases leave it null.
          4 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // EntityFragment reads its own fields from the start of this same object. That works only
      // because the caller's obj(true) buffering lets the reader rewind.
      reader.rewind()
      val entityFragment: EntityFragment =
          EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(reader, customScalarAdapters)
      // The !! checks throw NullPointerException when __typename or scalableLogo did not appear in
      // the response. epgEntries, teaser and free may stay null.
      return Play_android_mobile_broadcastQuery.OnBroadcast(
        __typename = __typename!!,
        scalableLogo = scalableLogo!!,
        epgEntries = epgEntries,
        teaser = teaser,
        free = free,
        entityFragment = entityFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Play_android_mobile_broadcastQuery.OnBroadcast) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)
      writer.name("epgEntries")
      EpgEntries.obj().nullable().toJson(writer, customScalarAdapters,
          value.epgEntries)
      writer.name("teaser")
      Teaser.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.teaser)
      writer.name("free")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)
      // Fragment fields are appended after this adapter's own fields inside the same object,
      // mirroring the two-pass read in fromJson.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters,
          value.entityFragment)
    }

    /**
     * For example, selectName returns 3 for "teaser", which picks the Teaser branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "scalableLogo", "epgEntries",
        "teaser", "free")
  }


  /**
   * Same two-pass pattern as OnBroadcast: it reads __typename, rewinds, then lets
   * EntityTeaserFragment read the object. Teaser.obj(true) in OnBroadcast provides the buffering
   * that makes the rewind work.
   */
  object Teaser : Adapter<Play_android_mobile_broadcastQuery.Teaser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_broadcastQuery.Teaser {
      var __typename: String? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES) 
        when (__name) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val entityTeaserFragment: EntityTeaserFragment =
          EntityTeaserFragmentImpl_ResponseAdapter.EntityTeaserFragment.fromJson(reader,
          customScalarAdapters)
      return Play_android_mobile_broadcastQuery.Teaser(
        __typename = __typename!!
      ,
        entityTeaserFragment = entityTeaserFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Play_android_mobile_broadcastQuery.Teaser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EntityTeaserFragmentImpl_ResponseAdapter.EntityTeaserFragment.toJson(writer,
          customScalarAdapters, value.entityTeaserFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }


  /**
   * Holds the EPG node list. Both the list and each item may be null.
   */
  object EpgEntries : Adapter<Play_android_mobile_broadcastQuery.EpgEntries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_broadcastQuery.EpgEntries {
      var nodes: List<Play_android_mobile_broadcastQuery.Node?>? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES) 
        when (__name) {
          // The adapter chain reads a nullable list whose items are nullable buffered Node
          // objects. For example, [{...}, null] gives a two-item list whose second item is null,
          // and a missing key leaves nodes null.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_broadcastQuery.EpgEntries(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Play_android_mobile_broadcastQuery.EpgEntries) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf("nodes")
  }


  /**
   * A logo object with only the regular string, which must be present.
   */
  object ScalableLogo : Adapter<Play_android_mobile_broadcastQuery.ScalableLogo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_broadcastQuery.ScalableLogo {
      var regular: String? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES) 
        when (__name) {
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // regular!! throws when the logo object has no regular field.
      return Play_android_mobile_broadcastQuery.ScalableLogo(
        regular = regular!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Play_android_mobile_broadcastQuery.ScalableLogo) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }

    val RESPONSE_NAMES: List<String> = listOf("regular")
  }


  /**
   * Same two-pass pattern, with EpgFragment filling in the rest of each node. Node.obj(true) in
   * EpgEntries buffers each item so rewind can replay it.
   */
  object Node : Adapter<Play_android_mobile_broadcastQuery.Node> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_broadcastQuery.Node {
      var __typename: String? = null
      while (true) {
        val __name = reader.selectName(RESPONSE_NAMES) 
        when (__name) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has already read past __typename, so EpgFragment needs the reader back at the
      // start of the object.
      reader.rewind()
      val epgFragment: EpgFragment =
          EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(reader, customScalarAdapters)
      return Play_android_mobile_broadcastQuery.Node(
        __typename = __typename!!,
        epgFragment = epgFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        Play_android_mobile_broadcastQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // EpgFragment writes its fields into the same node object right after __typename.
      EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters,
          value.epgFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
