/*
 * Defines a GraphQL mutation that marks the item with the given guid as watched. The guid is the
 * only variable. serializeVariables hands this instance to the variables adapter, which writes the
 * guid into the request. adapter() decodes the response into Data, and rootField() gives the same
 * selections against the Mutation type.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_mark_as_watchedMutation_ResponseAdapter
import dk.tv2.play.adapter.Play_android_mark_as_watchedMutation_VariablesAdapter
import dk.tv2.play.selections.Play_android_mark_as_watchedMutationSelections

/**
 * Because this is a data class, two mutations are equal exactly when their guids match, so each
 * guid is a distinct request.
 */
public data class Play_android_mark_as_watchedMutation(
  public val guid: String,
) : Mutation<Play_android_mark_as_watchedMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mark_as_watchedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> =
      Play_android_mark_as_watchedMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
  name = "data", type = `dk`.tv2.play.type.Mutation.type)
  .selections(Play_android_mark_as_watchedMutationSelections.__root)
  .build()

  /**
   * markAsWatched is nullable, so a null or missing result decodes to null rather than to a
   * Boolean.
   */
  public data class Data(
    public val markAsWatched: Boolean?,
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "1b5acb72ec8cd14670255c05eaeefaed042f01a8dbbc479354d9cded331d72b2"

    /**
     * The dollar signs are escaped so Kotlin does not treat them as string templates, leaving the
     * GraphQL variable $guid in the text. Its type, String!, makes the variable required.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation play_android_mark_as_watched(\$guid: String!) { markAsWatched(guid: \$guid) }"

    public const val OPERATION_NAME: String = "play_android_mark_as_watched"
  }
}
