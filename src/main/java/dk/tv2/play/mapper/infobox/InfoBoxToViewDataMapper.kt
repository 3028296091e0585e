/*
 * Converts the GraphQL info box query result into InfoBox view data, replacing each missing nested
 * value with an empty string, zero, false or an EMPTY constant.
 */
package dk.tv2.play.mapper.infobox

import dk.tv2.play.Play_android_infoBoxQuery
import dk.tv2.play.data.infobox.InfoBox
import dk.tv2.play.data.infobox.InfoBoxButton
import dk.tv2.play.data.infobox.InfoBoxImage
import dk.tv2.play.data.infobox.InfoBoxLink

/**
 * A missing promotion page or infobox yields InfoBox.EMPTY.
 */
fun Play_android_infoBoxQuery.Data.toViewData(): InfoBox =
    this.promotionPage?.infobox?.toViewData() ?: InfoBox.EMPTY

/**
 * Only id is read directly. The other fields come from onCommercialInfoboxModal, so when that
 * fragment is absent, every field except id takes its default.
 */
private fun Play_android_infoBoxQuery.Infobox.toViewData(): InfoBox = InfoBox(
    id = this.id,
    image = this.onCommercialInfoboxModal?.image?.toViewData() ?: InfoBoxImage.EMPTY,
    title = this.onCommercialInfoboxModal?.title ?: "",
    text = this.onCommercialInfoboxModal?.text ?: "",
    link = this.onCommercialInfoboxModal?.link?.toViewData() ?: InfoBoxLink.EMPTY,
    button = this.onCommercialInfoboxModal?.button?.toViewData() ?: InfoBoxButton.EMPTY,
    showFooter = this.onCommercialInfoboxModal?.showFooter ?: false,
)

private fun Play_android_infoBoxQuery.Button.toViewData(): InfoBoxButton = InfoBoxButton(
    text = this.text ?: "",
    color = this.color ?: "",
    url = this.url ?: "",
)

private fun Play_android_infoBoxQuery.Link.toViewData(): InfoBoxLink = InfoBoxLink(
    text = this.text ?: "",
    url = this.url ?: "",
)

/**
 * Missing dimensions give a width and height of 0.
 */
private fun Play_android_infoBoxQuery.Image.toViewData(): InfoBoxImage = InfoBoxImage(
    url = this.url ?: "",
    width = this.dimensions?.width ?: 0,
    height = this.dimensions?.height ?: 0,
)
