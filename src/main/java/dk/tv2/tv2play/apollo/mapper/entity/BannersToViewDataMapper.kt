/*
 * Converts the banners query result into decks and wraps decks as banner panels. Data flows from
 * the promotion page to its promotion banner decks, and then to each deck's content with its
 * label, background image and button. Missing optional values become empty strings or 0 rather
 * than nulls.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.Play_android_mobile_bannersQuery
import dk.tv2.tv2play.apollo.banners.Background
import dk.tv2.tv2play.apollo.banners.Button
import dk.tv2.tv2play.apollo.banners.Content
import dk.tv2.tv2play.apollo.banners.Deck
import dk.tv2.tv2play.apollo.banners.Image
import dk.tv2.tv2play.apollo.banners.Label
import dk.tv2.tv2play.apollo.entity.panel.Panel
import dk.tv2.tv2play.apollo.entity.panel.StructureType

fun List<Deck>.toPanelList(): List<Panel.BannerPanel> = this.map { it.toPanel() }

/**
 * Panel fields a deck does not carry get fixed values: empty strings, STACK_PANEL and showAll
 * false. The deck's id becomes the panel id, and the deck itself is the panel entity.
 */
fun Deck.toPanel(): Panel.BannerPanel =
    Panel.BannerPanel(
        categoryId = "",
        structureType = StructureType.STACK_PANEL,
        panelTitle = "",
        id = this.id,
        type = "",
        showAll = false,
        entity = this
    )

/**
 * A null Data or a missing promotionPage yields an empty list.
 */
fun Play_android_mobile_bannersQuery.Data?.toViewData(): List<Deck> =
    this?.promotionPage?.toViewData() ?: emptyList()

// Only decks that are promotion banner decks are kept.
fun Play_android_mobile_bannersQuery.PromotionPage.toViewData(): List<Deck> =
    decks?.filter { it.onPromotionBannerDeck != null }?.map { it.toViewData() } ?: emptyList()

/**
 * Position defaults to 0 when absent. The caller's filter has already dropped decks whose
 * onPromotionBannerDeck is null.
 */
private fun Play_android_mobile_bannersQuery.Deck.toViewData(): Deck =
    Deck(
        id = this.id,
        position = this.position ?: 0,
        content = this.onPromotionBannerDeck.toViewData()
    )

/**
 * The receiver is nullable, so each text field can fall back to an empty string. Label, background
 * and button are still built from null, giving objects with empty fields.
 */
private fun Play_android_mobile_bannersQuery.OnPromotionBannerDeck?.toViewData(): Content =
    Content(
        header = this?.header ?: "",
        synopsis = this?.synopsis ?: "",
        textColor = this?.textColor ?: "",
        body = this?.body ?: "",
        label = this?.label.toViewData(),
        background = this?.background.toViewData(),
        videoUrl = this?.videoUrl ?: "",
        button = this?.button.toViewData()
    )

fun Play_android_mobile_bannersQuery.Label?.toViewData(): Label =
    Label(
        text = this?.text ?: "",
        color = this?.color ?: ""
    )

fun Play_android_mobile_bannersQuery.Button?.toViewData(): Button =
    Button(
        url = this?.url ?: "",
        text = this?.text ?: ""
    )

/**
 * The image is built even when the background is null, so the result always has an Image, possibly
 * with an empty url.
 */
fun Play_android_mobile_bannersQuery.Background?.toViewData(): Background =
    Background(
        image = this?.image.toViewData(),
        color = this?.color ?: ""
    )

fun Play_android_mobile_bannersQuery.Image?.toViewData(): Image =
    Image(url = this?.url ?: "")
