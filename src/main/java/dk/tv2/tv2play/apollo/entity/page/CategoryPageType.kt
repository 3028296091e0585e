/*
 * Two category page kinds; CategoryPage parcels them by constant name.
 */
package dk.tv2.tv2play.apollo.entity.page

enum class CategoryPageType {
    POPULAR,
    ALPHABETICAL
}
