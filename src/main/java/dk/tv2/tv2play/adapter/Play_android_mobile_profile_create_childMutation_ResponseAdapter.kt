/*
 * Maps the child profile creation mutation's JSON response to Kotlin objects and back through
 * three nested adapters: Data handles the createProfile key, CreateProfile the profile fields, and
 * Avatar the profile's avatar. Parsing runs top-down, with each fromJson calling the next adapter
 * when its nested field name comes up. Each adapter builds its object only once the reader yields
 * no further matching name. Serialisation follows the same chain and writes every field by name in
 * list order. CreateProfile and Avatar are reached through obj(false).nullable(), so their own
 * methods handle just the fields inside the braces.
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
import dk.tv2.tv2play.Play_android_mobile_profile_create_childMutation

@StabilityInferred(parameters = 0)
object Play_android_mobile_profile_create_childMutation_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object Avatar : Adapter<Play_android_mobile_profile_create_childMutation.Avatar> {
    /**
     * Index order matters: selectName reports "id" as 0, "altText" as 1 and "url" as 2, which is
     * how fromJson picks the branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "altText",
      "url"
    )

    /**
     * The object braces around these three pairs come from the obj wrapper at the call site, not
     * from this method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_profile_create_childMutation.Avatar) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("altText")
      StringAdapter.toJson(writer, customScalarAdapters, value.altText)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_profile_create_childMutation.Avatar {
      var _id: String? = null
      var _altText: String? = null
      var _url: String? = null
      // Loops until selectName returns a value other than 0, 1 or 2; a name seen twice keeps its
      // last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _altText = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id, altText or url makes the matching !! throw a NullPointerException, so a
      // partial avatar object never becomes an Avatar.
      return Play_android_mobile_profile_create_childMutation.Avatar(
        id = _id!!,
        altText = _altText!!,
        url = _url!!
      )
    }
  }

  @StabilityInferred(parameters = 0)
  object CreateProfile : Adapter<Play_android_mobile_profile_create_childMutation.CreateProfile> {
    /**
     * Indices 0 to 5 here correspond one to one with the branches in fromJson below; for example,
     * "restricted" is 3 and is read with BooleanAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "profileId",
      "name",
      "profileToken",
      "restricted",
      "avatarId",
      "avatar"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_profile_create_childMutation.CreateProfile) {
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
      // The avatar value may be null, in which case JSON null is written instead of an object.
      Avatar.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_profile_create_childMutation.CreateProfile {
      var _profileId: Int? = null
      var _name: String? = null
      var _profileToken: String? = null
      var _restricted: Boolean? = null
      var _avatarId: String? = null
      var _avatar: Play_android_mobile_profile_create_childMutation.Avatar? = null
      // Each recognised name reads exactly one value with the adapter for its type; for
      // "profileId": 12, branch 0 stores 12 through IntAdapter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _profileId = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _profileToken = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _restricted = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _avatarId = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _avatar = Avatar.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // profileId, name, profileToken, restricted and avatarId must all have been read or their !!
      // fails; avatar alone may be null.
      return Play_android_mobile_profile_create_childMutation.CreateProfile(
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
  object Data : Adapter<Play_android_mobile_profile_create_childMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "createProfile"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Play_android_mobile_profile_create_childMutation.Data) {
      writer.name("createProfile")
      // A null createProfile is emitted as JSON null.
      CreateProfile.obj(false).nullable().toJson(writer, customScalarAdapters, value.createProfile)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Play_android_mobile_profile_create_childMutation.Data {
      var _createProfile: Play_android_mobile_profile_create_childMutation.CreateProfile? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null here leaves _createProfile null, which Data accepts.
          0 -> _createProfile = CreateProfile.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Play_android_mobile_profile_create_childMutation.Data(
        createProfile = _createProfile
      )
    }
  }
}
