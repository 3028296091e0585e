/*
 * Maps page teaser search results to entity view data, one entity per teaser, with the caller's
 * TeaserEntityType choosing the entity kind. A missing result or teaser list gives an empty list.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.Play_android_mobile_page_teaser_searchQuery
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType
import dk.tv2.tv2play.apollo.entity.page.Page

fun Play_android_mobile_page_teaser_searchQuery.Data.toViewData(teaserEntityType: TeaserEntityType): List<Entity> {
    return this.pageTeaserSearch?.teasers?.map {
        // FOCUS_PAGE takes its path from the teaser itself, while every other type reads the
        // nested page's path. A null teaser still produces an entity, with empty title, path and
        // image.
        when (teaserEntityType) {
            TeaserEntityType.FOCUS_PAGE -> Entity.FocusPage(
                common = Entity.FocusPage.EMPTY.common,
                page = Page.EMPTY.copy(
                    title = it?.page?.title ?: "",
                    path = it?.path ?: "",
                    teaserImage = it?.teaserImage ?: ""
                )
            )
            else -> Entity.CategoryEntity(
                common = Entity.CategoryEntity.EMPTY.common,
                page = Page.EMPTY.copy(
                    title = it?.page?.title ?: "",
                    path = it?.page?.path ?: "",
                    teaserImage = it?.teaserImage ?: ""
                )
            )
        }
    } ?: emptyList()
}
