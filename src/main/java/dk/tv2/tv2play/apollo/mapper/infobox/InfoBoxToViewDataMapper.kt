/*
 * Maps the info box query result onto the InfoBox view model, replacing missing nodes with EMPTY
 * objects and missing optional fields with empty strings, zero or false. The public extension
 * walks promotionPage to infobox, returns InfoBox.EMPTY if either is absent, and otherwise hands
 * off to private extensions for the infobox, image, link and button.
 */
package dk.tv2.tv2play.apollo.mapper.infobox

import dk.tv2.tv2play.Play_android_mobile_infoBoxQuery
import dk.tv2.tv2play.apollo.entity.infobox.InfoBox
import dk.tv2.tv2play.apollo.entity.infobox.InfoBoxButton
import dk.tv2.tv2play.apollo.entity.infobox.InfoBoxImage
import dk.tv2.tv2play.apollo.entity.infobox.InfoBoxLink

fun Play_android_mobile_infoBoxQuery.Data.toViewData(): InfoBox =
    promotionPage
        ?.infobox
        ?.toViewData()
        ?: InfoBox.EMPTY

/**
 * Every display field is read from onCommercialInfoboxModal, so when that fragment is null only id
 * is kept and all other fields take their defaults.
 */
private fun Play_android_mobile_infoBoxQuery.Infobox.toViewData(): InfoBox {
    return InfoBox(
        id = id,
        image = this.onCommercialInfoboxModal?.image?.toViewData() ?: InfoBoxImage.EMPTY,
        title = this.onCommercialInfoboxModal?.title ?: "",
        text = this.onCommercialInfoboxModal?.text ?: "",
        link = this.onCommercialInfoboxModal?.link?.toViewData() ?: InfoBoxLink.EMPTY,
        button = this.onCommercialInfoboxModal?.button?.toViewData() ?: InfoBoxButton.EMPTY,
        showFooter = this.onCommercialInfoboxModal?.showFooter ?: false
    )
}

private fun Play_android_mobile_infoBoxQuery.Button.toViewData(): InfoBoxButton =
    InfoBoxButton(
        text = text ?: "",
        color = color ?: "",
        url = url ?: ""
    )

private fun Play_android_mobile_infoBoxQuery.Link.toViewData(): InfoBoxLink =
    InfoBoxLink(
        text = text ?: "",
        url = url ?: ""
    )

/**
 * Missing dimensions give width and height 0.
 */
private fun Play_android_mobile_infoBoxQuery.Image.toViewData(): InfoBoxImage =
    InfoBoxImage(
        url = url ?: "",
        width = this.dimensions?.width ?: 0,
        height = this.dimensions?.height ?: 0
    )
