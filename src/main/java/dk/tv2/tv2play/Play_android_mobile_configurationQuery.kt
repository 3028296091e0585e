/*
 * Defines a GraphQL query that fetches app configuration for a given platform, namely support and
 * account links plus required and recommended version notices. The platform property is the one
 * variable the document declares. The variables adapter writes it, the response adapter reads the
 * reply into the nested Data classes, and document, id and name identify the operation to the
 * client.
 */
package dk.tv2.tv2play

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_configurationQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_configurationQuery_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_configurationQuerySelections
import dk.tv2.tv2play.type.PlatformType

/**
 * The platform property backs the non-null PlatformType! variable, so it has no nullable form.
 * Every property of the result classes below is nullable, so callers must null-check each level
 * from configuration down.
 */
@StabilityInferred(parameters = 0)
data class Play_android_mobile_configurationQuery(
  val platform: PlatformType
) : Query<Play_android_mobile_configurationQuery.Data> {
  @StabilityInferred(parameters = 0)
  data class Links(
    val supportUrl: String?,
    val supportMail: String?,
    val forgotPasswordUrl: String?,
    val aboutUrl: String?
  )

  @StabilityInferred(parameters = 0)
  data class Required(
    val value: String?,
    val title: String?,
    val message: String?
  )

  @StabilityInferred(parameters = 0)
  data class Recommended(
    val value: String?,
    val title: String?,
    val message: String?
  )

  /**
   * Required and Recommended have identical fields but stay separate classes, each matching its
   * own selection under version in the document.
   */
  @StabilityInferred(parameters = 0)
  data class Version(
    val required: Required?,
    val recommended: Recommended?
  )

  @StabilityInferred(parameters = 0)
  data class Configuration(
    val links: Links?,
    val version: Version?
  )

  @StabilityInferred(parameters = 0)
  data class Data(
    val configuration: Configuration?
  ) : Operation.Data

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The variables adapter writes this instance's platform value as the operation variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Play_android_mobile_configurationQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_configurationQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the selection tree that sits under the response's data root, starting from the Query
   * type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.tv2play.type.Query.type
  )
    .selections(Play_android_mobile_configurationQuerySelections.__root)
    .build()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "773efa4cdeb9a6929ab7c81a3380b9703baba9c143de9ea3b1621ec9a9eb404d"

    const val OPERATION_NAME: String = "play_android_mobile_configuration"

    /**
     * The document text is split after each "$" so that "$platform" never appears inside a Kotlin
     * string, where it would be read as a string template. A lone "$" before a closing quote stays
     * literal.
     */
    val OPERATION_DOCUMENT: String
      get() = "query play_android_mobile_configuration($"+
          "platform: PlatformType!) { configuration(platform: $"+
          "platform) { links { supportUrl supportMail forgotPasswordUrl aboutUrl } version { required { value title message } recommended { value title message } } } }"
  }
}
