/*
 * Classifies a page by its path, using exact matches for fixed sections and a substring test for
 * focus pages, and compares pages on a few basic fields.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.play.data.page.Page

fun Page.isContentProvider() = when (path) {
    "/tv2",
    "/tv-2-sport",
    "/zulu",
    "/charlie",
    "/oiii",
    "/fri",
    "/hayu",
    "/tv-2-sport-x",
    "/news" -> true
    else -> false
}

fun Page.isSportPage() = path == "/sport"

fun Page.isNewsPage() = path == "/nyheder"

fun Page.isKidsPage() = path == "/boern"

/**
 * The "/c/" segment may appear anywhere in the path, not just at the start.
 */
fun Page.isFocusPage() = path.contains("/c/")

fun Page.primitiveEquals(other: Page): Boolean {
    // Only these three fields are compared; any other field of Page is ignored.
    return id == other.id && title == other.title && path == other.path
}
