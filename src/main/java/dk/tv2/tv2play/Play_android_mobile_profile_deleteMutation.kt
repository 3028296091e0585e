/*
 * Describes the GraphQL mutation that closes one profile by its numeric id, for the Apollo Kotlin
 * runtime. The profileId field is the only variable, the companion constants give the text, name
 * and id, and the response adapter reads the single closeProfile result into Data.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_profile_deleteMutation_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_profile_deleteMutation_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_profile_deleteMutationSelections

data class Play_android_mobile_profile_deleteMutation(
  val profileId: Int
) : Mutation<Play_android_mobile_profile_deleteMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Writes profileId as the one variable, matching the Int! declaration in the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_profile_deleteMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_profile_deleteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.tv2play.type.Mutation.type
  ).selections(Play_android_mobile_profile_deleteMutationSelections.__root).build()

  /**
   * closeProfile has no subfield selection in the document, so it comes back as a plain Int, which
   * may be null.
   */
  data class Data(
    val closeProfile: Int?
  ) : Operation.Data

  companion object {
    const val OPERATION_ID: String = "e2371be5c3477f642c7897049514ef6e06453e3fcec7212dba6b707829b2af58"

    const val OPERATION_NAME: String = "play_android_mobile_profile_delete"

    /**
     * The lone "$" pieces keep Kotlin from treating $profileId as a string template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation play_android_mobile_profile_delete($" +
        "profileId: Int!) { closeProfile(id: $" +
        "profileId) }"
  }
}
