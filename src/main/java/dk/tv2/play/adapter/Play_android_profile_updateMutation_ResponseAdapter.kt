/*
 * Converts the JSON response of the profile update mutation into nested Kotlin objects and back.
 * It has the same shape as the child-profile creation response: Data holds an optional
 * updateProfile, which holds an optional avatar. Each nested adapter is wrapped by obj() for the
 * object braces and nullable() for JSON null, so the inner adapters see only fields. These
 * adapters are separate from the creation ones because they build the update mutation's own types.
 */
package dk.tv2.play.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.play.Play_android_profile_updateMutation

public object Play_android_profile_updateMutation_ResponseAdapter {
  public object Data : Adapter<Play_android_profile_updateMutation.Data> {
    /**
     * The position of each name is the index selectName returns, and the when branch below matches
     * on it.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "updateProfile"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_profile_updateMutation.Data {
      var updateProfile: Play_android_profile_updateMutation.UpdateProfile? = null
      // Key order does not matter. The loop ends once selectName returns an index with no branch,
      // and a missing updateProfile leaves the result with null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateProfile = UpdateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_profile_updateMutation.Data(
        updateProfile = updateProfile
      )
    }

    /**
     * Writes the field only; the outer braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_profile_updateMutation.Data) {
      writer.name("updateProfile")
      UpdateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.updateProfile)
    }
  }

  public object UpdateProfile : Adapter<Play_android_profile_updateMutation.UpdateProfile> {
    /**
     * This order must match the numbered branches in fromJson; for example, index 3 is restricted
     * and is read with BooleanAdapter.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "profileId",
      "name",
      "profileToken",
      "restricted",
      "avatarId",
      "avatar"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_profile_updateMutation.UpdateProfile {
      var profileId: Int? = null
      var name: String? = null
      var profileToken: String? = null
      var restricted: Boolean? = null
      var avatarId: String? = null
      var avatar: Play_android_profile_updateMutation.Avatar? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> profileId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> profileToken = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> restricted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> avatarId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Only avatar may be absent or JSON null, and either case gives a null avatar.
          5 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // profileId, name, profileToken, restricted and avatarId are required. If any of them is
      // absent, its !! throws NullPointerException, so a response with only profileId and name
      // fails here rather than yielding a partial profile.
      return Play_android_profile_updateMutation.UpdateProfile(
        profileId = profileId!!,
        name = name!!,
        profileToken = profileToken!!,
        restricted = restricted!!,
        avatarId = avatarId!!,
        avatar = avatar
      )
    }

    /**
     * Writes every field in RESPONSE_NAMES order, and a null avatar becomes JSON null rather than
     * an omitted key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_profile_updateMutation.UpdateProfile) {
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
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  public object Avatar : Adapter<Play_android_profile_updateMutation.Avatar> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "altText",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_profile_updateMutation.Avatar {
      var id: String? = null
      var altText: String? = null
      var url: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> altText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, altText and url are all required, so an avatar object lacking any of them aborts
      // parsing of the whole response.
      return Play_android_profile_updateMutation.Avatar(
        id = id!!,
        altText = altText!!,
        url = url!!
      )
    }

    /**
     * Uses the same field names as fromJson, so the output can be read back by it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_profile_updateMutation.Avatar) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("altText")
      StringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
