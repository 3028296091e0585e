/*
 * Describes the field tree of the banners query: a promotion page chosen by path and platform, its
 * decks, and, for decks typed PromotionBannerDeck, a set of display fields with nested label,
 * background, image and button objects. Lists nest from the leaves upward, and each is attached
 * through selections(...) to one field of the next list. __root is the single entry point. Every
 * deck brings __typename, id and position, while the banner fields apply only when __typename
 * matches the fragment's possible types.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.tv2play.type.CommercialDeck
import dk.tv2.tv2play.type.GraphQLID
import dk.tv2.tv2play.type.GraphQLInt
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.PrismicBackground
import dk.tv2.tv2play.type.PrismicButton
import dk.tv2.tv2play.type.PrismicImage
import dk.tv2.tv2play.type.PrismicLabel
import dk.tv2.tv2play.type.PromotionPage

public object Play_android_mobile_bannersQuerySelections {
  /**
   * The label, image, background and button lists hold only nullable strings, so any of these
   * values may be absent in a response.
   */
  private val __label: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
    )
        .build()
  )

  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    )
        .build()
  )

  /**
   * Background pairs an image object, read through __image declared just above, with a plain color
   * string.
   */
  private val __background: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "image",
      type = PrismicImage.type
    )
        .selections(__image)
        .build(),
    CompiledField.Builder(
      name = "color",
      type = GraphQLString.type
    )
        .build()
  )

  private val __button: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    )
        .build()
  )

  /**
   * Banner fields, applied only to decks whose __typename is PromotionBannerDeck; all other decks
   * keep just the three common fields.
   */
  private val __onPromotionBannerDeck: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "header",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "synopsis",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "body",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "textColor",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "label",
      type = PrismicLabel.type
    )
        .selections(__label)
        .build(),
    CompiledField.Builder(
      name = "background",
      type = PrismicBackground.type
    )
        .selections(__background)
        .build(),
    CompiledField.Builder(
      name = "videoUrl",
      type = GraphQLString.type
    )
        .build(),
    CompiledField.Builder(
      name = "button",
      type = PrismicButton.type
    )
        .selections(__button)
        .build()
  )

  /**
   * __typename is requested so the fragment below can be matched against its possible types; id is
   * a non-null GraphQL ID and position a nullable int.
   */
  private val __decks: List<CompiledSelection> = listOf(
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
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    )
        .build(),
    CompiledFragment.Builder(
      typeCondition = "PromotionBannerDeck",
      possibleTypes = listOf("PromotionBannerDeck")
    )
        .selections(__onPromotionBannerDeck)
        .build()
  )

  /**
   * decks is a nullable list of non-null decks: the whole list may be missing, but no entry in it
   * may be null.
   */
  private val __promotionPage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "decks",
      type = CommercialDeck.type.notNull().list()
    )
        .selections(__decks)
        .build()
  )

  /**
   * Both arguments take their values from the query variables named path and platform.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promotionPage",
      type = PromotionPage.type
    )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "path",
            value = CompiledVariable("path")
          )
              .build(),
          CompiledArgument.Builder(
            name = "platform",
            value = CompiledVariable("platform")
          )
              .build()
        ))
        .selections(__promotionPage)
        .build()
  )
}
