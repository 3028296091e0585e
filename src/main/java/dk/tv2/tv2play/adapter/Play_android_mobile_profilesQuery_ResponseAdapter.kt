/*
 * Converts the JSON response of a profiles query to nested values and back. Data holds an optional
 * Profiles, which holds an optional list of messages and an optional list of Node entries. Each
 * Node carries five required fields plus an optional Avatar. Reading walks down this chain, and
 * each level hands its nested value to the next adapter, wrapped in obj(), nullable() and list()
 * as the value's shape requires. Fields are matched by their index in RESPONSE_NAMES, so JSON
 * order does not matter; writing emits them in list order.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.Play_android_mobile_profilesQuery

object Play_android_mobile_profilesQuery_ResponseAdapter {
  object Data : Adapter<Play_android_mobile_profilesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("profiles")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_profilesQuery.Data {
      // Remains null if profiles is missing or null, so callers must handle a Data with no profile
      // list.
      var profiles: Play_android_mobile_profilesQuery.Profiles? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> profiles = Profiles.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_profilesQuery.Data(
        profiles = profiles
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_profilesQuery.Data,
    ) {
      writer.name("profiles")
      Profiles.obj().nullable().toJson(writer, customScalarAdapters,
          value.profiles)
    }
  }

  object Profiles : Adapter<Play_android_mobile_profilesQuery.Profiles> {
    val RESPONSE_NAMES: List<String> = listOf("messages", "nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_profilesQuery.Profiles {
      // Both lists and each of their entries may be null. An empty JSON array yields an empty
      // list, not null.
      var messages: List<String?>? = null
      var nodes: List<Play_android_mobile_profilesQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> messages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Read the wrapper chain from the outside in: an optional array whose entries are each
          // either null or a Node object. One Node that fails to read aborts the whole read.
          1 -> nodes = Node.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_profilesQuery.Profiles(
        messages = messages,
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_profilesQuery.Profiles,
    ) {
      writer.name("messages")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.messages)
      writer.name("nodes")
      // Uses the same wrapper chain as reading, so a list read from a response is written back
      // with its null entries kept in place.
      Node.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  object Node : Adapter<Play_android_mobile_profilesQuery.Node> {
    /**
     * Each index here matches a branch in fromJson below. Changing the order of one without the
     * other assigns values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("profileId", "name", "profileToken",
        "restricted", "avatarId", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_profilesQuery.Node {
      var profileId: Int? = null
      var name: String? = null
      var profileToken: String? = null
      var restricted: Boolean? = null
      var avatarId: String? = null
      var avatar: Play_android_mobile_profilesQuery.Avatar? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> profileId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> profileToken = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> restricted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> avatarId = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> avatar = Avatar.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A Node missing any of its first five fields throws on !!. The exception propagates up
      // through the list adapter and fails the entire Profiles read rather than skipping that
      // entry.
      return Play_android_mobile_profilesQuery.Node(
        profileId = profileId!!,
        name = name!!,
        profileToken = profileToken!!,
        restricted = restricted!!,
        avatarId = avatarId!!,
        avatar = avatar
      )
    }

    /**
     * Writes only name and value pairs. The surrounding object is opened and closed by the obj()
     * wrapper used in Profiles.toJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_profilesQuery.Node,
    ) {
      writer.name("profileId")
      IntAdapter.toJson(writer, customScalarAdapters, value.profileId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("profileToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.profileToken)
      writer.name("restricted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.restricted)
      writer.name("avatarId")
      StringAdapter.toJson(writer, customScalarAdapters, value.avatarId)
      writer.name("avatar")
      // Writes avatar: null when the Node has no avatar.
      Avatar.obj().nullable().toJson(writer, customScalarAdapters,
          value.avatar)
    }
  }

  /**
   * Reused for every Node's avatar. It holds no state, so one object serves all entries.
   */
  object Avatar : Adapter<Play_android_mobile_profilesQuery.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("id", "altText", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_profilesQuery.Avatar {
      var id: String? = null
      var altText: String? = null
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three avatar fields are required. An avatar object lacking url, for example, throws
      // even though the avatar itself is optional.
      return Play_android_mobile_profilesQuery.Avatar(
        id = id!!,
        altText = altText!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_profilesQuery.Avatar,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("altText")
      StringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
