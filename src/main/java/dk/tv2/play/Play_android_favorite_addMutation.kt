/*
 * Builds the Apollo Kotlin GraphQL mutation that adds the item identified by guid to favorites.
 * Apollo calls serializeVariables to write guid, sends the document or its id, and parses the
 * response through adapter() into Data. rootField links the generated selections to the schema's
 * Mutation type.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_favorite_addMutation_ResponseAdapter
import dk.tv2.play.adapter.Play_android_favorite_addMutation_VariablesAdapter
import dk.tv2.play.selections.Play_android_favorite_addMutationSelections

data class Play_android_favorite_addMutation(
  val guid: String
) : Mutation<Play_android_favorite_addMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes guid as $guid; the document declares it String!, which matches the non-null Kotlin
    // property.
    Play_android_favorite_addMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The reply is read into Data, so a null favorite is parsed rather than rejected.
   */
  override fun adapter(): Adapter<Data> = Play_android_favorite_addMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Mutation.type
  )
    .selections(Play_android_favorite_addMutationSelections.__root)
    .build()

  data class Data(
    val favorite: Boolean?
  ) : Mutation.Data

  companion object {
    /**
     * A fixed identifier for this exact document text, returned by id().
     */
    const val OPERATION_ID: String = "48e847aa110cbbbe58f88199aec095d4e23e17722775d65eeab5afc52146ab8a"

    const val OPERATION_NAME: String = "play_android_favorite_add"

    val OPERATION_DOCUMENT: String
      get() = "mutation play_android_favorite_add(\$guid: String!) { favorite(input: { guid: \$guid operation: add } ) }"
  }
}
