/*
 * Builds a Page from the page-info query. Absent fields become empty strings, description and
 * teaser image stay blank, and the footer is hidden.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.Play_android_mobile_page_infoQuery
import dk.tv2.tv2play.apollo.entity.page.Page

fun Play_android_mobile_page_infoQuery.Data.toViewData() = Page(
    id = this.page?.id ?: "",
    title = this.page?.title ?: "",
    path = this.page?.path ?: "",
    shortDescription = "",
    teaserImage = "",
    hideFooter = true
)
