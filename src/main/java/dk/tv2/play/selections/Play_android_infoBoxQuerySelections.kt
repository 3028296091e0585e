/*
 * Describes the query for the infobox on the promotion page at path "/". The tree nests
 * promotionPage, its infobox, and for the CommercialInfoboxModal type an image, link and button
 * with their own field lists. Each list is declared before the list that embeds it, because object
 * properties are initialised top-down. The query has no variables, so each run asks for the same
 * page.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.type.Button
import dk.tv2.play.type.CommercialInfobox
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLID
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.PrismicImage
import dk.tv2.play.type.PrismicImageDimensions
import dk.tv2.play.type.PromotionPage
import dk.tv2.play.type.WebLink

public object Play_android_infoBoxQuerySelections {
  /**
   * Width and height are both nullable, so an image may arrive with unknown size.
   */
  private val __dimensions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "width",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "height",
      type = GraphQLInt.type
    ).build()
  )

  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dimensions",
      type = PrismicImageDimensions.type
    ).selections(__dimensions).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  private val __button: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields read only when the infobox's __typename is CommercialInfoboxModal; image, link and
   * button each pull in a child list declared above. Only id is non-null.
   */
  private val __onCommercialInfoboxModal: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "image",
      type = PrismicImage.type
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "link",
      type = WebLink.type
    ).selections(__link).build(),
    CompiledField.Builder(
      name = "button",
      type = Button.type
    ).selections(__button).build(),
    CompiledField.Builder(
      name = "showFooter",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * __typename and id are selected for every infobox type; any type other than
   * CommercialInfoboxModal yields only these two fields.
   */
  private val __infobox: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CommercialInfoboxModal",
      possibleTypes = listOf("CommercialInfoboxModal")
    ).selections(__onCommercialInfoboxModal).build()
  )

  private val __promotionPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "infobox",
      type = CommercialInfobox.type
    ).selections(__infobox).build()
  )

  /**
   * The path argument is the literal "/" rather than a variable, so asking for another page means
   * editing this value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promotionPage",
      type = PromotionPage.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "path",
        value = "/"
      ).build()
    )).selections(__promotionPage).build()
  )
}
