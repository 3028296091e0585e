/*
 * Defines a GraphQL query that fetches the promotion-page banner decks for a path and optional
 * platform, plus data classes mirroring the response shape. The Apollo runtime reads the query's
 * id, text and name from the companion constants, while generated adapters write the variables and
 * parse the response. Parsing starts at the "data" root field using the compiled selections.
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

import dk.tv2.play.adapter.Play_android_bannersQuery_ResponseAdapter
import dk.tv2.play.adapter.Play_android_bannersQuery_VariablesAdapter
import dk.tv2.play.selections.Play_android_bannersQuerySelections

/**
 * platform defaults to Optional.Absent, so unless it is set it is left out of the serialized
 * variables and the nullable $platform stays unset.
 */
data class Play_android_bannersQuery(
  val path: String,
  val platform: Optional<String> = Optional.Absent
) : Query<Play_android_bannersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes path and platform as JSON variables through the generated adapter, which receives
    // this whole query object.
    Play_android_bannersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads Data from a JSON object.
   */
  override fun adapter(): Adapter<Data> =
      Play_android_bannersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.tv2.play.type.Query.type
  ).selections(Play_android_bannersQuerySelections.__root).build()

  data class Data(
    val promotionPage: PromotionPage?
  ) : Query.Data

  data class PromotionPage(
    val decks: List<Deck>?
  )

  /**
   * __typename names the concrete deck type, and onPromotionBannerDeck is filled only when that
   * type matches the fragment.
   */
  data class Deck(
    val __typename: String,
    val id: String,
    val position: Int?,
    val onPromotionBannerDeck: OnPromotionBannerDeck?
  )

  data class OnPromotionBannerDeck(
    val header: String?,
    val synopsis: String?,
    val body: String?,
    val textColor: String?,
    val label: Label?,
    val background: Background?,
    val videoUrl: String?,
    val button: Button?
  )

  data class Label(
    val text: String?,
    val color: String?
  )

  data class Background(
    val image: Image?,
    val color: String?
  )

  data class Image(
    val url: String?
  )

  data class Button(
    val url: String?,
    val text: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "0006f699d94e351b3eaac0922293896c9eb721305ad8a66dc566cd61fca995b8"

    /**
     * ${'$'} puts a literal dollar sign into the text, because a bare $path would be a Kotlin
     * string template.
     */
    val OPERATION_DOCUMENT: String =
        "query play_android_banners(${'$'}path: String!, ${'$'}platform: String) { promotionPage(path: ${'$'}path, platform: ${'$'}platform) { decks { __typename id position ... on PromotionBannerDeck { header synopsis body textColor label { text color } background { image { url } color } videoUrl button { url text } } } } }"

    const val OPERATION_NAME: String = "play_android_banners"
  }
}
