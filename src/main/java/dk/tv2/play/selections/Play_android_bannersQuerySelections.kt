/*
 * Describes the field tree of the banners query for Apollo's runtime: promotionPage(path,
 * platform) returns decks, and each deck carries __typename, id and position, plus banner fields
 * only when it is a PromotionBannerDeck. The nested label, background, image and button selections
 * feed the banner branch. Declarations run from leaves to root, because object properties
 * initialize top to bottom and a forward reference would read null.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import dk.tv2.play.type.CommercialDeck
import dk.tv2.play.type.GraphQLID
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.PrismicBackground
import dk.tv2.play.type.PrismicButton
import dk.tv2.play.type.PrismicImage
import dk.tv2.play.type.PrismicLabel
import dk.tv2.play.type.PromotionPage
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object Play_android_bannersQuerySelections {
  /**
   * Each field of the label, image, background, button and banner selections is nullable, so an
   * absent value is read as null.
   */
  private val __label: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
    ).build()
  )

  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build()
  )

  /**
   * background nests an image selection, so a background can give an image url, a color, both or
   * neither.
   */
  private val __background: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = PrismicImage.type
    ).selections(__image).build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
    ).build()
  )

  private val __button: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build()
  )

  /**
   * These eight fields are read only for decks typed PromotionBannerDeck.
   */
  private val __onPromotionBannerDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "header",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "synopsis",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "body",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "textColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = PrismicLabel.type
    ).selections(__label).build(),
    CompiledField.Builder(
      name = "background",
      type = PrismicBackground.type
    ).selections(__background).build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "button",
      type = PrismicButton.type
    ).selections(__button).build()
  )

  /**
   * __typename is non-null because it decides whether the PromotionBannerDeck fragment applies;
   * for example, a deck of another type yields only __typename, id and position.
   */
  private val __decks: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PromotionBannerDeck",
      possibleTypes = listOf("PromotionBannerDeck")
    ).selections(__onPromotionBannerDeck).build()
  )

  /**
   * decks itself may be null, but none of its elements may be.
   */
  private val __promotionPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "decks",
      type = CommercialDeck.type.notNull().list()
    ).selections(__decks).build()
  )

  /**
   * path and platform are bound to operation variables of the same names.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promotionPage",
      type = PromotionPage.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "path",
        value = CompiledVariable("path")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build()
    )).selections(__promotionPage).build()
  )
}
