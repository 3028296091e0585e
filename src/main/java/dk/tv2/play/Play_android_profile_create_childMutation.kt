/*
 * Builds an Apollo GraphQL mutation that creates a restricted profile with consent details. The
 * six constructor values are the operation's variables, and the variables adapter writes them out
 * in serializeVariables. The response adapter reads the reply into Data, which holds an optional
 * CreateProfile with an optional Avatar. rootField joins the generated selections to the schema's
 * Mutation type, so the runtime knows which fields to expect.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_profile_create_childMutation_ResponseAdapter
import dk.tv2.play.adapter.Play_android_profile_create_childMutation_VariablesAdapter
import dk.tv2.play.selections.Play_android_profile_create_childMutationSelections

/**
 * Each property matches a String! variable in the document, so none may be null; restricted is not
 * a variable because the document fixes it.
 */
data class Play_android_profile_create_childMutation(
  val name: String,
  val avatarId: String,
  val consentName: String,
  val timestamp: String,
  val contextPlatform: String,
  val contextApplication: String
) : Mutation<Play_android_profile_create_childMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes this instance's fields as the JSON variables object sent with the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_profile_create_childMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the response's data JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_profile_create_childMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Mutation.type
  ).selections(Play_android_profile_create_childMutationSelections.__root).build()

  /**
   * createProfile is nullable, so callers must handle a reply with no created profile.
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
    const val OPERATION_ID: String = "625477c756a8d2038724940419c932557b432f2bd0b629e8d08f9170297434e7"

    val OPERATION_DOCUMENT: String
      get() {
        // The document hard-codes restricted: true, so every profile made through this mutation is
        // restricted, and the variable names here must match those the variables adapter emits.
        return "mutation play_android_profile_create_child(\$name: String!, \$avatarId: String!, \$consentName: String!, \$timestamp: String!, \$contextPlatform: String!, \$contextApplication: String!) { createProfile(profile: { name: \$name avatarId: \$avatarId restricted: true consent: { name: \$consentName timestamp: \$timestamp contextPlatform: \$contextPlatform contextApplication: \$contextApplication }  } ) { profileId name profileToken restricted avatarId avatar { id altText url } } }"
      }

    const val OPERATION_NAME: String = "play_android_profile_create_child"
  }
}
