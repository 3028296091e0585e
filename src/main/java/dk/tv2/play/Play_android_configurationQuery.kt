/*
 * Describes a GraphQL query for the Apollo Kotlin client that fetches app configuration (support
 * links plus required and recommended version info) for one platform. The client takes the
 * operation text, name and id from the companion constants and writes the platform variable
 * through the variables adapter. It then parses the response JSON through the response adapter
 * into the nested Data, Configuration, Links and Version classes. Every response field is
 * nullable, so callers must handle a missing configuration or any missing part of it.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_configurationQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_configurationQuery_VariablesAdapter
import dk.tv2.play.selections.Play_android_configurationQuerySelections
import dk.tv2.play.type.PlatformType

/**
 * App configuration
 */
data class Play_android_configurationQuery(
  val platform: PlatformType
) : Query<Play_android_configurationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes platform as the only variable; it must match $platform in the document, which is
   * declared PlatformType! just as the Kotlin property is non-null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_configurationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated object adapter so the parsed JSON object becomes a Data instance.
   */
  override fun adapter(): Adapter<Data> = Play_android_configurationQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root "data" field of type Query with its generated selection set, which the
   * normalized cache uses to read and write this result.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Query.type
  )
    .selections(Play_android_configurationQuerySelections.__root)
    .build()

  data class Data(
    val configuration: Configuration?
  ) : Query.Data

  data class Configuration(
    val links: Links?,
    val version: Version?
  )

  /**
   * Required and Recommended carry identical fields but stay separate types, each matching its own
   * selection under version in the document.
   */
  data class Version(
    val required: Required?,
    val recommended: Recommended?
  )

  /**
   * Required app versions.
   *
   * @param value Required version number
   * @param title App-update title
   * @param message App-update message
   */
  data class Required(
    val value: String?,
    val title: String?,
    val message: String?
  )

  /**
   * Recommended versions.
   *
   * @param value Recommended version number
   * @param title App-update title
   * @param message App-update message
   */
  data class Recommended(
    val value: String?,
    val title: String?,
    val message: String?
  )

  data class Links(
    val supportUrl: String?,
    val supportMail: String?,
    val forgotPasswordUrl: String?,
    val aboutUrl: String?
  )

  companion object {
    const val OPERATION_ID: String = "0f0e0d0e1d2834c01f26f89901530c6ca0db83eff9fc421be6cdb7830edbb3f7"

    /**
     * ${'$'} inserts a literal dollar sign so $platform is not read as a Kotlin string template;
     * the fields selected here must stay in step with the data classes and the response adapter.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query play_android_configuration(${'$'}platform: PlatformType!) { configuration(platform: ${'$'}platform) { links { supportUrl supportMail forgotPasswordUrl aboutUrl } version { required { value title message } recommended { value title message } } } }"

    const val OPERATION_NAME: String = "play_android_configuration"
  }
}
