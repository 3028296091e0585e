/*
 * Defines a GraphQL mutation for the Apollo runtime that marks one item, identified by guid, as
 * watched. The runtime reads the query text, id and name from the companion constants. It writes
 * the guid variable through the variables adapter, then parses the reply into Data through the
 * response adapter, following the selections given by rootField.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.adapter.Play_android_mobile_mark_as_watchedMutation_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_mark_as_watchedMutation_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_mark_as_watchedMutationSelections

data class Play_android_mobile_mark_as_watchedMutation(
  val guid: String
) : Mutation<Play_android_mobile_mark_as_watchedMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The whole instance goes to the variables adapter, which writes guid; the document declares it
   * String!, so it is never omitted.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Play_android_mobile_mark_as_watchedMutation_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = Play_android_mobile_mark_as_watchedMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = dk.tv2.tv2play.type.Mutation.type
  )
    .selections(Play_android_mobile_mark_as_watchedMutationSelections.__root)
    .build()

  /**
   * markAsWatched is nullable, so callers must handle null as well as true and false.
   */
  data class Data(
    val markAsWatched: Boolean?
  ) : Operation.Data

  /**
   * In OPERATION_DOCUMENT, ${'$'} yields a literal dollar sign, so $guid reaches the server as a
   * GraphQL variable instead of being taken as a Kotlin string template.
   */
  companion object {
    /**
     * The minimal GraphQL document being sent to the server.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation play_android_mobile_mark_as_watched(${'$'}guid: String!) { markAsWatched(guid: ${'$'}guid) }"

    /**
     * Returned by id(); it is a fixed string, not computed from the document, so editing the text
     * leaves it unchanged.
     */
    const val OPERATION_ID: String = "e77db7133c9bdf231770af82b49f2e02845ae64cb236c9da0625e1d27235fe59"

    const val OPERATION_NAME: String = "play_android_mobile_mark_as_watched"
  }
}
