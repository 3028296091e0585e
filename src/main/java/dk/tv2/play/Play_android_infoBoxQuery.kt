/*
 * Defines a GraphQL query, with no parameters, for the info box on the promotion page at the root
 * path, for the Apollo Kotlin client. The client reads id, document and name to send the request.
 * It then decodes the response through adapter() into the nested Data classes, whose shape follows
 * the selection set in OPERATION_DOCUMENT. rootField() describes the same selections as a compiled
 * field tree on the Query type.
 */
package dk.tv2.play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.play.adapter.Play_android_infoBoxQuery_ResponseAdapter
import dk.tv2.play.selections.Play_android_infoBoxQuerySelections

public class Play_android_infoBoxQuery() : Query<Play_android_infoBoxQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * With no variables, every instance describes the same request, so equality depends on the class
   * alone and hashCode agrees with it.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class ==
      Play_android_infoBoxQuery::class

  public override fun hashCode() = Play_android_infoBoxQuery::class.hashCode()

  /**
   * Writes nothing because the document declares no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public override fun adapter(): Adapter<Data> = Play_android_infoBoxQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
  name = "data", type = `dk`.tv2.play.type.Query.type)
  .selections(Play_android_infoBoxQuerySelections.__root)
  .build()

  public data class Data(
    public val promotionPage: PromotionPage?,
  ) : Query.Data

  public data class PromotionPage(
    public val infobox: Infobox?,
  )

  /**
   * __typename and id are always present. onCommercialInfoboxModal is filled only when the
   * concrete type of the info box is CommercialInfoboxModal, as the inline fragment selects. For
   * any other type it stays null.
   */
  public data class Infobox(
    public val __typename: String,
    public val id: String,
    public val onCommercialInfoboxModal: OnCommercialInfoboxModal?,
  )

  public data class OnCommercialInfoboxModal(
    public val id: String,
    public val image: Image?,
    public val title: String?,
    public val text: String?,
    public val link: Link?,
    public val button: Button?,
    public val showFooter: Boolean?,
  )

  public data class Image(
    public val dimensions: Dimensions?,
    public val url: String?,
  )

  public data class Dimensions(
    public val width: Int?,
    public val height: Int?,
  )

  public data class Link(
    public val text: String?,
    public val url: String?,
  )

  public data class Button(
    public val text: String?,
    public val color: String?,
    public val url: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "5c77ced420b6686d69b4c54c2a8fe0081d8c45c45aa02b7a2f3b18059c89dda7"

    /**
     * The getter rebuilds this string on each read. The Kotlin escapes produce a GraphQL string
     * literal whose \/ escape reads as "/", the root path.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query play_android_infoBox { promotionPage(path: \"\\/\") { infobox { __typename id ... on CommercialInfoboxModal { id image { dimensions { width height } url } title text link { text url } button { text color url } showFooter } } } }"

    public const val OPERATION_NAME: String = "play_android_infoBox"
  }
}
