/*
 * Maps both generated link types to one Link, with empty strings for a null title or page path.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.Play_android_structuresQuery
import dk.tv2.play.data.panel.Link

fun Play_android_structuresQuery.Link.toViewData(): Link = Link(
    title = title ?: "",
    path = page?.path ?: "",
)

fun Play_android_structuresQuery.Link1.toViewData(): Link = Link(
    title = title ?: "",
    path = page?.path ?: "",
)
