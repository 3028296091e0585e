/*
 * Defines an Apollo GraphQL mutation that creates a profile from a name and an avatar ID, then
 * reads back the new profile's fields. The two constructor values become $name and $avatarId
 * through the variables adapter. The document fixes restricted to false inside the input object,
 * so every call made through this class asks for an unrestricted profile. The response adapter
 * maps the reply into Data, CreateProfile and Avatar. rootField() links the Mutation root type to
 * the generated selections for that shape.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_profile_create_adultMutation_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_profile_create_adultMutation_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_profile_create_adultMutationSelections

/**
 * Create a new adult user profile.
 */
data class Play_android_mobile_profile_create_adultMutation(
  /**
   * The name of the profile to create.
   */
  public val name: String,
  /**
   * The ID of the avatar to associate with the profile.
   */
  public val avatarId: String,
) : Mutation<Play_android_mobile_profile_create_adultMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes name and avatarId as the $name and $avatarId variables. Both are declared String! in
   * the document, so neither may be null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_profile_create_adultMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      Play_android_mobile_profile_create_adultMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", dk.tv2.tv2play.type.Mutation.type)
      .selections(Play_android_mobile_profile_create_adultMutationSelections.__root)
      .build()

  /**
   * @param createProfile The created adult profile.
   */
  public data class Data(
    public val createProfile: CreateProfile?,
  ) : com.apollographql.apollo3.api.Operation.Data

  /**
   * Holds exactly the fields the document selects on createProfile. restricted comes from the
   * server's reply, not from the false literal sent in the input.
   */
  public data class CreateProfile(
    public val profileId: Int,
    public val name: String,
    public val profileToken: String,
    public val restricted: Boolean,
    public val avatarId: String,
    public val avatar: Avatar?,
  )

  /**
   * @param altText The alternative text of the avatar.
   * @param url The URL of the avatar.
   */
  public data class Avatar(
    public val id: String,
    public val altText: String,
    public val url: String,
  )

  /**
   * The ID, name and document are constants shared by every instance; only the variables differ
   * between calls.
   */
  public companion object {
    public const val OPERATION_ID: String =
        "fbaebd1eab7578257d8085ae4b318f978dd867b1752be16df82f9aade4aa1379"

    public const val OPERATION_NAME: String = "play_android_mobile_profile_create_adult"

    /**
     * restricted is written as a literal, not a variable, so callers cannot change it without
     * editing this string. ${'$'} produces the dollar signs the variables need.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation play_android_mobile_profile_create_adult(${'$'}name: String!, ${'$'}avatarId: String!) { createProfile(profile: { name: ${'$'}name avatarId: ${'$'}avatarId restricted: false } ) { profileId name profileToken restricted avatarId avatar { id altText url } } }"
  }
}
