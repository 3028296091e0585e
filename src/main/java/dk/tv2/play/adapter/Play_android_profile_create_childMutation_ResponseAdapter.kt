/*
 * Converts the JSON response of the child-profile creation mutation into nested Kotlin objects and
 * back. Data reads the single createProfile entry and hands its object to CreateProfile, which in
 * turn hands the avatar object to Avatar. Each nested level is wrapped with obj() for the object
 * braces and nullable() for JSON null, so the inner adapters only deal with fields. Reading and
 * writing use the same field names, so output from toJson can be read back by fromJson.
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
import dk.tv2.play.Play_android_profile_create_childMutation

public object Play_android_profile_create_childMutation_ResponseAdapter {
  public object Data : Adapter<Play_android_profile_create_childMutation.Data> {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * must stay in step with this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "createProfile"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_profile_create_childMutation.Data {
      var createProfile: Play_android_profile_create_childMutation.CreateProfile? = null
      // Keys may arrive in any order, and each match fills its slot. The loop stops once
      // selectName yields an index with no branch. If createProfile never appears, Data is still
      // built, with a null createProfile.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createProfile = CreateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_profile_create_childMutation.Data(
        createProfile = createProfile
      )
    }

    /**
     * Only the field is written here; the caller's object wrapper supplies the surrounding braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_profile_create_childMutation.Data) {
      writer.name("createProfile")
      CreateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.createProfile)
    }
  }

  public object CreateProfile : Adapter<Play_android_profile_create_childMutation.CreateProfile> {
    /**
     * Indices 0 through 5 map to the numbered branches in fromJson, so reordering this list alone
     * would put values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "profileId",
      "name",
      "profileToken",
      "restricted",
      "avatarId",
      "avatar"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_profile_create_childMutation.CreateProfile {
      var profileId: Int? = null
      var name: String? = null
      var profileToken: String? = null
      var restricted: Boolean? = null
      var avatarId: String? = null
      var avatar: Play_android_profile_create_childMutation.Avatar? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> profileId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> profileToken = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> restricted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> avatarId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Avatar is the one optional field: a JSON null or an absent key both leave it null.
          5 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field except avatar is required. If its key never arrived, the !! throws
      // NullPointerException and the whole response fails to parse. For example, a payload with
      // profileId 7 but no profileToken fails here.
      return Play_android_profile_create_childMutation.CreateProfile(
        profileId = profileId!!,
        name = name!!,
        profileToken = profileToken!!,
        restricted = restricted!!,
        avatarId = avatarId!!,
        avatar = avatar
      )
    }

    /**
     * Fields are written in RESPONSE_NAMES order, and a null avatar is written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_profile_create_childMutation.CreateProfile) {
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

  public object Avatar : Adapter<Play_android_profile_create_childMutation.Avatar> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "altText",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_profile_create_childMutation.Avatar {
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
      // All three fields are required, so an avatar object missing url throws here, even though
      // the avatar itself may be null one level up.
      return Play_android_profile_create_childMutation.Avatar(
        id = id!!,
        altText = altText!!,
        url = url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Play_android_profile_create_childMutation.Avatar) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("altText")
      StringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
