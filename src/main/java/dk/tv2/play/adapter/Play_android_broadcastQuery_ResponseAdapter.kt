/*
 * Converts the JSON response of the broadcast query to and from the Play_android_broadcastQuery
 * model classes, with one adapter object for each nested selection. Parsing starts at Data, which
 * passes the "entity" object to Entity. Entity reads only __typename; when that matches Broadcast,
 * it rewinds the same object and lets OnBroadcast read the broadcast fields and the EntityFragment
 * fields from it. Node and Teaser use the same pattern: read __typename, rewind, then read their
 * fragment. Every adapter that rewinds is reached through obj(true), which buffers the object so
 * it can be read twice. toJson walks the same tree in the same order, writing each level's own
 * fields before its fragment's fields.
 */
package dk.tv2.play.adapter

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
import dk.tv2.play.Play_android_broadcastQuery
import dk.tv2.play.fragments.fragment.EntityFragmentImpl_ResponseAdapter
import dk.tv2.play.fragments.fragment.EntityTeaserFragmentImpl_ResponseAdapter
import dk.tv2.play.fragments.fragment.EpgFragmentImpl_ResponseAdapter

object Play_android_broadcastQuery_ResponseAdapter {

  object Data : Adapter<Play_android_broadcastQuery.Data> {
    /**
     * Positions in this list are the indices selectName returns, so branch 0 in the when below
     * means "entity"; reordering the list without changing the branches would store values in the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("entity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastQuery.Data {
      var _entity: Play_android_broadcastQuery.Entity? = null
      // Loops until selectName yields something other than a listed index; if "entity" never
      // appears, _entity stays null, which Data accepts.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole entity object because Entity.fromJson rewinds it after
          // reading __typename; nullable() turns a JSON null into a null entity without calling
          // Entity.
          0 -> _entity = Entity.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_broadcastQuery.Data(
        entity = _entity
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastQuery.Data) {
      writer.name("entity")
      Entity.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }
  }

  object Entity : Adapter<Play_android_broadcastQuery.Entity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastQuery.Entity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException here, before the type check, because the
      // branch below needs it to choose which shape to read.
      check(__typename != null) { "__typename was not found" }

      var _onBroadcast: Play_android_broadcastQuery.OnBroadcast? = null
      // The check is true only when __typename is one of the listed possible types, here just
      // Broadcast. A __typename of "Broadcast" yields an Entity with onBroadcast filled in; any
      // other value falls through to the final return with onBroadcast null.
      if (possibleTypes("Broadcast").evaluate(
        customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext,
        null)) {
        return reader.run {
          // Rewinds to the start of the buffered object so OnBroadcast reads every field,
          // including __typename, and not only what follows it.
          rewind()
          _onBroadcast = OnBroadcast.fromJson(reader, customScalarAdapters)
          Play_android_broadcastQuery.Entity(
            __typename = __typename,
            onBroadcast = _onBroadcast
          )
        }
      }

      return Play_android_broadcastQuery.Entity(
        __typename = __typename,
        onBroadcast = _onBroadcast
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastQuery.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only broadcasts carry the extra fields; for other types the object holds just __typename.
      if (value.onBroadcast != null) {
        OnBroadcast.toJson(writer, customScalarAdapters, value.onBroadcast)
      }
    }
  }

  object OnBroadcast : Adapter<Play_android_broadcastQuery.OnBroadcast> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "scalableLogo", "epgEntries", "teaser", "free")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastQuery.OnBroadcast {
      var __typename: String? = null
      var scalableLogo: Play_android_broadcastQuery.ScalableLogo? = null
      var epgEntries: Play_android_broadcastQuery.EpgEntries? = null
      var teaser: Play_android_broadcastQuery.Teaser? = null
      var free: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // scalableLogo has no nullable() wrapper, unlike epgEntries and teaser. It is not
          // buffered because ScalableLogo never rewinds.
          1 -> scalableLogo = ScalableLogo.obj().fromJson(reader, customScalarAdapters)
          2 -> epgEntries = EpgEntries.obj().nullable().fromJson(reader, customScalarAdapters)
          // teaser needs obj(true) because Teaser.fromJson rewinds to read its fragment.
          3 -> teaser = Teaser.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> free = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return reader.run {
        // After the query's own fields are collected, the object is read again from the start so
        // EntityFragment can pick its fields out of it. This needs a rewindable reader, which is
        // the case when OnBroadcast is reached through Entity's buffered object.
        rewind()
        val _entityFragment = EntityFragmentImpl_ResponseAdapter.EntityFragment.fromJson(
          reader, customScalarAdapters)
        // __typename and scalableLogo are non-null in the model, so a response missing either one
        // throws NullPointerException here; epgEntries, teaser and free may stay null.
        Play_android_broadcastQuery.OnBroadcast(
          __typename = __typename!!,
          scalableLogo = scalableLogo!!,
          epgEntries = epgEntries,
          teaser = teaser,
          free = free,
          entityFragment = _entityFragment
        )
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastQuery.OnBroadcast) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("scalableLogo")
      ScalableLogo.obj().toJson(writer, customScalarAdapters, value.scalableLogo)

      writer.name("epgEntries")
      EpgEntries.obj().nullable().toJson(writer, customScalarAdapters, value.epgEntries)

      writer.name("teaser")
      Teaser.obj(true).nullable().toJson(writer, customScalarAdapters, value.teaser)

      writer.name("free")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.free)
      // The fragment writes its fields into the same object after "free" without opening a new
      // one, just as fromJson read them from the same object.
      EntityFragmentImpl_ResponseAdapter.EntityFragment.toJson(writer, customScalarAdapters, value.entityFragment)
    }
  }

  object ScalableLogo : Adapter<Play_android_broadcastQuery.ScalableLogo> {
    val RESPONSE_NAMES: List<String> = listOf("regular")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastQuery.ScalableLogo {
      var regular: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> regular = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // regular is required: a missing key leaves it null, and !! throws.
      return Play_android_broadcastQuery.ScalableLogo(
        regular = regular!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastQuery.ScalableLogo) {
      writer.name("regular")
      StringAdapter.toJson(writer, customScalarAdapters, value.regular)
    }
  }

  object EpgEntries : Adapter<Play_android_broadcastQuery.EpgEntries> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastQuery.EpgEntries {
      var nodes: List<Play_android_broadcastQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both layers are nullable: the list may be null and so may each entry, so "nodes":
          // [null, {...}] gives a two-element list whose first item is null. Each entry is
          // buffered because Node rewinds.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_broadcastQuery.EpgEntries(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastQuery.EpgEntries) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<Play_android_broadcastQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return reader.run {
        // Rewinds so EpgFragment reads the whole node object, including the __typename already
        // consumed above.
        rewind()
        val _epgFragment = EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(
          reader, customScalarAdapters)
        Play_android_broadcastQuery.Node(
          __typename = __typename!!,
          epgFragment = _epgFragment
        )
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object right after __typename.
      EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters, value.epgFragment)
    }
  }

  object Teaser : Adapter<Play_android_broadcastQuery.Teaser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_broadcastQuery.Teaser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return reader.run {
        // Same rewind as in Node, so EntityTeaserFragment sees the teaser object from its first
        // field.
        rewind()
        val _entityTeaserFragment = EntityTeaserFragmentImpl_ResponseAdapter.EntityTeaserFragment.fromJson(
          reader, customScalarAdapters)
        Play_android_broadcastQuery.Teaser(
          __typename = __typename!!,
          entityTeaserFragment = _entityTeaserFragment
        )
      }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_broadcastQuery.Teaser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EntityTeaserFragmentImpl_ResponseAdapter.EntityTeaserFragment.toJson(writer, customScalarAdapters, value.entityTeaserFragment)
    }
  }
}
