/*
 * Defines a GraphQL mutation that sets a profile's name and avatar, holding its three arguments as
 * its own properties. The variables adapter writes those properties as JSON variables for the
 * document. The response adapter reads the reply into Data, whose nesting mirrors the selection
 * set in OPERATION_DOCUMENT. rootField ties the schema's Mutation type to the generated
 * selections. As a data class, two instances with the same arguments compare equal.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_profile_updateMutation_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_profile_updateMutation_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_profile_updateMutationSelections

/**
 * The three constructor values fill $profileId, $profileName and $avatarId in OPERATION_DOCUMENT,
 * and serializeVariables passes this instance so the adapter can read them.
 */
data class Play_android_mobile_profile_updateMutation(
  val profileId: Int,
  val profileName: String,
  val avatarId: String,
) : Mutation<Play_android_mobile_profile_updateMutation.Data> {

  data class Avatar(
    val id: String,
    val altText: String,
    val url: String,
  )

  data class UpdateProfile(
    val profileId: Int,
    val name: String,
    val profileToken: String,
    val restricted: Boolean,
    val avatarId: String,
    val avatar: Avatar?,
  )

  /**
   * updateProfile is nullable, so a reply whose updateProfile field is null decodes to a Data
   * holding null rather than failing.
   */
  data class Data(
    val updateProfile: UpdateProfile?,
  ) : Operation.Data

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_profile_updateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Play_android_mobile_profile_updateMutation_ResponseAdapter.Data.obj()

  /**
   * Names the root "data" with the Mutation type and attaches the selection tree that must list
   * the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = dk.tv2.tv2play.type.Mutation.type
  )
  .selections(Play_android_mobile_profile_updateMutationSelections.__root)
  .build()

  companion object {
    const val OPERATION_ID: String = "c300428658c9f82f3aa63c4ddc16037308ac31d1602f40c3d62b24eed18bc535"

    // Each $ is escaped so Kotlin does not read $profileId as a string template, and the inner
    // profile object groups name and avatarId into one input argument.
    val OPERATION_DOCUMENT: String
      get() = "mutation play_android_mobile_profile_update(\$profileId: Int!, \$profileName: String!, \$avatarId: String!) { updateProfile(id: \$profileId, profile: { name: \$profileName avatarId: \$avatarId } ) { profileId name profileToken restricted avatarId avatar { id altText url } } }"

    const val OPERATION_NAME: String = "play_android_mobile_profile_update"
  }
}
