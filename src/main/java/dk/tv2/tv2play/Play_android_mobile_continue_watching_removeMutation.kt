/*
 * Defines a GraphQL mutation that removes one entry, identified by guid, from the
 * continue-watching list. guid is the only variable, and the variables adapter serializes it. The
 * response adapter reads the single Boolean result into Data, while document, id and name give the
 * client the mutation's text and identity.
 */
package dk.tv2.tv2play

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_continue_watching_removeMutation_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_continue_watching_removeMutation_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_continue_watching_removeMutationSelections

/**
 * guid is non-null here to match the String! variable that the document declares.
 */
@StabilityInferred(parameters = 0)
data class Play_android_mobile_continue_watching_removeMutation(
  val guid: String
) : Mutation<Play_android_mobile_continue_watching_removeMutation.Data> {
  /**
   * The mutation selects only a scalar field, so Data holds just that Boolean, which is null when
   * the response carries null.
   */
  @StabilityInferred(parameters = 0)
  data class Data(
    val removeEntryFromContinueWatching: Boolean?
  ) : Operation.Data

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Play_android_mobile_continue_watching_removeMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_continue_watching_removeMutation_ResponseAdapter.Data.obj()

  /**
   * The root type is Mutation rather than Query, so the selections are described from the mutation
   * root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.tv2play.type.Mutation.type
  )
    .selections(Play_android_mobile_continue_watching_removeMutationSelections.__root)
    .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "f07fe39b932f913c4cc951ddd5beb3e360d37310f96b2f9076109ac558aebbe9"

    const val OPERATION_NAME: String = "play_android_mobile_continue_watching_remove"

    /**
     * This uses the same split after "$" as the configuration query, which keeps "$guid" out of
     * Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation play_android_mobile_continue_watching_remove($"+
          "guid: String!) { removeEntryFromContinueWatching(guid: $"+
          "guid) }"
  }
}
