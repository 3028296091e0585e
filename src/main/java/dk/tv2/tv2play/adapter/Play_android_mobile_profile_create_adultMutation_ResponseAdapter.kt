/*
 * Converts the JSON response of the adult profile creation mutation into Kotlin objects and back,
 * with one adapter object per nesting level. Data reads the top-level createProfile field and
 * passes its nested object to CreateProfile, which passes the avatar object to Avatar. Each
 * fromJson collects field values in local nullable variables while the reader yields matching
 * names, then builds the result. Each toJson writes the same fields by name in a fixed order. The
 * nested adapters are used through obj(false).nullable(), so they read and write only the fields
 * and leave the object braces to that wrapper.
 */
package dk.tv2.tv2play.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.Play_android_mobile_profile_create_adultMutation

@StabilityInferred(parameters = 0)
object Play_android_mobile_profile_create_adultMutation_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Avatar : Adapter<Play_android_mobile_profile_create_adultMutation.Avatar> {
    /**
     * The position of each name is the index selectName returns, so it must match the numbered
     * branches in fromJson; reordering this list without renumbering them would put values into
     * the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "altText",
      "url"
    )

    /**
     * Writes only name/value pairs, with no beginObject or endObject, because the obj wrapper at
     * the call site opens and closes the object around this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_profile_create_adultMutation.Avatar) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("altText")
      StringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_profile_create_adultMutation.Avatar {
      var _id: String? = null
      var _altText: String? = null
      var _url: String? = null
      // Fields may arrive in any order, and a repeated name just overwrites the earlier value; any
      // selectName result outside 0 to 2 ends the loop. For {"url":"u","id":"7","altText":"t"} the
      // branches run 2, 0, 1, and then the loop stops.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _altText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required: if one never arrived, its !! throws a NullPointerException
      // instead of building an Avatar.
      return Play_android_mobile_profile_create_adultMutation.Avatar(
        id = _id!!,
        altText = _altText!!,
        url = _url!!
      )
    }
  }

  @StabilityInferred(parameters = 0)
  object CreateProfile : Adapter<Play_android_mobile_profile_create_adultMutation.CreateProfile> {
    val RESPONSE_NAMES: List<String> = listOf(
      "profileId",
      "name",
      "profileToken",
      "restricted",
      "avatarId",
      "avatar"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_profile_create_adultMutation.CreateProfile) {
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
      // The nullable wrapper writes a null avatar as JSON null; otherwise the Avatar adapter fills
      // in the object.
      Avatar.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_profile_create_adultMutation.CreateProfile {
      var _profileId: Int? = null
      var _name: String? = null
      var _profileToken: String? = null
      var _restricted: Boolean? = null
      var _avatarId: String? = null
      var _avatar: Play_android_mobile_profile_create_adultMutation.Avatar? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _profileId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _profileToken = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _restricted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _avatarId = StringAdapter.fromJson(reader, customScalarAdapters)
          // JSON null here yields a null Avatar; an object is read field by field by
          // Avatar.fromJson.
          5 -> _avatar = Avatar.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Five fields are required and fail with a NullPointerException when missing, while avatar
      // may stay null, for example when the response carries "avatar": null or omits the key.
      return Play_android_mobile_profile_create_adultMutation.CreateProfile(
        profileId = _profileId!!,
        name = _name!!,
        profileToken = _profileToken!!,
        restricted = _restricted!!,
        avatarId = _avatarId!!,
        avatar = _avatar
      )
    }
  }

  @StabilityInferred(parameters = 0)
  object Data : Adapter<Play_android_mobile_profile_create_adultMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createProfile"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_profile_create_adultMutation.Data) {
      writer.name("createProfile")
      // createProfile may be null, which the nullable wrapper writes as JSON null.
      CreateProfile.obj(false).nullable().toJson(writer, customScalarAdapters, value.createProfile)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_profile_create_adultMutation.Data {
      var _createProfile: Play_android_mobile_profile_create_adultMutation.CreateProfile? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createProfile = CreateProfile.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a null or absent createProfile produces Data with createProfile
      // set to null rather than an error.
      return Play_android_mobile_profile_create_adultMutation.Data(
        createProfile = _createProfile
      )
    }
  }
}
