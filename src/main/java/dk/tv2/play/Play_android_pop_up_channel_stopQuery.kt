/*
 * Looks up one entity by GUID and reads the stop value of what it refers to, but only when the
 * entity is an Event. The guid variable is declared String! in the document, so the constructor
 * takes a plain non-optional String. The reply is parsed along Data, Entity, OnEvent and Referred.
 * __typename is always selected so the parser can tell the entity's concrete type.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_pop_up_channel_stopQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_pop_up_channel_stopQuery_VariablesAdapter
import dk.tv2.play.selections.Play_android_pop_up_channel_stopQuerySelections

data class Play_android_pop_up_channel_stopQuery(
  val guid: String
) : Query<Play_android_pop_up_channel_stopQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      Play_android_pop_up_channel_stopQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      Play_android_pop_up_channel_stopQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
      type = dk.tv2.play.type.Query.type).selections(selections =
      Play_android_pop_up_channel_stopQuerySelections.__root).build()

  data class Data(
    val entity: Entity?
  ) : Query.Data

  /**
   * __typename is non-null because it is always selected; onEvent holds the fields of the "... on
   * Event" fragment and is nullable for entities of other types.
   */
  data class Entity(
    val __typename: String,
    val onEvent: OnEvent?
  )

  data class OnEvent(
    val referred: Referred?
  )

  /**
   * stop is read as Double?, so a missing referred object or a missing stop both end as null for
   * callers.
   */
  data class Referred(
    val stop: Double?
  )

  /**
   * The id, name and document below must describe the same operation; changing the query text
   * without regenerating the adapters and selections would break parsing.
   */
  companion object {
    const val OPERATION_ID: String =
        "30d269719bc420d155197576fa7a7a22c83ab917d3e3919c8beaf39c0778d61b"

    const val OPERATION_NAME: String = "play_android_pop_up_channel_stop"

    val OPERATION_DOCUMENT: String
      get() =
          "query play_android_pop_up_channel_stop(\$guid: String!) { entity(guid: \$guid) { __typename ... on Event { referred { stop } } } }"
  }
}
