/*
 * Describes the selection tree of a query for the infobox of the promotion page at the fixed path
 * /. The path runs from promotionPage to infobox, where __typename and id are always read. A
 * CommercialInfoboxModal type condition adds image, title, text, link, button and showFooter. The
 * nested lists for image dimensions, link and button are declared above their users, since object
 * properties initialize in declaration order.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import dk.tv2.tv2play.type.Button
import dk.tv2.tv2play.type.CommercialInfobox
import dk.tv2.tv2play.type.GraphQLBoolean
import dk.tv2.tv2play.type.GraphQLID
import dk.tv2.tv2play.type.GraphQLInt
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.PrismicImage
import dk.tv2.tv2play.type.PrismicImageDimensions
import dk.tv2.tv2play.type.PromotionPage
import dk.tv2.tv2play.type.WebLink

@Suppress("ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SimpleRedundantLet", "UNCHECKED_CAST", "UnusedImport")
object Play_android_mobile_infoBoxQuerySelections {
  /**
   * Width and height are nullable Ints, so an image may arrive without known dimensions.
   */
  private val dimensions: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "width",
        type = GraphQLInt.type
    )
    .build(),
	CompiledField.Builder(
        name = "height",
        type = GraphQLInt.type
    )
    .build()
  )

  /**
   * The image carries both a nullable dimensions object and a nullable url string.
   */
  private val image: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "dimensions",
        type = PrismicImageDimensions.type
    )
    .selections(dimensions)
    .build(),
	CompiledField.Builder(
        name = "url",
        type = GraphQLString.type
    )
    .build()
  )

  /**
   * A link is read as text and url only; the button below adds a color string.
   */
  private val link: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "text",
        type = GraphQLString.type
    )
    .build(),
	CompiledField.Builder(
        name = "url",
        type = GraphQLString.type
    )
    .build()
  )

  private val button: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "text",
        type = GraphQLString.type
    )
    .build(),
	CompiledField.Builder(
        name = "color",
        type = GraphQLString.type
    )
    .build(),
	CompiledField.Builder(
        name = "url",
        type = GraphQLString.type
    )
    .build()
  )

  /**
   * id is selected again inside the type condition, matching the one outside it, and every other
   * field here is nullable.
   */
  private val onCommercialInfoboxModal: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    )
    .build(),
	CompiledField.Builder(
        name = "image",
        type = PrismicImage.type
    )
    .selections(image)
    .build(),
	CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
    )
    .build(),
	CompiledField.Builder(
        name = "text",
        type = GraphQLString.type
    )
    .build(),
	CompiledField.Builder(
        name = "link",
        type = WebLink.type
    )
    .selections(link)
    .build(),
	CompiledField.Builder(
        name = "button",
        type = Button.type
    )
    .selections(button)
    .build(),
	CompiledField.Builder(
        name = "showFooter",
        type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * __typename and id sit outside the type condition, so they are read for any infobox type, while
   * the modal fields come only when __typename is CommercialInfoboxModal.
   */
  private val infobox: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
	CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
    )
    .build(),
	CompiledFragment.Builder(
        typeCondition = "CommercialInfoboxModal",
        possibleTypes = listOf("CommercialInfoboxModal")
    )
    .selections(onCommercialInfoboxModal)
    .build()
  )

  /**
   * infobox is nullable, so the page may have no infobox at all.
   */
  private val promotionPage: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "infobox",
        type = CommercialInfobox.type
    )
    .selections(infobox)
    .build()
  )

  /**
   * path is a literal rather than a variable, so this selection always targets the / page and
   * involves no variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "promotionPage",
        type = PromotionPage.type
    )
    .arguments(listOf(
        CompiledArgument.Builder(
            name = "path",
            value = "/"
        ).build()
    ))
    .selections(promotionPage)
    .build()
  )
}
