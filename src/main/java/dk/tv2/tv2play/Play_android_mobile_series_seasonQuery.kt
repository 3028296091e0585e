/*
 * Defines one GraphQL query that fetches a series' seasons by guid, with an optional cap on how
 * many come back. The Apollo runtime writes guid and limit through serializeVariables and sends
 * the id or the document text. It then reads the JSON reply through adapter() into the nested
 * Data, Entity, OnSeries, Seasons and Node classes, which mirror the selection set level by level.
 */
package dk.tv2.tv2play

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.tv2.tv2play.adapter.Play_android_mobile_series_seasonQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_series_seasonQuery_VariablesAdapter
import dk.tv2.tv2play.fragments.fragment.SeasonFragment
import dk.tv2.tv2play.selections.Play_android_mobile_series_seasonQuerySelections

/**
 * Optional.Absent leaves a variable out of the request entirely, while Present(null) sends an
 * explicit null.
 */
@StabilityInferred(parameters = 0)
data class Play_android_mobile_series_seasonQuery(
  public val guid: Optional<String?> = Optional.Absent,
  public val limit: Optional<Int?> = Optional.Absent,
) : Query<Play_android_mobile_series_seasonQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      Play_android_mobile_series_seasonQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the data adapter so it reads and writes the enclosing JSON object.
   */
  public override fun adapter(): Adapter<Data> = Play_android_mobile_series_seasonQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = dk.tv2.tv2play.type.Query.type
  ).selections(Play_android_mobile_series_seasonQuerySelections.__root).build()

  public companion object {
    public const val OPERATION_ID: String =
        "3bcee67a19c0f1336685cda1671228e6d438e604492eef32aeaa5bc182d3ea7c"

    public const val OPERATION_NAME: String = "play_android_mobile_series_season"

    // The fragment text follows the query so that the seasonFragment spread inside nodes resolves
    // within the same document.
    public val OPERATION_DOCUMENT: String
      get() =
        "query play_android_mobile_series_season(\$guid: String, \$limit: Int) { entity(guid: \$guid) { __typename ... on Series { seasons(limit: \$limit) { nodes { __typename ...seasonFragment } } } } }  fragment seasonFragment on Season { guid title seasonNumber }"
  }

  @StabilityInferred(parameters = 0)
  public data class Data(
    public val entity: Entity?,
  ) : Operation.Data

  /**
   * onSeries is filled when the returned entity is a Series, and other entity types leave it null.
   */
  @StabilityInferred(parameters = 0)
  public data class Entity(
    public val __typename: String,
    public val onSeries: OnSeries?,
  )

  @StabilityInferred(parameters = 0)
  public data class OnSeries(
    public val seasons: Seasons?,
  )

  @StabilityInferred(parameters = 0)
  public data class Seasons(
    public val nodes: List<Node>?,
  )

  /**
   * Each node pairs its __typename with the seasonFragment fields guid, title and seasonNumber.
   */
  @StabilityInferred(parameters = 0)
  public data class Node(
    public val __typename: String,
    public val seasonFragment: SeasonFragment,
  )
}
