package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_profile_create_adultMutation_ResponseAdapter
import dk.tv2.play.adapter.Play_android_profile_create_adultMutation_VariablesAdapter
import dk.tv2.play.selections.Play_android_profile_create_adultMutationSelections

data class Play_android_profile_create_adultMutation(
  val name: String,
  val avatarId: String
) : Mutation<Play_android_profile_create_adultMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Play_android_profile_create_adultMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = Play_android_profile_create_adultMutation_ResponseAdapter.Data.obj()

  /**
   * These selections must match the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Mutation.type
  ).selections(Play_android_profile_create_adultMutationSelections.__root).build()

  /**
   * createProfile is nullable, so callers must handle a response without a profile.
   */
  data class Data(
    val createProfile: CreateProfile?
  ) : Mutation.Data

  data class CreateProfile(
    val profileId: Int,
    val name: String,
    val profileToken: String,
    val restricted: Boolean,
    val avatarId: String,
    val avatar: Avatar?
  )

  data class Avatar(
    val id: String,
    val altText: String,
    val url: String
  )

  companion object {
    /**
     * Identifies this exact document text, so any edit to OPERATION_DOCUMENT must be matched by a
     * new id.
     */
    const val OPERATION_ID: String =
        "8f96a04e679c9682110c5b29cd92f992dd42ff8272f182209f08b194082193e8"

    /**
     * restricted is fixed to false in the text, so profiles created here are never restricted;
     * only name and avatarId come from variables. The \$ escapes keep Kotlin from treating $name
     * and $avatarId as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation play_android_profile_create_adult(\$name: String!, \$avatarId: String!) { createProfile(profile: { name: \$name avatarId: \$avatarId restricted: false } ) { profileId name profileToken restricted avatarId avatar { id altText url } } }"

    const val OPERATION_NAME: String = "play_android_profile_create_adult"
  }
}
