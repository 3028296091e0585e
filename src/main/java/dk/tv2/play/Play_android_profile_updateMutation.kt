/*
 * Defines a GraphQL mutation that sets a profile's name and avatar and reads the updated profile
 * back. Each instance carries the three variables, which serializeVariables writes to JSON through
 * the variables adapter. adapter() parses the response into Data, UpdateProfile and Avatar.
 * rootField() pairs the response root type with the generated selections so the client can map
 * response fields. id(), document() and name() return the companion constants unchanged.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

import dk.tv2.play.adapter.Play_android_profile_updateMutation_ResponseAdapter
import dk.tv2.play.adapter.Play_android_profile_updateMutation_VariablesAdapter
import dk.tv2.play.selections.Play_android_profile_updateMutationSelections
import com.apollographql.apollo3.api.obj

/**
 * As a data class, two instances with the same profileId, profileName and avatarId are equal and
 * hash alike.
 */
data class Play_android_profile_updateMutation(
  val profileId: Int,
  val profileName: String,
  val avatarId: String,
) : Mutation<Play_android_profile_updateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_profile_updateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() turns the Data adapter into one that reads and writes a JSON object around those fields.
   */
  override fun adapter(): Adapter<Data> = Play_android_profile_updateMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Mutation.type
  ).selections(Play_android_profile_updateMutationSelections.__root).build()

  /**
   * updateProfile is nullable, so a null result from the server yields Data with no profile rather
   * than a parse failure.
   */
  data class Data(
    val updateProfile: UpdateProfile?,
  ) : Mutation.Data

  data class UpdateProfile(
    val profileId: Int,
    val name: String,
    val profileToken: String,
    val restricted: Boolean,
    val avatarId: String,
    val avatar: Avatar?,
  )

  data class Avatar(
    val id: String,
    val altText: String,
    val url: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "225c68742daec43c8365b0bed44c0d75bc4329721806c4c94e2b00b6f56ffd0c"

    /**
     * profileName is sent as the name field of the nested profile input, while profileId goes in
     * as the id argument. The selected fields match UpdateProfile and Avatar one for one.
     */
    val OPERATION_DOCUMENT: String =
      "mutation play_android_profile_update(\$profileId: Int!, \$profileName: String!, \$avatarId: String!) { updateProfile(id: \$profileId, profile: { name: \$profileName " +
      "avatarId: \$avatarId } ) { profileId name profileToken restricted avatarId avatar { id altText url } } }"

    const val OPERATION_NAME: String = "play_android_profile_update"
  }
}
