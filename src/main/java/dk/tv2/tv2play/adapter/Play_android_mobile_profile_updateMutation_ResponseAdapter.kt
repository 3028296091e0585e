/*
 * Converts the JSON response of an update mutation to nested values and back. Data holds an
 * optional UpdateProfile, which has five required fields and an optional Avatar with three
 * required strings. Each fromJson loops over selectName and stores a value by its index in
 * RESPONSE_NAMES, so fields may arrive in any order, and a repeated field keeps its last value.
 * Nested objects pass through obj() and nullable(), which open and close the JSON object and
 * accept a JSON null. Each toJson writes the fields back in RESPONSE_NAMES order.
 */
package dk.tv2.tv2play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.Play_android_mobile_profile_updateMutation

object Play_android_mobile_profile_updateMutation_ResponseAdapter {
  object Data : Adapter<Play_android_mobile_profile_updateMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_profile_updateMutation.Data {
      // Null until the field is read, and still null when the field is missing or is JSON null,
      // because the nullable wrapper allows both.
      var updateProfile: Play_android_mobile_profile_updateMutation.UpdateProfile? = null
      // The label only names the loop that break leaves; the unlabelled loops below behave the
      // same way.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateProfile = UpdateProfile.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return Play_android_mobile_profile_updateMutation.Data(
        updateProfile = updateProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_profile_updateMutation.Data,
    ) {
      // Always written, so an absent profile is serialized as updateProfile: null rather than
      // dropped.
      writer.name("updateProfile")
      UpdateProfile.obj().nullable().toJson(writer, customScalarAdapters,
          value.updateProfile)
    }
  }

  object UpdateProfile : Adapter<Play_android_mobile_profile_updateMutation.UpdateProfile> {
    /**
     * The index order must match the when branches in fromJson. Reordering this list without
     * changing the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("profileId", "name", "profileToken",
        "restricted", "avatarId", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_profile_updateMutation.UpdateProfile {
      var profileId: Int? = null
      var name: String? = null
      var profileToken: String? = null
      var restricted: Boolean? = null
      var avatarId: String? = null
      var avatar: Play_android_mobile_profile_updateMutation.Avatar? = null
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
      // Each !! throws a NullPointerException when its field was absent. A response missing
      // profileId, name, profileToken, restricted or avatarId therefore fails here, and only
      // avatar may be left out.
      return Play_android_mobile_profile_updateMutation.UpdateProfile(
        profileId = profileId!!,
        name = name!!,
        profileToken = profileToken!!,
        restricted = restricted!!,
        avatarId = avatarId!!,
        avatar = avatar
      )
    }

    /**
     * Assumes the enclosing object is already open. The obj() wrapper in Data.toJson begins and
     * ends it around this call.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_profile_updateMutation.UpdateProfile,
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
      Avatar.obj().nullable().toJson(writer, customScalarAdapters,
          value.avatar)
    }
  }

  object Avatar : Adapter<Play_android_mobile_profile_updateMutation.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf("id", "altText", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_mobile_profile_updateMutation.Avatar {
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
      // id, altText and url are all required. A missing one throws here, and the failure
      // propagates out through UpdateProfile.fromJson.
      return Play_android_mobile_profile_updateMutation.Avatar(
        id = id!!,
        altText = altText!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_mobile_profile_updateMutation.Avatar,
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
