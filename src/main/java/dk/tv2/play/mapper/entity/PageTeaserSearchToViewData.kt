/*
 * Turns page teaser search results into a list of entities, one for each teaser, choosing the
 * entity kind from the caller's teaser type.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.Play_android_page_teaser_searchQuery
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.page.Page

fun Play_android_page_teaser_searchQuery.Data.toViewData(teaserEntityType: TeaserEntityType): List<Entity> =
    pageTeaserSearch?.teasers?.map { teaser ->
        when (teaserEntityType) {
            // FOCUS_PAGE teasers take their path from the teaser itself, while all other types
            // take it from the teaser's page. A null teasers list gives an empty list, and a null
            // teaser still yields an entity with empty title, path and image.
            TeaserEntityType.FOCUS_PAGE -> Entity.FocusPage.EMPTY.copy(
                page = Page.EMPTY.copy(
                    title = teaser?.page?.title ?: "",
                    path = teaser?.path ?: "",
                    teaserImage = teaser?.teaserImage ?: "",
                ),
            )

            else -> Entity.CategoryEntity.EMPTY.copy(
                page = Page.EMPTY.copy(
                    title = teaser?.page?.title ?: "",
                    path = teaser?.page?.path ?: "",
                    teaserImage = teaser?.teaserImage ?: "",
                ),
            )
        }
    } ?: emptyList()
