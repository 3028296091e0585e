/*
 * Defines a variable-free GraphQL query for the promotion page infobox, along with the typed model
 * its response is read into. The client sends the text from document(), or the id from id(), under
 * name(). adapter() then parses the JSON into Data by walking the nested classes below.
 * rootField() describes the same selections as field objects. Each nullable field stays null when
 * the server omits or nulls it.
 */
package dk.tv2.tv2play

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.tv2.tv2play.adapter.Play_android_mobile_infoBoxQuery_ResponseAdapter
import dk.tv2.tv2play.selections.Play_android_mobile_infoBoxQuerySelections

class Play_android_mobile_infoBoxQuery: Query<Play_android_mobile_infoBoxQuery.Data> {
  data class Data(
    val promotionPage: PromotionPage?,
  ) : Operation.Data

  /**
   * Instances carry no state or variables, so any two objects of this class are equal; hashCode
   * uses only the class so it stays consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == Play_android_mobile_infoBoxQuery::class

  override fun hashCode(): Int = Play_android_mobile_infoBoxQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables.
  }

  override fun adapter(): Adapter<Data> = Play_android_mobile_infoBoxQuery_ResponseAdapter.Data.obj()

  /**
   * The root is the schema's Query type under the key "data". Its children come from the generated
   * selections, which match the fields listed in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", dk.tv2.tv2play.type.Query.type).
      selections(Play_android_mobile_infoBoxQuerySelections.__root).
      build()

  data class PromotionPage(
    val infobox: Infobox?,
  )

  data class Infobox(
    val __typename: String,
    val id: String,
    val onCommercialInfoboxModal: OnCommercialInfoboxModal?,
  )

  data class Image(
    val dimensions: Dimensions?,
    val url: String?,
  )

  data class Dimensions(
    val width: Int?,
    val height: Int?,
  )

  data class Link(
    val text: String?,
    val url: String?,
  )

  data class Button(
    val text: String?,
    val color: String?,
    val url: String?,
  )

  data class OnCommercialInfoboxModal(
    val id: String,
    val image: Image?,
    val title: String?,
    val text: String?,
    val link: Link?,
    val button: Button?,
    val showFooter: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String = "6daf7c4fc07ddcfbf4f4bccd6849d2ed5d22a21d2d1deb0bf7d41208b9c6bd7d"

    val OPERATION_DOCUMENT: String
      get() = "query play_android_mobile_infoBox { promotionPage(path: \"\\/\") { infobox { __typename id ... on CommercialInfoboxModal { id image { dimensions { width height } url } title text link { text url } button { text color url } showFooter } } } }"

    const val OPERATION_NAME: String = "play_android_mobile_infoBox"
  }
}
