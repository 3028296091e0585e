/*
 * Wraps the GraphQL mutation that calls favorite with operation add for one guid and reads back a
 * nullable Boolean. serializeVariables writes guid as the $guid variable, and document() supplies
 * the fixed text. The parser from adapter() fills Data, following the selections that rootField()
 * places under the root data field.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.adapter.Play_android_mobile_favorite_addMutation_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_favorite_addMutation_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_favorite_addMutationSelections

data class Play_android_mobile_favorite_addMutation(
  val guid: String,
) : Mutation<Play_android_mobile_favorite_addMutation.Data> {
  /**
   * Returns the same constant for every instance, whatever guid holds.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_favorite_addMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_favorite_addMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    val __root = CompiledField.Builder(
      name = "data",
      type = dk.tv2.tv2play.type.Mutation.type
    ).selections(Play_android_mobile_favorite_addMutationSelections.__root).build()
    return __root
  }

  /**
   * favorite is nullable, so a null reply still parses and has to be told apart from false.
   */
  data class Data(
    val favorite: Boolean?,
  ) : Operation.Data

  companion object {
    const val OPERATION_ID: String =
        "af7425c91cca175a15fee9107f14a2cf206787703d69b9c3e25d84397dbf1e8b"

    const val OPERATION_NAME: String = "play_android_mobile_favorite_add"

    /**
     * The backslash stops Kotlin from interpolating $guid, so the server receives the variable
     * reference itself rather than a substituted value.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation play_android_mobile_favorite_add(\$guid: String!) { favorite(input: { guid: \$guid operation: add } ) }"
  }
}
