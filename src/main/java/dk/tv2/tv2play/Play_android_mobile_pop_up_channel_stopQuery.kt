/*
 * Defines an Apollo GraphQL query that looks up an entity by guid and, when that entity is an
 * Event, reads the stop value of its referred object. The guid property is written as the $guid
 * variable by the variables adapter. The response adapter parses the reply into the nested Data,
 * Entity, OnEvent and Referred classes. rootField() gives Apollo the selection tree for that same
 * shape, starting at the Query root type.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_pop_up_channel_stopQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_pop_up_channel_stopQuery_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_pop_up_channel_stopQuerySelections

data class Play_android_mobile_pop_up_channel_stopQuery(
  public val guid: String,
) : Query<Play_android_mobile_pop_up_channel_stopQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Writes this instance's guid as the $guid variable. The document declares it String!, which
   * matches the non-nullable Kotlin property.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_pop_up_channel_stopQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_pop_up_channel_stopQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", dk.tv2.tv2play.type.Query.type)
      .selections(Play_android_mobile_pop_up_channel_stopQuerySelections.__root)
      .build()

  /**
   * entity is null when the server returns no entity for the given guid.
   */
  public data class Data(
    public val entity: Entity?,
  ) : com.apollographql.apollo3.api.Operation.Data

  /**
   * __typename carries the concrete type. onEvent is filled only when that type matches the "...
   * on Event" fragment and is null for any other type.
   */
  public data class Entity(
    public val __typename: String,
    public val onEvent: OnEvent?,
  )

  public data class OnEvent(
    public val referred: Referred?,
  )

  /**
   * stop is null whenever the referred object carries no value for it.
   */
  public data class Referred(
    public val stop: Double?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5d455522de6594ad7fded671a235ce8fc45cf1b25e875eb45f71234f133b70b5"

    public const val OPERATION_NAME: String = "play_android_mobile_pop_up_channel_stop"

    /**
     * ${'$'} emits a literal dollar sign, so Kotlin does not read $guid as string interpolation.
     */
    public val OPERATION_DOCUMENT: String =
        "query play_android_mobile_pop_up_channel_stop(${'$'}guid: String!) { entity(guid: ${'$'}guid) { __typename ... on Event { referred { stop } } } }"
  }
}
