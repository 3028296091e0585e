/*
 * Defines a GraphQL query for the promotion banner decks of a page path, with an optional
 * platform, and the typed tree its response is read into. The Apollo runtime writes the variables
 * through serializeVariables, sends the query text or its id, and turns the JSON reply into Data
 * with the adapter from adapter(). The selections given to rootField follow the same fields as the
 * query text.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_bannersQuery_ResponseAdapter
import dk.tv2.tv2play.adapter.Play_android_mobile_bannersQuery_VariablesAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_bannersQuerySelections

/**
 * Leaving platform as Optional.Absent drops the variable from the request, while
 * Optional.Present(null) sends an explicit null.
 */
data class Play_android_mobile_bannersQuery(
  val path: String,
  val platform: Optional<String?> = Optional.Absent
) : Query<Play_android_mobile_bannersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    Play_android_mobile_bannersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      Play_android_mobile_bannersQuery_ResponseAdapter.Data.obj()

  /**
   * Names the root "data" and types it as the schema's Query type, so its selections must list the
   * same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = dk.tv2.tv2play.type.Query.type
      )
      .selections(selections = Play_android_mobile_bannersQuerySelections.__root)
      .build()

  data class Data(
    val promotionPage: PromotionPage?
  ) : Operation.Data

  data class PromotionPage(
    val decks: List<Deck>?
  )

  /**
   * Only __typename and id are non-null here, so every deck in the reply must carry them.
   */
  data class Deck(
    val __typename: String,
    val id: String,
    val position: Int?,
    val onPromotionBannerDeck: OnPromotionBannerDeck?
  )

  /**
   * Holds the fields of the "... on PromotionBannerDeck" fragment, so it is null for decks of any
   * other type.
   */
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
        "e8891973f36fc4f37d8c6cd98699fd514e4e8c722d6db9f0ea5632b07c83e222"

    const val OPERATION_NAME: String = "play_android_mobile_banners"

    /**
     * ${'$'} puts a literal dollar sign into the text, so Kotlin does not read $path or $platform
     * as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query play_android_mobile_banners(${'$'}path: String!, ${'$'}platform: String) { promotionPage(path: ${'$'}path, platform: ${'$'}platform) { decks { __typename id position ... on PromotionBannerDeck { header synopsis body textColor label { text color } background { image { url } color } videoUrl button { url text } } } } }"
  }
}
