/*
 * Describes a GraphQL mutation for the Apollo Kotlin client that removes the continue-watching
 * entry identified by one guid. The client sends the document, or its id, along with the guid
 * written by the variables adapter. The response adapter then reads back a single nullable Boolean
 * into Data.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_continue_watching_removeMutation_ResponseAdapter
import dk.tv2.play.adapter.Play_android_continue_watching_removeMutation_VariablesAdapter
import dk.tv2.play.selections.Play_android_continue_watching_removeMutationSelections

data class Play_android_continue_watching_removeMutation(
  val guid: String
) : Mutation<Play_android_continue_watching_removeMutation.Data> {
  /**
   * Returns a fixed identifier that the client can send in place of the full document when
   * persisted operations are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes guid as the mutation's only variable; it is declared String! in the document,
    // matching the non-null Kotlin property.
    Play_android_continue_watching_removeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = Play_android_continue_watching_removeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Mutation.type
  )
    .selections(Play_android_continue_watching_removeMutationSelections.__root)
    .build()

  /**
   * The Boolean is nullable, so the result has three states: true, false or null, and callers must
   * choose how to treat null.
   */
  data class Data(
    val removeEntryFromContinueWatching: Boolean?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "5fc401184a4bef7cd0808edd230bd0f43c46c4328d4d0820dd6657e338f15426"

    /**
     * Built by a getter on each access; ${'$'} keeps $guid literal instead of a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation play_android_continue_watching_remove(${'$'}guid: String!) { removeEntryFromContinueWatching(guid: ${'$'}guid) }"

    const val OPERATION_NAME: String = "play_android_continue_watching_remove"
  }
}
