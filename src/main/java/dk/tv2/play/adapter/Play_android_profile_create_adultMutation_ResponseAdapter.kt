/*
 * Converts the JSON response of the adult-profile creation mutation to and from model objects.
 * Data holds an optional createProfile, which carries the new profile's id, name, token,
 * restricted flag and avatar id, plus an optional Avatar. Each fromJson collects fields by index
 * into local nullable variables in whatever order the keys arrive, then builds the model. As a
 * result, required fields are checked only after the whole object has been read. Each toJson
 * writes the keys in the fixed order of RESPONSE_NAMES, and nullable object fields go through
 * obj().nullable() so that null becomes a JSON null instead of a nested object.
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
import dk.tv2.play.Play_android_profile_create_adultMutation

public object Play_android_profile_create_adultMutation_ResponseAdapter {
  public object Data : Adapter<Play_android_profile_create_adultMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("createProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_profile_create_adultMutation.Data {
      // Stays null when createProfile is missing from the response or is JSON null.
      var createProfile: Play_android_profile_create_adultMutation.CreateProfile? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createProfile = CreateProfile.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return Play_android_profile_create_adultMutation.Data(
        createProfile = createProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_profile_create_adultMutation.Data,
    ) {
      writer.name("createProfile")
      CreateProfile.obj().nullable().toJson(writer, customScalarAdapters,
          value.createProfile)
    }
  }

  public object CreateProfile : Adapter<Play_android_profile_create_adultMutation.CreateProfile> {
    /**
     * The index positions here drive the when branches below, from 0 for profileId to 5 for
     * avatar, so any reordering of this list must be matched there.
     */
    public val RESPONSE_NAMES: List<String> = listOf("profileId", "name", "profileToken",
        "restricted", "avatarId", "avatar")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_profile_create_adultMutation.CreateProfile {
      var profileId: Int? = null
      var name: String? = null
      var profileToken: String? = null
      var restricted: Boolean? = null
      var avatarId: String? = null
      var avatar: Play_android_profile_create_adultMutation.Avatar? = null

      // A repeated key simply overwrites the earlier value, and the loop ends once selectName
      // returns an index outside the list.
      while(true) {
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

      // The !! checks make profileId, name, profileToken, restricted and avatarId mandatory: if
      // any was absent, building the model throws NullPointerException, while a missing avatar
      // just yields null.
      return Play_android_profile_create_adultMutation.CreateProfile(
        profileId = profileId!!,
        name = name!!,
        profileToken = profileToken!!,
        restricted = restricted!!,
        avatarId = avatarId!!,
        avatar = avatar
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_profile_create_adultMutation.CreateProfile,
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
      // Writes null when the profile has no avatar; otherwise writes a nested object with id,
      // altText and url.
      Avatar.obj().nullable().toJson(writer, customScalarAdapters,
          value.avatar)
    }
  }

  public object Avatar : Adapter<Play_android_profile_create_adultMutation.Avatar> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "altText", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Play_android_profile_create_adultMutation.Avatar {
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

      // All three avatar fields are required; for example, an avatar object without url fails here
      // with NullPointerException.
      return Play_android_profile_create_adultMutation.Avatar(
        id = id!!,
        altText = altText!!,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Play_android_profile_create_adultMutation.Avatar,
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
