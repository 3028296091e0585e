package dk.tv2.play.mapper.entity

import dk.tv2.play.Play_android_page_infoQuery
import dk.tv2.play.data.page.Page

/**
 * This query has no teaser data, so the teaser image and background poster stay empty while
 * isTitleHidden is always true.
 */
fun Play_android_page_infoQuery.Data.toViewData(): Page =
    Page(
        id = page?.id ?: "",
        title = page?.title ?: "",
        path = page?.path ?: "",
        teaserImage = "",
        backgroundPoster = "",
        isTitleHidden = true,
    )
