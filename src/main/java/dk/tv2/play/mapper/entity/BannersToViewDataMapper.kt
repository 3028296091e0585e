/*
 * Turns the banners query result into a list of Deck objects, which toPanelList can then wrap as
 * stack banner panels. Data runs from the promotion page to its decks, and only decks that are
 * promotion banner decks are kept. Each nested label, background, image and button is mapped by an
 * extension on a nullable receiver. Null text fields become empty strings and a missing position
 * becomes 0.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.Play_android_bannersQuery
import dk.tv2.play.data.entity.banners.Background
import dk.tv2.play.data.entity.banners.Button
import dk.tv2.play.data.entity.banners.Content
import dk.tv2.play.data.entity.banners.Deck
import dk.tv2.play.data.entity.banners.Image
import dk.tv2.play.data.entity.banners.Label
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.StructureType

fun List<Deck>.toPanelList() = map { it.toPanel() }

/**
 * Only the deck id carries over, as structureID; the titles and entityListId stay blank.
 */
fun Deck.toPanel() =
    Panel.BannerPanel(
        title = "",
        structureType = StructureType.STACK_PANEL,
        structureTitle = "",
        structureID = id,
        entityListId = "",
        personalized = false,
        bannerData = this
    )

/**
 * A null Data or a missing promotion page gives an empty list instead of null.
 */
fun Play_android_bannersQuery.Data?.toViewData() = this?.promotionPage?.toViewData() ?: emptyList()

fun Play_android_bannersQuery.PromotionPage.toViewData() =
    decks?.filter { it.onPromotionBannerDeck != null }?.map {
        it.toViewData()
    } ?: emptyList()

private fun Play_android_bannersQuery.Deck.toViewData() = Deck(
    id = id,
    position = position ?: 0,
    content = onPromotionBannerDeck.toViewData()
)

private fun Play_android_bannersQuery.OnPromotionBannerDeck?.toViewData() = Content(
    header = this?.header ?: "",
    synopsis = this?.synopsis ?: "",
    textColor = this?.textColor ?: "",
    body = this?.body ?: "",
    label = this?.label.toViewData(),
    background = this?.background.toViewData(),
    videoUrl = this?.videoUrl ?: "",
    button = this?.button.toViewData()
)

fun Play_android_bannersQuery.Label?.toViewData() = Label(
    text = this?.text ?: "",
    color = this?.color ?: ""
)

fun Play_android_bannersQuery.Button?.toViewData() = Button(
    url = this?.url ?: "",
    text = this?.text ?: ""
)

fun Play_android_bannersQuery.Background?.toViewData() = Background(
    image = this?.image.toViewData(),
    color = this?.color ?: ""
)

fun Play_android_bannersQuery.Image?.toViewData() = Image(url = this?.url ?: "")
