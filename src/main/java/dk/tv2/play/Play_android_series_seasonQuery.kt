/*
 * Defines a GraphQL query that fetches the seasons of one entity by guid, with an optional limit
 * on the number of seasons. Apollo's runtime uses the Query methods on it. serializeVariables
 * writes guid and limit into the request. id, document and name identify the operation. adapter
 * parses the JSON reply into the nested Data, Entity, OnSeries, Seasons and Node classes.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_series_seasonQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_series_seasonQuery_VariablesAdapter
import dk.tv2.play.fragments.fragment.SeasonFragment
import dk.tv2.play.selections.Play_android_series_seasonQuerySelections

/**
 * Both variables are Optional, which keeps a variable that is left out (Absent, the default) apart
 * from one given as a value or null. The document declares both as nullable (String, Int), so
 * either form is allowed.
 */
data class Play_android_series_seasonQuery(
  val guid: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent
) : Query<Play_android_series_seasonQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Play_android_series_seasonQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * obj() wraps the generated Data adapter so that it reads the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = Play_android_series_seasonQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = dk.tv2.play.type.Query.type)
      .selections(Play_android_series_seasonQuerySelections.__root).build()

  data class Data(
    val entity: Entity?
  ) : Query.Data

  /**
   * onSeries matches the `... on Series` inline fragment, so seasons come only with series-typed
   * entities; __typename tells which type the server returned.
   */
  data class Entity(
    val __typename: kotlin.String,
    val onSeries: OnSeries?
  )

  data class OnSeries(
    val seasons: Seasons?
  )

  data class Seasons(
    val nodes: List<Node?>?
  )

  /**
   * seasonFragment holds the guid, title and seasonNumber picked by the seasonFragment fragment at
   * the end of the document.
   */
  data class Node(
    val __typename: kotlin.String,
    val seasonFragment: SeasonFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "141791947f78022f9096544c7f583f17debbccabcbe7fd79bcae47ade6356368"

    /**
     * Each read runs the getter. ${'$'} yields a literal dollar sign, so the GraphQL variable
     * names are not read as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query play_android_series_season(${'$'}guid: String, ${'$'}limit: Int) { entity(guid: ${'$'}guid) { __typename ... on Series { seasons(limit: ${'$'}limit) { nodes { __typename ...seasonFragment } } } } }  fragment seasonFragment on Season { guid title seasonNumber }"

    const val OPERATION_NAME: String = "play_android_series_season"
  }
}
