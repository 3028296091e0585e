/*
 * Describes one GraphQL query that takes a guid and an AudioFormat and returns an optional audio
 * item with its typename, format and url. The Apollo runtime calls id, document and name to
 * identify the operation, serializeVariables to write the two constructor values as variables, and
 * adapter plus rootField to parse the response into Data.
 */
package dk.tv2.player.mobile

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.player.mobile.adapter.Play_android_mobile_radioQuery_ResponseAdapter
import dk.tv2.player.mobile.adapter.Play_android_mobile_radioQuery_VariablesAdapter
import dk.tv2.player.mobile.selections.Play_android_mobile_radioQuerySelections
import dk.tv2.player.mobile.type.AudioFormat

data class Play_android_mobile_radioQuery(
  val guid: String,
  val format: AudioFormat,
) : Query<Play_android_mobile_radioQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes guid and format from this instance; both are
   * non-null here, as the String! and AudioFormat! declarations in the document require.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_radioQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_radioQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = dk.tv2.player.mobile.type.Query.type
      )
      .selections(selections = Play_android_mobile_radioQuerySelections.__root)
      .build()

  data class Audio(
    val __typename: String,
    val format: AudioFormat,
    val url: String,
  )

  /**
   * audio is nullable, so a response with no audio item still parses into Data with audio set to
   * null.
   */
  data class Data(
    val audio: Audio?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "3c655fac85eac1b89cd546078fc9a68d582d97f2d08431cbf068648bba41f740"

    val OPERATION_DOCUMENT: String
      get() = "query play_android_mobile_radio(${'$'}guid: String!, ${'$'}format: AudioFormat!) { audio(guid: ${'$'}guid, format: ${'$'}format) { __typename format url } }"

    const val OPERATION_NAME: String = "play_android_mobile_radio"
  }
}
