/*
 * Describes one GraphQL mutation that creates a profile, in the form the Apollo Kotlin runtime
 * uses. The constructor values become the operation's variables, and the companion constants
 * supply its text, name and id. The generated adapters turn the variables into JSON and the
 * response JSON into Data. A successful call yields the created profile's id, token, restricted
 * flag and avatar.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_profile_create_childMutation_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_profile_create_childMutation_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_profile_create_childMutationSelections

data class Play_android_mobile_profile_create_childMutation(
  val name: String,
  val avatarId: String,
  val consentName: String,
  val timestamp: String,
  val contextPlatform: String,
  val contextApplication: String
) : Mutation<Play_android_mobile_profile_create_childMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Writes all six constructor values as the variables object; each is a String matching a String!
   * declaration in OPERATION_DOCUMENT, so this class and the query text must change together.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_profile_create_childMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_profile_create_childMutation_ResponseAdapter.Data.obj()

  /**
   * Root of the selection tree, typed as the schema's Mutation; its selections must mirror the
   * fields picked in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.tv2play.type.Mutation.type
  ).selections(Play_android_mobile_profile_create_childMutationSelections.__root).build()

  /**
   * createProfile is nullable, so a response with null there still parses; callers check it before
   * reading the profile.
   */
  data class Data(
    val createProfile: CreateProfile?
  ) : Operation.Data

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
    const val OPERATION_ID: String = "bf64c957980db307af7967ebfa8f9ccdb287b3a52e8437cd48a33186ac8b3a36"

    const val OPERATION_NAME: String = "play_android_mobile_profile_create_child"

    /**
     * Each "$" ends its own literal so Kotlin does not read $name as a string template. restricted
     * is written into the text as true, so every profile this mutation creates is requested as
     * restricted.
     */
    val OPERATION_DOCUMENT: String =
        "mutation play_android_mobile_profile_create_child($" +
        "name: String!, $" +
        "avatarId: String!, $" +
        "consentName: String!, $" +
        "timestamp: String!, $" +
        "contextPlatform: String!, $" +
        "contextApplication: String!) { createProfile(profile: { name: $" +
        "name avatarId: $" +
        "avatarId restricted: true consent: { name: $" +
        "consentName timestamp: $" +
        "timestamp contextPlatform: $" +
        "contextPlatform contextApplication: $" +
        "contextApplication }  } ) { profileId name profileToken restricted avatarId avatar { id altText url } } }"
  }
}
