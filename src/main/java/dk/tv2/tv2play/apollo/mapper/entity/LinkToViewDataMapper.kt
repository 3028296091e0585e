/*
 * Converts both generated query link types into one Link view model, turning a missing title or
 * page path into an empty string.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.Play_android_mobile_structuresQuery
import dk.tv2.tv2play.apollo.entity.panel.Link

fun Play_android_mobile_structuresQuery.Link.toViewData() = Link(
    title = this.title ?: "",
    path = this.page?.path ?: ""
)

fun Play_android_mobile_structuresQuery.Link1.toViewData() = Link(
    title = this.title ?: "",
    path = this.page?.path ?: ""
)
