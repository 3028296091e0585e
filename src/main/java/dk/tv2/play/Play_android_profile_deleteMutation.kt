/*
 * Builds an Apollo GraphQL mutation that closes a profile by its numeric id. The single profileId
 * value is written as the only variable. The reply is read into Data, whose closeProfile holds the
 * server's integer result or null. id, document and name return the companion constants, and
 * rootField pairs the generated selections with the schema's Mutation type.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_profile_deleteMutation_ResponseAdapter
import dk.tv2.play.adapter.Play_android_profile_deleteMutation_VariablesAdapter
import dk.tv2.play.selections.Play_android_profile_deleteMutationSelections

data class Play_android_profile_deleteMutation(
  val profileId: Int
) : Mutation<Play_android_profile_deleteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes profileId into the JSON variables object, using the Int! variable name from the
   * document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_profile_deleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Play_android_profile_deleteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Mutation.type
  ).selections(Play_android_profile_deleteMutationSelections.__root).build()

  /**
   * Nullable, so callers must allow for a reply that carries no integer.
   */
  data class Data(
    val closeProfile: Int?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "f058b48d36241fb79da14f427da25ae3e50a939951d0059d6c3168322d073e52"

    val OPERATION_DOCUMENT: String
      get() {
        // The client-side profileId variable is passed to the server's id argument, and no
        // sub-selection is needed because the field returns a scalar.
        return "mutation play_android_profile_delete(\$profileId: Int!) { closeProfile(id: \$profileId) }"
      }

    const val OPERATION_NAME: String = "play_android_profile_delete"
  }
}
