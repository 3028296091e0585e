/*
 * Wraps the GraphQL mutation that calls favorite with operation remove for one guid. It has the
 * same shape as the add mutation and differs only in its operation value, name and id. The guid
 * goes out as $guid through the variables adapter. The reply is decoded into Data by the adapter
 * from adapter(), following the selection tree built in rootField().
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.adapter.Play_android_mobile_favorite_removeMutation_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_favorite_removeMutation_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_favorite_removeMutationSelections

data class Play_android_mobile_favorite_removeMutation(
  val guid: String,
) : Mutation<Play_android_mobile_favorite_removeMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_favorite_removeMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_favorite_removeMutation_ResponseAdapter.Data.obj()

  /**
   * A new CompiledField is built on each call, rooted at data and typed as the schema's Mutation.
   */
  override fun rootField(): CompiledField {
    val __root = CompiledField.Builder(
      name = "data",
      type = dk.tv2.tv2play.type.Mutation.type
    ).selections(Play_android_mobile_favorite_removeMutationSelections.__root).build()
    return __root
  }

  /**
   * favorite is Boolean?, so code reading it must handle null as well as true and false.
   */
  data class Data(
    val favorite: Boolean?,
  ) : Operation.Data

  companion object {
    const val OPERATION_ID: String =
        "be1e455e23e7dab7b38bd4f6c822600e255a7882eb1bded04b52245890b4189c"

    const val OPERATION_NAME: String = "play_android_mobile_favorite_remove"

    /**
     * Uses a getter rather than const, so the escaped $guid text is returned on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation play_android_mobile_favorite_remove(\$guid: String!) { favorite(input: { guid: \$guid operation: remove } ) }"
  }
}
